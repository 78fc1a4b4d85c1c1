/*
 * Static helpers start Glide image loads into ImageViews, view backgrounds or caller-supplied
 * targets. Almost every helper first calls isValidContextForGlide, so no request starts for a null
 * context or a finishing or destroyed Activity. The shared state is four static, non-final
 * resource ids that supply default placeholder and error drawables. Most helpers build a
 * RequestOptions with DiskCacheStrategy.ALL and differ only in transform (circle, rounded, blur,
 * region blur, grayscale, bordered circle), sizing, listener or cross-fade. Strings shaped like
 * base64 data URIs are decoded locally and handed to Glide as bytes. The nine-patch path downloads
 * a file, decodes it and applies it as a background, falling back to a resource id.
 */
package com.fenmevik.loadimage.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.fenmevik.loadimage.R;
import com.fenmevik.loadimage.image.config.GlideCircleWithBorder;
import com.fenmevik.loadimage.image.config.GlideRoundTransform;
import com.fenmevik.loadimage.image.config.RegionBlurTransformation;
import com.xinlan.utilstools.ScreemUtils;
import com.xinlan.utilstools.StringUtil;

import java.io.File;
import java.io.FileInputStream;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

/**
 * Keeps no per-call state: the four static ids below are read each time a request is built, so
 * changing one affects only requests built after the change.
 */
public class GlideUtil {

   /**
    * Default error drawable for most non-circle helpers; because it is static and non-final,
    * reassigning it changes the default for every later call in the process.
    */
   static int errorImageView = R.drawable.loading;
   /**
    * Default placeholder, also shown directly when a helper receives an empty url; it is the only
    * default id that is public and can be reassigned from outside the package.
    */
   public static int placeholderImageView = R.drawable.loading;
   /**
    * Circle defaults, used by the three-argument loadCircleImage and by
    * loadCircleImageWithoutCache; loadCircleImageWithVersion also falls back to this error id.
    */
   static int circle_errorImageView  = R.drawable.user_pic_login;
    static int circle_placeholderImageView  = R.drawable.user_pic_login;


    /**
     * 指定图片加载错误时的placeHolder
     *
     * @param context
     * @param url
     * @param imageView
     * @param errorPlaceholderColor 指定占位符颜色
     */
    public static void loadImage(Context context, String url, ImageView imageView, @DrawableRes @RawRes int errorPlaceholderColor) {
        // Glide.with throws for a destroyed Activity, so every request path returns here first,
        // silently, without touching the view.
        if (!isValidContextForGlide(context)) {
            return;
        }
        // With cross-fade enabled, the placeholder also fades out while the result fades in,
        // rather than the result simply being drawn over it.
        DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

        RequestOptions options = new RequestOptions();
        // A value of 0 selects the class defaults; any other id is used as both the error and the
        // placeholder drawable.
        options.error(errorPlaceholderColor == 0 ? placeholderImageView : errorPlaceholderColor);
        options.placeholder(errorPlaceholderColor == 0 ? errorImageView : errorPlaceholderColor);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);

        // Loading into an ImageView makes Glide cancel any earlier request on the same view, so
        // repeated calls for a recycled view never show a stale result.
        Glide.with(context).load(url).apply(options).
                transition(DrawableTransitionOptions.with(drawableCrossFadeFactory)).
                into(imageView);
    }


    /**
     * 指定图片加载错误时的placeHolder
     *
     * @param context
     * @param url
     * @param imageView
     * @param errorPlaceholderColor 指定占位符颜色
     */
    public static void loadImageForError(Context context, String url, ImageView imageView, @DrawableRes @RawRes int errorPlaceholderColor) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

        RequestOptions options = new RequestOptions();
        // Only an error drawable is set, so with no placeholder the view is blank while the load
        // is in progress.
        options.error(errorPlaceholderColor == 0 ? placeholderImageView : errorPlaceholderColor);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context).load(url).apply(options).
                transition(DrawableTransitionOptions.with(drawableCrossFadeFactory)).
                into(imageView);
    }


    /**
     * 指定图片的尺寸
     *
     * @param context
     * @param url
     * @param imageView
     * @param width
     * @param height
     */
    public static void loadImage(Context context, String url, ImageView imageView, int width, int height) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

        RequestOptions options = new RequestOptions();
        // Glide decodes at exactly width by height pixels instead of measuring the view; for
        // example, 300 and 200 give a 300x200 resource whatever the view's size.
        options.override(width, height);
        options.error(errorImageView);
        options.placeholder(placeholderImageView);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context).load(url).apply(options).transition(DrawableTransitionOptions.with(drawableCrossFadeFactory)).into(imageView);
    }


    public static void loadImageListener(Context context, String url, ImageView imageView, RequestListener<Drawable> listener) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);

        // The caller's listener runs before the view is updated; if its callback returns true,
        // Glide does not set the result into the view.
        Glide.with(context).load(url).apply(options).addListener(listener).transition(DrawableTransitionOptions.with(drawableCrossFadeFactory)).into(imageView);
    }


    /**
     * 无动画加载
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void loadImageNoFade(Context context, String imageUrl, ImageView imageView, int placeHolder) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // An empty url shows placeHolder at once and starts no request.
        if (StringUtil.isEmpty(imageUrl)) {
            imageView.setImageResource(placeHolder);
            return;
        }
        // Inline data URIs are decoded locally: for "data:image/png;base64,XYZ" both tests pass
        // and the text goes to loadImageBasee64, which ignores placeHolder and applies its own
        // defaults and cross-fade.
        if (imageUrl.startsWith("data:image/") && imageUrl.contains("base64")) {
            //非网络资源图片
            loadImageBasee64(context, imageUrl, imageView);
        } else {
            //网络图片
            RequestOptions options = new RequestOptions();
            // Only a positive id is set as placeholder and error drawable; with 0 or less the view
            // gets no placeholder and no error image.
            if (placeHolder > 0) {
                options.error(placeHolder).placeholder(placeHolder).diskCacheStrategy(DiskCacheStrategy.ALL);
            }else{
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
            }
            // No transition is attached on this path, so the result appears without a fade.
            Glide.with(context).
                    load(imageUrl).
                    apply(options).into(imageView);
        }
    }


    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // An empty url shows the default placeholder at once and starts no request.
        if (StringUtil.isEmpty(imageUrl)) {
            imageView.setImageResource(placeholderImageView);
            return;
        }
        if (imageUrl.startsWith("data:image/") && imageUrl.contains("base64")) {
            //非网络资源图片
            loadImageBasee64(context, imageUrl, imageView);
        } else {
            //网络图片
            DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            RequestOptions options = new RequestOptions();
            // Error and placeholder come from the class defaults, and the result cross-fades in.
            options.error(errorImageView).placeholder(placeholderImageView).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).
                    load(imageUrl).
                    apply(options).transition(DrawableTransitionOptions.with(drawableCrossFadeFactory)).into(imageView);
        }
    }


    /**
     * 刷新图片
     */

    public static void refreshImage(Context context, String imageUrl, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }

        // An empty url resets the view to the default placeholder instead of keeping the previous
        // picture.
        if (StringUtil.isEmpty(imageUrl)) {
            imageView.setImageResource(placeholderImageView);
            return;
        }
        if (imageUrl.startsWith("data:image/") && imageUrl.contains("base64")) {
            //非网络资源图片
            loadImageBasee64(context, imageUrl, imageView);
        } else {
            //网络图片
            DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(false).build();
            RequestOptions options = new RequestOptions();
            // Reusing the view's current drawable as placeholder keeps the old picture visible
            // until the new one arrives; the default placeholder is used only when the view is
            // empty.
            Drawable oldDrawable = imageView.getDrawable();
            if (oldDrawable != null) {
                options.error(errorImageView).placeholder(oldDrawable).diskCacheStrategy(DiskCacheStrategy.ALL);
            } else {
                options.error(errorImageView).placeholder(placeholderImageView).diskCacheStrategy(DiskCacheStrategy.ALL);
            }
            Glide.with(context).
                    load(imageUrl).
                    apply(options).transition(DrawableTransitionOptions.with(drawableCrossFadeFactory)).into(imageView);
        }
    }


    public static void loadImageBasee64(final Context context, String imageBase64, final ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        try {
            // The text after the first comma is the payload: "data:image/png;base64,XYZ" splits
            // into the header and "XYZ". Any extra comma would produce more parts, and only the
            // second part is decoded.
            String[] items = imageBase64.split(",");
            byte[] decode = Base64.decode(items[1], Base64.DEFAULT);

            DrawableCrossFadeFactory drawableCrossFadeFactory =
                    new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

            RequestOptions options = new RequestOptions();

            options.error(errorImageView);
            options.placeholder(placeholderImageView);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);

            // The decoded bytes are the load model, so the cache key is derived from the bytes
            // rather than from a url.
            Glide.with(context).
                    load(decode).
                    apply(options).
                    transition(DrawableTransitionOptions.with(drawableCrossFadeFactory)).into(imageView);

        } catch (Exception e) {
        }
    }


    /**
     * Parses the string the same way as loadImageBasee64 but hands the decoded image to the
     * caller's target as a Bitmap. If parsing fails, the target gets a failed callback.
     */
    public static void loadImageBase64(final Context mContext, String imageBase64, SimpleTarget<Bitmap> simpleTarget) {
        // An invalid context returns without calling the target at all, unlike the parse-failure
        // path below.
        if (!isValidContextForGlide(mContext)) {
            return;
        }
        try {
            String[] items = imageBase64.split(",");
            byte[] decode = Base64.decode(items[1], Base64.DEFAULT);

            Glide.with(mContext).
                    asBitmap().
                    load(decode).
                    apply(new RequestOptions().error(errorImageView).placeholder(placeholderImageView)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).into(simpleTarget);

        } catch (Exception e) {
            // The target is told of failure with a null error drawable, so its onLoadFailed must
            // accept null.
            simpleTarget.onLoadFailed(null);
        }
    }


    public static void loadImageNoHolder(Context context, String imageUrl, final ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        Glide.with(context).load(imageUrl).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }


    public static void loadImagePlacePrevious(Context context, String imageUrl, ImageView imageView, int defaultImage) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // The view's current drawable stays visible as the placeholder; without one, defaultImage
        // is used, and when there is no drawable and defaultImage is not positive, no request
        // starts at all.
        Drawable old = imageView.getDrawable();
        if (old != null) {
            Glide.with(context).load(imageUrl).
                    apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(old).into(imageView);
        } else if (defaultImage > 0) {
            Glide.with(context).load(imageUrl).
                    apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(defaultImage).into(imageView);
        }

    }


    /**
     * 加载大图片,要考虑压缩
     *
     * @param context
     * @param iamgeUrl
     * @param imageView
     * @param imageWidth
     * @param imagePixW
     * @param imagePixH
     */
    public static void loadLargeImageBaseWidth(Context context, Object iamgeUrl, ImageView imageView, float imageWidth, float imagePixW, float imagePixH) {
        // The model is an Object, so any type Glide accepts (url String, File, Uri, resource id)
        // can be passed.
        if (!isValidContextForGlide(context)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Sizing applies only when all three sizes are positive; otherwise Glide sizes the image
        // from the view.
        if (imageWidth > 0 && imagePixW > 0 && imagePixH > 0) {
            // Only wider-than-target images shrink, keeping their aspect ratio: imageWidth 500 and
            // 1000x800 pixels give scale 2.0 and an override of 500x400. A 400x300 image keeps its
            // own size.
            if (imagePixW > imageWidth) {
                //缩小图片
                float scale = imagePixW / imageWidth;
                imagePixW = imagePixW / scale;
                imagePixH = imagePixH / scale;
            }
            // The casts truncate fractions, so 333.7 pixels becomes 333.
            requestOptions.override((int) imagePixW, (int) imagePixH);
        }
        Glide.with(context).load(iamgeUrl).apply(requestOptions).into(imageView);
    }


    public static void loadImageCenterCrop(Context context, String url, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

        // centerCrop fills the view's bounds and trims the overflow before the result cross-fades
        // in.
        Glide.with(context).load(url).apply(new RequestOptions()
                .centerCrop().placeholder(placeholderImageView).error(errorImageView).diskCacheStrategy(DiskCacheStrategy.ALL))
                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory)).into(imageView);
    }


    public static void loadImageForSimpleTargetDrawable(final Context context, String imageUrl, SimpleTarget<Drawable> simpleTarget) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholderImageView).error(errorImageView).diskCacheStrategy(DiskCacheStrategy.ALL);
        // A SimpleTarget has no view to measure, so the target's own size decides how large the
        // decoded drawable is; placeholder and error drawables are passed to the target's
        // callbacks.
        Glide.with(context).load(imageUrl).apply(options).into(simpleTarget);
    }

    public static void loadImageForSimpleTargetBitmap(final Context context, String imageUrl, SimpleTarget<Bitmap> simpleTarget) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholderImageView).error(errorImageView).diskCacheStrategy(DiskCacheStrategy.ALL);
        // asBitmap makes the target receive a Bitmap; for animated sources this gives a single
        // frame.
        Glide.with(context).asBitmap().load(imageUrl).apply(options).into(simpleTarget);
    }


    public static void loadImageIntoBackground(final Context context, String imageUrl, final View imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Without a view to bind to, this request is not cancelled when the view is reused, and a
        // late result still lands on it.
        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Null is checked inside the callback because the view reference is
                        // captured and used only when the load finishes.
                        if (imageView != null) {
                            imageView.setBackground(resource);
                        }
                    }
                });
    }


    public static void loadImageForUri(final Context context, Uri uri, SimpleTarget<Drawable> simpleTarget) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // asDrawable makes the request's result type explicit for a Uri model, such as a content
        // or file Uri.
        Glide.with(context).asDrawable().load(uri).apply(new RequestOptions()
                .placeholder(placeholderImageView).error(errorImageView)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(simpleTarget);
    }


    public static void loadRoundImage(final Context context, String imagePath, final ImageView imageView, final int radius) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // An empty path returns before any request, leaving the view's current image in place.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(imagePath)
                .apply(new RequestOptions().centerCrop())
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), resource);
                        // The center-cropped bitmap is drawn with corners of the given radius, in pixels.
                        circularBitmapDrawable.setCornerRadius(radius);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }


    public static void loadCircleLocalImage(final Context context, File resourceId, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // A local File is loaded with a circle crop, and both the source and the cropped result
        // are cached on disk.
        Glide.with(context)
                .load(resourceId)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    public static void loadCircleImageNoHolder(final Context context, String imageUrl, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // Unlike the next method, this one sets no placeholder or error drawable, so the view is
        // blank while loading and on failure.
        Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }


    public static void loadCircleImage(final Context context, String imageUrl, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // The circle-specific defaults are used here so that round avatars get round fallbacks.
        options.circleCrop().error(circle_errorImageView).placeholder(circle_placeholderImageView).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imageUrl)
                .apply(options).into(imageView);
    }


    public static void loadBlurImage(final Context context, String imageUrl, ImageView imageView, int height, int width) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        RequestOptions options = null;
        // The decode size is fixed only when both values are non-zero; a single 0 falls to the
        // branch where Glide measures the view.
        if (height != 0 && width != 0) {
            options = new RequestOptions().override(height, width)
                    .error(errorImageView)
                    .placeholder(placeholderImageView)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // A blur radius of 200 is applied after decoding; both branches use the same blur and
            // differ only in the size override.
            options.transform(new BlurTransformation(200));
        } else {
            options = new RequestOptions()
                    .error(errorImageView)
                    .placeholder(placeholderImageView)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            options.transform(new BlurTransformation(200));
        }
        Glide.with(context).load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    /***
     *
     * @param context
     * @param imageUrl 加载的图片URL
     * @param imageView
     * @param height  最终模糊图片高度
     * @param width   最终模糊图片宽度
     * @param blurRadius 模糊指数，值越大越模糊
     * @param maskLayerPercent  阴影层比例
     * @param isFromTop   阴影层从顶部绘制还是底部开始绘制
     */
    public static void loadRegionBlurImage(final Context context, String imageUrl, ImageView imageView, int height, int width, float maskLayerPercent, int blurRadius, boolean isFromTop) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        RequestOptions options = null;

        //模糊值过滤
        if (blurRadius <= 0) {
            blurRadius = 1;
        }
        if (height != 0 && width != 0) {
            options = new RequestOptions().override(height, width)
                    .error(errorImageView)
                    .placeholder(placeholderImageView)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // maskLayerPercent and isFromTop are passed through unchecked, so
            // RegionBlurTransformation itself must accept any float range.
            options.transform(new RegionBlurTransformation(blurRadius, maskLayerPercent, isFromTop));
        } else {
            options = new RequestOptions()
                    .error(errorImageView)
                    .placeholder(placeholderImageView)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            options.transform(new RegionBlurTransformation(blurRadius, maskLayerPercent, isFromTop));
        }
        Glide.with(context).load(imageUrl)
                .apply(options)
                .into(imageView);
    }


    public static void loadBlurImageForBitmap(final Context context, String imageUrl, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        RequestOptions options = null;

        options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(errorImageView).placeholder(placeholderImageView);
        options.transform(new BlurTransformation(200));


        // asBitmap with an ImageView target decodes a single bitmap frame and blurs it with radius
        // 200.
        Glide.with(context).asBitmap().load(imageUrl)
                .apply(options)
                .into(imageView);
    }


    public static void loadCircleImageWithoutCache(final Context context, String imageUrl, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // Skipping the memory cache and using DiskCacheStrategy.NONE forces a fresh fetch on every
        // call, which lets a changed image behind the same url appear.
        Glide.with(context).load(imageUrl)
                .apply(new RequestOptions().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).error(circle_errorImageView).placeholder(circle_placeholderImageView)
                        .circleCrop())
                .into(imageView);
    }


    public static void loadGrayImageNoHolder(Context context, final String imageUrl, final ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // No placeholder, error drawable or explicit cache strategy is set; only the grayscale
        // transform is applied.
        Glide.with(context).load(imageUrl).transform(new GrayscaleTransformation()).into(imageView);
    }


    public static void loadGrayImage(final Context context, String imageUrl, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.error(placeholderImageView).placeholder(errorImageView).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imageUrl)
                .apply(options)
                .transform(new GrayscaleTransformation()).into(imageView);
    }


    public static void loadCircleImageWithVersion(final Context context, String imagePath, final String version, ImageView imageView, int errorImageViewForColor) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // The ObjectKey signature adds version to the cache key, so a new version string misses
        // the memory cache and reloads, while the same string can reuse a memory-cached result;
        // nothing is written to disk.
        Glide.with(context)
                .load(imagePath)
                .apply(new RequestOptions().circleCrop()
                        .signature(new ObjectKey(version))
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                        .error(errorImageViewForColor == 0 ? circle_errorImageView : errorImageViewForColor)
                        .placeholder(errorImageViewForColor == 0 ? placeholderImageView : errorImageViewForColor)).into(imageView);
    }


    public static void loadCircleImage(final Context context, String imagePath, ImageView mImageView, int errorImageViewForColor) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // Both defaults here are the non-circle ones, used whenever errorImageViewForColor is 0.
        Glide.with(context)
                .load(imagePath)
                .apply(new RequestOptions().circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(errorImageViewForColor == 0 ? errorImageView : errorImageViewForColor)
                        .placeholder(errorImageViewForColor == 0 ? placeholderImageView : errorImageViewForColor)).into(mImageView);
    }


    public static void loadCircleImageWithBorder(final Context context, String imagePath, ImageView mImageView, int errorImageViewForColor) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // The border is drawn one unit wide in a fixed gray by GlideCircleWithBorder, which is
        // given the view's context.
        Glide.with(context).load(imagePath).apply(new RequestOptions().centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).error(errorImageViewForColor == 0 ? errorImageView : errorImageViewForColor)
                .placeholder(errorImageViewForColor == 0 ? placeholderImageView : errorImageViewForColor))
                .transform(new GlideCircleWithBorder(mImageView.getContext(), 1, Color.parseColor("#ACACAC")))
                .into(mImageView);
    }


    public static void loadCircleImageWithBorder(final Context context, String imagePath, ImageView mImageView, int borderWidth, int errorImageViewForColor, int borderColor) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // Passing CenterCrop and the border transform together applies them in order: the image is
        // cropped first, and the cropped result is then made circular with the border.
        Glide.with(context).load(imagePath).apply(new RequestOptions().centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).error(errorImageViewForColor == 0 ? errorImageView : errorImageViewForColor)
                .placeholder(errorImageViewForColor == 0 ? placeholderImageView : errorImageViewForColor))
                .transform(new CenterCrop(), new GlideCircleWithBorder(mImageView.getContext(), borderWidth, borderColor))
                .into(mImageView);
    }


    public static void loadLocalCircleImage(final Context context, File resourceId, ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // DiskCacheStrategy.NONE keeps circle-cropped local files out of the disk cache, so a file
        // rewritten at the same path is read again.
        Glide.with(context)
                .load(resourceId)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }


    public static void LoadPicFitWidthNoHolder(Context context, String url, final ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide show its normal failure handling on the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        if (imageView == null) {
                            return false;
                        }
                        // FIT_XY stretches the drawable to the view's bounds, and the height set
                        // below keeps that stretch proportional.
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Width available for content: a 1080 px view with 20 px side paddings
                        // gives vw 1040. A 520x300 drawable then gives scale 2.0 and vh 600. If
                        // the view has not been laid out yet, getWidth is 0, so vh is 0.
                        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        float scale = (float) vw / (float) resource.getIntrinsicWidth();
                        int vh = Math.round(resource.getIntrinsicHeight() * scale);

                        // Vertical padding is added back so that the content area, not the whole
                        // view, has height vh; with 10 px top and bottom, 600 becomes 620.
                        params.height = vh + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        imageView.setLayoutParams(params);
                        // Returning false lets Glide still set the drawable into the view after
                        // the layout change.
                        return false;
                    }
                })
                .into(imageView);
    }


    public static void LoadPicFitHeight(Context context, String url, final ImageView imageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderImageView))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        if (imageView == null) {
                            return false;
                        }
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // Only the scale type changes; the view's size is left to its layout, and
                        // returning false lets Glide set the drawable.
                        return false;
                    }
                })
                .into(imageView);
    }


    /**
     * 已弃用，不再加载图片
     */
    @Deprecated
    public static void LoadPicFitWidthForWeb(String imgUrl, ImageView imageView) {
        if (!isValidContextForGlide(imageView.getContext())) {
            return;
        }
    }




    private static void updateImageLayout(int imgWidth, int imgHeight, ImageView imageView) {
        if (!isValidContextForGlide(imageView.getContext())) {
            return;
        }
        // FIT_XY is forced so the drawable fills the height computed below.
        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // Height follows the image's aspect ratio over the screen width minus 24 dp. With a 1080
        // px screen, dip2px(24) giving 72 and a 800x600 image: (1080-72)*600/800 = 756.
        // Multiplying before dividing keeps integer precision, and an imgWidth of 0 throws
        // ArithmeticException.
        int imgViewHeight = (ScreemUtils.getWidthInPx() - ScreemUtils.dip2px(24)) * imgHeight / imgWidth;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = imgViewHeight + imageView.getPaddingTop() + imageView.getPaddingBottom();
        imageView.setLayoutParams(params);
    }


    public static void loadRoundImage(final Context context, String url, ImageView mImageView) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // CenterCrop runs before GlideRoundTransform, so the corners are rounded on the
        // already-cropped image; the default placeholder is used for both loading and error.
        Glide.with(context).load(url).apply(new RequestOptions().error(placeholderImageView).placeholder(placeholderImageView)
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .transform(new CenterCrop(), new GlideRoundTransform())
                .into(mImageView);
    }


    /**
     * Returns false only for null or for an Activity that is destroyed or finishing; any other
     * Context, such as an Application or a Service, is accepted as is.
     */
    public static boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }


    /**
     * @param context   上下文
     * @param imageView 要使用背景的view
     * @param imageUrl  URL网址
     * @param bgId      背景ID
     */
    public static void loadNineBackground(final Context context, final View imageView, String imageUrl, final int bgId) {
        // The check uses the view's context, while the request below is bound to the context
        // passed in; both must be usable.
        if (!isValidContextForGlide(imageView.getContext())) {
            return;
        }

        Glide.with(context)
                .asFile()
                .load(imageUrl)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, @Nullable Transition<? super File> transition) {
                        FileInputStream inputStream = null;
                        try {
                            inputStream = new FileInputStream(resource);
                            // decodeStream returns null for undecodable data, and setNinePathImage
                            // then returns without changing the background.
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            // 设置.9.图背景
                            setNinePathImage(context, imageView, bitmap, bgId);
                            inputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        try {
                            imageView.setBackgroundResource(bgId);
                        } catch (Exception e1) {


                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The superclass call comes first, then the fallback background; a bad
                        // bgId only reaches the empty catch.
                        super.onLoadFailed(errorDrawable);
                        try {
                            imageView.setBackgroundResource(bgId);
                        } catch (Exception e1) {

                        }
                    }
                });
    }


    /**
     * 设置.9图为背景，如果不是.9图则使用默认背景
     *
     * @param context
     * @param view
     * @param bmp
     * @param itemBg
     */
    public static void setNinePathImage(Context context, View view, Bitmap bmp, int itemBg) {
        // A null bitmap or view leaves the background untouched, so the fallback itemBg is not
        // applied in that case either.
        if (bmp == null || view == null) {
            return;
        }
        // The chunk holds the stretch and padding data; isNinePatchChunk decides whether the
        // bitmap can be drawn as a nine-patch.
        byte[] chunk = bmp.getNinePatchChunk();
        boolean result = NinePatch.isNinePatchChunk(chunk);
        if (result) {
            // The deserialized chunk's mPaddings become the drawable's padding, which the view
            // then applies to its content.
            NinePatchDrawable patchy = new NinePatchDrawable(context.getResources(), bmp, chunk,
                    NinePatchChunk.deserialize(chunk).mPaddings, null);
            view.setBackground(patchy);
        } else {
            try {
                // If itemBg cannot be applied and throws, the bitmap is shown stretched as a plain
                // BitmapDrawable instead.
                view.setBackgroundResource(itemBg);
            } catch (Exception e) {
                view.setBackground(new BitmapDrawable(bmp));
            }
        }

    }


    /**
     * 专用于Service,不考虑视图
     * @param context
     * @param imageUrl
     * @param simpleTarget
     */
    public static void loadImageForSimpleForService(final Context context, String imageUrl, SimpleTarget<Bitmap> simpleTarget) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        // override(200, 200) is set before apply, and options sets no size, so the target receives
        // a bitmap at most 200x200, with no view or window involved.
        Glide.with(context).asBitmap().load(imageUrl).override(200, 200).apply(options).into(simpleTarget);
    }


}
