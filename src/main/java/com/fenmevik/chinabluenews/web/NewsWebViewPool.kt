/*
 * Holds a process-wide pool of NewNewsX5WebView instances, capped by maxSize, that load a local
 * news template so a news page can take a ready view and fill it by script. init may pre-create
 * views. getWebView hands one out bound to the caller's context. recycle returns a view to the
 * pool bound to the application context, or destroys it when the pool is full. setContent pushes
 * article text into the page.
 */
package com.fenmevik.chinabluenews.web

import android.content.Context
import android.content.MutableContextWrapper
import android.util.Log

import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.web.x5.NewNewsX5WebView
import com.xinlan.utilstools.StringUtil

import java.util.Stack

import top.onecity.lxh.baselibrary.utils.NetworkUtils

/**
 * WebView复用池
 */
class NewsWebViewPool private constructor() {

    companion object {

        private const val TAG = "TemplateWebViewPool"

        /**
         * Volatile together with the second null check inside synchronized means only one instance
         * is built, even when threads race on the first call.
         */
        @Volatile
        private var instance: NewsWebViewPool? = null

        fun getInstance(): NewsWebViewPool{
            if (instance==null){
                synchronized(this) {
                    if (instance==null){
                        instance= NewsWebViewPool()
                    }
                }
            }
            return instance!!
        }
    }

    private val lock = ByteArray(0)

    private val sPool: Stack<NewNewsX5WebView> = Stack<NewNewsX5WebView>()

    private var maxSize = 3

    fun setMaxPoolSize(size: Int){
        synchronized(lock) {
            maxSize=size
        }
    }

    /**
     * The default initsize is read from maxSize at call time. Views are created only when the
     * network is available, and any exception silently stops creation, leaving whatever was
     * already pushed.
     */
    fun init(context: Context, initsize:Int = maxSize){
        try {
            if(NetworkUtils.isAvailable(NewsApplication.getAppContext())) {
                for (i in 0 until initsize) {
                    var webView= NewNewsX5WebView(MutableContextWrapper(context))
                    webView!!.loadUrl("file:///android_asset/html/html_standard_code_real_new.html")
                    sPool.push(webView)
                }
            }
        }catch (ex:Exception){

        }
    }


    fun getWebView(context: Context): NewNewsX5WebView {
        var mWebView: NewNewsX5WebView? = null
        synchronized(lock) {
            if (sPool.size > 0) {
                mWebView = sPool.pop()
                if (StringUtil.isNotEmpty(mWebView!!.url) && !mWebView!!.url!!.contains("file:///android_asset/html/html_standard_code_real_new.html")) {
                    mWebView!!.loadUrl("file:///android_asset/html/html_standard_code_real_new.html")
                }
                Log.d(TAG,"getWebView from pool")
            } else {
                mWebView = NewNewsX5WebView(MutableContextWrapper(context))
                mWebView!!.loadUrl("file:///android_asset/html/html_standard_code_real_new.html")
                Log.d(TAG,"getWebView from create")
            }
            val mMutableContextWrapper = mWebView!!.context as MutableContextWrapper
            mMutableContextWrapper.setBaseContext(context)
        }
        return mWebView!!
    }

    fun recycle(webView: NewNewsX5WebView) {
        webView.release()
        val mMutableContextWrapper = webView.context as MutableContextWrapper
        mMutableContextWrapper.setBaseContext(webView.context.applicationContext)
        synchronized(lock) {
            // Once the pool holds maxSize views, further returned views are destroyed; with the
            // default of 3, a fourth recycled view is destroyed.
            if (sPool.size < maxSize) {
                sPool.push(webView)
            }else {
                webView.destroy()
            }
        }
    }

    fun setContent(webView: NewNewsX5WebView, content: String?) {
        // Escape characters that would end or interpolate the JS template literal
        val escaped = content?.replace("\\", "\\\\")?.replace("`", "\\`")?.replace("\$", "\\\$")
        // A null content interpolates as the text null inside the template literal, and the
        // script's return value is ignored.
        webView.evaluateJavascript("javascript:setNewsData(`${escaped}`)") {}
    }
}
