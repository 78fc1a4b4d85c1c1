/*
 * Lists vote options below a header view supplied by the caller. Position 0 is the header, and
 * every later position p shows option p-1, so the item count is the option count plus one. Each
 * option row shows its name, image and vote count, and colours the vote button by whether the
 * option is chosen. Taps go to one OnVoteListener with a type code: 1 for see-more, carrying the
 * option name, and 2 for vote, carrying the option id as text.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.WjdcDetailBean;

import java.util.List;

public class HdVoteAdapter extends BaseRecycleViewAdapter {
    List<WjdcDetailBean.DataBean.QuestionsBean.OptionsBean> optionList;

    /**
     * The header view is passed in ready-made and wrapped directly by HeaderViewHolder; it is not
     * inflated here.
     */
    private View headerView;

    public HdVoteAdapter(Context context, List<WjdcDetailBean.DataBean.QuestionsBean.OptionsBean> optionList, View headerView) {
        super(context);
        this.optionList = optionList;
        this.headerView = headerView;
    }

    OnVoteListener voteListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view types 1 and 2, the two values getItemViewType returns, produce a holder. Any
        // other type would leave it null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1:
                viewHolder = new HeaderViewHolder(headerView);
                break;
            case 2:
                viewHolder = new VoteViewHolder(inflateItemView(parent, R.layout.item_vote_list));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class. The header's bind does nothing, so only option rows receive
        // data.
        if (holder == null) return;
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind();
        } else if (holder instanceof VoteViewHolder) {
            ((VoteViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        // This adds one item for the header. Three options give 4 items, and an empty list still
        // gives 1, the header alone.
        return optionList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to header type 1, and every other position maps to option type 2.
        if (position == 0) return 1;
        return 2;
    }

    class VoteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_see_more)
        TextView tv_see_more;
        @BindView(R.id.tv_vote)
        TextView tv_vote;

        int position;

        public VoteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind() {
            // The layout position counts the header, so position 1 reads optionList index 0.
            position = getLayoutPosition();
            String imgUrl = optionList.get(position - 1).getOptionImg();
            // A null option name becomes an empty string, so neither the content text nor the
            // see-more callback receives null.
            String content = optionList.get(position - 1).getOptionName() == null ? "" : optionList.get(position - 1).getOptionName();
            int num = optionList.get(position - 1).getPerNum();
            int is_choose = optionList.get(position - 1).getIsChoose();
            final int optionId = optionList.get(position - 1).getOptionId();

            tv_content.setText(content);
            Glide.with(context).
                    load(imgUrl).
                    into(iv_pic);
            // Both branches set the same label with the vote count; num 5, for example, gives
            // 投一票（5）. Only the background differs: base_blue when isChoose is 0, gray for any
            // other value.
            if (is_choose == 0) {
                tv_vote.setBackgroundColor(context.getResources().getColor(R.color.base_blue));
                tv_vote.setText("投一票（" + String.valueOf(num) + "）");
            } else {
                tv_vote.setBackgroundColor(context.getResources().getColor(R.color.gray));
                tv_vote.setText("投一票（" + String.valueOf(num) + "）");
            }

            tv_see_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read again at tap time, so the reported position counts
                    // the header and reflects any moves since bind.
                    voteListener.onVote(content, getLayoutPosition(), 1);
                }
            });

            tv_vote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The option id travels as a string, so id 17 arrives as "17" with type 2.
                    voteListener.onVote(String.valueOf(optionId), getLayoutPosition(), 2);
                }
            });

        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        void bind() {

        }
    }


    /**
     * This one listener serves both see-more and vote taps, and it must be set before any tap.
     */
    public void setOnItemClickListener(OnVoteListener listener) {
        this.voteListener = listener;
    }

    public interface OnVoteListener {
        void onVote(String content, int position, int type);
    }
}
