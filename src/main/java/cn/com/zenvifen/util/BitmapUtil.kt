/*
 * Renders views and drawable resources into ARGB_8888 bitmaps, and writes a bitmap as PNG both to
 * a file in app storage and to a new MediaStore image entry. The methods keep no state between
 * calls.
 */
package cn.com.zenvifen.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream

object BitmapUtil {

    /**
     * What the view shows now, drawn at its laid-out size.
     */
    @JvmStatic
    fun view2Bitmap(view: View): Bitmap {
        // Bitmap.createBitmap throws IllegalArgumentException for a width or height of 0, so this
        // must run after the view has been laid out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun drawable2Bitmap(context: Context, @DrawableRes resId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, resId)!!
        // Drawables with no intrinsic size, such as a ColorDrawable, report -1; coerceAtLeast(1)
        // turns that into a 1 by 1 bitmap instead of a createBitmap failure.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // A drawable's bounds start empty, so without this it would draw nothing; here the
        // drawable fills the whole bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Saves the bitmap as a PNG in the app's pictures folder, adds it to the gallery and returns
     * the file path.
     */
    @JvmStatic
    fun bitmap2File(context: Context, bitmap: Bitmap): String {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        val file = File(dir, "share_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        // The gallery copy is a second, separate encode. If insert or openOutputStream returns
        // null, that copy is skipped silently and the file path is still returned.
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
            context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return file.absolutePath
    }
}
