/*
 * Loads remote images into ImageView instances through Glide, with plain, circular, center-cropped
 * and FitWH-transformed variants, optional rounded corners, and a choice to bypass Glide's memory
 * and disk caches. Each full-parameter loader first returns early when the view's context is a
 * finishing or destroyed Activity. It then builds a request with placeholder and error drawables,
 * passes it through loadWithCache to apply the cache choice, adds a shape transformation and
 * starts it into the view. The short overloads only forward with defaults filled in, and the
 * top-level extension functions expose them as data binding attributes that turn float radii into
 * whole pixels. Separate helpers hand a loaded drawable to a callback, play a GIF once while
 * reporting its total frame time, and download a file without showing it.
 */
package com.fenmevik.chinabluenews.youzan.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * Glide图片加载工具类
 */
object ImageLoader {
    /**
     * 加载图片，cornerRadius大于0时加圆角
     */
    @JvmStatic
    fun load(
            imageView: ImageView,
            url: String?,
            placeholderDrawable: Drawable? = null,
            errorDrawable: Drawable? = null,
            cornerRadius: Int = 0,
            useCache: Boolean = true) {
        //activity如果被关闭了，不加载图片了
        if (imageView.context is Activity) {
            // Only a context that is itself an Activity is checked; a view whose context is a
            // wrapper or the application context goes straight to the request. A finishing
            // Activity is rejected so no load starts for a closing screen.
            if ((imageView.context as Activity).isFinishing) {
                return
            }
            // A destroyed Activity also returns early; Glide.with refuses to start a load for one,
            // so reaching that call would throw.
            if ((imageView.context as Activity).isDestroyed) {
                return
            }
        }

        // The cache choice is applied before the shape, so both end up on the same builder. For a
        // radius of 12 the decoded image gets RoundedCorners(12), meaning 12-pixel corners; 0 or a
        // negative radius leaves it unshaped. Placeholder and error drawables are not transformed.
        loadWithCache(
                Glide.with(imageView)
                        .load(url)
                        .placeholder(placeholderDrawable)
                        .error(errorDrawable),
                useCache)
                .let {
                    //圆角为0时不做圆角处理
                    if (cornerRadius > 0) it.transform(RoundedCorners(cornerRadius))
                    else it
                }
                .into(imageView)


    }

    /**
     * Fixed-arity overload for Java callers, who cannot use Kotlin default arguments; both
     * drawables stay null, the radius is 0 and caching is on.
     */
    @JvmStatic
    fun load(imageView: ImageView, url: String?): Unit = load(imageView, url, cornerRadius = 0, useCache = true)

    /**
     * Same forwarding as above with only a placeholder supplied.
     */
    @JvmStatic
    fun load(imageView: ImageView, url: String?, placeholderDrawable: Drawable?): Unit =
            load(imageView, url,
                    placeholderDrawable = placeholderDrawable, cornerRadius = 0, useCache = true)

    /**
     * Forwards with placeholder and error drawables; no rounding, caching on.
     */
    @JvmStatic
    fun load(imageView: ImageView, url: String?, placeholderDrawable: Drawable?, errorDrawable: Drawable?): Unit =
            load(imageView, url,
                    placeholderDrawable = placeholderDrawable,
                    errorDrawable = errorDrawable,
                    cornerRadius = 0,
                    useCache = true)

    /**
     * Forwards a caller-chosen radius with caching still on; turning caching off needs the full
     * Kotlin signature or the five-attribute binding adapter.
     */
    @JvmStatic
    fun load(imageView: ImageView, url: String?, placeholderDrawable: Drawable?, errorDrawable: Drawable?, cornerRadius: Int): Unit =
            load(imageView, url,
                    placeholderDrawable = placeholderDrawable,
                    errorDrawable = errorDrawable,
                    cornerRadius = cornerRadius,
                    useCache = true)

    /**
     * 圆形
     */
    @JvmStatic
    fun loadCircleCrop(
            imageView: ImageView,
            url: String?,
            placeholderDrawable: Drawable? = null,
            errorDrawable: Drawable? = null,
            useCache: Boolean = true) {
        // Same Activity guard as load, so a closing or destroyed screen gets no request.
        if (imageView.context is Activity) {
            if ((imageView.context as Activity).isFinishing) {
                return
            }
            if ((imageView.context as Activity).isDestroyed) {
                return
            }
        }
        // circleCrop is added after loadWithCache and crops the loaded image to a circle fitted to
        // the target size; there is no radius parameter, so the shape is fixed.
        loadWithCache(
                Glide.with(imageView)
                        .load(url)
                        .placeholder(placeholderDrawable)
                        .error(errorDrawable), useCache)
                .circleCrop()
                .into(imageView)
    }

    /**
     * Java-facing shortcut with no placeholder or error drawable and caching on.
     */
    @JvmStatic
    fun loadCircleCrop(imageView: ImageView, url: String?): Unit =
            loadCircleCrop(imageView, url, useCache = true)

    @JvmStatic
    fun loadCircleCrop(imageView: ImageView, url: String?, placeholderDrawable: Drawable?): Unit =
            loadCircleCrop(imageView, url, placeholderDrawable = placeholderDrawable, useCache = true)

    @JvmStatic
    fun loadCircleCrop(imageView: ImageView, url: String?, placeholderDrawable: Drawable?, errorDrawable: Drawable?): Unit =
            loadCircleCrop(imageView, url, placeholderDrawable = placeholderDrawable, errorDrawable = errorDrawable, useCache = true)

    /**
     * 中心裁剪
     */
    @JvmStatic
    fun loadCenterCrop(
            imageView: ImageView,
            url: String?,
            placeholderDrawable: Drawable? = null,
            errorDrawable: Drawable? = null,
            cornerRadius: Int = 0,
            useCache: Boolean = true) {
        //activity如果被关闭了，不加载图片了
        if (imageView.context is Activity) {
            if ((imageView.context as Activity).isFinishing) {
                return
            }
            if ((imageView.context as Activity).isDestroyed) {
                return
            }
        }

        // With a radius, CenterCrop runs first and RoundedCorners second, so the corners are cut
        // on the already cropped rectangle; in the other order the crop would trim part of the
        // rounding. For radius 8 the image fills the view, is trimmed to its bounds, then gets
        // 8-pixel corners; for radius 0 only centerCrop is used.
        loadWithCache(
                Glide.with(imageView)
                        .load(url)
                        .placeholder(placeholderDrawable)
                        .error(errorDrawable), useCache)
                .let {
                    //圆角为0时只做中心裁剪
                    if (cornerRadius > 0) it.transform(CenterCrop(),
                            RoundedCorners(cornerRadius))
                    else it.centerCrop()
                }
                .into(imageView)
    }

    /**
     * Passing placeholderDrawable = null matches its default, so this equals giving only the view
     * and url.
     */
    @JvmStatic
    fun loadCenterCrop(imageView: ImageView, url: String?): Unit =
            loadCenterCrop(imageView, url, placeholderDrawable = null, useCache = true)

    @JvmStatic
    fun loadCenterCrop(imageView: ImageView, url: String?, placeholderDrawable: Drawable?): Unit =
            loadCenterCrop(imageView, url, placeholderDrawable = placeholderDrawable, useCache = true)

    @JvmStatic
    fun loadCenterCrop(imageView: ImageView, url: String?, placeholderDrawable: Drawable?, errorDrawable: Drawable?): Unit =
            loadCenterCrop(imageView, url, placeholderDrawable = placeholderDrawable, errorDrawable = errorDrawable, useCache = true)

    /**
     * Forwards a radius for CenterCrop plus rounding, with caching left on.
     */
    @JvmStatic
    fun loadCenterCrop(imageView: ImageView, url: String?, placeholderDrawable: Drawable?, errorDrawable: Drawable?, cornerRadius: Int): Unit =
            loadCenterCrop(imageView, url, placeholderDrawable = placeholderDrawable, errorDrawable = errorDrawable, cornerRadius = cornerRadius, useCache = true)


    /**
     * Same guard, request and cache flow as loadCenterCrop, with FitWH as the first transformation
     * in place of CenterCrop; the resulting size and crop depend on what FitWH produces.
     */
    @JvmStatic
    fun loadFitWH(
            imageView: ImageView,
            url: String?,
            placeholderDrawable: Drawable? = null,
            errorDrawable: Drawable? = null,
            cornerRadius: Int = 0,
            useCache: Boolean = true) {
        //activity如果被关闭了，不加载图片了
        if (imageView.context is Activity) {
            if ((imageView.context as Activity).isFinishing) {
                return
            }
            if ((imageView.context as Activity).isDestroyed) {
                return
            }
        }

        // With a radius, FitWH runs before RoundedCorners so the corners are cut on FitWH's
        // output; with radius 0 only FitWH is applied.
        loadWithCache(
                Glide.with(imageView)
                        .load(url)
                        .placeholder(placeholderDrawable)
                        .error(errorDrawable), useCache)
                .let {
                    //圆角为0时只做宽高适配
                    if (cornerRadius > 0) it.transform(FitWH(),
                            RoundedCorners(cornerRadius))
                    else it.transform(FitWH())
                }
                .into(imageView)
    }

    /**
     * Java-facing shortcut: no drawables, no rounding, caching on.
     */
    @JvmStatic
    fun loadFitWH(imageView: ImageView, url: String?): Unit =
            loadFitWH(imageView, url, placeholderDrawable = null, useCache = true)

    @JvmStatic
    fun loadFitWH(imageView: ImageView, url: String?, placeholderDrawable: Drawable?): Unit =
            loadFitWH(imageView, url, placeholderDrawable = placeholderDrawable, useCache = true)

    @JvmStatic
    fun loadFitWH(imageView: ImageView, url: String?, placeholderDrawable: Drawable?, errorDrawable: Drawable?): Unit =
            loadFitWH(imageView, url, placeholderDrawable = placeholderDrawable, errorDrawable = errorDrawable, useCache = true)

    @JvmStatic
    fun loadFitWH(imageView: ImageView, url: String?, placeholderDrawable: Drawable?, errorDrawable: Drawable?, cornerRadius: Int): Unit =
            loadFitWH(imageView, url, placeholderDrawable = placeholderDrawable, errorDrawable = errorDrawable, cornerRadius = cornerRadius, useCache = true)

    /**
     * 带回调监听
     */
    @JvmStatic
    fun loadWithListener(imageView: ImageView, url: String?, success: (Drawable) -> Unit) {
        // Unlike the other loaders this has no Activity guard and no placeholder, error or cache
        // option. The CustomViewTarget is tied to the view for sizing and lifecycle but never sets
        // the drawable itself, so showing the image is up to success.
        Glide.with(imageView)
                .load(url)
                .into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
                    // Clearing the request leaves the view as it is here.
                    override fun onResourceCleared(placeholder: Drawable?) {
                    }

                    // A failed load calls nothing: success is skipped and no error drawable is
                    // shown.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }

                    // Glide calls this on the main thread once the drawable is decoded; the
                    // transition argument is not applied.
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        success.invoke(resource)
                    }
                })
    }

    /**
     * 加载gif，只播放一次，并通过反射计算总时长回调
     */
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun loadGif(
            imageView: ImageView,
            url: String?,
            callback: ((Int) -> Unit)?
    ) {
        // asGif makes the request decode GIF data only, so the listener receives a GifDrawable.
        Glide.with(imageView).asGif().load(url)
                .let {
                    if (callback == null) {
                        // With no callback, listener(null) clears any listener, and the GIF plays
                        // with its own loop count.
                        it.listener(null)
                    } else {
                        it.listener(object : RequestListener<GifDrawable> {
                            override fun onResourceReady(resource: GifDrawable, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                try {
                                    // Walks Glide's non-public fields by reflection:
                                    // GifDrawable.state, then GifState.frameLoader, then
                                    // GifFrameLoader.gifDecoder, to reach the decoder that holds
                                    // each frame's delay. The names are looked up as strings at
                                    // run time, so if any is absent from the Glide classes
                                    // present, a lookup throws and control jumps to the catch.
                                    val stateField = GifDrawable::class.java.getDeclaredField("state")
                                    stateField.isAccessible = true
                                    val stateFieldObj = stateField.get(resource)
                                    val frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable\$GifState").getDeclaredField("frameLoader")
                                    frameLoaderField.isAccessible = true
                                    val frameLoaderFieldObj = frameLoaderField.get(stateFieldObj)
                                    val gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder")
                                    gifDecoderField.isAccessible = true
                                    val gifDecoderObject = gifDecoderField.get(frameLoaderFieldObj)
                                    // getDelay(int) is taken from GifDecoder and later invoked on
                                    // the reflected decoder instance with each frame index.
                                    val getDelayMethod = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder").getDeclaredMethod("getDelay", Int::class.java)
                                    getDelayMethod.isAccessible = true
                                    // setLoopCount(1) makes the drawable play once; it comes after
                                    // the reflective lookups, so a failed lookup skips it and the
                                    // GIF keeps its default looping.
                                    resource.
                                            setLoopCount(1)
                                    val frameCount = resource.frameCount
                                    var delay = 0
                                    // Sums the per-frame delays, which GifDecoder reports in
                                    // milliseconds; frames of 100, 100 and 200 give a callback
                                    // value of 400.
                                    for (i in 0 until frameCount) {
                                        val result = getDelayMethod.invoke(gifDecoderObject, i) as Int
                                        delay += result
                                    }
                                    // Reached only when every reflective step succeeded; any
                                    // exception ends in the empty catch and the callback is not
                                    // invoked for this load.
                                    callback.invoke(delay)
                                } catch (e: Exception) {
                                }
                                // Returning false lets Glide go on to put the GIF into the view as
                                // usual.
                                return false
                            }

                            // Failure does not reach the callback; false leaves Glide's normal
                            // error handling in place.
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
                                return false
                            }
                        })
                    }
                }
                .into(imageView)
    }

    /**
     * 仅仅下载，不显示
     */
    @JvmStatic
    fun download(context: Context, url: String?): File =
            Glide.with(context)
                    .load(url)
                    .downloadOnly(0, 0).get()

    /**
     * 传入的builder可在加载前对RequestBuilder做额外设置
     */
    fun loadBase(
            imageView: ImageView,
            url: String?,
            placeholderDrawable: Drawable?,
            errorDrawable: Drawable?,
            useCache: Boolean,
            builder: (RequestBuilder<Drawable>) -> Unit = {}) {
        //activity如果被关闭了，不加载图片了
        if (imageView.context is Activity) {
            if ((imageView.context as Activity).isFinishing) {
                return
            }
            if ((imageView.context as Activity).isDestroyed) {
                return
            }
        }

        // Same guard, request and cache handling as load, but any shape or extra option comes from
        // the builder lambda; with the default empty lambda the image loads untransformed.
        loadWithCache(
                Glide.with(imageView)
                        .load(url)
                        .placeholder(placeholderDrawable)
                        .error(errorDrawable), useCache)
                .let {
                    // The lambda's return value is discarded and the same builder is passed on, so
                    // only settings that change the passed RequestBuilder in place reach the
                    // request.
                    builder.invoke(it)

                    it
                }
                .into(imageView)
    }

    /**
     * Generic over BaseRequestOptions so a RequestBuilder goes in and the same type comes out for
     * further chaining. With useCache true the input is returned unchanged; otherwise memory cache
     * is skipped and DiskCacheStrategy.NONE neither stores nor reuses disk data, so each load
     * fetches the url again.
     */
    fun <T : BaseRequestOptions<T>> loadWithCache(requestOptions: T, useCache: Boolean): T =
            if (useCache) {
                requestOptions
            } else {
                    requestOptions
                        //这一行不一定需要加进去？
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
            }

    /**
     * oss图片裁剪
     */
    private fun translateOssUrl(imageView: ImageView, originalUrl: String): String {
        return originalUrl + "?x-oss-process=image/resize," + "w_" + imageView.width
    }
}

/**
 * 可加载网络图片，如:ImageView.load("https://...a.jpg");
 */

@BindingAdapter(value = ["binding_src_url"])
fun ImageView.load(url: String?) {
    // Used when a layout sets only binding_src_url: no drawables, radius 0, caching on.
    ImageLoader.load(this, url)
}

/**
 * Data binding picks this adapter only when both attributes are set, since requireAll defaults to
 * true. toInt truncates the radius, so 12.7 becomes 12 and anything below 1 gives no rounding.
 */
@BindingAdapter(value = ["binding_src_url", "binding_src_cornerRadius"])
fun ImageView.load(url: String?, cornerRadius: Float) {
    ImageLoader.load(this, url, cornerRadius = cornerRadius.toInt())
}

/**
 * Placeholder only; the error drawable stays null.
 */
@BindingAdapter(value = ["binding_src_url", "binding_src_placeholder"])
fun ImageView.load(url: String?, placeholderDrawable: Drawable?) {
    ImageLoader.load(this, url, placeholderDrawable)
}

/**
 * Needs all three attributes; forwards both drawables with no rounding.
 */
@BindingAdapter(
    value = ["binding_src_url", "binding_src_placeholder", "binding_src_error"]
)
fun ImageView.load(url: String?, placeholderDrawable: Drawable?, errorDrawable: Drawable?) {
    ImageLoader.load(this, url, placeholderDrawable, errorDrawable)
}

/**
 * Four attributes together; the float radius is truncated to whole pixels as above.
 */
@BindingAdapter(
    value = ["binding_src_url", "binding_src_placeholder", "binding_src_error", "binding_src_cornerRadius"]
)
fun ImageView.load(
    url: String?,
    placeholderDrawable: Drawable?,
    errorDrawable: Drawable?,
    cornerRadius: Float
) {
    ImageLoader.load(this, url, placeholderDrawable, errorDrawable, cornerRadius.toInt())
}

/**
 * The only plain-load adapter that lets a layout turn caching off through binding_src_useCache.
 */
@BindingAdapter(
    value = ["binding_src_url", "binding_src_placeholder", "binding_src_error", "binding_src_cornerRadius","binding_src_useCache"]
)
fun ImageView.load(
    url: String?,
    placeholderDrawable: Drawable?,
    errorDrawable: Drawable?,
    cornerRadius: Float,
    useCache: Boolean
) {
    ImageLoader.load(this, url, placeholderDrawable, errorDrawable, cornerRadius.toInt(),useCache)
}


/**
 * 将网络图片该为圆形裁剪
 */
@BindingAdapter(value = ["binding_src_url_circle"])
fun ImageView.loadCircleCrop(url: String?) {
    // Circular crop driven by binding_src_url_circle, a separate attribute from binding_src_url,
    // so the two never share an adapter.
    ImageLoader.loadCircleCrop(this, url)
}

/**
 * Circular crop with a placeholder shown until the image is ready.
 */
@BindingAdapter(value = ["binding_src_url_circle", "binding_src_placeholder"])
fun ImageView.loadCircleCrop(url: String?, placeholderDrawable: Drawable?) {
    ImageLoader.loadCircleCrop(this, url, placeholderDrawable)
}

/**
 * Circular crop with placeholder and error drawables; caching stays on.
 */
@BindingAdapter(
    value = ["binding_src_url_circle", "binding_src_placeholder", "binding_src_error"]
)
fun ImageView.loadCircleCrop(url: String?, placeholderDrawable: Drawable?, errorDrawable: Drawable?) {
    ImageLoader.loadCircleCrop(this, url, placeholderDrawable, errorDrawable)
}

/**
 * Adds binding_src_useCache so a layout can bypass caching for circular images.
 */
@BindingAdapter(
    value = ["binding_src_url_circle", "binding_src_placeholder", "binding_src_error","binding_src_useCache"]
)
fun ImageView.loadCircleCrop(url: String?, placeholderDrawable: Drawable?, errorDrawable: Drawable?,
                             useCache: Boolean) {
    ImageLoader.loadCircleCrop(this, url, placeholderDrawable, errorDrawable,useCache)
}

/**
 * 将网络图片该为CenterCrop裁剪
 */
@BindingAdapter(value = ["binding_src_url_centerCrop"])
fun ImageView.loadCenterCrop(url: String?) {
    // Center crop without rounding, driven by binding_src_url_centerCrop.
    ImageLoader.loadCenterCrop(this, url)
}

/**
 * Radius truncation matches the plain loader: 0.9 becomes 0, so only centerCrop runs.
 */
@BindingAdapter(value = ["binding_src_url_centerCrop", "binding_src_cornerRadius"])
fun ImageView.loadCenterCrop(url: String?, cornerRadius: Float) {
    ImageLoader.loadCenterCrop(this, url, cornerRadius = cornerRadius.toInt())
}

/**
 * Center crop with a placeholder; no error drawable.
 */
@BindingAdapter(value = ["binding_src_url_centerCrop", "binding_src_placeholder"])
fun ImageView.loadCenterCrop(url: String?, placeholderDrawable: Drawable?) {
    ImageLoader.loadCenterCrop(this, url, placeholderDrawable)
}

/**
 * Center crop with both drawables and caching on.
 */
@BindingAdapter(
    value = ["binding_src_url_centerCrop", "binding_src_placeholder", "binding_src_error"]
)
fun ImageView.loadCenterCrop(url: String?, placeholderDrawable: Drawable?, errorDrawable: Drawable?) {
    ImageLoader.loadCenterCrop(this, url, placeholderDrawable, errorDrawable)
}

@BindingAdapter(
    value = ["binding_src_url_centerCrop", "binding_src_placeholder", "binding_src_error", "binding_src_cornerRadius"]
)
/**
 * All four attributes set; CenterCrop then rounded corners of the truncated radius.
 */
fun ImageView.loadCenterCrop(
    url: String?,
    placeholderDrawable: Drawable?,
    errorDrawable: Drawable?,
    cornerRadius: Float
) {
    ImageLoader.loadCenterCrop(this, url, placeholderDrawable, errorDrawable, cornerRadius.toInt())
}

/**
 * Five-attribute form, the only center-crop adapter that can disable caching.
 */
@BindingAdapter(
    value = ["binding_src_url_centerCrop", "binding_src_placeholder", "binding_src_error", "binding_src_cornerRadius","binding_src_useCache"]
)
fun ImageView.loadCenterCrop(
    url: String?,
    placeholderDrawable: Drawable?,
    errorDrawable: Drawable?,
    cornerRadius: Float,
    useCache: Boolean
) {
    ImageLoader.loadCenterCrop(this, url, placeholderDrawable, errorDrawable, cornerRadius.toInt(),useCache)
}
