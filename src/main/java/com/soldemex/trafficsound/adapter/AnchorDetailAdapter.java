/*
 * Feeds a RecyclerView from one mixed list in which each element's class picks the row kind:
 * anchor detail, program, title string or AnchorDT. getItemViewType maps the class to a number,
 * and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder calls that
 * holder's bind, which re-reads items at its layout position and casts the element. Follow, image
 * and text taps go out as positions through three listener fields set by the caller. These fields
 * are read at click time, so each must be set before the matching row is tapped.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.AnchorDT;
import com.soldemex.trafficsound.modle.AnchorDetail;
import com.soldemex.trafficsound.modle.AnchorPM;

import java.util.List;

public class AnchorDetailAdapter extends BaseRecycleViewAdapter {


    /**
     * Shared by every holder class below. The adapter keeps the caller's list reference, so
     * changes to that list show after a notify call.
     */
    List<Object> items;

    public AnchorDetailAdapter(Context context, List<Object> items) {
        super(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The cases mirror getItemViewType. Its -1, returned for any other element class, matches
        // no case and leaves holder null.
        switch (viewType) {
            case 1:
                holder = new AnchorDetailViewHolder(inflateItemView(parent, R.layout.item_anvator_detail));
                break;
            case 2:
                holder = new AnchorProgramViewHolder(inflateItemView(parent, R.layout.item_anvator_program));
                break;
            case 3:
                holder = new TitleViewHolder(inflateItemView(parent, R.layout.item_title));
                break;
            case 4:
                holder = new AnchorDTViewHolder(inflateItemView(parent, R.layout.tview_single));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind looks up its own row through getLayoutPosition rather than through this
        // position argument.
        if (holder != null) {
            if (holder instanceof AnchorDetailViewHolder) {
                ((AnchorDetailViewHolder) holder).bind();
            } else if (holder instanceof AnchorProgramViewHolder) {
                ((AnchorProgramViewHolder) holder).bind();
            } else if (holder instanceof TitleViewHolder) {
                ((TitleViewHolder) holder).bind();
            } else if (holder instanceof AnchorDTViewHolder) {
                ((AnchorDTViewHolder) holder).bind();
            }
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        // For example, a String element gets 3 and is drawn by TitleViewHolder with the item_title
        // layout.
        return object instanceof AnchorDetail.DataBean ? 1
                : object instanceof AnchorPM.DataBean ? 2
                : object instanceof String ? 3
                : object instanceof AnchorDT ? 4
                : -1;
    }

    class AnchorDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.anchor_imageView)
        ImageView anchorImageView;
        @BindView(R.id.tv_anchor_name)
        TextView tvAnchorName;
        @BindView(R.id.anchor_follow_count)
        TextView anchorFollowCount;
        @BindView(R.id.anchor_isfollow)
        TextView anchorIsfollow;
        @BindView(R.id.anchor_sign)
        TextView anchorSign;

        /**
         * Kept from the last bind so the click listeners report the row they were bound for.
         */
        int position;

        public AnchorDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        void bind() {
            position = getLayoutPosition();

            // The cast holds because view type 1 is only given to AnchorDetail.DataBean elements.
            AnchorDetail.DataBean anchorDetail = (AnchorDetail.DataBean) items.get(position);
            if (anchorDetail != null) {

                // Null fields become empty strings, so Glide and setText always get a value.
                final String hostImg = anchorDetail.getHostImg() == null ? "" : anchorDetail.getHostImg();
                String hostIntroduction = anchorDetail.getHostIntroduction() == null ? "" : anchorDetail.getHostIntroduction();
                final int isFollow = anchorDetail.getIsFollow();
                String hostName = anchorDetail.getHostName() == null ? "" : anchorDetail.getHostName();
                String followCount = anchorDetail.getFollowCount() == null ? "" : anchorDetail.getFollowCount();

                Glide.with(context).load(hostImg).into(anchorImageView);
                tvAnchorName.setText(hostName);
                anchorFollowCount.setText(followCount);
                // Html.fromHtml draws the label in gray #b9b9b9 and the introduction in the
                // default color. The introduction is parsed as HTML too, so any tags in it are
                // rendered rather than shown as text.
                String txt = "<font color='#b9b9b9'>个性签名：</font>" + hostIntroduction;
                anchorSign.setText(Html.fromHtml(txt));
                // isFollow 0 shows the follow prompt and any other value shows the followed text.
                // Both branches set the same color and stroke background, so only the text
                // changes.
                if (isFollow == 0) {
                    anchorIsfollow.setText("+关注");
                    anchorIsfollow.setTextColor(context.getResources().getColor(R.color.base_blue));
                    anchorIsfollow.setBackgroundResource(R.drawable.shape_blue_stroke);

                } else {
                    anchorIsfollow.setText("已关注");
                    anchorIsfollow.setBackgroundResource(R.drawable.shape_blue_stroke);
                    anchorIsfollow.setTextColor(context.getResources().getColor(R.color.base_blue));
                }

                // The listener captures isFollow as it was at bind time and passes it back with
                // the position.
                anchorIsfollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        followListener.onFollowClick(position, isFollow);
                    }
                });
            }


        }
    }

    class AnchorProgramViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_program_image)
        ImageView image_program_image;
        @BindView(R.id.tv_program_name)
        TextView tv_program_name;
        @BindView(R.id.tv_program_count)
        TextView tv_program_count;
        @BindView(R.id.tv_add_follow)
        TextView tv_add_follow;
        @BindView(R.id.tv_program_time)
        TextView tv_program_time;
        @BindView(R.id.tv_long_time)
        TextView tv_long_time;
        @BindView(R.id.tv_introduce)
        TextView tv_introduce;
        @BindView(R.id.tv_see_count)
        TextView tv_see_count;

        int position;

        public AnchorProgramViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        void bind() {
            position = getLayoutPosition();

            // View type 2 guarantees the element is an AnchorPM.DataBean.
            AnchorPM.DataBean anchorPM = (AnchorPM.DataBean) items.get(position);
            if (anchorPM != null) {

                // String.valueOf turns the follow count into text for the see-count view.
                String followNum = String.valueOf(anchorPM.getFollowNum());

                String introduction = anchorPM.getIntroduction() == null ? "" : anchorPM.getIntroduction();
                final int isFollow = anchorPM.getIsFollow();
                String startTime = anchorPM.getStartTime() == null ? "" : anchorPM.getStartTime();
                String totalTime = anchorPM.getTotalTime() == null ? "" : anchorPM.getTotalTime();
                String img = anchorPM.getProgramImg() == null ? "" : anchorPM.getProgramImg();
                String pro_name = anchorPM.getProgramName() == null ? "" : anchorPM.getProgramName();


                Glide.with(context).load(img).into(image_program_image);
                tv_program_name.setText(pro_name);
                tv_see_count.setText(followNum);
                tv_program_time.setText("节目时间："+startTime);
                tv_long_time.setText("时     长："+totalTime);

                tv_introduce.setText(introduction);

                // Unlike the detail row, the follow state here also switches the background:
                // shape_blue_rec when not followed, shape_blue_stroke when followed.
                if (isFollow == 0) {
                    tv_add_follow.setText("+关注");
                    tv_add_follow.setTextColor(context.getResources().getColor(R.color.base_blue));
                    tv_add_follow.setBackgroundResource(R.drawable.shape_blue_rec);
                } else {
                    tv_add_follow.setText("已关注");
                    tv_add_follow.setTextColor(context.getResources().getColor(R.color.base_blue));
                    tv_add_follow.setBackgroundResource(R.drawable.shape_blue_stroke);
                }

                tv_add_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        followListener.onFollowClick(position, isFollow);
                    }
                });
                // Image taps report only the row position; imageListener must be set before a tap.
                image_program_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageListener.onImageClick(position);
                    }
                });
            }


        }
    }

    /**
     * Null until setFollowListener is called; both kinds of follow button call it.
     */
    private FollowClickListener followListener;

    public interface FollowClickListener {
        void onFollowClick(int position, int isFollow);
    }
    public interface ImageClickListener {
        void onImageClick(int position);
    }

    public void setFollowListener(FollowClickListener followListener) {
        this.followListener = followListener;
    }

    private ImageClickListener imageListener;
    public void setImageListener(ImageClickListener imageListener) {
        this.imageListener = imageListener;
    }




    /**
     * Has no bound views: bind casts itemView itself, so the root of item_title must be a
     * TextView.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {


        int position;

        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        void bind() {
            position = getLayoutPosition();


            TextView textView = (TextView) itemView;

            // View type 3 is only given to String elements, so the cast holds.
            String title = (String) items.get(position);

            textView.setText(title);

        }
    }

    class AnchorDTViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_anchor)
        TextView tv_search_anchor;

        int position;

        public AnchorDTViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        void bind() {
            position = getLayoutPosition();

            AnchorDT anchorDT = (AnchorDT) items.get(position);
            if (anchorDT != null) {
                // getLook text fills the view. When the element is null, the view keeps the text
                // from its previous binding.
                String look = anchorDT.getLook();
                tv_search_anchor.setText(look);
            }


            // Set even when the element is null, so a tap then reports whatever text the recycled
            // view still shows.
            tv_search_anchor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the trimmed text on display rather than re-reading the model.
                    textListener.onTextClick(position, tv_search_anchor.getText().toString().trim());
                }
            });
        }
    }

    public interface TextClickListener {

        void onTextClick(int position, String looks);
    }

    private TextClickListener textListener;

    /**
     * Despite the general name, this sets only the text listener, which only AnchorDT rows use.
     */
    public void setOnItemClickListener(TextClickListener textClickListener) {
        this.textListener = textClickListener;
    }
}
