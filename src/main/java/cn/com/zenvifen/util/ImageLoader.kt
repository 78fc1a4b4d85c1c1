/*
 * Loads images through Glide, each helper building one request tied to the view's lifecycle with
 * its own transform, placeholder or listener. The OSS variant asks the server for a copy sized to
 * the view's measured width, and download fetches a file synchronously into Glide's cache.
 */
package cn.com.zenvifen.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import cn.com.zenvifen.repository.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.soldemex.common.util.DimensionUtil
import java.io.File
import java.util.concurrent.ExecutionException
import android.content.Context

object ImageLoader {

    @JvmStatic
    @JvmOverloads
    fun load(
        imageView: ImageView,
        url: String?,
        @DrawableRes placeholderId: Int = 0,
        @DrawableRes errorId: Int = 0
        ) {
        // dontAnimate turns off transition animations, so the result appears at once.
        Glide.with(imageView)
            .load(url)
            .dontAnimate()
            .placeholder(placeholderId)
            .error(errorId)
            .into(imageView)
    }

    @JvmStatic
    fun loadWithListener(
        imageView: ImageView,
        url: String?,
        listener: SimpleTarget<Drawable>
    ) {
        // The result goes to the given target, not to the view; the view only scopes the request's
        // lifecycle, and no placeholder or error drawable is set.
        Glide.with(imageView)
            .load(url)
            .into(listener)
    }

    @JvmStatic
    @JvmOverloads
    fun loadWithOss(imageView: ImageView, url: String?, @DrawableRes placeholderId: Int = 0, @DrawableRes errorId: Int = 0) {
        // A null URL or an unmeasured view (width 0 before layout) keeps the URL unchanged;
        // otherwise a width of 300 turns a.jpg into a.jpg?x-oss-process=image/resize,w_300.
        load(imageView, if (url == null || imageView.width <= 0) url else translateOssUrl(imageView, url), placeholderId, errorId)
    }

    @JvmStatic
    fun loadCircleCrop(imageView: ImageView, url: String?) {
        // Crops to a circle and shows the avatar drawable both while loading and on failure.
        Glide.with(imageView)
            .load(url)
            .circleCrop()
            .dontAnimate()
            .placeholder(R.drawable.avatar_pld)
            .error(R.drawable.avatar_pld)
            .into(imageView)
    }

    @JvmStatic
    fun loadCenterCropRoundedCorner(
        imageView: ImageView,
        url: String?,
        cornerDimen: Int,
        @DrawableRes placeholderId: Int
    ) {
        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped frame;
        // cornerDimen passes through DimensionUtil.dp2px first.
        Glide.with(imageView)
            .load(url)
            .dontAnimate()
            .transform(CenterCrop(), RoundedCorners(DimensionUtil.dp2px(cornerDimen)))
            .placeholder(placeholderId)
            .into(imageView)
    }

    @JvmStatic
    fun loadGif(imageView: ImageView, url: String?, requestListener: RequestListener<GifDrawable>?) {
        // asGif decodes only GIF data; the nullable listener is told whether the GifDrawable
        // request succeeded or failed.
        Glide.with(imageView)
            .asGif()
            .load(url)
            .listener(requestListener)
            .into(imageView)
    }

    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class)
    fun download(context: Context, url: String?): File {
        // get() blocks the calling thread until the file is downloaded, so call this from a
        // background thread; load failures surface as ExecutionException.
        return Glide.with(context)
            .load(url)
            .downloadOnly(0, 0)
            .get()
    }

    private fun translateOssUrl(imageView: ImageView, originalUrl: String?): String {
        return "$originalUrl?x-oss-process=image/resize,w_${imageView.width}"
    }
}
