/*
 * Implements the picture library's ImageEngine so that picker images are loaded through Glide or
 * the project's ImageLoader. One shared instance is created lazily. Full-size previews decode to a
 * Bitmap first, so the code can measure it and show it either in the plain ImageView or in a
 * zoomable SubsamplingScaleImageView for long images. Folder covers and grid thumbnails use
 * fixed-size centre-cropped Glide requests. Gifs and plain loads go to ImageLoader.
 */
package com.soldemex.trafficsound.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import cn.com.zenvifen.util.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.soldemex.trafficsound.R;

/**
 * @description：图片加载适配器
 */

public class GlideEngine implements ImageEngine {
    private GlideEngine() {
    }

    /**
     * The single engine shared by all callers; it stays null until createGlideEngine first runs.
     */
    private static GlideEngine instance = null;

    /**
     * Double-checked creation: the outer test avoids locking once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each building an instance.
     */
    public static GlideEngine createGlideEngine() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // The context is not used; the view and url are passed to ImageLoader in that order.
        ImageLoader.load(imageView,url);
    }

    /**
     * 加载网络图片适配长图方案
     * # 注意，如果是gif动图则不支持
     *
     * @param url
     * @param imageView
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        // Loads as a Bitmap rather than a Drawable so its width and height can be checked before
        // choosing a view. The callback may be null, so every use of it is guarded.
        Glide.with(imageView)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The loading indicator is hidden as soon as a result arrives, even before
                        // the null check, so it never stays visible after a load completes.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            // MediaUtils.isLongImg decides from the pixel dimensions alone.
                            // Exactly one of the two views is then made visible.
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                // The long-image view gets quick scale, zoom and pan, a 100 ms
                                // double-tap zoom centred on the tap, and centre-crop as its
                                // minimum scale type.
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                // The already decoded bitmap is handed over directly, together
                                // with a fixed starting view state, so the long image is not
                                // decoded a second time from the url.
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }

                    // Shows the indicator when Glide starts the request. Together with the hide in
                    // setResource and onLoadFailed, this makes every started load end with the
                    // indicator hidden.
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Calling the superclass first lets ImageViewTarget apply the error
                        // drawable, and then the indicator is hidden.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }
                });
    }


    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView) {
        // Passes a null callback, so this overload shows no loading indicator.
        loadImage(context, url, imageView, longImageView, null);
    }

    /**
     * 加载相册目录
     *
     * @param url
     * @param imageView
     */
    @Override
    public void loadFolderImage(Context context, String url, final ImageView imageView) {
        // Folder covers request 180x180, centre-cropped, and sizeMultiplier 0.5 halves that to a
        // 90x90 decode. A placeholder shows while loading.
        Glide.with(imageView)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Wraps the bitmap in a RoundedBitmapDrawable. The corner radius of 8 is
                        // in pixels, not dp.
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载gif
     *
     * @param url
     * @param imageView
     */
    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // Gifs go through ImageLoader with null as its third argument; the context is unused.
        ImageLoader.loadGif(imageView,url,null);
    }

    /**
     * 加载图片列表图片
     *
     * @param url
     * @param imageView
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails are 200x200 and centre-cropped. Glide sets them straight into the view
        // with no corner rounding.
        Glide.with(imageView)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }
}
