/*
 * Lists replies, one row per entry in the caller's list. Each row shows an avatar, nickname, time,
 * a reply line, and a like count with a liked or unliked icon. bind hides the point, username,
 * colon and content views and puts the whole reply into huifuTv as an HTML line with the target
 * name coloured. Taps on the like icon and the reply text go to one OnCommentActionListener with
 * the bound position and the comment id. The adapter never updates like state itself.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.HDcommentDataBean;
import com.soldemex.trafficsound.widget.OvalCornerImageView;

import java.util.List;

public class HdtwoCommentAdpter extends BaseRecycleViewAdapter {

    /**
     * The list is held by reference, and its size is the row count.
     */
    List<HDcommentDataBean.DataBean.CommentsBean> commentList;

    public HdtwoCommentAdpter(Context context, List<HDcommentDataBean.DataBean.CommentsBean> commentList) {
        super(context);
        this.commentList = commentList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(inflateItemView(parent, R.layout.item_subcomment_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CommentViewHolder) holder).bind();
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }


    class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_pic)
        OvalCornerImageView ivUserPic;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.huifu_tv)
        TextView huifuTv;
        @BindView(R.id.username_tv)
        TextView usernameTv;
        @BindView(R.id.colon_tv)
        TextView colonTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.point)
        TextView point;
        @BindView(R.id.reply_ll)
        LinearLayout replyLl;
        @BindView(R.id.iv_zan)
        ImageView ivZan;
        @BindView(R.id.zan_number_tv)
        TextView zanNumberTv;
        @BindView(R.id.zan_ll)
        LinearLayout zanLl;
        @BindView(R.id.tv_huifu)
        TextView tv_huifu;


        int position;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            // The layout position indexes commentList directly, with no header offset.
            position = getLayoutPosition();
            // A missing avatar falls back to a fixed default image address. Missing content, time,
            // nickname or reply-target values fall back to empty strings, so no null reaches the
            // views or the HTML text.
            String userPic = commentList.get(position).getUserImg() == null ? "http://fragment.firefoxchina.cn/res/img/default.png" : commentList.get(position).getUserImg();
            String commentContent = commentList.get(position).getContent() == null ? "" : commentList.get(position).getContent();
            String time = commentList.get(position).getTime() == null ? "" : commentList.get(position).getTime();
            String username = commentList.get(position).getNickName() == null ? "" : commentList.get(position).getNickName();
            String toReplyName = commentList.get(position).getToUserName() == null ? "" : commentList.get(position).getToUserName();
            boolean isPraiseEd = commentList.get(position).isIsPraise();
            commentList.get(position).getCommentCount();
            int zan_num = commentList.get(position).getPraiseCount();
            final int commentId = commentList.get(position).getId();
            // Visibility is set on every bind because holders are recycled, so a row never keeps
            // the visibility left by a previous item.
            point.setVisibility(View.GONE);
            huifuTv.setVisibility(View.VISIBLE);
            usernameTv.setVisibility(View.GONE);
            colonTv.setVisibility(View.GONE);
            contentTv.setVisibility(View.GONE);
            // With toReplyName "user1" and content "ok", this builds 回复 <font
            // color='#038def'>user1</font>: ok, which Html.fromHtml below turns into styled text.
            String huifu = "回复 " + "<font color='#038def'>" + toReplyName + "</font>" + ": " + commentContent;
            // A liked comment shows dzxz, and an unliked one shows dz.
            ivZan.setImageResource(isPraiseEd ? R.drawable.dzxz : R.drawable.dz);

            Glide.with(context).
                    load(userPic).
                    into(ivUserPic);
            tvTime.setText(time);
            nameTv.setText(username);
            huifuTv.setText(Html.fromHtml(huifu));
            // Integer.toString gives the plain count, so 12 shows as "12".
            zanNumberTv.setText(Integer.toString(zan_num));

            ivZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the field captured at bind time, and commentId is a final local
                    // of this bind. actionListener must be set before any tap.
                    actionListener.onLike(position, commentId);
                }
            });

            tv_huifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onReply(position, commentId);
                }
            });
        }
    }

    /**
     * This single listener handles both like and reply taps and is set through
     * setOnItemClickListener.
     */
    OnCommentActionListener actionListener;

    public void setOnItemClickListener(OnCommentActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Both callbacks receive the same bound position and comment id; only the tapped view differs.
     */
    public interface OnCommentActionListener {
        void onLike(int position, int commentId);

        void onReply(int position, int commmentId);
    }
}
