/*
 * Shows the confirmation screen for a scanned QR-code login and reports the result. start() opens
 * the activity through ARouter with the scanned ScanBean under the key "data", and onCreate
 * injects that value into mScanBean. Tapping confirm shows the loading overlay, calls
 * CztvHttpRequest.verifyScanLogin, and passes the response to handlerScanLogin. That method either
 * switches the screen to a success or error mode or hands the response to handlerSessionId.
 * handlerSessionId refreshes or verifies the session and then retries the request once.
 * tabViewMode is the only place that swaps between the prepare and result layouts.
 */
package com.fenmevik.chinabluenews.oldstruct.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityOptionsCompat

import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.huaweiscan.ScanBean
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor
import com.fenmevik.chinabluenews.oldstruct.model.ScanLoginBean
import com.fenmevik.chinabluenews.oldstruct.model.VerifySessionBean
import com.fenmevik.chinabluenews.ui.IosIndicatorView
import com.fenmevik.chinabluenews.ui.SessionVerifyDialogFragment
import com.fenmevik.chinabluenews.utils.SessionIdHandlerUtils
import com.fenmevik.loadimage.image.GlideUtil
import com.fenmevik.userlibrary.callback.JsonCallback
import com.lzy.okgo.model.Response
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R

import kotlin.jvm.JvmStatic

class ScanLoginActivity: BaseActivity() {

    /**
     * Stays null until ARouter.inject in onCreate fills it from the "data" extra that start()
     * supplies. Its id, timestamp and sign are sent with every verification request.
     */
    @Autowired(name = "data")
    @JvmField
    var mScanBean: ScanBean? = null

    /**
     * Holds the body of the most recent verification response. Error mode reads its msg, so it
     * must be set before tabViewMode(loginErrorMode) runs.
     */
    private var mScanLoginBean: ScanLoginBean? = null

    /**
     * tabViewMode compares its argument against these three keys. Any other string leaves the
     * views unchanged.
     */
    private val loginPrepareMode: String = "LOGIN_PREPARE_MODE"
    private val loginSuccessMode: String = "LOGIN_SUCCESS_MODE"
    private val loginErrorMode: String = "LOGIN_ERROR_MODE"

    /**
     * Created lazily on the first call to handlerSessionId and then reused, so its listener is
     * registered only once per activity.
     */
    private var sessionIdHandlerUtils: SessionIdHandlerUtils? = null


    companion object {
        @JvmStatic
        fun start(context: Context?, scanBean: ScanBean?) {
            if (context == null)
                return

            if (!LoginInterceptor.loginCheck())
                return

            // Slides the screen in from the bottom. onBackPressed plays the matching bottom-out
            // animation.
            val compat: ActivityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.anim_bottom_in, R.anim.anim_none)

            ARouter.getInstance().build("/mine/san_login_activity")
                    .withOptionsCompat(compat)
                    .withSerializable("data", scanBean)
                    .navigation(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_scan_login)

        ButterKnife.bind(this)
        // Must run before tabViewMode, because prepare mode reads mScanBean to fill in the source
        // title.
        ARouter.getInstance().inject(this)

        tabViewMode(loginPrepareMode)
    }

    /**
     * Prepare mode shows the confirm layout with the current user's avatar, nickname, id and the
     * scan source title. Success and error modes hide that layout and show the result layout with
     * an icon and a message.
     */
    internal fun tabViewMode(viewMode: String) {

        if (viewMode == loginPrepareMode) {
            findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.activity_scan_login_containerId)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.activity_scan_login_result_containerId)?.visibility = View.GONE

            val user_info = NewsApplication.getUser_info()

            GlideUtil.loadCircleImage(this, user_info?.avatar, findViewById<AppCompatImageView>(com.zenbefen.android.chinablue.R.id.activity_scan_login_avatorId))

            findViewById<AppCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_scan_login_nicknameId)?.text = user_info?.nickName
            // Wraps the id in full-width parentheses, so a userId of 123 is shown as "（123）".
            findViewById<AppCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_scan_login_numberId)?.text = "（${user_info?.userId}）"

            findViewById<AppCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_scan_login_sourceId)?.text = mScanBean?.extra?.title

        } else if (viewMode == loginSuccessMode) {
            findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.activity_scan_login_containerId).visibility = View.GONE
            findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.activity_scan_login_result_containerId).visibility = View.VISIBLE

            findViewById<AppCompatImageView>(com.zenbefen.android.chinablue.R.id.activity_scan_login_result_imgId)?.setImageResource(R.drawable.scan_login_success)
            findViewById<AppCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_scan_login_result_txtId)?.text = "扫码登录成功，请去终端页面查看！"

        } else if (viewMode == loginErrorMode) {
            findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.activity_scan_login_containerId).visibility = View.GONE
            findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.activity_scan_login_result_containerId).visibility = View.VISIBLE

            findViewById<AppCompatImageView>(com.zenbefen.android.chinablue.R.id.activity_scan_login_result_imgId)?.setImageResource(R.drawable.scan_login_error)
            // Shows the server's msg from the last response when it is not empty, and otherwise a
            // fixed retry message.
            findViewById<AppCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_scan_login_result_txtId)?.text = if (StringUtil.isNotEmpty(mScanLoginBean?.msg)) mScanLoginBean?.msg else "登录失败，请重试！"
        }
    }

    @OnClick(R.id.activity_scan_login_gobackId, R.id.activity_scan_login_cancelId, R.id.activity_scan_login_confirmId, R.id.activity_scan_login_result_konwId)
    fun onClick(view: View) {
        when (view.id) {
            R.id.activity_scan_login_gobackId, R.id.activity_scan_login_cancelId, R.id.activity_scan_login_result_konwId -> {
                this.onBackPressed()
            }
            R.id.activity_scan_login_confirmId -> {
                // The overlay stays visible until a result mode is shown, a session error occurs,
                // or the session dialog is about to appear.
                showLoading()

                // Sends a fixed "2" together with the scanned id, timestamp and sign. A successful
                // HTTP response is first handled with session handling allowed.
                CztvHttpRequest.verifyScanLogin("2", mScanBean?.id, mScanBean?.timestamp, mScanBean?.sign, object : JsonCallback<ScanLoginBean>() {
                    override fun onSuccess(response: Response<ScanLoginBean>) {
                        handlerScanLogin(response, true)
                    }

                    override fun onError(response: Response<ScanLoginBean>) {
                        super.onError(response)

                        hideLoading()

                        tabViewMode(loginErrorMode)
                    }
                })
            }
        }
    }

    /**
     * Decides the outcome from the status and data.state of the response body. For example, status
     * "0" with state "0" gives success, and status "1" gives error. Status "0" with state "3" goes
     * to handlerSessionId when isHandlerSessionId is true, and otherwise shows an error. The retry
     * path passes false, so a second non-"0" state ends in an error instead of another round of
     * session handling.
     */
    internal fun handlerScanLogin(response: Response<ScanLoginBean>?, isHandlerSessionId: Boolean) {
        mScanLoginBean = response?.body()

        if (TextUtils.equals("0", response?.body()?.status) && TextUtils.equals("0", response?.body()?.data?.state)) {
            hideLoading()

            tabViewMode(loginSuccessMode)
        } else if (!TextUtils.equals("0", response?.body()?.status)) {
            hideLoading()

            tabViewMode(loginErrorMode)
        } else {
            // A null response body also lands in the error branch above, because its status is not
            // "0".
            if (isHandlerSessionId)
                handlerSessionId(response?.body())
            else {
                hideLoading()

                tabViewMode(loginErrorMode)
            }
        }
    }

    private fun handlerSessionId(scanLoginBean: ScanLoginBean?) {
        // The listener below runs the same verification request again after a successful session
        // refresh.
        if (sessionIdHandlerUtils == null) {
            sessionIdHandlerUtils = SessionIdHandlerUtils()

            sessionIdHandlerUtils?.setParam(supportFragmentManager, this)
            sessionIdHandlerUtils?.setOnVerifySessionIdListener(object : SessionIdHandlerUtils.VerifySessionIdListener {
                override fun onSuccess(isRefreshAgain: Boolean) {
                    // Every callback returns early once the activity is destroyed, so no views or
                    // navigation are touched after teardown.
                    if (isDestroyed)
                        return

                    CztvHttpRequest.verifyScanLogin("2", mScanBean?.id, mScanBean?.timestamp, mScanBean?.sign, object : JsonCallback<ScanLoginBean>() {
                        override fun onSuccess(response: Response<ScanLoginBean>) {
                            // Retry after session refresh; do not re-enter session handling
                            handlerScanLogin(response, false)
                        }

                        override fun onError(response: Response<ScanLoginBean>) {
                            super.onError(response)

                            hideLoading()

                            tabViewMode(loginErrorMode)
                        }
                    })
                }

                // Only hides the overlay, so the screen stays in prepare mode and the user can tap
                // confirm again.
                override fun onError(isRefreshAgain: Boolean) {
                    if (isDestroyed)
                        return

                    hideLoading()
                }

                override fun onDialogCancel() {
                    if (isDestroyed)
                        return

                    // Both dialog callbacks return to the main activity with CLEAR_TOP. The only
                    // difference is the is_intent_loginactivity flag: false on cancel and true on
                    // confirm.
                    ARouter.getInstance().build("/app/main_activity")
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .withBoolean("is_intent_loginactivity", false)
                            .navigation(this@ScanLoginActivity)
                }

                override fun onDialogConfirm(dialogFragment: SessionVerifyDialogFragment) {
                    if (isDestroyed)
                        return

                    dialogFragment.dismiss()

                    ARouter.getInstance().build("/app/main_activity")
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .withBoolean("is_intent_loginactivity", true)
                            .navigation(this@ScanLoginActivity)
                }
            })
        }

        // A state of "3" starts a session refresh while the loading overlay stays visible. Any
        // other non-"0" state hides the overlay and shows the session verification dialog.
        if (TextUtils.equals(scanLoginBean?.data?.state, "3")) {
            sessionIdHandlerUtils?.refreshSessionId()
        } else {
            hideLoading()

            // The dialog is given a newly constructed VerifySessionBean, not data taken from the
            // scan response.
            val bean = VerifySessionBean()
            sessionIdHandlerUtils?.showSessionVerifyDialogFragment(bean)
        }
    }

    /**
     * Starts the indicator animation and shows the overlay that covers the screen while a request
     * is pending.
     */
    fun showLoading() {
        findViewById<IosIndicatorView>(com.zenbefen.android.chinablue.R.id.loadinglayoutId).startAnimation()
        findViewById<FrameLayout>(com.zenbefen.android.chinablue.R.id.activity_scan_login_result_loadingId)?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        findViewById<IosIndicatorView>(com.zenbefen.android.chinablue.R.id.loadinglayoutId).stopAnimation()
        findViewById<FrameLayout>(com.zenbefen.android.chinablue.R.id.activity_scan_login_result_loadingId)?.visibility = View.GONE
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Called after super so the activity closes with the bottom-out animation instead of the
        // default transition.
        overridePendingTransition(R.anim.anim_none, R.anim.anim_bottom_out)
    }

    override fun onDestroy() {
        // Stops the indicator animation before the views are torn down.
        hideLoading()

        super.onDestroy()
    }
}
