/*
 * Reuses HtmlX5WebView instances so a screen gets a view whose template page is already loaded or
 * loading. init may pre-build views while the network is up. getWebView pops a view, or creates
 * one, and points its MutableContextWrapper at the caller. recycle clears the view, rebinds it to
 * the application context, then pushes it back or destroys it.
 */
package com.fenmevik.chinabluenews.web

import android.content.Context
import android.content.MutableContextWrapper

import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.web.x5.HtmlX5WebView
import com.xinlan.utilstools.StringUtil

import java.util.Stack

import top.onecity.lxh.baselibrary.utils.NetworkUtils

/**
 * Reuse pool of HtmlX5WebView, kept loaded with the live-content template.
 */
class HtmlWebViewPool private constructor() {

    companion object {

        /**
         * The page every pooled view shows; getWebView reloads it into a popped view that has
         * moved to another address.
         */
        private const val TEMPLATE = "file:///android_asset/html/html_standard_code_real_live.html"

        @Volatile
        private var instance: HtmlWebViewPool? = null

        @JvmStatic
        fun getInstance(): HtmlWebViewPool {
            // Unlocked first check for the common case; the second check inside the lock stops two
            // threads each building an instance, and @Volatile makes the write visible.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = HtmlWebViewPool()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Empty array used only as the monitor for pool access.
     */
    private val lock = ByteArray(0)

    private val sPool: Stack<HtmlX5WebView> = Stack<HtmlX5WebView>()

    /**
     * Applied only in recycle; init pushes initSize views regardless.
     */
    private val maxSize = 3

    /**
     * Pre-warms only when the network is available.
     */
    fun init(context: Context, initSize: Int) {
        try {
            // Without a network nothing is pre-built and any exception is swallowed, so the pool
            // may start empty and getWebView then creates views on demand.
            if (NetworkUtils.isAvailable(NewsApplication.getAppContext())) {
                for (i in 0 until initSize) {
                    val webView = HtmlX5WebView(MutableContextWrapper(context))
                    webView.loadUrl(TEMPLATE)
                    sPool.push(webView)
                }
            }
        } catch (ex: Exception) {
        }
    }

    fun getWebView(context: Context): HtmlX5WebView {
        var webView: HtmlX5WebView
        synchronized(lock) {
            if (sPool.size > 0) {
                webView = sPool.pop()
                // A view with an empty url is returned without reloading.
                if (StringUtil.isNotEmpty(webView.url) && !webView.url!!.contains(TEMPLATE)) {
                    webView.loadUrl(TEMPLATE)
                }
            } else {
                webView = HtmlX5WebView(MutableContextWrapper(context))
                webView.loadUrl(TEMPLATE)
            }
            (webView.context as MutableContextWrapper).setBaseContext(context)
        }
        return webView
    }

    fun recycle(webView: HtmlX5WebView) {
        webView.release()
        val wrapper = webView.context as MutableContextWrapper
        // The pooled view no longer refers to the screen that released it.
        wrapper.setBaseContext(webView.context.applicationContext)
        synchronized(lock) {
            // With three views already pooled, a fourth recycled view is destroyed.
            if (sPool.size < maxSize) {
                sPool.push(webView)
            } else {
                webView.destroy()
            }
        }
    }
}
