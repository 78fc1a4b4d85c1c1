/*
 * Binds one report item from a list into a data-binding row and lays out its replies and media. On
 * each bind it loads the avatar, sends row taps to the item click listener with the bound
 * position, and picks one of three status icons from the item's tracing status. It shows up to
 * three replies, each with a colored name prefix. Images and videos are merged into one list,
 * images first. An empty list hides both media views, a single entry fills a sized frame, and two
 * or more go into a three-column grid. Tapping media opens either an in-place image preview or a
 * routed video preview screen, and either path may pause other playback.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.baoliao.model.BangReportNews;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.scrollnews.LiveLineVideoAndImageEntity;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnUserPullBlack;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.loadimage.image.imagewatcher.GlideSimpleLoader;
import com.fenmevik.loadimage.image.imagewatcher.ImagePreParam;
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcher;
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcherHelper;
import com.zenbefen.android.chinablue.databinding.BaoliaobangSecendItemBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.OnItemClickListener;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.utils.ViewUtil;

/***
 * @Description:爆料帮 二级
 */
public class BaoLiaoBangSecondHolder extends CommonBindViewHolder<BangReportNews.DataBean.ReportingNewsListBean, BaoliaobangSecendItemBinding> {

    /**
     * Receives row taps as (position, item); the position is the one captured when the row was
     * bound.
     */
    private IBindingItemClickListener mItemClickListener;
    private OnUserPullBlack onUserPullBlack;
    /**
     * Taken from the root view in the constructor and used for inflating, image loading, screen
     * size and navigation.
     */
    protected Context mContext;

    public BaoLiaoBangSecondHolder(ViewGroup parent, int layoutId, OnUserPullBlack onUserPullBlack, IBindingItemClickListener itemClickListener) {
        super(parent, layoutId);
        mItemClickListener = itemClickListener;
        Utils.setGrayModel(mHolderBinding.getRoot());
        mContext = mHolderBinding.getRoot().getContext();
        this.onUserPullBlack = onUserPullBlack;
    }

    @Override
    public void onBindViewHolder(BangReportNews.DataBean.ReportingNewsListBean itemData, int position) {
        // Hands the whole item to the layout's binding variable with id 4, so any fields bound in
        // XML refresh before the manual steps below.
        mHolderBinding.setVariable(4, itemData);

        mHolderBinding.ivUserHead.loadImage(itemData.getUserId(), itemData.getAvatar(), itemData.getCustomAvatarSkinUrl(), true);

        // The lambda captures this bind's position and item, so each rebind replaces the listener
        // and stale positions are not reported.
        mHolderBinding.getRoot().setOnClickListener(v -> {
            mItemClickListener.onItemClicked(position, itemData);
        });

        String tracingStatus = itemData.getTracingStatus();

        // "1" and "0" each have their own icon; any other value, including an empty string, falls
        // to the default icon.
        switch (tracingStatus) {
            case "1":
                mHolderBinding.tvSignUpStatus.setImageResource(R.mipmap.ic_baoliaobang_followup);

                break;
            case "0":
                mHolderBinding.tvSignUpStatus.setImageResource(R.mipmap.ic_baoliaobang_commit);
                break;
            default:
                mHolderBinding.tvSignUpStatus.setImageResource(R.mipmap.ic_baoliaobang_take);
        }


        // Replies are rebuilt and media are re-laid out on every bind because the holder is reused
        // for other items.
        addCommentView(mHolderBinding.commentContent, itemData.getReplies());
        dealVideoAndImage(itemData.getImages(), itemData.getVideos());
    }

    /*********************************** start 较多图片和视频处理  *********************************/

    private void dealVideoAndImage(List<BangReportNews.DataBean.ReportingNewsListBean.ImagesBean> images, List<BangReportNews.DataBean.ReportingNewsListBean.VideosBean> videos) {
        // Builds a flat list in which images precede videos, so grid positions follow that order
        // and not the server's order between the two kinds.
        List<LiveLineVideoAndImageEntity> videoAndImageEntityList = new ArrayList<>();
        LiveLineVideoAndImageEntity entity;
        if (images != null) {
            for (BangReportNews.DataBean.ReportingNewsListBean.ImagesBean imagesBean : images) {
                entity = new LiveLineVideoAndImageEntity();
                entity.setImg(imagesBean.getUrl());
                // Width and height arrive as strings; a null or non-numeric value makes
                // Integer.valueOf throw, and the entry then keeps 0x0, which later makes the
                // single-item layout fall back to its maximum box.
                try {
                    entity.setImgWidth(Integer.valueOf(imagesBean.getWidth()));
                    entity.setImgHeight(Integer.valueOf(imagesBean.getHeight()));
                } catch (Exception e) {
                    entity.setImgWidth(0);
                    entity.setImgHeight(0);
                }
                entity.setVideo(false);
                videoAndImageEntityList.add(entity);
            }
        }
        if (videos != null) {
            for (BangReportNews.DataBean.ReportingNewsListBean.VideosBean imagesBean : videos) {
                entity = new LiveLineVideoAndImageEntity();
                // A video entry displays its thumbnail as the image and plays only the first URL
                // from its path list; with no paths its video URL is left unset.
                entity.setImg(imagesBean.getVideoThumbnail());
                entity.setVideo(true);

                try {
                    entity.setImgWidth(Integer.valueOf(imagesBean.getWidth()));
                    entity.setImgHeight(Integer.valueOf(imagesBean.getHeight()));
                } catch (Exception e) {
                    entity.setImgWidth(0);
                    entity.setImgHeight(0);
                }

                if (imagesBean.getVideoPath() != null && imagesBean.getVideoPath().size() > 0) {
                    entity.setVideoUrl(imagesBean.getVideoPath().get(0).getUrl());
                }
                videoAndImageEntityList.add(entity);
            }
        }


        // Exactly one entry uses the single frame sized to the media; two or more always use the
        // grid, even if both are videos.
        if (videoAndImageEntityList.size() == 0) {
            mHolderBinding.imagesVideoSingleItem.setVisibility(View.GONE);
            mHolderBinding.imagesVideoMultipleItem.setVisibility(View.GONE);
        } else if (videoAndImageEntityList.size() == 1) {
            mHolderBinding.imagesVideoSingleItem.setVisibility(View.VISIBLE);
            mHolderBinding.imagesVideoMultipleItem.setVisibility(View.GONE);
            handlerSinglePicSize(videoAndImageEntityList.get(0));
        } else {
            mHolderBinding.imagesVideoSingleItem.setVisibility(View.GONE);
            mHolderBinding.imagesVideoMultipleItem.setVisibility(View.VISIBLE);
            loadMultipleView(videoAndImageEntityList);
        }

    }

    /**
     * @Description: 加载多张图片
     * @Param:
     * 图片和视频列表
     */
    private void loadMultipleView(List<LiveLineVideoAndImageEntity> multipleList) {
        // A new three-column GridLayoutManager is set on every bind, which replaces the previous
        // one.
        mHolderBinding.imagesVideoMultipleItem.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The decoration count check keeps a reused holder from stacking another copy of the
        // spacing on each bind.
        if (mHolderBinding.imagesVideoMultipleItem.getItemDecorationCount() == 0)
        mHolderBinding.imagesVideoMultipleItem.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 4 px to the left and bottom of each cell. Cells at positions 0, 3, 6 start
                // a row and get no left gap, so the grid's left edge stays flush.
                outRect.left = 4;
                outRect.bottom = 4;
                int layoutPosition = parent.getChildLayoutPosition(view);
                if (layoutPosition % 3 == 0) {
                    outRect.left = 0;
                }
            }
        });

        CommonRecyclerAdapter multipleAdapter = new CommonRecyclerAdapter<LiveLineVideoAndImageEntity>(mContext, multipleList, R.layout.baoliao_bang_item_images_video_multiple) {
            @Override
            public void convert(ViewHolder holder, LiveLineVideoAndImageEntity entity) {
                ImageView videoIcon = holder.getView(R.id.item_image_video_multiple_video_iconId);
                ImageView img = holder.getView(R.id.item_image_video_multiple_imgId);

                // The play badge is set in both branches because recycled grid cells may still
                // show the badge from a video bound earlier.
                if (entity.isVideo()) {
                    videoIcon.setVisibility(View.VISIBLE);
                } else {
                    videoIcon.setVisibility(View.GONE);
                }
                GlideUtil.loadImage(mContext, entity.getImg(), img);
            }
        };
        mHolderBinding.imagesVideoMultipleItem.setAdapter(multipleAdapter);
        multipleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    // Ignores taps whose position is outside the adapter's current data.
                    if (multipleAdapter == null || multipleAdapter.getData() == null || multipleAdapter.getData().size() <= position) {
                        return;
                    }

                    LiveLineVideoAndImageEntity entity = (LiveLineVideoAndImageEntity) multipleAdapter.getData().get(position);
                    // For a video, the on-screen size and position of the tapped cell are written
                    // into the entity before routing, so the preview screen receives the tap
                    // location. Images instead keep the source width and height parsed from the
                    // item data.
                    if (entity.isVideo()) {
                        View view = mHolderBinding.imagesVideoMultipleItem.getLayoutManager().findViewByPosition(position);
                        ImageView imageView = view.findViewById(R.id.item_image_video_multiple_imgId);
                        entity.setImgWidth(imageView.getWidth());
                        entity.setImgHeight(imageView.getHeight());
                        int[] location = new int[2];
                        imageView.getLocationOnScreen(location);
                        entity.setLocationX(location[0]);
                        entity.setLocationY(location[1]);
                        playVideoPre(entity);
                    } else {
                        View view = mHolderBinding.imagesVideoMultipleItem.getLayoutManager().findViewByPosition(position);
                        ImageView imageView = view.findViewById(R.id.item_image_video_multiple_imgId);
                        showPreImage(imageView, entity.getImg(), entity.getImgWidth(), entity.getImgHeight());
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * 设置单张图片大小
     *
     * @param singleBean
     */
    private void handlerSinglePicSize(LiveLineVideoAndImageEntity singleBean) {

        if (singleBean.isVideo()) {
            mHolderBinding.icVideioPlay.setVisibility(View.VISIBLE);
        } else {
            mHolderBinding.icVideioPlay.setVisibility(View.GONE);
        }

        // Dividing the screen width by itself gives 1 for any nonzero width, so the later multiply
        // and divide by density leave the sizes unchanged.
        float density = (float) ViewUtil.getScreenWidth(mContext) / ViewUtil.getScreenWidth(mContext);
        // The box is the screen width minus 50 dp, with a 16:9 height. For a 930 px wide box the
        // height is 523.125.
        float maxWidth = ViewUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 50);
        float maxHeight = maxWidth * 9 / 16;
        maxWidth *= density;
        maxHeight *= density;

        int realWidth;
        int realHeight;
        // Media that fits inside the box keeps its own pixel size. Otherwise the side that
        // overflows more is clamped and the other is scaled by the aspect ratio. For a 2000x1000
        // image in a 930 by 523.125 box, 2000/930 ≈ 2.15 exceeds 1000/523.125 ≈ 1.91, so the width
        // wins and the result is 930x465.
        if (singleBean.getImgWidth() <= maxWidth && singleBean.getImgHeight() <= maxHeight) {
            realWidth = singleBean.getImgWidth();
            realHeight = singleBean.getImgHeight();
        } else {
            float ratio = singleBean.getImgWidth() * 1f / (singleBean.getImgHeight() * 1f);
            float value1 = singleBean.getImgWidth() / maxWidth;
            float value2 = singleBean.getImgHeight() / maxHeight;
            if (value1 > value2) {
                //以宽度为准
                realWidth = (int) maxWidth;
                realHeight = (int) (maxWidth / ratio);
            } else {
                //以高度为准
                realHeight = (int) maxHeight;
                realWidth = (int) (ratio * maxHeight);
            }
        }

        realHeight = (int) (realHeight / density);
        realWidth = (int) (realWidth / density);

        // Starts from the full box and keeps it whenever either computed side truncates to 0, as
        // with a 0x0 entry from failed parsing.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (maxWidth / density), (int) (maxHeight / density));

        if (realHeight != 0 && realWidth != 0) {
            params = new FrameLayout.LayoutParams(realWidth, realHeight);
        }
        mHolderBinding.imagesVideoSingleItem.setLayoutParams(params);
        GlideUtil.loadImage(mContext, singleBean.getImg(), mHolderBinding.videoCover);
        // A video tap records the frame's current size and screen location on the entity, then
        // routes to the video preview; an image tap previews the cover view with the source
        // dimensions.
        mHolderBinding.imagesVideoSingleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (singleBean.isVideo()) {
                    singleBean.setImgWidth(v.getWidth());
                    singleBean.setImgHeight(v.getHeight());
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    singleBean.setLocationX(location[0]);
                    singleBean.setLocationY(location[1]);
                    playVideoPre(singleBean);
                } else {
                    showPreImage(mHolderBinding.videoCover, singleBean.getImg(), singleBean.getImgWidth(), singleBean.getImgHeight());
                }
            }
        });
    }

    /**
     * Maps preview index to the source view for the image watcher; it is cleared and refilled with
     * only index 0 on each preview.
     */
    private final SparseArray<ImageView> mVisiblePictureList = new SparseArray<>();
    /**
     * Created on the first preview and reused for later previews from this holder; the context is
     * cast to FragmentActivity for it.
     */
    private ImageWatcherHelper iwHelper;

    /**
     * 预览大图/GIF
     */
    private void showPreImage(final ImageView imageView, String img, int imgWidth, int imgHeight) {
        if (iwHelper == null) {
            iwHelper = ImageWatcherHelper.with((FragmentActivity) mContext, new GlideSimpleLoader())
                    .setErrorImageRes(R.drawable.loading) // 设置加载错误的图片
                    .setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
                        @Override
                        public void onPictureLongPress(View v, Uri uri, int pos) {

                        }
                    })
                    .addOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                        @Override
                        public void onStateChangeUpdate(ImageWatcher imageWatcher, View v, int index, Uri uri, float animatedValue, int state) {

                        }

                        @Override
                        public void onStateChanged(ImageWatcher imageWatcher, int position, Uri clickUri, int state) {

                        }
                    })

                    .setLoadingUIProvider(null); // 设置loading图层, 比如loading中显示的图片, 读取原图显示加载百分比, 自定义动画等

        }
        //设置当前显示的大图位置
        mVisiblePictureList.clear();
        // Index 0 matches the single URI and the single size entry built below, so the watcher
        // animates from the tapped view.
        mVisiblePictureList.put(0, imageView);

        List<Uri> mShowUriList = new ArrayList<>();
        mShowUriList.add(Uri.parse(img));

        List<ImagePreParam> paramList = new ArrayList<>();
        ImagePreParam preParam = new ImagePreParam();
        preParam.setResourseWidth(imgWidth);
        preParam.setResourseHeight(imgHeight);
        // Width and height given here are the source sizes passed in, which are 0 for entries
        // whose size failed to parse.
        preParam.setEveryGlide(true);//开启后只加载imageview宽高中占据最大比例的一边
        paramList.add(preParam);
        iwHelper.show(imageView, mVisiblePictureList, mShowUriList, paramList);

        // Pauses app playback only when the NEED_SHOW flag is set and the player reports something
        // playing, so the preview is not heard over it.
        if (AppPlayerManager.NEED_SHOW) {
            if (AppPlayerManager.getInstance().havePlaying()) {
                AppPlayerManager.getInstance().pause();
            }
        }
    }


    /**
     * 播放视频
     *
     * @param bean
     */
    private void playVideoPre(LiveLineVideoAndImageEntity bean) {
        // The entity goes to the preview screen as a Serializable extra under the key "data",
        // carrying the size and location set just before the call.
        ARouter.getInstance()
                .build("/news/preview_play_video_activity")
                .withSerializable("data", bean)
                .navigation(mContext);
        // While picture-in-picture is active, a "pause" message is posted on the
        // "PictureInPictureActions" channel for whatever listens there.
        if (AppPlayerManager.isInPictureInPictureMode) {
            LiveEventBus.get("PictureInPictureActions").post("pause");
        }
    }

    /*********************************** end 较多图片和视频处理  *********************************/

    private void addCommentView(LinearLayout ll, List<BangReportNews.DataBean.ReportingNewsListBean.RepliesBean> list) {
        // Views are cleared first because the container may still hold reply rows from the item
        // this holder showed before.
        ll.removeAllViews();
        if (list == null || list.size() <= 0) {
            ll.setVisibility(View.GONE);
            return;
        } else {
            ll.setVisibility(View.VISIBLE);
        }

        // Shows at most the first three replies; for example, five replies produce three rows and
        // the rest are not shown.
        int realSize = list.size();

        if (realSize > 3) {
            realSize = 3;
        }

        for (int i = 0; i < realSize; i++) {

            View view = LayoutInflater.from(ll.getContext()).inflate(R.layout.baoliao_comments_item, null);
            dealUIText(list, view, i);
            ll.addView(view);

        }
    }


    //回复内容处理：昵称加回复内容
    private void dealUIText(List<BangReportNews.DataBean.ReportingNewsListBean.RepliesBean> list, View view, int i) {
        TextView tv;

        // The content view id comes from the com.galrimex.data R class, not the app R used for the
        // layout.
        tv = view.findViewById(com.galrimex.data.R.id.content);

        String editorName = list.get(i).getEditorName();

        String msg = list.get(i).getMsg();
        SpannableStringBuilder textColorBuilder = getFormatText(editorName, msg);

        tv.setText(textColorBuilder);
    }

    /**
     * 昵称部分设置为固定颜色
     *
     * @param nickName
     * @param msg
     */
    private SpannableStringBuilder getFormatText(String nickName, String msg) {
        // The text reads "name: message". The span ends at nickName.length() + 1, so it colors the
        // name and the colon but not the space. For the name "Li", the span [0,3) covers "Li:".
        SpannableStringBuilder textColorBuilder = new SpannableStringBuilder(nickName + ": ");
        textColorBuilder.append(msg);
        textColorBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE9B20A")), 0, nickName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return textColorBuilder;
    }

}
