/*
 * Renders a scrolling live-news timeline in a RecyclerView, picking a layout for each node bean
 * from its column type: content rows, day-divider rows and empty time rows. A content row shows a
 * trimmed time and text ending in a detail icon drawn by CustomImageSpan. It then shows one of
 * three things: an embedded web view, a single sized image or video cover, or a horizontal strip
 * of thumbnails. Web views are cached weakly per pubId, and one shared pulsing animator scales the
 * "showbig" icon of every web row. Taps open the news detail, post to LiveEventBus channels, or
 * open an ImageWatcher preview, and ondestroy must be called to stop the animator and destroy the
 * cached web views.
 */
package com.fenmevik.chinabluenews.scrollnews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.previewimg.ImagePreviewHelper;
import com.fenmevik.chinabluenews.ui.richtextview.MeasureTextView;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.chinabluenews.web.x5.NewsX5WebView;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.loadimage.image.imagewatcher.GlideSimpleLoader;
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcher;
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcherHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.utils.ViewUtil;

public class ImageTextLiveListAdapter extends BaseRecycleQuickAdapter<LiveLineListModel.LiveLineList.DataBean.ScrollListBean.NodeListBean> {
    /**
     * Cache of web views keyed by pubId, so rebinding the same item reuses its view instead of
     * building a new one; a cleared weak reference makes handlerWebViewMode create a fresh view.
     */
    HashMap<String, WeakReference<NewsX5WebView>> mStringNewsX5WebViewHashMap = new HashMap<>();
    private ViewImage viewImage;
    private IPlayVideo mIPlayVideo;
    /**
     * Holds only the tapped thumbnail at index 0 during a preview; showPreImage clears and refills
     * it on each call.
     */
    private final SparseArray<ImageView> mVisiblePictureList = new SparseArray<>();
    /**
     * Built lazily on the first image preview and reused after that.
     */
    private ImageWatcherHelper iwHelper;
    Fragment mFragment;
    /**
     * One animator shared by every bound web row, and each row's scale listener is attached to it.
     */
    private ValueAnimator mAnimator;
    private Drawable mLookDetailDrawable;
    /**
     * A single span instance is shared by the text of all rows and placed over the last character
     * of each text.
     */
    private CustomImageSpan span;

    public interface ViewImage {
        void onViewImage(String imageUrl);
    }

    public void setIPlayVideo(IPlayVideo mIPlayVideo) {
        this.mIPlayVideo = mIPlayVideo;
    }

    public interface IPlayVideo {
        void playUrl(String videoUrl);
    }

    /**
     * The Context is later cast to FragmentActivity in showPreImage, so it must be one.
     */
    public ImageTextLiveListAdapter(LiveLineListFragment fragment, Context context, List<LiveLineListModel.LiveLineList.DataBean.ScrollListBean.NodeListBean> dataList) {
        super(context, dataList);
        mContext = context;
        mFragment = fragment;

        // The value runs 1.0 to 0.5 and back over 500 ms and repeats forever, so the icon shrinks
        // to half size and returns each cycle.
        mAnimator = ValueAnimator.ofFloat(1.0f, 0.5f, 1.0f).setDuration(500);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mLookDetailDrawable = mContext.getResources().getDrawable(R.mipmap.ic_detail);
        // Sets the bounds to the intrinsic size so the drawable has a non-empty area to draw.
        mLookDetailDrawable.setBounds(0, 0,
                mLookDetailDrawable.getIntrinsicWidth(),
                mLookDetailDrawable.getIntrinsicHeight());
        span =  new CustomImageSpan(context, R.mipmap.ic_detail);
    }

    public void addMoreData(List<LiveLineListModel.LiveLineList.DataBean.ScrollListBean.NodeListBean> dataList) {
        // New nodes are appended after the existing ones through the base adapter.
        addAll(dataList);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, LiveLineListModel.LiveLineList.DataBean.ScrollListBean.NodeListBean bean) {
        // The layout id was chosen by getItemViewType, and the empty time layout ("2") has no case
        // here, so nothing is bound for it.
        switch (holder.getCurLayoutId()) {
            case R.layout.image_text_live_item:
                String showTime = bean.getShowTime();
                // Drops the seconds from a three-part time, so "09:30:15" becomes "09:30"; a value
                // like "09:30" is left as it is.
                if (!TextUtils.isEmpty(showTime) && showTime.contains(":") && showTime.split(":").length == 3) {
                    showTime = showTime.substring(0, showTime.lastIndexOf(":"));
                }
                holder.setText(R.id.image_live_time, showTime);
                // The bean holds newsType as a String, so the enum's int type is turned into text
                // before comparing.
                final boolean isWeb = Integer.toString(NewsType.WEB.getType()).equals(bean.getNewsType());
                final boolean isLivingRoom = Integer.toString(NewsType.LIVING_ROOM.getType()).equals(bean.getNewsType());
                holder.setVisible(R.id.html_detail_web_view_item, isWeb);//网页布局
                holder.setVisible(R.id.images_video_single_item, !isWeb && !isLivingRoom);//单张图片
                holder.setVisible(R.id.images_video_multiple_item, !isWeb && !isLivingRoom);//多张图
                holder.setVisible(R.id.showbig, isWeb);

                MeasureTextView measureTextView = holder.getView(R.id.image_live_content);
                // Web rows return early, and the click listener is cleared so that a recycled view
                // from a non-web row does not open a detail page.
                if (isWeb) {
                    handlerWebViewMode(bean, holder);
                    measureTextView.setOnClickListener(null);
                    return;
                }
                // A tap builds a minimal ContentsBean from pubId, newsType and subType and opens
                // the matching detail screen with the flag "1".
                measureTextView.setOnClickListener(v -> {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contents = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                    contents.setPubId(bean.getPubId());
                    contents.setNewsType(bean.getNewsType()+"");
                    contents.setSubType(bean.getSubType());
                    StartNewsActivityUtils.StartNewsActivity(v.getContext(), contents,"1");
                });

                // Runs after the text is laid out. When the last line is narrower than 500dp and
                // the text is over 200 chars and contains "...", it cuts 20 chars before the
                // ellipsis and moves the icon onto the new last char. For example, text of 205
                // chars with "..." at 200 keeps chars 0 to 179 plus "...  ", giving 185 chars.
                measureTextView.setMeasureCallBack(new MeasureTextView.MeasureCallBack() {
                    @Override
                    public void measure(AppCompatTextView textView) {
                        //判断计算是否有多余
                        float naxFloat = 500f;
                        float lineWidth = textView.getLayout().getLineWidth(textView.getLineCount() - 1);
                        if (lineWidth < DisplayUtil.dip2px(textView.getContext(), naxFloat)) { //小于一行
                            String str = textView.getText().toString();
                            if (TextUtils.isEmpty(str)) {
                                return;
                            }
                            if (str.length() > 200) {
                                int index = str.lastIndexOf("...");
                                if (index < 0) {
                                    return;
                                }
                                SpannableString span = new SpannableString(str);
                                // Math.max keeps the cut end at 0 or above when the ellipsis sits
                                // within the first 20 chars.
                                CharSequence subSequence = span.subSequence(0, Math.max(0, index - 20));
                                CharSequence subSequence1 = span.subSequence(index, str.length());
                                StringBuilder builder = new StringBuilder(subSequence.toString() + subSequence1);
                                SpannableString msp = new SpannableString(builder);
                                // Uses the shared span field on purpose, because the local
                                // variable named span shadows it here.
                                msp.setSpan(ImageTextLiveListAdapter.this.span, builder.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置图片在span中起始位置
                                textView.setText(msp);
                            }

                            //说明经过计算text的宽度小于一整行，此时就需要限定显示内容长度。
                        }
                    }
                });

                // The desc field wins. Otherwise content is used, cut to 200 chars with "..."
                // added, and when both are empty msp stays null and the text view is given null.
                String desc = bean.getDesc();
                StringBuilder builder = new StringBuilder();
                SpannableString msp = null;
                if (!TextUtils.isEmpty(desc)) {
                    // The two trailing spaces give a gap and a slot. The icon span covers only the
                    // final space, so for desc "abc" the text is "abc  " with the span over [4,5).
                    builder.append(desc).append("  ");//占位
                    msp = new SpannableString(builder);
                    msp.setSpan(span, builder.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置图片在span中起始位置
                } else {
                    String content = bean.getContent();
                    if (!TextUtils.isEmpty(content)) {
                        if (content.length() > 200) {
                            builder.append(content.substring(0, 200)).append("...  ");
                            msp = new SpannableString(builder);
                        } else {
                            builder.append(content).append("  ");//占位
                            msp = new SpannableString(builder);
                        }
                        msp.setSpan(span, builder.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置图片在span中起始位置
                    }
                }
                measureTextView.setText(msp);
                // Living-room rows show text only, and their media views were already hidden
                // above.
                if (isLivingRoom) {
                    return;
                }

                // Videos are added before images, so in a mixed list the videos appear first.
                List<LiveLineListModel.LiveLineList.DataBean.ScrollListBean.NodeListBean.VideoBean> videos = bean.getVideos();
                List<LiveLineListModel.LiveLineList.DataBean.ScrollListBean.NodeListBean.ImagesBean> images = bean.getImages();
                List<LiveLineVideoAndImageEntity> list = new ArrayList<>();
                if (videos != null) {
                    for (LiveLineListModel.LiveLineList.DataBean.ScrollListBean.NodeListBean.VideoBean imageBean : videos) {
                        LiveLineVideoAndImageEntity entity = new LiveLineVideoAndImageEntity();
                        entity.setImg(imageBean.getVideoThumbnail());
                        entity.setVideo(true);
                        // Sizes arrive as strings. If parsing fails (null or non-numeric), both
                        // become 0, which later makes handlerSinglePicSize use the default box.
                        try {
                            entity.setImgWidth(Integer.valueOf(imageBean.getWidth()));
                            entity.setImgHeight(Integer.valueOf(imageBean.getHeight()));
                        }catch (Exception e){
                            entity.setImgWidth(0);
                            entity.setImgHeight(0);
                        }
                        // Only the first video path's play URL is kept.
                        if (imageBean.getVideoPath() != null && imageBean.getVideoPath().size() > 0) {
                            entity.setVideoUrl(imageBean.getVideoPath().get(0).getPlayUrl());
                        }
                        list.add(entity);
                    }
                }

                if (images != null) {
                    for (LiveLineListModel.LiveLineList.DataBean.ScrollListBean.NodeListBean.ImagesBean imageBean : images) {
                        LiveLineVideoAndImageEntity entity = new LiveLineVideoAndImageEntity();
                        entity.setImg(imageBean.getUrl());
                        try {
                            entity.setImgWidth(Integer.valueOf(imageBean.getWidth()));
                            entity.setImgHeight(Integer.valueOf(imageBean.getHeight()));
                        }catch (Exception e){
                            entity.setImgWidth(0);
                            entity.setImgHeight(0);
                        }
                        entity.setVideo(false);
                        list.add(entity);
                    }
                }

                CardView singleView = holder.getView(R.id.images_video_single_item);//单张图片
                ViewGroup multipleView = holder.getView(R.id.images_video_multiple_item);//多张图片
                // No media hides both containers, one item uses the single sized card, and two or
                // more use the horizontal strip.
                if (list.size() == 0) {
                    singleView.setVisibility(View.GONE);
                    multipleView.setVisibility(View.GONE);
                } else if (list.size() == 1) {
                    singleView.setVisibility(View.VISIBLE);//单张图片
                    multipleView.setVisibility(View.GONE);
                    handlerSinglePicSize(list.get(0), holder);
                } else {
                    singleView.setVisibility(View.GONE);
                    multipleView.setVisibility(View.VISIBLE);
                    loadMultipleView(list, holder);
                }
                break;
            case R.layout.image_text_live_item_day:
                // The first day divider hides the "first" view and gets a 20dp top margin. Other
                // rows set the margin back to 0 because recycled holders keep the earlier value.
                if (position == 0) {
                    holder.setInVisible(R.id.first);
                    ((RecyclerView.LayoutParams) (holder.getView().getLayoutParams())).topMargin = DisplayUtil.dip2px(holder.getView().getContext(), 20);
                } else {
                    ((RecyclerView.LayoutParams) (holder.getView().getLayoutParams())).topMargin = DisplayUtil.dip2px(holder.getView().getContext(), 0);
                    holder.setVisible(R.id.first, true);
                }
                // The full showTime is shown here, with no trimming of seconds.
                holder.setText(R.id.image_live_info, bean.getShowTime());
                break;
        }
    }

    /**
     * Puts the cached or newly created web view for this pubId into the card, loads the detail
     * URL, sets the card's aspect ratio and starts the pulsing "showbig" icon.
     */
    private void handlerWebViewMode(LiveLineListModel.LiveLineList.DataBean.ScrollListBean.NodeListBean bean, RecyclerViewHolder holder) {
        ConstraintLayout rootView = holder.getView(R.id.html_detail_web_view);
        CardView cardView = holder.getView(R.id.card);
        NewsX5WebView webView;

        // A missing map entry and a weak reference already cleared by GC both lead to a new,
        // initialised web view.
        if (mStringNewsX5WebViewHashMap.get(bean.getPubId()) == null
                || mStringNewsX5WebViewHashMap.get(bean.getPubId()).get() == null) {
            webView = new NewsX5WebView(mContext);
            webView.init();
            WeakReference<NewsX5WebView> x5WebViewWeakReference = new WeakReference<>(webView);
            mStringNewsX5WebViewHashMap.put(bean.getPubId(), x5WebViewWeakReference);
        } else {
            webView = mStringNewsX5WebViewHashMap.get(bean.getPubId()).get();
        }
        // Clears whatever web view the recycled card held before.
        cardView.removeAllViews();
        // A View can have only one parent, and addView on a view that already has one throws
        // IllegalStateException, so the cached web view is detached first.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        cardView.addView(webView);

        // The URL is loaded again on every bind, but only while the network is connected.
        if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            webView.loadUrl(bean.getNewsDetailUrl());
        }


        MeasureTextView measureTextView = holder.getView(R.id.image_live_content);
        measureTextView.setText(bean.getTitle());
        try {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootView);
            // When whRatio is empty the ratio falls back to "9:16". Any exception from a malformed
            // ratio is swallowed, and the earlier constraints stay in place.
            constraintSet.setDimensionRatio(R.id.card, StringUtil.isNotEmpty(bean.getWhRatio()) ? bean.getWhRatio() : "9:16");
            constraintSet.applyTo(rootView);
        } catch (Exception e) {
        }

        holder.setOnClickListener(R.id.showbig,v -> {
            // Posts the detail URL on the "SCROLL_NEWS_WEB" channel for a subscriber to show it
            // enlarged.
            LiveEventBus.get("SCROLL_NEWS_WEB").post(bean.getNewsDetailUrl());
        });

        ImageView showbig = holder.getImageView(R.id.showbig);
        // The view's previous listener is stored as a tag keyed by R.id.showbig and removed first.
        // Without this, a recycled view would pile up listeners on the shared animator.
        Object oldListener = showbig.getTag(R.id.showbig);
        if (oldListener instanceof ValueAnimator.AnimatorUpdateListener) {
            mAnimator.removeUpdateListener((ValueAnimator.AnimatorUpdateListener) oldListener);
        }
        ValueAnimator.AnimatorUpdateListener updateListener = (ValueAnimator animation) -> {
                final float currValue = (float) animation.getAnimatedValue();
                showbig.setScaleX(currValue);
                showbig.setScaleY(currValue);
        };
        showbig.setTag(R.id.showbig, updateListener);
        mAnimator.addUpdateListener(updateListener);
        mAnimator.start();
    }


    /**
     * Builds a fresh horizontal layout manager and adapter on every bind of the row.
     */
    private void loadMultipleView(List<LiveLineVideoAndImageEntity> list, RecyclerViewHolder holder) {
        RecyclerView recyclerView = holder.getView(R.id.images_video_multiple_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        final CommonRecyclerAdapter<LiveLineVideoAndImageEntity> multipleAdapter = new CommonRecyclerAdapter<LiveLineVideoAndImageEntity>(mContext, list, R.layout.item_images_video_multiple) {
            @Override
            public void convert(ViewHolder holder, LiveLineVideoAndImageEntity singleBean) {
                ImageView iconView = holder.getView(R.id.item_image_video_multiple_video_iconId);
                final ImageView buttonView = holder.getView(R.id.item_image_video_multiple_imgId);
                // The play overlay icon appears only on video entries.
                iconView.setVisibility(singleBean.isVideo() ? View.VISIBLE : View.GONE);
                GlideUtil.loadImage(mContext, singleBean.getImg(), buttonView);
            }
        };
        recyclerView.setAdapter(multipleAdapter);
        multipleAdapter.setOnItemClickListener(new top.onecity.lxh.baselibrary.adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                try {
                    // Checks the position against the data size before reading it.
                    if (multipleAdapter != null && multipleAdapter.getData() != null && multipleAdapter.getData().size() > position) {
                        LiveLineVideoAndImageEntity multipleBean = multipleAdapter.getData().get(position);
                        if (multipleBean.isVideo()) {
                            // Replaces the bean's size with the thumbnail's on-screen size and
                            // adds its screen location before posting it. Any exception, such as a
                            // null view for a position that is not laid out, is swallowed and the
                            // tap does nothing.
                            ImageView imageView = recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.item_image_video_multiple_imgId);
                            multipleBean.setImgWidth(imageView.getWidth());
                            multipleBean.setImgHeight(imageView.getHeight());

                            int[] location = new int[2];
                            imageView.getLocationOnScreen(location);

                            multipleBean.setLocationX(location[0]);
                            multipleBean.setLocationY(location[1]);

                            playVideoPre(multipleBean);
                        } else {
                            ImageView imageView = recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.item_image_video_multiple_imgId);
                            showPreImage(imageView, multipleBean.getImg());
                        }
                    }

                }catch (Exception e){

                }
            }
        });
    }

    /**
     * Sizes the single media card to fit a box as wide as the screen minus 50dp and 9/16 of that
     * in height, keeping the image's aspect ratio, and wires its tap to play or preview.
     */
    private void handlerSinglePicSize(final LiveLineVideoAndImageEntity singleBean, RecyclerViewHolder holder) {
        ImageView imageView = holder.getView(R.id.video_cover);
        holder.setVisible(R.id.ic_videio_play, singleBean.isVideo());

        // The screen width is divided by itself, giving 1.0, so the later multiplications and
        // divisions by widthSize leave the values unchanged.
        float widthSize = (float) ViewUtil.getScreenWidth(mContext) / ViewUtil.getScreenWidth(mContext);
        float maxContent = ViewUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 50);
        float naxWidth = maxContent * widthSize;
        float maxHeight = (maxContent * 9f / 16f) * widthSize;

        int widthPx;
        int heightPx;
        // An image that already fits the box is shown at its own pixel size.
        if (singleBean.getImgWidth() <= naxWidth && singleBean.getImgHeight() <= maxHeight) {//小于
            widthPx = singleBean.getImgWidth();
            heightPx = singleBean.getImgHeight();
        } else {
            // Scales along the side that overflows most. With a 930-wide and 523-high box,
            // 2000x1000 is width-bound and becomes 930x465, while 1000x2000 is height-bound and
            // becomes 261x523.
            float xy = singleBean.getImgWidth() * 1f / (singleBean.getImgHeight() * 1f);//宽比高的比例
            float fxy = singleBean.getImgWidth() / naxWidth;
            float fyy = singleBean.getImgHeight() / maxHeight;
            if (fxy > fyy) {
                heightPx = (int) (naxWidth / xy);
                widthPx = (int) naxWidth;
            } else {
                widthPx = (int) (xy * maxHeight);
                heightPx = (int) (maxHeight);
            }
        }

        int realWidth = (int) (widthPx / widthSize);
        int realHeight = (int) (heightPx / widthSize);

        FrameLayout.LayoutParams defaultLayoutParams = new FrameLayout.LayoutParams((int) (naxWidth / widthSize), (int) (maxHeight / widthSize));
        FrameLayout.LayoutParams singleImageLayoutParams = null;
        // Videos and images whose size parsed to 0 take the full default box.
        if (realHeight == 0 || realWidth == 0 || singleBean.isVideo()) {
            singleImageLayoutParams = defaultLayoutParams;
        } else {
            singleImageLayoutParams = new FrameLayout.LayoutParams(realWidth, realHeight);
        }

        View single = holder.getView(R.id.images_video_single_item);
        single.setLayoutParams(singleImageLayoutParams);
        GlideUtil.loadImage(mContext, singleBean.getImg(), imageView);
        single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A video tap records the card's size and screen location on the bean and then
                // posts it. An image tap opens the preview from the cover view.
                if (singleBean.isVideo()) {
                    singleBean.setImgWidth(v.getWidth());
                    singleBean.setImgHeight(v.getHeight());
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    singleBean.setLocationX(location[0]);
                    singleBean.setLocationY(location[1]);
                    playVideoPre(singleBean);
                } else {
                    showPreImage(imageView, singleBean.getImg());
                }
            }
        });
    }

    /**
     * On the first call it builds the ImageWatcher helper with a Glide loader, an error image,
     * no-op listeners and no loading UI. Each call then previews a single URL, animated from the
     * tapped view.
     */
    private void showPreImage(ImageView singleImageView, String bigImageUrl) {
        if (iwHelper == null) {
            iwHelper = ImageWatcherHelper.with(((FragmentActivity) mContext), new GlideSimpleLoader())
                    .setErrorImageRes(R.drawable.loading)
                    .setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
                        @Override
                        public void onPictureLongPress(View v, Uri uri, int pos) {
                        }
                    })
                    .addOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                        @Override
                        public void onStateChangeUpdate(ImageWatcher imageWatcher, View clickedImageView, int position, Uri uri, float animatedValue, int actionDoing) {
                        }

                        @Override
                        public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionDoing) {
                        }
                    })
                    .setLoadingUIProvider(null);
        }
        mVisiblePictureList.clear();
        mVisiblePictureList.put(0, singleImageView);
        List<Uri> gridUrlList = new ArrayList<>();
        gridUrlList.add(Uri.parse(bigImageUrl));
        iwHelper.show(singleImageView, mVisiblePictureList, gridUrlList);
    }


    private void playVideoPre(LiveLineVideoAndImageEntity singleBean) {
        // Subscribers to "SCROLL_NEWS_PLAY" receive the entity with its video URL and the tapped
        // view's size and screen location.
        LiveEventBus.get("SCROLL_NEWS_PLAY").post(singleBean);
    }

    /**
     * An image span that keeps the icon vertically centred on its line of text.
     */
    public class CustomImageSpan extends ImageSpan {

        public CustomImageSpan(Context context, int resourceId) {
            super(context, resourceId);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Rect rect = getDrawable().getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int halfDrHeight = (rect.bottom - rect.top) / 2;
                int quarterFontHeight = fontHeight / 4;

                fm.ascent = -(halfDrHeight + quarterFontHeight);
                fm.descent = halfDrHeight - quarterFontHeight;

                fm.top = fm.ascent;
                fm.bottom = fm.descent;
            }
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            canvas.save();
            // Centres the drawable between the line's top and bottom. With top 0, bottom 60 and a
            // 40px drawable, the drawable is drawn at y 10.
            int transY = ((bottom - top) - drawable.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }


    @Override
    protected int getItemViewType(int position, LiveLineListModel.LiveLineList.DataBean.ScrollListBean.NodeListBean bean) {
        // columnType must be non-null, because a switch on a null String throws
        // NullPointerException. "1" gives content rows, "2" gives empty time rows, and any other
        // value gives day dividers.
        String type = bean.getColumnType();
        switch (type) {
            case "1":
                return R.layout.image_text_live_item;
            case "2":
                return R.layout.item_scroll_news_time_empty;
            default:
                return R.layout.image_text_live_item_day;
        }
    }

    public void getImages(TextView tv, String news_content) {
        // Parses the HTML with Jsoup, collects the src of each img that has one, and adds each URL
        // to the ImagePreviewHelper singleton. The first URL is set as the TextView's tag, and
        // with no images the tag is left unchanged.
        Document doc = Jsoup.parse(news_content);
        Elements pngs = doc.select("img[src]");
        List<String> img = new ArrayList(pngs.size());
        for (Element element : pngs) {
            String url = element.attr("src");
            img.add(url);
            ImagePreviewHelper.getInstance().addImageUrl(url);
        }
        if (img.size() > 0) {
            tv.setTag(img.get(0));
        }
    }

    /**
     * Stops the shared animator after removing its listeners, then destroys every web view still
     * referenced. The map itself is not cleared.
     */
    public void ondestroy(){
        mAnimator.removeAllUpdateListeners();
        mAnimator.cancel();
        if (mStringNewsX5WebViewHashMap!=null
                && mStringNewsX5WebViewHashMap.entrySet()!=null){
           for (Map.Entry<String, WeakReference<NewsX5WebView>> entry : mStringNewsX5WebViewHashMap.entrySet()){
               if (entry.getValue()!=null
                       && entry.getValue().get()!=null){
                   entry.getValue().get().destroy();
               }
           }
        }
    }
}
