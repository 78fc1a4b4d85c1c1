/*
 * Keeps a stack of idle HtmlX5WebView instances so live-room views can reuse them instead of
 * building new ones. getWebView pops or creates a view under the lock and points its
 * MutableContextWrapper at the caller's context. onViewRecycled releases the view, resets that
 * wrapper to the application context and pushes the view back, with no limit on the pool size.
 */
package com.fenmevik.chinabluenews.web

import android.content.Context
import android.content.MutableContextWrapper

import com.fenmevik.chinabluenews.web.x5.HtmlX5WebView
import com.xinlan.utilstools.StringUtil

import java.util.Stack

class LiveRecycleViewWebViewPool {

    private val lock = ByteArray(0)

    private val sPool: Stack<HtmlX5WebView> = Stack<HtmlX5WebView>()


    fun getWebView(context: Context): HtmlX5WebView {
        var webView: HtmlX5WebView? = null
        synchronized(lock) {
            if (sPool.size > 0) {
                webView = sPool.pop()
                // A reused view whose page has moved elsewhere is sent back to the local template,
                // while a view with an empty url is handed out as it is.
                if (StringUtil.isNotEmpty(webView!!.url) && !webView!!.url!!.contains("file:///android_asset/html/html_standard_code_real_live.html")) {
                    webView!!.loadUrl("file:///android_asset/html/html_standard_code_real_live.html")
                }
            } else {
                webView = HtmlX5WebView(MutableContextWrapper(context))
                webView!!.loadUrl("file:///android_asset/html/html_standard_code_real_live.html")
            }
            val mMutableContextWrapper = webView!!.context as MutableContextWrapper
            mMutableContextWrapper.setBaseContext(context)
        }
        return webView!!
    }

    fun onViewRecycled(webView: HtmlX5WebView) {
        webView.release()
        val mMutableContextWrapper = webView.context as MutableContextWrapper
        // Pointing the wrapper at the application context means a pooled view no longer refers to
        // the screen that last used it.
        mMutableContextWrapper.setBaseContext(webView.context.applicationContext)
        synchronized(lock) {
            sPool.push(webView)
        }
    }

    fun onDestroy() {
        val iterator = sPool.iterator()
        while (iterator.hasNext()) {
            iterator.next().destroy()
        }
    }

}
