/*
 * Shows a wallpaper detail screen: it fetches the details for an id and fills a title, a preview
 * image and a pooled web view with HTML content. onCreate sets the layout, lets ARouter inject
 * mWallPagerId, attaches the web view and then starts the request. The network callback calls
 * loadView only when the body has data and status "0"; otherwise it shows the loading layout's
 * error state. loadView stores the decoded image URL in mImgUrl, which the download button reads
 * later.
 */
package com.fenmevik.chinabluenews.msgchain

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.msgchain.bean.ChainWallPagerDetailBean
import com.fenmevik.chinabluenews.utils.NewFileSaveUtils
import com.fenmevik.chinabluenews.web.HtmlWebViewPool
import com.fenmevik.chinabluenews.web.NewHtmlHelper
import com.fenmevik.chinabluenews.web.x5.HtmlX5WebView
import com.fenmevik.loadimage.image.GlideUtil
import com.fenmevik.userlibrary.callback.JsonCallback
import com.lzy.okgo.model.Response
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R

import kotlin.text.Charsets


import top.onecity.lxh.baselibrary.utils.Base64Util

class ChainWallPaperActivity : BaseActivity() {
    private val go_back_btn get() = findViewById<android.view.View>(R.id.go_back_btn)
    private val activity_chain_wallpaper_webviewId get() = findViewById<android.widget.FrameLayout>(R.id.activity_chain_wallpaper_webviewId)
    private val activity_chain_wallpaper_downloadId get() = findViewById<android.view.View>(R.id.activity_chain_wallpaper_downloadId)
    private val activity_chain_wallpaper_loadingId get() = findViewById<com.fenmevik.chinabluenews.ui.LoadingLayout>(R.id.activity_chain_wallpaper_loadingId)
    private val activity_chain_wallpaper_constraintId get() = findViewById<android.view.View>(R.id.activity_chain_wallpaper_constraintId)
    private val activity_chain_wallpaper_imgId get() = findViewById<android.widget.ImageView>(R.id.activity_chain_wallpaper_imgId)
    private val tv_title get() = findViewById<android.widget.TextView>(R.id.tv_title)
    /**
     * Filled by ARouter injection in onCreate, which runs before requestData passes it to the
     * details call.
     */
    @JvmField
    var mWallPagerId: String? = null
    private var mActivity: Activity? = null
    private var mImgUrl: String? = null
    private var newsWebView: HtmlX5WebView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chain_wallpaper)
        ARouter.getInstance().inject(this)
        mActivity = this
        go_back_btn?.setOnClickListener {
            finish()
        }
        initWebView()
        requestData()
    }

    private fun initWebView() {
        newsWebView = HtmlWebViewPool.getInstance().getWebView(this)
        newsWebView?.lifecycleOwner = this
        // The pooled view is added only if it is not already a child; the container is cleared
        // first so it holds just this web view.
        if (activity_chain_wallpaper_webviewId.indexOfChild(newsWebView) == -1) {
            activity_chain_wallpaper_webviewId.removeAllViews()
            activity_chain_wallpaper_webviewId.addView(newsWebView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
        // The click does nothing until loadView has stored a non-null mImgUrl.
        activity_chain_wallpaper_downloadId?.setOnClickListener {
            mImgUrl?.let { it1 -> NewFileSaveUtils.savePicToAlbum(mActivity, it1, null) }
        }
    }

    private fun requestData() {
        CztvHttpRequest.details(mWallPagerId, object : JsonCallback<ChainWallPagerDetailBean?>() {
            override fun onSuccess(response: Response<ChainWallPagerDetailBean?>?) {
                // A response can arrive after the activity is destroyed; returning early keeps the
                // callback from touching its views.
                if (isDestroyed) {
                    return
                }
                if (response?.body()?.data != null && TextUtils.equals("0", response?.body()?.status)) {
                    loadView(response?.body()?.data)
                } else {
                    activity_chain_wallpaper_loadingId?.showError()
                }
            }

            override fun onError(response: Response<ChainWallPagerDetailBean?>?) {
                if (isDestroyed) {
                    return
                }
                activity_chain_wallpaper_loadingId?.showError()
            }
        })
    }

    private fun loadView(data: ChainWallPagerDetailBean.DataDTO?) {
        activity_chain_wallpaper_loadingId?.showContent()
        val `object` = data?.extra?.paperImg?.path
        // The path is Base64 text whose decoded bytes, read as UTF-8, form the image URL. If the
        // path is not a String, mImgUrl keeps its old value, which is null on the first load, so
        // the fallback image is shown.
        if (`object` is String) {
            mImgUrl = String(Base64Util.decode(`object`), Charsets.UTF_8)
        }
        if (StringUtil.isNotEmpty(mImgUrl)) {
            activity_chain_wallpaper_constraintId?.visibility = View.VISIBLE
            GlideUtil.loadImage(this, mImgUrl, activity_chain_wallpaper_imgId)
        } else {
            activity_chain_wallpaper_imgId.setImageResource(R.mipmap.bg_wallpage)
        }
        tv_title?.text = data?.title
        // The video list and the processed document both come from the same raw content. The video
        // list goes to the page script's init before any HTML is loaded.
        val videoLists = NewHtmlHelper.getInstance().getVideoList(data?.content)
        val document = NewHtmlHelper.getInstance().handlerDocumentImg(this, this, data?.content)
        newsWebView?.newsDetailAndroidScript?.init(this, videoLists, null)
        // If handlerDocumentImg returns null, the raw content is loaded instead of the processed
        // body HTML.
        if (document != null && newsWebView != null) {
            newsWebView?.loadContent(document.body().html())
        } else {
            newsWebView?.loadContent(data?.content)
        }
    }

    override fun onBackPressed() {
        // When a script handler exists, it takes the whole back press; super.onBackPressed runs
        // only when there is none.
        if (newsWebView?.newsDetailAndroidScript != null) {
            newsWebView?.newsDetailAndroidScript?.onBackPressed(this)
        } else {
            super.onBackPressed()
        }
    }
}
