/*
 * Shows short toasts so that only the latest one stays on screen. The show entry points run on the
 * main thread directly, or post the work to a handler bound to the main looper when called from
 * another thread. showInMain and showViewAtCenter then cancel whatever toast the shared weak
 * reference still holds, before they build and show a new one. Both are @Synchronized on the
 * object, which guards the single toast field.
 */
package com.fenmevik.chinabluenews.youzan.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.Toast
import java.lang.ref.WeakReference

object ToastUtil {
    /**
     * Held weakly, so this field does not keep the toast alive; once it is collected, get()
     * returns null and the cancel step does nothing.
     */
    private var toast : WeakReference<Toast>? = null
    private val handler = Handler(Looper.getMainLooper())
    @JvmStatic
    fun show(context: Context, strResId: Int) {
        val string = context.getString(strResId)
        show(context, string)
    }

    @JvmStatic
    fun show(context: Context, text: String) {
        // Compares the main looper's thread with the current thread by identity; when the call
        // comes from another thread, the toast appears later and asynchronously.
        val isMainThread = Looper.getMainLooper().thread === Thread.currentThread()
        if (isMainThread) {
            showInMain(context, text)
        } else {
            handler.post {
                showInMain(context, text)
            }
        }
    }

    /**
     * Does no thread check, so callers must already be on the main thread.
     */
    fun showInMain(context: Context, strResId: Int) {
        val string = context.getString(strResId)
        showInMain(context, string)
    }


    @Synchronized
    fun showInMain(context: Context, text: String) {
        if (toast != null){
            val toast = toast!!.get()
            toast?.cancel()
        }
        toast = null
        val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        this.toast = WeakReference(toast)
        toast.show()
    }
    @Synchronized
    fun showViewAtCenter(context: Context,view: View){
        if (toast != null){
            val toast = toast!!.get()
            toast?.cancel()
        }
        val toast = Toast(context)
        this.toast = WeakReference(toast)
        // ORing both flags centres the toast on both axes, with zero offset.
        toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = view
        toast.show()
    }
}
