package com.fenmevik.chinabluenews.youzan.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter

/**
 * 可加载网络图片，如:ImageView.load("https://...a.jpg");
 */

@BindingAdapter(value = ["binding_src_url"])
fun ImageView.load(url: String?) {
    // The url is nullable and is passed on unchanged, so a null binding value still reaches
    // ImageLoader.
    ImageLoader.load(this, url)
}

/**
 * Data Binding uses this adapter only when a view sets every attribute listed here, because
 * requireAll defaults to true. The same rule applies to every adapter in this file, so a view that
 * sets only some of an adapter's attributes falls back to a smaller adapter.
 */
@BindingAdapter(value = ["binding_src_url", "binding_src_cornerRadius"])
fun ImageView.load(url: String?, cornerRadius: Float) {
    // The Float is truncated toward zero when converted to Int. For example, 4.7 becomes 4, and
    // any radius below 1 becomes 0.
    ImageLoader.load(this, url, cornerRadius = cornerRadius.toInt())
}

@BindingAdapter(value = ["binding_src_url", "binding_src_placeholder"])
fun ImageView.load(url: String?, placeholderDrawable: Drawable?) {
    ImageLoader.load(this, url, placeholderDrawable)
}

@BindingAdapter(
    value = ["binding_src_url", "binding_src_placeholder", "binding_src_error"]
)
fun ImageView.load(url: String?, placeholderDrawable: Drawable?, errorDrawable: Drawable?) {
    ImageLoader.load(this, url, placeholderDrawable, errorDrawable)
}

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
 * useCache is bound only together with placeholder, error and cornerRadius. A view that sets
 * useCache without all four other attributes matches none of these adapters.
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
    ImageLoader.loadCircleCrop(this, url)
}

@BindingAdapter(value = ["binding_src_url_circle", "binding_src_placeholder"])
fun ImageView.loadCircleCrop(url: String?, placeholderDrawable: Drawable?) {
    ImageLoader.loadCircleCrop(this, url, placeholderDrawable)
}

@BindingAdapter(
    value = ["binding_src_url_circle", "binding_src_placeholder", "binding_src_error"]
)
fun ImageView.loadCircleCrop(url: String?, placeholderDrawable: Drawable?, errorDrawable: Drawable?) {
    ImageLoader.loadCircleCrop(this, url, placeholderDrawable, errorDrawable)
}

/**
 * The circle variants take no corner radius. Here useCache needs placeholder and error to be set
 * as well.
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
    ImageLoader.loadCenterCrop(this, url)
}

/**
 * The centerCrop variants mirror the plain load adapters, but call ImageLoader.loadCenterCrop
 * instead.
 */
@BindingAdapter(value = ["binding_src_url_centerCrop", "binding_src_cornerRadius"])
fun ImageView.loadCenterCrop(url: String?, cornerRadius: Float) {
    ImageLoader.loadCenterCrop(this, url, cornerRadius = cornerRadius.toInt())
}

@BindingAdapter(value = ["binding_src_url_centerCrop", "binding_src_placeholder"])
fun ImageView.loadCenterCrop(url: String?, placeholderDrawable: Drawable?) {
    ImageLoader.loadCenterCrop(this, url, placeholderDrawable)
}

@BindingAdapter(
    value = ["binding_src_url_centerCrop", "binding_src_placeholder", "binding_src_error"]
)
fun ImageView.loadCenterCrop(url: String?, placeholderDrawable: Drawable?, errorDrawable: Drawable?) {
    ImageLoader.loadCenterCrop(this, url, placeholderDrawable, errorDrawable)
}

@BindingAdapter(
    value = ["binding_src_url_centerCrop", "binding_src_placeholder", "binding_src_error", "binding_src_cornerRadius"]
)
fun ImageView.loadCenterCrop(
    url: String?,
    placeholderDrawable: Drawable?,
    errorDrawable: Drawable?,
    cornerRadius: Float
) {
    ImageLoader.loadCenterCrop(this, url, placeholderDrawable, errorDrawable, cornerRadius.toInt())
}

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
