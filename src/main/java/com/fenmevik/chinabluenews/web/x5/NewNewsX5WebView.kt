/*
 * Renders news-article content in an X5 WebView by pushing it into page scripts, steps the text
 * zoom through three sizes, and follows a LifecycleOwner's events. Construction registers two
 * script bridges, a WebViewClient and the gesture detectors. The client downloads image requests
 * through Glide and re-pushes stored content after each page finish. loadContent keeps the content
 * in mContent so it can be replayed, and onDestroy clears it before passing the view to
 * NewsWebViewPool. A delayed blank-screen check reports a mostly white snapshot, and pinch
 * gestures change the font by one step instead of zooming the page.
 */
package com.fenmevik.chinabluenews.web.x5

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.base.OverallConfig
import com.fenmevik.chinabluenews.newsdetail.NewsDetailAndroidScript
import com.fenmevik.chinabluenews.utils.ThemeManager
import com.fenmevik.chinabluenews.utils.UrlUtil
import com.fenmevik.chinabluenews.web.NewsWebViewPool
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.xinlan.utilstools.StringUtil
import com.xinlan.utilstools.ToastUtils
import java.io.FileInputStream
import skin.support.app.CustomSkinUtils
import top.onecity.lxh.baselibrary.ioc.ViewUtils

/**
 * 新闻详情WebView
 */
public class NewNewsX5WebView(context: Context, attrs: AttributeSet? = null) : X5WebView(context, attrs), LifecycleEventObserver {

    var isFirst = true

    /**
     * Last content given to loadContent. onPageFinished and retryContent replay it, and onDestroy
     * sets it back to null.
     */
    var mContent: String? = null

    /**
     * textZoom percentages. setFontSize maps index 0 to 200, 1 to 150 and any other index to 100,
     * so a smaller index means larger text.
     */
    private val TEXT_ZOOM_SMALL = 100
    private val TEXT_ZOOM_MIDDLE = 150
    private val TEXT_ZOOM_LARGE = 200
    var newsDetailAndroidScript: NewsDetailAndroidScript? = null

    /**
     * The two bridge names are the global objects that page scripts call. The gesture detectors
     * must be created here because touch dispatch only reaches them once they exist.
     */
    init {
        //关闭网页调试
        WebView.setWebContentsDebuggingEnabled(false)
        setVerticalScrollBarEnabled(false)
        setHorizontalScrollBarEnabled(false)
        //注入js
        addJavascriptInterface(AndroidJavaScript(), "csd")
        newsDetailAndroidScript = NewsDetailAndroidScript(this)
        addJavascriptInterface(newsDetailAndroidScript!!, "NewsDetailAndroidScript")
        initWebViewClient()
        initGestureDetector()
    }

    private fun initWebViewClient() {
        // The view takes focus only when none of its descendants wants it.
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(
                webview: WebView?, request: WebResourceRequest
            ): WebResourceResponse? {
                // Returning null lets the engine load the request itself, which is what happens
                // for every non-image request.
                return cacheResourceRequest(context, request)
            }

            override fun shouldOverrideUrlLoading(webview: WebView?, url: String?): Boolean {
                // The boolean from UrlUtil.decodeUrl decides the result: true stops the engine
                // from navigating to the url.
                return UrlUtil.decodeUrl(ViewUtils.findActivity(context), url)
            }

            override fun onPageFinished(webview: WebView?, url: String?) {
                super.onPageFinished(webview, url)
                //页面加载完成的时候，在重新设置内容
                if (StringUtil.isNotEmpty(mContent) && webview != null) {
                    // mContent is checked again after the 50 ms delay because onDestroy may clear
                    // it in the meantime, and then nothing is replayed.
                    webview.postDelayed({
                        if (StringUtil.isNotEmpty(mContent)) {
                            loadContent(mContent)
                        }
                    }, 50)
                }
            }

            override fun onReceivedError(
                webView: WebView?,
                webResourceRequest: WebResourceRequest?,
                webResourceError: WebResourceError?
            ) {
                super.onReceivedError(webView, webResourceRequest, webResourceError)
            }

            override fun onReceivedSslError(
                webView: WebView?, sslErrorHandler: SslErrorHandler, sslError: SslError?
            ) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError)
            }
        }
    }

    /**
     * 设置字体大小
     */
    fun setFontSize(sizeIndex: Int) {
        // The size is stored through NewsApplication and the listener is notified before the zoom
        // is applied, and this happens for any index, including ones outside 0 to 2.
        val settings = this.settings
        NewsApplication.setFontSize(sizeIndex)
        mListener?.onFontChange(sizeIndex)
        when (sizeIndex) {
            0 -> settings.textZoom = TEXT_ZOOM_LARGE
            1 -> settings.textZoom = TEXT_ZOOM_MIDDLE
            else -> settings.textZoom = TEXT_ZOOM_SMALL
        }
    }

    //扩大/缩小字体大小
    fun expandOrShrinkFontSize(isExpand: Boolean): String? {
        // Returns null when a step was applied and a toast message when already at a limit. For
        // example, zoom 150 with isExpand true calls setFontSize(0) and gives 200. An odd zoom
        // such as 120 falls into the middle branch.
        val zoom = settings.textZoom
        when {
            zoom <= TEXT_ZOOM_SMALL -> {  //最小字号
                return if (isExpand) {
                    setFontSize(1)
                    null
                } else {
                    "已调整至最小字号"
                }
            }
            zoom <= TEXT_ZOOM_MIDDLE -> {
                return if (isExpand) {
                    setFontSize(0)
                    null
                } else {
                    setFontSize(2)
                    null
                }
            }
            else -> { //最大字号
                return if (isExpand) {
                    "已调整至最大字号"
                } else {
                    setFontSize(1)
                    null
                }
            }
        }
    }

    /**
     * 字体大小监听
     */
    var mListener: OnFontSizeListener? = null

    fun setOnFontSizeListener(listener: OnFontSizeListener) {
        mListener = listener
    }

    /**
     * 设置生命周期拥有者
     * 作用：用来管理WebView声明周期
     */
    fun setLifecycleOwner(owner: LifecycleOwner) {
        // Adding an observer replays the owner's earlier events, so ON_RESUME can arrive at once
        // if the owner is already resumed.
        owner.lifecycle.addObserver(this)
    }

    /**
     * The view pauses on ON_STOP, not ON_PAUSE. On ON_DESTROY the observer is removed before
     * onDestroy so that no later event reaches a view that has been returned to the pool.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                Log.d("NewsWebView", "onStateChanged -> ON_RESUME")
                this.onResume()
            }
            Lifecycle.Event.ON_STOP -> {
                Log.d("NewsWebView", "onStateChanged -> ON_STOP")
                this.onPause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                Log.d("NewsWebView", "onStateChanged -> ON_DESTROY")
                source.lifecycle.removeObserver(this)
                this.onDestroy()
            }
            else -> {
                //D-DO NOTING
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Turns JavaScript back on, since onDestroy turns it off.
        settings.javaScriptEnabled = true
    }

    /**
     * Clearing mContent first makes any pending onPageFinished replay do nothing.
     */
    private fun onDestroy() {
        this.mContent = null
        NewsWebViewPool.getInstance().recycle(this)
        settings.javaScriptEnabled = false
    }


    fun release() {
        // The page's clearData script runs before the view is detached from its parent.
        exec("javascript:clearData()")
        (this.parent as ViewGroup?)?.removeView(this)
    }


    interface OnFontSizeListener {
        fun onFontChange(sizeIndex: Int)
    }


    /**
     * Script order: measure with startResize, enable text selection only after the service
     * agreement is accepted, render with setNewsData, then send the skin flag. The content is
     * embedded in a template literal, so it is escaped first.
     */
    fun loadContent(content: String?) {
        this.mContent = content
        //开始获取标准高度、最宽字数
        exec("javascript:startResize()")
        //开启文字选择
        if (OverallConfig.getInstance().isServiceAgree()) {
            exec("javascript:initTextSelect()")
        }
        //开始渲染新闻内容
        exec("javascript:setNewsData(`${escapeTemplateLiteral(content)}`)")
        applySkin()
    }

    private fun escapeTemplateLiteral(value: String?): String? {
        if (value == null) return null
        // Backslashes are escaped first; otherwise the backslashes added for backticks and dollar
        // signs would be doubled. For example, a`b becomes a\`b and ${x} becomes \${x}. A null
        // value returns null, which the template then writes as the text null.
        return value.replace("\\", "\\\\")
            .replace("`", "\\`")
            .replace("\$", "\\\$")
    }

    fun retryContent() {
        // Only non-empty stored content is replayed.
        mContent?.let {
            if (StringUtil.isNotEmpty(mContent)) {
                loadContent(it)
            }
        }
    }

    fun applySkin() {
        // True only in night mode when CustomSkinUtils does not intercept it. It is passed inside
        // backticks, so the page receives the string "true" or "false".
        val shouldChangeMode = ThemeManager.getInstance().isShowingNightMode() && !CustomSkinUtils.isInterceptForNightMode(context)
        exec("javascript:applySkin(`$shouldChangeMode`)")
    }

    /*****
     * 图片加载拦截器添加响应头
     */
    private fun cacheResourceRequest(context: Context, webRequest: WebResourceRequest): WebResourceResponse? {
        // Only URLs with image extensions are intercepted. Glide's blocking get() downloads the
        // file, which is served as a stream with a header that allows any origin. Any failure
        // returns null, and the engine then loads the URL itself.
        return try {
            val url = webRequest.url.toString()
            val mimeType = getMimeTypeFromUrl(url)
            if (isImageResource(webRequest)) {
                val file = Glide.with(context).download(url).submit().get()
                WebResourceResponse(
                        mimeType, "UTF-8", FileInputStream(file)
                ).apply {
                    responseHeaders = mapOf("access-control-allow-origin" to "*")
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }


    private fun getMimeTypeFromUrl(url: String): String {
        return try {
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            if (extension.isNullOrBlank() || extension == "null") "*/*"
            else if (extension == "json") "application/json"
            else MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
        } catch (e: Exception) {
            e.printStackTrace()
            "*/*"
        }
    }


    private fun isImageResource(webRequest: WebResourceRequest): Boolean {
        val url = webRequest.url.toString()
        // The decision rests only on the URL's extension, so an image URL without one, such as
        // .../img?id=1, is not intercepted.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        when (extension) {
            "ico", "bmp", "gif", "jpeg", "jpg", "png", "svg", "webp" -> return true
            else -> return false
        }
    }
    /*******白屏检测功能*/
    private var mBlankMonitorCallback: BlankMonitorCallback? = null
    /**
     * A single lazy instance lets removeCallbacks cancel the same object that postDelayed queued.
     */
    private val mBlankMonitorRunnable by lazy {
        BlankMonitorRunnable()
    }

    interface BlankMonitorCallback {
        //发生了白屏异常之后回调
        fun onBlank()
    }

    fun setBlankMonitorCallback(callback: BlankMonitorCallback) {
        this.mBlankMonitorCallback = callback
    }

    /**
     * 挂载白屏监听
     */
    fun postBlankMonitorRunnable() {
        // Any pending check is removed first, so repeated calls leave one check that runs 3000 ms
        // after the last call.
        removeBlankMonitorRunnable()
        //添加监听
        postDelayed(mBlankMonitorRunnable, 3000)
    }

    /**
     * 移除白屏监听
     */
    fun removeBlankMonitorRunnable() {
        Log.d("BlankMonitorRunnable", "白屏检测任务取消执行")
        removeCallbacks(mBlankMonitorRunnable)
    }


    override fun onDetachedFromWindow() {
        // A detached view cannot be checked, so the pending check is cancelled.
        super.onDetachedFromWindow()
        //如果View都没有附加WebView 都白屏什么鬼
        removeBlankMonitorRunnable()
    }

    public inner class BlankMonitorRunnable : Runnable {
        private val TAG = "BlankMonitorRunnable"
        override fun run() {
            // The bitmap is one sixth of the measured size, for example 180x320 for a 1080x1920
            // view. A view narrower or shorter than 6 px gives a zero dimension, createBitmap
            // throws, and the check ends quietly.
            val cacheBitmap = try {
                Bitmap.createBitmap(
                    measuredWidth / 6,
                    measuredHeight / 6,
                    Bitmap.Config.ARGB_8888
                ).also {
                    //将view的内容画到画布上
                    draw(Canvas(it))
                }
            } catch (e: Exception) {
                return
            }
            // Pixel counting runs on a new thread. Only the callback is posted back to the view's
            // thread.
            Thread {
                try {
                    //像素点总数
                    val pixelSum = (cacheBitmap.width * cacheBitmap.height).toFloat()
                    //白色像素点统计
                    var whitePixelCount = 0
                    //其他像素点统计
                    var otherPixelCount = 0
                    //遍历像素点
                    for (i in 0 until cacheBitmap.width) {
                        for (j in 0 until cacheBitmap.height) {
                            val pixel = cacheBitmap.getPixel(i, j)
                            // Only exact opaque white counts, so near-white pixels fall into
                            // otherPixelCount.
                            if (pixel == Color.WHITE) {
                                whitePixelCount++
                            } else {
                                otherPixelCount++
                            }
                        }
                    }
                    Log.d(TAG, "白屏检测任务：像素点总数为 $pixelSum")
                    Log.d(TAG, "白屏检测任务：白色像素点计数为 $whitePixelCount")
                    Log.d(TAG, "白屏检测任务：其他颜色像素点计数为 $otherPixelCount")
                    cacheBitmap.recycle()
                    // With no white pixels the percentage is skipped and no callback fires.
                    if (whitePixelCount==0){
                        return@Thread
                    }
                    //白色百分比
                    val whitePixelPercent = whitePixelCount.div(pixelSum).times(100)
                    Log.d(TAG, "白屏检测任务：白色百分比为 $whitePixelPercent")
                    if (whitePixelPercent > 95f) {
                        post{
                            mBlankMonitorCallback?.onBlank()
                        }
                    }
                } catch (e: Exception) {
                }
            }.start()
        }
    }

    /**************************缩放手势***************************************/
    //缩放手势监听
    private var mScaleGestureDetector: ScaleGestureDetector? = null

    //手势监听
    private var mGestureDetector: GestureDetector? = null
    private fun initGestureDetector() {
        // While a pinch is in progress, taps and scrolls report as consumed, so they do not act
        // during scaling.
        mGestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return if (mScaleGestureDetector != null) {
                        if (mScaleGestureDetector!!.isInProgress()) {
                            true
                        } else {
                            super.onSingleTapUp(e)
                        }
                    } else {
                        super.onSingleTapUp(e)
                    }
                }

                override fun onScroll(
                    e1: MotionEvent?, e2: MotionEvent?,
                    distanceX: Float, distanceY: Float
                ): Boolean {
                    return if (mScaleGestureDetector != null) {
                        if (mScaleGestureDetector!!.isInProgress()) {
                            true
                        } else {
                            super.onScroll(e1, e2, distanceX, distanceY)
                        }
                    } else super.onScroll(e1, e2, distanceX, distanceY)
                }
            })

        mScaleGestureDetector = ScaleGestureDetector(
            context,
            object : ScaleGestureDetector.OnScaleGestureListener {
                // One font step per pinch. With a start span of 300 and a current span of 360, the
                // difference of 60 is over 50, so the font expands. Resetting the start to 0 makes
                // later onScale calls return false until the next onScaleBegin. Any limit message
                // is shown as a toast.
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    return try {
                        //没有开始手势缩放，则直接跳过不用处理
                        if (mScaleStartSpan > 0) {
                            return if (Math.abs(detector.getCurrentSpan() - mScaleStartSpan) > 50) {
                                val isExpand = detector.getCurrentSpan() > mScaleStartSpan
                                val contentErrorMsg = expandOrShrinkFontSize(isExpand)
                                if (StringUtil.isNotEmpty(contentErrorMsg)) {
                                    ToastUtils.show(contentErrorMsg, context)
                                }
                                //执行完后重置下开始的跨度
                                mScaleStartSpan = 0f
                                true
                            } else {
                                true
                            }
                        } else false
                    } catch (e: Exception) {
                        true
                    }
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    return try {
                        // Records the finger span that onScale compares against.
                        mScaleStartSpan = detector.currentSpan
                        true
                    } catch (e: Exception) {
                        true
                    }
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    try {
                        // Clears the span so that a step cannot fire outside a pinch.
                        mScaleStartSpan = 0f
                    } catch (e: Exception) { //D-DO NOTING
                    }
                }
            })
    }

    /**
     * 0 means no font step is pending for the current pinch.
     */
    private var mScaleStartSpan = 0f

    /**
     * Both detectors see every event. While scaling, the event is not passed on to the WebView, so
     * the engine neither zooms nor scrolls. On any exception the event falls back to normal
     * dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return try {
            mScaleGestureDetector?.onTouchEvent(ev)
            mGestureDetector?.onTouchEvent(ev)
            if (mScaleGestureDetector?.isInProgress() == true) true else super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Child views are kept from receiving the touch stream while a pinch is in progress.
        return if (mScaleGestureDetector != null) {
            if (mScaleGestureDetector!!.isInProgress) {
                true
            } else {
                super.onInterceptTouchEvent(ev)
            }
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }/*************************************结束*************************************/
}
