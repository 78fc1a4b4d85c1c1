/*
 * Shows a preview of one news article. onCreate injects the pub_id and navigation_id route extras,
 * builds the views and then fetches the article by pub id. The request callback does one of three
 * things: it shows the server message in a dialog when the status is not "0", passes the body to
 * initData, or shows the error state. initData loads the parsed HTML into a pooled X5 web view and
 * fills in the title, journalist, view count and time. A scroll listener shows the toolbar title
 * past the view-count line, and the banner loads once, after the web script first reports.
 */
package com.fenmevik.chinabluenews.preivewmodel

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.newsdetail.NewsDetailPresenter
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail
import com.fenmevik.chinabluenews.oldstruct.model.NewsSiteBean
import com.fenmevik.chinabluenews.oldstruct.view.DetailScrollView
import com.fenmevik.chinabluenews.preivewmodel.service.ServiceAgrUtils
import com.fenmevik.chinabluenews.scrollnews.MarqueeTextView
import com.fenmevik.chinabluenews.ui.CommonDialogUtil
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil
import com.fenmevik.chinabluenews.web.NewHtmlHelper
import com.fenmevik.chinabluenews.web.NewsWebViewPool
import com.fenmevik.chinabluenews.web.x5.NewNewsX5WebView
import com.fenmevik.userlibrary.callback.JsonCallback
import com.lzy.okgo.model.Response
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R

import org.jsoup.Jsoup

import skin.support.widget.SkinCompatTextView

class PreCommonNewsDetailActivity : BaseActivity() {

    /**
     * 新闻的pubId
     */
    @Autowired(name = "pub_id")
    @JvmField
    var mPubId: String? = null

    /**
     * Passed to setNewsDetailVideoBean together with the article's own pubId, thumbnail and title.
     */
    @Autowired(name = "navigation_id")
    @JvmField
    var mNewsNavId: String? = null

    /**
     * Obtained from NewsWebViewPool in initView, so every use goes through ?. in case the pool
     * returned nothing.
     */
    var newsWebView: NewNewsX5WebView? = null

    var mPresenter: NewsDetailPresenter? = null

    /**
     * Creates the presenter on the first call and returns the same instance on later calls.
     */
    fun getPresenter(): NewsDetailPresenter? {
        if (null == mPresenter) {
            mPresenter = NewsDetailPresenter()
        }
        return mPresenter;
    }

    /**
     * Assigned in initData before the data null check, so it can hold a response whose data is
     * null; the banner loader and handlerNewsSite read it.
     */
    private var mNewsData: CommonNewsDetail? = null

    var alertDialog: AlertDialog? = null
    /**
     * Largest scroll y seen so far; starts at -1 and only ever grows through coerceAtLeast.
     */
    private var maxScrollY = -1
    /**
     * Cleared on the first detail callback, so the banner is loaded at most once per activity.
     */
    var isFirstUpdateHeight = true
    /**
     * Window y of the view-count text minus 120. A value of 0 means it has not been measured yet.
     */
    private var mNewsPvViewTop = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_common_news_detail)
        // Must run before requestData, which sends mPubId.
        ARouter.getInstance().inject(this)
        initView()
        requestData()
    }

    private fun initView() {
        newsWebView = NewsWebViewPool.getInstance().getWebView(this)
        newsWebView?.setLifecycleOwner(this)
        newsWebView?.x5WebViewExtension?.setVerticalScrollBarEnabled(false)
        newsWebView?.newsDetailAndroidScript?.setOnNewsDetailListener {
            if (isFirstUpdateHeight){
                isFirstUpdateHeight = false
                val banner = findViewById<ConstraintLayout>(R.id.common_web_detail_content_banner_itemId)
                // post defers the banner load to the main thread after the current work, by which
                // time mNewsData is normally set by initData.
                banner?.post {
                    getPresenter()?.loadBannerImageView(
                        this,
                        mNewsData,
                        findViewById(R.id.common_web_detail_content_banner_itemId),
                        findViewById(R.id.common_web_detail_content_banner_imgId)
                    )
                }
            }
        }
        // The pooled view is added only if the container does not already hold it; removeAllViews
        // first ensures the web view is the container's only child. WRAP_CONTENT height lets the
        // outer scroll view do the scrolling.
        if ((findViewById(R.id.activity_pre_common_news_detail_webContainer) as FrameLayout).indexOfChild(
                newsWebView
            ) == -1
        ) {
            (findViewById(R.id.activity_pre_common_news_detail_webContainer) as FrameLayout).removeAllViews()
            (findViewById(R.id.activity_pre_common_news_detail_webContainer) as FrameLayout).addView(
                newsWebView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

        val scrollView = findViewById<DetailScrollView>(R.id.activity_pre_common_news_detail_scroller)
        scrollView?.setScrollViewListener { _, y ->
            maxScrollY = maxScrollY.coerceAtLeast(y)
            // Measured on the first scroll event. For example, with the view-count text at window
            // y 800 the threshold becomes 680, so the title appears at scroll y 681.
            if (mNewsPvViewTop == 0){
                val location = IntArray(2)
                findViewById<AppCompatTextView>(R.id.activity_pre_common_news_detail_news_pv).getLocationInWindow(location)
                mNewsPvViewTop = location[1] - 120
            }
            if (y > mNewsPvViewTop){
                if ((findViewById(R.id.activity_pre_common_news_detail_title) as MarqueeTextView).visibility != View.VISIBLE){
                    (findViewById(R.id.activity_pre_common_news_detail_title) as MarqueeTextView).visibility = View.VISIBLE
                }
            }
            else{
                // INVISIBLE rather than GONE keeps the title's space in the toolbar; the
                // visibility checks avoid setting the same value again.
                if ((findViewById(R.id.activity_pre_common_news_detail_title) as MarqueeTextView).visibility == View.VISIBLE){
                    (findViewById(R.id.activity_pre_common_news_detail_title) as MarqueeTextView).visibility = View.INVISIBLE
                }
            }
        }

        findViewById<AppCompatImageView>(R.id.activity_pre_common_news_detail_go_back)?.setOnClickListener {
            finish()
        }
    }

    private fun requestData() {
        // The loading layer stays up until showContent or showErrorData replaces it.
        getPresenter()?.showLoading(this,
                findViewById(R.id.activity_pre_common_news_detail_loading),
                findViewById(R.id.activity_pre_common_news_detail_progressbarId),
                findViewById(R.id.activity_pre_common_news_detail_tipId))
        CztvHttpRequest.getNewsDetail(mPubId, object : JsonCallback<CommonNewsDetail>() {
            override fun onSuccess(response: Response<CommonNewsDetail>?) {
                // The response can arrive after the activity is destroyed; returning early avoids
                // touching dead views.
                if (isDestroyed) return
                if (response?.body() != null) {
                    getPresenter()!!.showContent(this@PreCommonNewsDetailActivity, findViewById(R.id.activity_pre_common_news_detail_loading))
                    // The loading layer is already hidden for both branches. Status "0" means
                    // success; any other status shows the server's msg in a blocking dialog.
                    if ("0" != response.body().status) {
                        val msg = response.body().msg
                        showDialog(msg)
                    } else {
                        initData(response.body())
                    }
                } else {
                    //网络异常，数据解析错误
                    getPresenter()?.showErrorData(null, mPubId,
                            findViewById(R.id.activity_pre_common_news_detail_loading),
                            findViewById(R.id.activity_pre_common_news_detail_progressbarId),
                            findViewById(R.id.activity_pre_common_news_detail_tipId))
                }
            }

            // super.onError runs before the destroyed check, so the base callback always sees the
            // error.
            override fun onError(response: Response<CommonNewsDetail>?) {
                super.onError(response)
                if (isDestroyed) return
                getPresenter()?.showErrorData(null, mPubId,
                        findViewById(R.id.activity_pre_common_news_detail_loading),
                        findViewById(R.id.activity_pre_common_news_detail_progressbarId),
                        findViewById(R.id.activity_pre_common_news_detail_tipId))
            }
        })
    }

    private fun initData(commonNewsDetail: CommonNewsDetail?) {
        mNewsData = commonNewsDetail
        val data = commonNewsDetail?.data
        val htmlText = data?.htmlText
        // Returning here leaves the web view, title and meta views unfilled, but mNewsData is
        // already assigned.
        if (data == null) {
            return
        }

        // A null htmlText is parsed as an empty body. The helper edits the document in place, so
        // the body HTML must be read only after it returns.
        val document = Jsoup.parseBodyFragment(htmlText ?: "")//使用jsoup解析出需要的内容
        //交给helper 处理HTML内容
        NewHtmlHelper.getInstance().handlerDocumentForYouKePre(this, this, commonNewsDetail, document)
        //设置新闻正文内容
        newsWebView?.loadContent(document.body().html())

        newsWebView?.newsDetailAndroidScript?.let {
            val videoPath = arrayListOf<String>()
            val videoThumbnail = arrayListOf<String>()
            if (null != data.videos) {
                // videoPath and videoThumbnail stay index-aligned, because each video adds exactly
                // one entry to both. For example, two videos where the second has no videoPath
                // give paths [url, ""].
                for (videosBean in data.videos) {
                    videoPath.add(
                            if (videosBean.videoPath != null && videosBean.videoPath.size > 0) videosBean.videoPath[0].playUrl
                            else "")
                    videoThumbnail.add(videosBean.videoThumbnail)
                }
            }
            it.init(this, videoPath, videoThumbnail)
            //初始化一些基础数据
            it.setNewsDetailVideoBean(data.pubId, data.thumbnail, data.title, mNewsNavId)
        }
        findViewById<MarqueeTextView>(R.id.activity_pre_common_news_detail_title).text = data.title
        findViewById<AppCompatTextView>(R.id.activity_pre_common_news_detail_news_title).text = data.title
        // With a journalist line the source row gets 21dp of top padding; without it, the row gets
        // 24dp to fill the gap.
        if (StringUtil.isNotEmpty(data.journalist)){
            findViewById<AppCompatTextView>(R.id.activity_pre_common_news_detail_news_journalist).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.activity_pre_common_news_detail_news_source_time_itemId).setPadding(0, DisplayUtil.dip2px(this, 21f),0,0)
        }
        else{
            findViewById<AppCompatTextView>(R.id.activity_pre_common_news_detail_news_journalist).visibility = View.GONE
            findViewById<LinearLayout>(R.id.activity_pre_common_news_detail_news_source_time_itemId).setPadding(0, DisplayUtil.dip2px(this, 24f),0,0)
        }
        findViewById<AppCompatTextView>(R.id.activity_pre_common_news_detail_news_pv).text = data.showNewsDetailCustomPv
        findViewById<AppCompatTextView>(R.id.activity_pre_common_news_detail_news_journalist).text = data.journalist
        findViewById<AppCompatTextView>(R.id.activity_pre_common_news_detail_news_time).text = data.publishTime

    }

    /**
     * A siteId that is empty or "1" hides the source row. Otherwise the site is requested, and the
     * row shows "groupName·siteName发布" only for status "0" with non-null data.
     */
    private fun handlerNewsSite() {
        if (mNewsData?.data == null) return
        if (StringUtil.isNotEmpty(mNewsData!!.data.siteId) && !TextUtils.equals("1", mNewsData!!.data.siteId)) {
            CztvHttpRequest.newsSite(mNewsData!!.data.siteId, object : JsonCallback<NewsSiteBean>() {
                override fun onSuccess(response: Response<NewsSiteBean>?) {
                    val data = response?.body()?.data
                    if (data == null || !TextUtils.equals("0", response?.body()?.status)) {
                        findViewById<LinearLayout>(R.id.news_site_source_itemId).visibility = View.GONE
                        return
                    }
                    val resData = data
                    findViewById<SkinCompatTextView>(R.id.news_site_name).text = "${resData.groupName}·${resData.siteName}发布"
                    findViewById<LinearLayout>(R.id.news_site_source_itemId).visibility = View.VISIBLE
                }
            })
        } else {
            findViewById<LinearLayout>(R.id.news_site_source_itemId).visibility = View.GONE
        }
    }

    /**
     * 加载失败
     */
    private fun showDialog(msg: String) {
        // The dialog cannot be dismissed by a back press or an outside touch. Its two listeners
        // either dismiss the dialog or finish the activity.
        alertDialog = CommonDialogUtil.init(false, this, "", "确认", "" + msg, View.OnClickListener { alertDialog!!.dismiss() }, View.OnClickListener {finish()})
        alertDialog?.setCanceledOnTouchOutside(false)
        alertDialog?.setCancelable(false)
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume and detached on every stop, so it stays registered only
        // while the activity is visible.
        ServiceAgrUtils.addModelView(this)
    }

    override fun onStop() {
        super.onStop()
        ServiceAgrUtils.detach(this)
    }
}
