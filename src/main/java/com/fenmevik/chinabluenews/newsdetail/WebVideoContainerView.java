/*
 * A frame laid over a video slot of a web page. setStyle sizes and places it from the slot's page
 * coordinates, loadVideoThumb shows a cover image, addVideoPlayer moves a SuperPlayerView into its
 * inner container, and removeVideoPlayer empties that container again. Taps on the root view go to
 * the item click listener with the index given by setIndex. Geometry is applied only in portrait,
 * and the last applied bean is kept so that a repeat call with the same values does nothing.
 */
package com.fenmevik.chinabluenews.newsdetail;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

public class WebVideoContainerView extends FrameLayout {
    /**
     * Stays -1 until setIndex is called, so a tap before then reports position -1.
     */
    private int mIndex = -1;
    /**
     * The last geometry actually applied in portrait. It is used only to skip a relayout when
     * identical values arrive again.
     */
    private VideoMatrixBean mVideoMatrixBean;

    public WebVideoContainerView(final Context context) {
        super(context);
        initView();
    }

    public WebVideoContainerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WebVideoContainerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        final View layout = layoutInflater.inflate(R.layout.item_webview_video_parent, this, true);
        layout.findViewById(R.id.item_webview_video_parent_rootId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Taps before setOnItemClickListener is called are ignored.
                if (mListener != null) {
                    mListener.onClick(WebVideoContainerView.this, mIndex);
                }
            }
        });
    }

    public void setStyle(final VideoMatrixBean videoMatrixBean) {
        if (videoMatrixBean == null) {
            return;
        }
        final Context context = getContext();
        final Resources resources = context.getResources();
        final Configuration configuration = resources.getConfiguration();
        final int orientation = configuration.orientation;
        //竖屏
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape nothing is applied and this cache is not updated, so the next portrait
            // call lays the view out again. In portrait, a top, width, height and pixel ratio that
            // all equal the cached ones return early.
            if (mVideoMatrixBean != null &&
                mVideoMatrixBean.getTop() == videoMatrixBean.getTop() &&
                mVideoMatrixBean.getWidth() == videoMatrixBean.getWidth() &&
                mVideoMatrixBean.getHeight() == videoMatrixBean.getHeight() &&
                mVideoMatrixBean.getDevicePixelRatio() == videoMatrixBean.getDevicePixelRatio()) {
                return;
            }
            mVideoMatrixBean = videoMatrixBean;
            final float density = resources.getDisplayMetrics().density;
            // Each page value is scaled by density inside dip2px and then by pixel ratio over
            // density, which comes to roughly value times devicePixelRatio. For example, top 100
            // at density 3 with pixel ratio 2 gives dip2px 300.5, times 2/3 is 200.33, and the
            // cast gives 200.
            final float ratio = videoMatrixBean.getDevicePixelRatio() / density;
            final int videoMarginTop = (int) (dip2px(context, videoMatrixBean.getTop()) * ratio);
            final int videoWidth = (int) (dip2px(context, videoMatrixBean.getWidth()) * ratio);
            final int videoHeight = (int) (dip2px(context, videoMatrixBean.getHeight()) * ratio);
            // Width and height are set exactly. The frame is centered horizontally in its parent
            // and pushed down by the top margin.
            final LayoutParams lp = new LayoutParams(videoWidth, videoHeight);
            lp.topMargin = videoMarginTop;
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            setLayoutParams(lp);
        }
    }

    OnItemClickListener mListener;

    public void setOnItemClickListener(final OnItemClickListener listener) {
        mListener = listener;
    }

    public void setIndex(final int index) {
        mIndex = index;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * 加载SuperPlayerView
     */
    public void addVideoPlayer(final SuperPlayerView superPlayerView) {
        final ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final ViewGroup containerLayout = findViewById(R.id.item_webview_video_parent_video_containerId);
        // A view can have only one parent, and addView throws if it already has one. So the player
        // is first detached from wherever it sits, which lets a single player instance move
        // between containers.
        final ViewGroup parent = (ViewGroup) superPlayerView.getParent();
        if (parent != null) {
            parent.removeView(superPlayerView);
        }
        containerLayout.addView(superPlayerView, layoutParams);
    }

    /**
     * 删除SuperPlayerView
     */
    public void removeVideoPlayer() {
        final ViewGroup containerLayout = findViewById(R.id.item_webview_video_parent_video_containerId);
        // Removes every child of the container, whatever its type, not only a SuperPlayerView.
        containerLayout.removeAllViews();
    }

    public boolean isExistPlayer() {
        final ViewGroup containerLayout = findViewById(R.id.item_webview_video_parent_video_containerId);
        // Any child of the container counts, whatever view it is.
        return containerLayout.getChildCount() > 0;
    }

    /**
     * 加载封面
     */
    public void loadVideoThumb(final String videoCover) {
        try {
            if (getContext() == null) {
                return;
            }
            // When StringUtil does not report the cover as non-empty, the thumbnail keeps whatever
            // image it already shows.
            if (!StringUtil.isNotEmpty(videoCover)) {
                return;
            }
            final ImageView ivThumb = (ImageView) findViewById(R.id.item_webview_video_parent_video_thumbId);
            final RequestOptions options = new RequestOptions();
            // The placeholder is shown both while loading and after a failed load, and all disk
            // cache layers are kept.
            options.placeholder(R.drawable.webview_placeholder)//占位图
                .error(R.drawable.webview_placeholder)//错误图
                .diskCacheStrategy(DiskCacheStrategy.ALL);//磁盘缓存策略全部缓存
            // Loads at the image's original size rather than the view's size and prefers RGB_565,
            // which takes 2 bytes per pixel against 4 for ARGB_8888. Any exception thrown here is
            // caught and dropped.
            Glide.with(getContext())
                .load(videoCover).apply(options)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(ivThumb);
        } catch (final Exception e) {
        }
    }

    public float dip2px(final Context context, final float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest value when a caller casts to int: 10 dp at density 2.75
        // gives 28.0, which casts to 28. Callers in this class multiply by the pixel ratio before
        // casting, so the 0.5 is scaled along with the value.
        return (dpValue * scale + 0.5f);
    }

}
