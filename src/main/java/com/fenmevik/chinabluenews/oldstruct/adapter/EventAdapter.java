/*
 * Binds a list of reported news items into one of three cards: a video card, a multi-picture card
 * with an image grid, or a single-picture card. getItemViewType picks the card for each item and
 * bindData fills it in. Every card shows the content, author, time, avatar, a like icon and a
 * favourite icon. Taps go to callback objects that the host sets through the setter methods, with
 * the bound position and the URLs carried by the item. Each callback except the video one is
 * invoked directly, so it must be set before a card is tapped. The multi-picture branch also
 * refills the shared ImagePreviewHelper instance with that item's image URLs.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.BaoLiaoModel.LiveNewsListBean;
import com.fenmevik.chinabluenews.previewimg.ImagePreviewHelper;
import com.fenmevik.chinabluenews.ui.MyGridView;
import com.fenmevik.chinabluenews.utils.Utils;
import com.soldemex.trafficsound.R;

import java.util.List;

public class EventAdapter extends BaseRecycleQuickAdapter<LiveNewsListBean> {
    /**
     * Replaced on every multi-picture bind, so it refers only to the grid adapter of the most
     * recently bound multi-picture card.
     */
    private BaoLiaoDetailsAdapter baoLiaoAdapter;
    private onThumbs monThumbs;
    private MorePictureClick morePictureClick;
    private OnePictureClick onePictureClick;
    private OnCommentClick onCommentClick;
    private Context context;
    private onPlayClickVideo playClickVideo;
    private onCollect mOnCollect;
    /**
     * Display width in pixels, read once at construction and handed to each grid adapter together
     * with its column count.
     */
    private int width;
    private ShareThird shareThird;

    public EventAdapter(Context context, List<LiveNewsListBean> list) {
        super(context, list);
        this.context = context;
        // The width comes from the default display at construction time and is not read again
        // later, for example after the screen rotates.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.width = wm.getDefaultDisplay().getWidth();
    }

    @Override
    protected int getItemViewType(int pos, LiveNewsListBean item) {
        String isVideo = item.getIsVideo();
        List<LiveNewsListBean.ThumbImagesBean> thumbImages = item.getThumbImages();
        if (!Utils.isEmpty(isVideo)) {
            if (isVideo.equals("1")) {
                return R.layout.one_video;
            }
        }
        if (!Utils.isEmpty(thumbImages)) {
            if (thumbImages.size() > 1) {
                return R.layout.more_picutes;
            } else {
                int size = thumbImages.size();//大于1是多图。等于0 等于1是一张图
                return R.layout.one_picutes;
            }
        }

        // Reached when Utils.isEmpty reports no thumbnails; bindData then hides the big image of
        // the single-picture card.
        return R.layout.one_picutes;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int pos, LiveNewsListBean item) {
        List<LiveNewsListBean.ThumbImagesBean> thumbImages = item.getThumbImages();
        switch (holder.getCurLayoutId()) {
            // Items land here when getItemViewType found more than one thumbnail.
            case R.layout.more_picutes:
                holder.setOnClickListener(R.id.ll_share_third, v ->
                        shareThird.shareThird(pos, item)

                );
                holder.setText(R.id.tv_more_content, item.getNewsContent());
                holder.setText(R.id.tv_more_user, item.getAuthor());
                holder.setText(R.id.tv_more_time, item.getPubTime());
                MyGridView gvid_view = holder.findViewById(R.id.gvid_view);
                if (!Utils.isEmpty(item.getPic())) {
                    holder.setImageUrl(R.id.comment_user_avatar, item.getPic());
                }
                // Tapping the time label opens comments, the same as the comment button.
                holder.setOnClickListener(R.id.tv_more_time, v -> {
                    onCommentClick.onCommentClick(pos, item.getCommonNewsUrl());
                });
                holder.setOnClickListener(R.id.ll_commented, v -> {
                    onCommentClick.onCommentClick(pos, item.getCommonNewsUrl());
                });
                String goodTimes = item.getGoodTimes();
                // A like count above zero shows the filled icon. The count is a string parsed with
                // Integer.parseInt, so a non-numeric value throws NumberFormatException.
                if (!Utils.isEmpty(item.getGoodTimes()) && Integer.parseInt(goodTimes) > 0) {
                    holder.setImageResource(R.id.iv_zan, R.mipmap.zan_s);
                } else {
                    holder.setImageResource(R.id.iv_zan, R.mipmap.zan);
                }
                // The handler receives the like ImageView so it can change the icon itself; the
                // adapter does not update the icon after the tap.
                holder.setOnClickListener(R.id.ll_zan, v -> {
                    monThumbs.onThumbs(pos, holder.getImageView(R.id.iv_zan), item.getAddContVoteUrl());
                });
                // Only the exact string "1" counts as favourited; null or any other value shows
                // the empty icon.
                if ("1".equals(item.getIsFavorited())) {
                    holder.setImageResource(R.id.iv_collect, R.mipmap.detail_collect_icon_s);

                } else {
                    holder.setImageResource(R.id.iv_collect, R.mipmap.detail_collect_icon_n);

                }
                // Passes the favourite flag read at bind time plus both the add and delete URLs,
                // so the handler picks which request to make.
                holder.setOnClickListener(R.id.ll_collect, v -> {
                    mOnCollect.onDelClickCollect(pos, holder.getImageView(R.id.iv_collect),
                            item.getIsFavorited(), item.getAddFavoriteUrl(), item.getDeleteFavoriteUrl());
                });
                // Two to four images use two columns, so four images lay out as a 2x2 grid. Five
                // or more use three columns, so seven images fill rows of 3, 3 and 1.
                if (thumbImages.size() >= 2 && thumbImages.size() <= 4) {
                    gvid_view.setNumColumns(2);
                    baoLiaoAdapter = new BaoLiaoDetailsAdapter(context, 2, width);
                } else {
                    gvid_view.setNumColumns(3);
                    baoLiaoAdapter = new BaoLiaoDetailsAdapter(context, 3, width);
                }
                // The helper is a shared instance, so after this loop its list holds the URLs of
                // whichever multi-picture card was bound last.
                ImagePreviewHelper instance = ImagePreviewHelper.getInstance();
                instance.clearImageList();
                for (int i = 0; i < thumbImages.size(); i++) {
                    String imageUrl = thumbImages.get(i).getImageUrl();
                    instance.addImageUrl(imageUrl);
                }
                gvid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // i is the index of the tapped cell within the grid, not the list
                        // position.
                        morePictureClick.morePictureClick(i, thumbImages);
                    }
                });
                gvid_view.setAdapter(baoLiaoAdapter);
                baoLiaoAdapter.setListInfo(thumbImages);
                break;
            case R.layout.one_picutes:
                holder.setOnClickListener(R.id.ll_share_third, v ->
                        shareThird.shareThird(pos, item)
                );
                holder.setOnClickListener(R.id.ll_commented, v -> {
                    onCommentClick.onCommentClick(pos, item.getCommonNewsUrl());
                });
                holder.setText(R.id.tv_more_content, item.getNewsContent());
                holder.setText(R.id.tv_more_user, item.getAuthor());
                holder.setText(R.id.tv_more_time, item.getPubTime());
                holder.setOnClickListener(R.id.tv_more_time, v -> {
                    onCommentClick.onCommentClick(pos, item.getCommonNewsUrl());
                });
                // The big image is shown and made clickable only when the first thumbnail has a
                // non-empty URL; otherwise it is hidden, which also covers items with no
                // thumbnails.
                if (!Utils.isEmpty(thumbImages) && !Utils.isEmpty(thumbImages.get(0).getImageUrl())) {
                    holder.setOnClickListener(R.id.iv_big, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onePictureClick.onePictureClick(pos, thumbImages.get(0).getImageUrl());
                        }

                    });
                    holder.setImageUrl(R.id.iv_big, thumbImages.get(0).getImageUrl())
                            .setVisible(R.id.iv_big, true);
                } else {
                    holder.setVisible(R.id.iv_big, false);
                }
                if (!Utils.isEmpty(item.getPic())) {
                    holder.setImageUrl(R.id.comment_user_avatar, item.getPic());
                }
                String goodTimes1 = item.getGoodTimes();
                if (!Utils.isEmpty(item.getGoodTimes()) && Integer.parseInt(goodTimes1) > 0) {
                    holder.setImageResource(R.id.iv_zan, R.mipmap.zan_s);
                } else {
                    holder.setImageResource(R.id.iv_zan, R.mipmap.zan);

                }
                holder.setOnClickListener(R.id.ll_zan, v -> {
                    monThumbs.onThumbs(pos, holder.getImageView(R.id.iv_zan), item.getAddContVoteUrl());
                });
                if ("1".equals(item.getIsFavorited())) {
                    holder.setImageResource(R.id.iv_collect, R.mipmap.detail_collect_icon_s);

                } else {
                    holder.setImageResource(R.id.iv_collect, R.mipmap.detail_collect_icon_n);

                }
                holder.setOnClickListener(R.id.ll_collect, v -> {
                    mOnCollect.onDelClickCollect(pos, holder.getImageView(R.id.iv_collect),
                            item.getIsFavorited(), item.getAddFavoriteUrl(), item.getDeleteFavoriteUrl());
                });
                break;
            // The video card uses the first thumbnail as its cover when one has a URL; it has no
            // big-image click.
            case R.layout.one_video:
                if (!Utils.isEmpty(thumbImages)) {
                    if (!Utils.isEmpty(thumbImages.get(0).getImageUrl())) {
                        holder.setImageUrl(R.id.tv_video_news_image, thumbImages.get(0).getImageUrl());
                    }
                }
                holder.setText(R.id.tv_more_content, item.getNewsContent());
                holder.setText(R.id.tv_more_user, item.getAuthor());
                holder.setText(R.id.tv_more_time, item.getPubTime());
                // playClickVideo is checked for null, so the video callback is optional; the
                // handler receives the container view of this row.
                holder.setClickListener(R.id.rl_adapter_player_recover, v -> {
                    if (playClickVideo != null) {
                        playClickVideo.onPlayVideo(pos,
                                holder.findViewById(R.id.rl_adapter_player_recover));
                    }
                });
                if (!Utils.isEmpty(item.getPic())) {
                    holder.setImageUrl(R.id.comment_user_avatar, item.getPic());
                }
                String goodTimes2 = item.getGoodTimes();
                if (!Utils.isEmpty(item.getGoodTimes()) && Integer.parseInt(goodTimes2) > 0) {
                    holder.setImageResource(R.id.iv_zan, R.mipmap.zan_s);
                } else {
                    holder.setImageResource(R.id.iv_zan, R.mipmap.zan);

                }
                holder.setOnClickListener(R.id.ll_commented, v -> {
                    onCommentClick.onCommentClick(pos, item.getCommonNewsUrl());

                });
                holder.setOnClickListener(R.id.tv_more_time, v -> {
                    onCommentClick.onCommentClick(pos, item.getCommonNewsUrl());

                });
                holder.setOnClickListener(R.id.ll_zan, v -> {
                    monThumbs.onThumbs(pos, holder.getImageView(R.id.iv_zan), item.getAddContVoteUrl());
                });
                if ("1".equals(item.getIsFavorited())) {
                    holder.setImageResource(R.id.iv_collect, R.mipmap.detail_collect_icon_s);

                } else {
                    holder.setImageResource(R.id.iv_collect, R.mipmap.detail_collect_icon_n);

                }
                holder.setOnClickListener(R.id.ll_collect, v -> {
                    mOnCollect.onDelClickCollect(pos, holder.getImageView(R.id.iv_collect),
                            item.getIsFavorited(), item.getAddFavoriteUrl(), item.getDeleteFavoriteUrl());
                });
                holder.setOnClickListener(R.id.ll_share_third, v ->
                        shareThird.shareThird(pos, item)
                );
                break;
            // Any other layout id binds nothing.
            default:
                break;
        }

    }

    /**
     * Optional: without it, taps on the video container do nothing.
     */
    public void setPlayClickVideo(onPlayClickVideo playClickVideo) {
        this.playClickVideo = playClickVideo;
    }

    public interface onPlayClickVideo {
        void onPlayVideo(int pos, RelativeLayout recoverRelativeLayout);
    }

    /**
     * isfavorited is the item's raw flag string, where "1" means favourited in this adapter's icon
     * logic.
     */
    public interface onCollect {
        void onDelClickCollect(int pos, ImageView imageViewById, String isfavorited, String addFavoriteUrl, String deleteFavoriteUrl);

    }

    public void setOnCollect(onCollect onCollect) {
        this.mOnCollect = onCollect;
    }

    /**
     * Setter for the like callback; it is named after the interface rather than given a set
     * prefix.
     */
    public void onThumbs(onThumbs onThumbs) {
        this.monThumbs = onThumbs;
    }


    public interface onThumbs {
        void onThumbs(int pos, ImageView iv_zan, String addContVoteUrl);

    }

    public void setMorePictureClick(MorePictureClick morePictureClick) {
        this.morePictureClick = morePictureClick;
    }

    /**
     * i is the tapped grid cell, paired with the item's full thumbnail list so the handler can
     * find that image.
     */
    public interface MorePictureClick {
        void morePictureClick(int i, List<LiveNewsListBean.ThumbImagesBean> thumbImages);

    }

    public void setOnePictureClick(OnePictureClick onePictureClick) {
        this.onePictureClick = onePictureClick;
    }

    /**
     * Receives the first thumbnail's URL; this callback is wired only when that URL is non-empty.
     */
    public interface OnePictureClick {
        void onePictureClick(int pos, String imageUrl);

    }

    public void setOnCommentClick(OnCommentClick onCommentClick) {
        this.onCommentClick = onCommentClick;
    }

    /**
     * commonNewsUrl comes from the item and is sent for both the comment button and the time
     * label.
     */
    public interface OnCommentClick {
        void onCommentClick(int pos, String commonNewsUrl);

    }


    public void setShareThird(ShareThird shareThird) {
        this.shareThird = shareThird;
    }

    /**
     * Receives the whole item rather than selected fields.
     */
    public interface ShareThird {
        void shareThird(int pos, LiveNewsListBean liveNewsListBean);

    }

}
