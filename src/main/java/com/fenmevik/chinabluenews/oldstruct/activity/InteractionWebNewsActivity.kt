/*
 * Loads a news item's details by its pub id and shows its detail URL in an X5 web view.
 * requestData starts the flow: on success setViewData stores mData, builds the collect helper and
 * calls refreshSessionIdLoadUrl, and on failure the loading layout shows an error with retry. When
 * a user is logged in and the network is up, the session id is refreshed before the page loads.
 * Pages that need login or certification send the user to one-key login or to an attestation
 * dialog, and onResume repeats both checks. mData stays null until a detail request succeeds, and
 * the title, toolbar clicks, share menu and reloads all read it.
 */
package com.fenmevik.chinabluenews.oldstruct.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.app.ActivityOptionsCompat

import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.msgchain.AttestationDialogFragmentWhite
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail
import com.fenmevik.chinabluenews.oldstruct.model.SessionIdBean
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity
import com.fenmevik.chinabluenews.utils.DoCollectUtil
import com.fenmevik.chinabluenews.utils.ShareUtils
import com.fenmevik.chinabluenews.utils.UserInfoUtil
import com.fenmevik.chinabluenews.web.x5.X5WebView
import com.fenmevik.userlibrary.callback.JsonCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.tencent.smtt.sdk.WebView
import com.xinlan.utilstools.NavigationBarUtils
import com.soldemex.trafficsound.R


import org.json.JSONException
import org.json.JSONObject

import top.onecity.lxh.baselibrary.utils.NetworkUtils

class InteractionWebNewsActivity : BaseActivity() {
    /**
     * Each of these getters calls findViewById on every access, so they only resolve after
     * setContentView has run.
     */
    private val interaction_web_news_loadingId get() = findViewById<com.fenmevik.chinabluenews.ui.LoadingLayout>(R.id.interaction_web_news_loadingId)
    private val interaction_web_news_webviewId get() = findViewById<X5WebView>(R.id.interaction_web_news_webviewId)
    private val interaction_web_news_titleId get() = findViewById<android.widget.TextView>(R.id.interaction_web_news_titleId)
    /**
     * Passed to the detail request and to DoCollectUtil. ARouter.inject runs in onCreate before
     * requestData, so any injected value is already in place for the first request.
     */
    @JvmField
    var mNewsPubId: String? = null

    /**
     * Stays null until a detail request succeeds. Until then every reader gets null through its
     * safe calls.
     */
    var mData: CommonNewsDetail.DataBean? = null

    private var mDoCollectUtils: DoCollectUtil? = null


    /**
     * attest receives true only when the attestation response has status "0" and
     * data.isAttestation is true.
     */
    interface IAttestCallBack {
        fun attest(ok: Boolean)
    }

    /**
     * setContentView must come before ButterKnife.bind and before any view getter is used. inject
     * must run before requestData so the pub id is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interaction_web_news)
        ButterKnife.bind(this)
        ARouter.getInstance().inject(this)
        initView()
        requestData()
    }


    private fun initView() {

        // Retry runs the whole detail request again, loading state included.
        interaction_web_news_loadingId?.setOnRetryClickListener {
            requestData()
        }

        interaction_web_news_webviewId?.setOnCustomWebChromeClient(object : X5WebView.OnCustomWebChromeClient {
            override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                super.onProgressChanged(webView, newProgress)
                // The loading cover lifts once progress passes 30, so the content shows before the
                // page has fully loaded.
                if (newProgress > 30) {
                    interaction_web_news_loadingId?.showContent()
                }
            }

            override fun onPageFinished(webview: WebView?, s: String?) {
                super.onPageFinished(webview, s)
                // A zero delay queues the script after the current callbacks. It changes only
                // links that already have a target attribute, setting it to _self so they open
                // inside this web view.
                webview!!.postDelayed({
                    //文章加载结束后,html中所有a标签的target属性改为_self
                    webview.evaluateJavascript(
                        "javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {"
                                + "var i;"
                                + "for (i=0; i<allLinks.length; i++) {"
                                + "var link = allLinks[i];"
                                + "var target = link.getAttribute('target'); if (target) {"
                                + "   link.setAttribute('target','_self');" +
                                "  }}}", null
                    )
                },0)

            }
        })
        // Observed with this activity as lifecycle owner. The event reloads the page after the
        // session is refreshed again, for example after a login elsewhere in the app.
        LiveEventBus.get("login_refresh_two_level", Any::class.java).observe(this) {
            refreshSessionIdLoadUrl()
        }
    }

    private fun requestData() {
        interaction_web_news_loadingId?.showLoading()
        CztvHttpRequest.getNewsDetail(mNewsPubId, object : JsonCallback<CommonNewsDetail>() {
            override fun onSuccess(response: Response<CommonNewsDetail>?) {
                // Success needs a non-null body with status "0". Any other body, like a network
                // error, shows the error state.
                if (response?.body() != null && TextUtils.equals(response.body().status, "0")) {
                    setViewData(response.body())
                } else {
                    showError()
                }
            }

            override fun onError(response: Response<CommonNewsDetail>?) {
                super.onError(response)
                showError()
            }
        })
    }

    private fun setViewData(body: CommonNewsDetail) {
        mData = body.data

        // If mData or its newsType is null, the Kotlin safe call followed by toString gives the
        // string "null".
        mDoCollectUtils = DoCollectUtil(this, null, mNewsPubId, mData?.newsType.toString())
        mDoCollectUtils?.setReportUseParams(mData?.pubId, mData?.newsChannelId, mData?.channelName, mData?.title, mData?.shareInfo?.shareUrl)

        // The URL starts loading before the login check. A page that needs login still begins
        // loading while login opens, and onResume finishes the activity if the user comes back
        // still logged out.
        refreshSessionIdLoadUrl()

        // The return skips the certification check until the user has logged in.
        if (mData?.isNeedLogin == true && NewsApplication.getUser_info() == null) {
            OneKeyLoginActivity.start()
            return
        }
        if (mData?.isNeedCertified == true) {
            getUserAttestation(object : IAttestCallBack {
                override fun attest(ok: Boolean) {
                    if (!ok) {
                        loadCardCoupon()
                    }
                }
            })
        }

    }

    /**
     * Whatever the outcome, the page loads the detail URL except when the server reports a
     * replaced login. Every network callback checks isDestroyed so a late response does not touch
     * a destroyed activity.
     */
    private fun refreshSessionIdLoadUrl() {
        interaction_web_news_titleId?.text = mData?.title

        val userInfo = NewsApplication.getUser_info()
        if (userInfo != null && NetworkUtils.isConnected(NewsApplication.getAppContext())) {

            CztvHttpRequest.refreshSessionId(userInfo.userId, userInfo.sessionId, object : JsonCallback<SessionIdBean>() {
                override fun onSuccess(response: Response<SessionIdBean>?) {
                    if (!isDestroyed) {
                        if (response?.body() != null && TextUtils.equals(response.body().status, "0")) {
                            val currentUserInfo = NewsApplication.getUser_info()
                            val data = response.body().data
                            // The new session id is written into the current user and saved
                            // through UserInfoUtil before the page loads, so the page sees the
                            // fresh session.
                            currentUserInfo?.sessionId = data?.sessionId
                            if (data != null && data.isReplacedLogin) {
                                //其他地方登陆
                                ARouter.getInstance().build("/app/logout_dialog_activity")
                                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(NewsApplication.getAppContext(), R.anim.anim_none, R.anim.anim_none))
                                        .navigation(this@InteractionWebNewsActivity)
                                return
                            }
                            UserInfoUtil.setUser_info(currentUserInfo)
                            interaction_web_news_webviewId?.loadUrl(mData?.newsDetailUrl)
                        } else {
                            // If the status is not "0", the page loads with the current session.
                            interaction_web_news_webviewId?.loadUrl(mData?.newsDetailUrl)
                        }
                    }
                }

                override fun onError(response: Response<SessionIdBean>?) {
                    super.onError(response)
                    if (!isDestroyed) {
                        interaction_web_news_webviewId?.loadUrl(mData?.newsDetailUrl)
                    }
                }
            })
        } else {
            // With no logged-in user or no connection, the page loads straight away with no
            // session refresh.
            interaction_web_news_webviewId.loadUrl(mData?.newsDetailUrl)
        }
    }

    private fun showError() {
        interaction_web_news_loadingId?.showError()
    }


    /**
     * Back only steps through the web view's history and never closes the screen. Close finishes
     * it, and origin reloads the detail URL from mData.
     */
    @OnClick(R.id.interaction_web_news_backId, R.id.interaction_web_news_moreId, R.id.interaction_web_news_originId, R.id.interaction_web_news_closeId)
    fun onClick(view: View) {
        when (view.id) {
            R.id.interaction_web_news_originId -> mData?.let {
                interaction_web_news_webviewId?.loadUrl(it.newsDetailUrl)
            }
            R.id.interaction_web_news_moreId -> showShare()
            R.id.interaction_web_news_backId ->{
                if (interaction_web_news_webviewId?.canGoBack()==true) {
                    interaction_web_news_webviewId?.goBack()//返回上个页面
                }
            }
            R.id.interaction_web_news_closeId -> finish()
            else ->{}
        }
    }

    private fun showShare() {
        val shareUrl = mData?.shareInfo?.shareUrl
        val sharePretext = mData?.shareInfo?.sharePretext
        val shareOtherText = mData?.shareInfo?.sharePretext
        val shareIconUrl = mData?.shareInfo?.shareIconUrl
        val shareTitle = mData?.shareInfo?.shareTitle


        val shareUtils = ShareUtils(this, supportFragmentManager, mData?.getIsEn())
        mData?.let { shareUtils.setNeedThird(it.canShare()) }



        shareUtils.setReportUseParams(mData?.pubId, mData?.newsChannelId, mData?.channelName, mData?.title, shareUrl)
        shareUtils.addShareStatisParam(mData?.pubId, mData?.newsType?.toString(), mData?.channelId, mData?.siteId)

        shareUtils.setPubId(mData?.pubId)

        // Toggling collect updates the dialog with the boolean that updateStatus returns. The
        // initial state comes from collectStatus, which is null if the detail never loaded.
        shareUtils.setUserCollectOnClickListener(ShareUtils.UserCollectOnClickListener {
            mDoCollectUtils?.let { it1 ->
                it1.updateStatus { aBoolean ->
                    shareUtils.getmShareDialog()?.updateCollectStatus(aBoolean)
                }
            }
        })
        shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils?.collectStatus)
        shareUtils.setUserBrowserOnClickListener(ShareUtils.UserBrowserOnClickListener { })

        shareUtils.setCopyOnClickListener(ShareUtils.UserCopyOnClickListener { })

        shareUtils.setObjectId(mData?.commentUuid)
        shareUtils.showShare(shareUrl, sharePretext, shareOtherText, shareIconUrl, shareTitle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is also passed to the web view's own handler.
        interaction_web_news_webviewId?.handlerOnActivityResult(requestCode, resultCode, data)
    }


    /**
     * Example: a body of {"status":"0","data":{"isAttestation":true}} gives true, and status "1"
     * gives false. A null body becomes "", which JSONObject rejects with JSONException, so the
     * result is false.
     */
    private fun getUserAttestation(callback: IAttestCallBack) {
        CztvHttpRequest.getUserAttestationData(object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                // 根据返回的认证状态回调是否已认证
                val ok = try {
                    val json = JSONObject(response?.body() ?: "")
                    TextUtils.equals(json.optString("status"), "0")
                            && json.optJSONObject("data")?.optBoolean("isAttestation") == true
                } catch (e: JSONException) {
                    false
                }
                callback.attest(ok)
            }
        })
    }

    private fun loadCardCoupon() {
        // The dialog is only shown when the user is not attested. If it reports false, the
        // activity finishes.
        val fragment = ARouter.getInstance().build("/news/white_attestation_update_dialogfragment").navigation(this) as AttestationDialogFragmentWhite
        fragment.setOnDialogListener { ok -> if (!ok) finish() }
        fragment.show(supportFragmentManager, "attestation_white")
    }

    /**
     * The first onResume runs before the detail arrives, while mData is null, so both checks are
     * skipped then. Later resumes repeat the attestation request, so the dialog can appear again
     * each time.
     */
    override fun onResume() {
        super.onResume()
        if (mData?.isNeedLogin == true && NewsApplication.getUser_info() == null) {
            finish()
            return
        }
        if (mData?.isNeedCertified == true) {
            getUserAttestation(object : IAttestCallBack {
                override fun attest(ok: Boolean) {
                    if (!ok) {
                        loadCardCoupon()
                    }
                }
            })
        }
    }

    override fun onBackPressed() {
        if (interaction_web_news_webviewId != null) {

            //如果是新版交互式网页
            if(TextUtils.equals("1", interaction_web_news_webviewId?.getMode())){
                //通知js不执行H5的返回键
                interaction_web_news_webviewId?.exec(
                    "javascript:"
                            + "enableappback"
                            + "();")
                return
            }

            // Without a navigation bar, back does nothing here. With one, the web view is
            // destroyed before finish.
            if (!NavigationBarUtils.hasNavigationBar(this)) {
                return
            }
            interaction_web_news_webviewId?.destroy()
        }
        finish()
    }

    /**
     * This override is empty, so whatever the base class does here is not run for this screen.
     */
    override fun initSwipeBackFinish() {

    }
}
