/*
 * Runs a half-screen phone-binding flow with three panels: mobile number, SMS code and password.
 * Only one panel shows at a time, and tabView slides between them, using currentMode to know the
 * step it is leaving. Pressing send checks the number and opens a captcha dialog. A passing
 * captcha requests an SMS code; on a 200 reply the code panel appears and TimeCount locks the
 * resend button for 60 seconds. Filling the code view calls doBindPhone, which posts the number,
 * the code and the temporary session id, then refreshes the session. The back button walks the
 * steps in reverse, and start() reopens the panel.
 */
package com.fenmevik.chinabluenews.user.login

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.base.OverallConfig
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel
import com.fenmevik.chinabluenews.ui.ClearEditText
import com.fenmevik.chinabluenews.ui.CustomTCaptchaDialog
import com.fenmevik.chinabluenews.ui.LoadingDialog
import com.fenmevik.chinabluenews.ui.VerificationCodeView
import com.fenmevik.chinabluenews.utils.RuleUtils
import com.fenmevik.userlibrary.UserUtils
import com.hjq.toast.ToastUtils
import com.zenbefen.android.chinablue.R
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.xinlan.utilstools.BtnClickUtils

import skin.support.widget.SkinCompatLinearLayout

import top.onecity.lxh.baselibrary.ioc.ViewUtils

/**
 * Holds one step state, one lazily created loading dialog and one countdown per instance. The
 * countdown is created only while null, so it survives a new view on the same instance.
 */
class HalfBandPhoneFragment : BaseFragment() {

    /**
     * The three mode values are only tags: they are compared for equality with currentMode, so all
     * that matters is that they differ.
     */
    private val inputMobileMode = 0x6f
    private val inputVerifyMode = 0xde
    private val inputPwdMode = 0x14d
    /**
     * Starts on the mobile step, so the first tabView(inputMobileMode) treats the previous step as
     * mobile and slides the mobile panel in from the right.
     */
    private var currentMode: Int? = inputMobileMode
    private var loadingDialog: LoadingDialog? = null
    /**
     * All four animations are loaded in onViewCreated, which must run before any tabView call
     * picks one of them.
     */
    private var mHiddenLeftOutTranslateAnimation: Animation? = null
    private var mHiddenRightOutTranslateAnimation: Animation? = null
    private var mShowLeftInTranslateAnimation: Animation? = null
    private var mShowRightInTranslateAnimation: Animation? = null

    /**
     * Inflates without attaching to the container; a null inflater throws through the non-null
     * assertion.
     */
    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must happen before any click can arrive, because the @OnClick handler below is
        // wired only by this call.
        ButterKnife.bind(this, view)

        // Loads the animations first, since tabView reads these fields.
        initRightInAnimation()
        initLeftInAnimation()
        // The timer runs for 60000 ms and ticks every 1000 ms, so one run gives about 60 ticks.
        if (time == null) {
            time = TimeCount((60 * 1000).toLong(), 1000.toLong())
        }

        requireView().findViewById<ClearEditText>(R.id.fragment_half_forget_pwd_input_pwdId)?.setRightDrawableRes(2, R.mipmap.ic_pw_invisible)
        // onComplete fires once the code view reports a full entry. It runs only if the activity
        // still exists and the fragment is not detached. The code sent on is the view's own result
        // property, not the callback's content argument.
        requireView().findViewById<VerificationCodeView>(R.id.fragment_half_forget_pwd_input_verify_codeId)?.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onComplete(view: View, content: String) {
                activity?.run {
                    if (!isDestroyed && !this@HalfBandPhoneFragment.isDetached) {
                        requireView().findViewById<VerificationCodeView>(R.id.fragment_half_forget_pwd_input_verify_codeId)?.run {
                            doBindPhone(result)
                        }
                    }
                }
            }

            // Partial input needs no handling; only a complete code triggers binding.
            override fun onTextChange(view: View, content: String) {

            }
        })
    }
    override fun getLayoutId() = R.layout.fragment_half_band_phone

    /**
     * 绑定手机号
     */
    private fun doBindPhone(result: String) {

        // 获取输入的手机号
        val mobile = requireView().findViewById<ClearEditText>(R.id.fragment_half_forget_pwd_input_mobileId).text.toString()

        // When no temporary user info is stored, the session id argument is null.
        val temp_userinfo = NewsApplication.getTemp_userinfo()

        UserUtils.bindPhone(mobile, result, temp_userinfo?.sessionId, object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                // Any exception inside the reply handling is caught and dropped. A missing data
                // object or a bad body therefore ends silently, with no toast.
                try {
                    val result = response.body()
                    // An empty body shows nothing and leaves the flow on the current step.
                    if (!TextUtils.isEmpty(result)) {
                        val jsonObject = JSONObject.parseObject(result)
                        // The code is compared as a string. A reply of {"code":"200"} takes this
                        // branch, while a numeric 200 field comes back as "200" through getString
                        // as well.
                        if ("200" == jsonObject.getString("code")) {
                            val data = jsonObject.getJSONObject("data")
                            val sessionId = data.getString("sessionId")
                            val userId = data.getString("userId")
                            val mobile = data.getString("mobile")
                            val nickName = data.getString("nickName")
                            val hasPwd = data.getString("hasPwd")
                            val status = data.getString("status")
                            val avatar = data.getString("avatar")
                            val usedInvitationCode = data.getString("usedInvitationCode")

                            val userInfoModel = UserInfoModel()
                            val entity = UserInfoModel.UserInfoBean()
                            entity.nickName = nickName
                            entity.userId = userId
                            entity.avatar = avatar
                            entity.mobile = mobile
                            entity.hasPwd = hasPwd
                            entity.status = status
                            // The invited flag is true only when usedInvitationCode is exactly
                            // "1". Null, "0" or any other value gives false.
                            entity.setCustomInvited(TextUtils.equals("1", usedInvitationCode))
                            // Keeps the login type from the temporary user info when one exists;
                            // otherwise the bean keeps its own default.
                            if (NewsApplication.getTemp_userinfo() != null) {
                                entity.loginType = NewsApplication.getTemp_userinfo().loginType
                            }
                            entity.sessionId = sessionId
                            entity.setUsedInvitationCode(usedInvitationCode)
                            userInfoModel.setUserInfo(entity)
                            userInfoModel.setResultCode("1")
                            // The bound account is marked with account type "4" on the model's
                            // user info.
                            userInfoModel.userInfo.setAccountType("4")
                            showToast("绑定成功")
                            // Clears the stored expire time before the session refresh is
                            // requested.
                            OverallConfig.getInstance().expireTime = ""
                            // Hands the new user id and session id to the refresh request. What
                            // follows success is decided by DoBindPhoneOnSuccessCallback, which
                            // receives this fragment and the entity.
                            CztvHttpRequest.refreshNewSessionId(entity.userId, entity.sessionId, entity.status, DoBindPhoneOnSuccessCallback(this@HalfBandPhoneFragment,entity, userId, sessionId))

                        } else if ("3016" == jsonObject.getString("code")) {
                            // Server code 3016 shows the prohibit_register string resource instead
                            // of the server message.
                            ToastUtils.show(resources.getString(R.string.prohibit_register))
                        } else {
                            // Every other code shows the server's msg field as the toast.
                            showToast(jsonObject.getString("msg"));
                        }
                    }
                } catch (e:Exception){

                }
            }

            // A network or HTTP failure shows a fixed retry toast and stays on the code step.
            override fun onError(response: Response<String>) {
                super.onError(response)
                showToast("稍后再试");
            }
        })
    }

    /**
     * Resets the panel to the mobile-number step each time data is bound.
     */
    override fun bindData() {
       tabView(inputMobileMode)
    }

    /**
     * Sets the visibility of the three panel roots, then picks the slide animations by comparing
     * the target mode with currentMode, the step being left. For example, going from mobile to
     * verify slides the code panel in from the right and the mobile panel out to the left.
     * currentMode is updated only at the end, so every branch sees the old step.
     */
    fun tabView(mode:Int?){
        when(mode){
            inputMobileMode -> {
                requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_mobile_rootId).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_verify_rootId).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_pwd_rootId).visibility = View.GONE

                // Coming from verify or password, the mobile panel slides in from the left and the
                // old panel slides out right. Otherwise, including the first show, it slides in
                // from the right.
                if (currentMode != inputVerifyMode) {
                    if (currentMode != inputPwdMode) {
                        requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_mobile_rootId).startAnimation(mShowRightInTranslateAnimation)
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_mobile_rootId).startAnimation(mShowLeftInTranslateAnimation)
                        requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_pwd_rootId).startAnimation(mHiddenRightOutTranslateAnimation)
                    }
                } else {
                    requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_mobile_rootId).startAnimation(mShowLeftInTranslateAnimation)
                    requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_verify_rootId).startAnimation(mHiddenRightOutTranslateAnimation)
                }
            }
            inputVerifyMode ->{
                requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_mobile_rootId).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_verify_rootId).visibility = View.VISIBLE
                // In this step only the code root is visible.
                requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_pwd_rootId).visibility = View.GONE
                val mobile = requireView().findViewById<ClearEditText>(R.id.fragment_half_forget_pwd_input_mobileId)?.text?.toString()
                // Shows the typed number with a fixed +86 prefix above the code boxes.
                requireView().findViewById<AppCompatTextView>(R.id.fragment_half_forget_pwd_input_verify_txt_mobileId).text = "+86 $mobile"
                // Focuses the first box and limits the input to numbers before the keyboard is
                // raised.
                requireView().findViewById<VerificationCodeView>(R.id.fragment_half_forget_pwd_input_verify_codeId).firstPasteEditText.requestFocus()
                requireView().findViewById<VerificationCodeView>(R.id.fragment_half_forget_pwd_input_verify_codeId).setmEtInputType(VerificationCodeView.VCInputType.NUMBER)
                // Opens the soft keyboard after a 100 ms delay, posted on the first box, so the
                // panel is visible and focused by then.
                requireView().findViewById<VerificationCodeView>(R.id.fragment_half_forget_pwd_input_verify_codeId).firstPasteEditText.postDelayed ({
                    (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(requireView().findViewById<VerificationCodeView>(R.id.fragment_half_forget_pwd_input_verify_codeId).firstPasteEditText, InputMethodManager.SHOW_FORCED)
                },100.toLong())
                // Only moves from mobile or password animate. A repeated call while already on
                // verify just refreshes the views.
                if (currentMode == inputMobileMode) {
                    requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_verify_rootId).startAnimation(mShowRightInTranslateAnimation)
                    requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_mobile_rootId).startAnimation(mHiddenLeftOutTranslateAnimation)
                } else if (currentMode == inputPwdMode) {

                    requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_verify_rootId).startAnimation(mShowLeftInTranslateAnimation)
                    requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_mobile_rootId).startAnimation(mHiddenRightOutTranslateAnimation)
                }
            }
            inputPwdMode ->{
                requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_mobile_rootId).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_verify_rootId).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_pwd_rootId).visibility = View.VISIBLE
                // The password field takes focus when its panel shows.
                requireView().findViewById<ClearEditText>(R.id.fragment_half_forget_pwd_input_pwdId).requestFocus()

                if (currentMode != inputVerifyMode) {
                    requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_pwd_rootId).startAnimation(mShowLeftInTranslateAnimation)
                    requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_verify_rootId).startAnimation(mHiddenRightOutTranslateAnimation)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_pwd_rootId).startAnimation(mShowRightInTranslateAnimation)
                    requireView().findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_verify_rootId).startAnimation(mHiddenLeftOutTranslateAnimation)
                }
            }
        }
        // Recorded last, so the next tabView call compares against this step.
        currentMode = mode
    }

    /**
     * ButterKnife routes the verify button, the resend button and the back button here.
     */
    @OnClick(R.id.fragment_half_forget_pwd_verifyId, R.id.fragment_half_forget_pwd_input_verify_sendId, R.id.fragment_half_forget_pwd_backId)
    fun onClick(view: View) {
        when (view.id) {
            R.id.fragment_half_forget_pwd_verifyId,
            R.id.fragment_half_forget_pwd_input_verify_sendId -> {// 验证码

                // Hides the keyboard using the verify button's window token, so the captcha dialog
                // is not covered by it.
                val imm: InputMethodManager = NewsApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                requireView().findViewById<AppCompatTextView>(R.id.fragment_half_forget_pwd_verifyId)?.run {
                    imm.hideSoftInputFromWindow(windowToken, 0)
                }

                val mobile = requireView().findViewById<ClearEditText>(R.id.fragment_half_forget_pwd_input_mobileId)?.text?.toString()

                // The number is checked before any captcha is shown. An invalid number only shows
                // a toast.
                if (!RuleUtils.checkIsMobileFromServer(mobile)) {
                    com.xinlan.utilstools.ToastUtils.show("请输入正确的手机号", NewsApplication.getAppContext())
                } else {
                    //使用腾讯防水墙
                    sendVerifyCodeByTx()
                }
            }
            R.id.fragment_half_forget_pwd_backId -> {

                // On the first step, back clears the number and hides the whole panel root, which
                // start() makes visible again.
                if (currentMode == inputMobileMode) {
                    requireView().findViewById<ClearEditText>(R.id.fragment_half_forget_pwd_input_mobileId)?.setText(null)

                    requireView().findViewById<SkinCompatLinearLayout>(R.id.fragment_half_forget_pwd_rootId).visibility = View.GONE

                } else if (currentMode == inputVerifyMode) {
                    // Leaving the code step cancels the countdown and clears the shown number and
                    // the typed code before returning to mobile entry.
                    time?.cancel()
                    requireView().findViewById<AppCompatTextView>(R.id.fragment_half_forget_pwd_input_verify_txt_mobileId)?.text = null
                    requireView().findViewById<VerificationCodeView>(R.id.fragment_half_forget_pwd_input_verify_codeId)?.clear()
                    tabView(inputMobileMode)
                } else if (currentMode == inputPwdMode) {
                    // The password step returns to the code step and clears the typed password.
                    tabView(inputVerifyMode)

                    requireView().findViewById<ClearEditText>(R.id.fragment_half_forget_pwd_input_pwdId).setText(null)
                }
            }
        }
    }

    /**
     * 验证码：使用腾讯防水墙，获取验证码
     */
    private fun sendVerifyCodeByTx() {
        activity?.run {
            // The captcha dialog is built through ARouter with type 1 and cast to
            // CustomTCaptchaDialog.
            val captcha = ARouter.getInstance().build("/news/tencent_captcha_dialogfragment")
                    .withInt("type", 1)
                    .navigation() as CustomTCaptchaDialog

            // The callback gives a result code, a ticket and a random string, which are passed
            // through unchanged to the code request.
            captcha.setOnTCaptchaDataListener { resultCode, ticket, randstr ->
                val mobile = requireView().findViewById<ClearEditText>(R.id.fragment_half_forget_pwd_input_mobileId)?.text?.toString()

                // The number is read and checked again when the captcha finishes, because the
                // field is read at that moment rather than reused.
                if (!RuleUtils.checkIsMobileFromServer(mobile)) {
                    com.xinlan.utilstools.ToastUtils.show("请输入正确的手机号", NewsApplication.getAppContext())
                } else if (resultCode == -1001) {
                    ToastUtils.show("验证码加载错误")
                } else if (!BtnClickUtils.isFastDoubleClick() && resultCode == 0) {
                    requestVerifyForNormal(mobile, ticket, randstr)
                }
            }

            // Shown on the child fragment manager, so the dialog is tied to this fragment.
            captcha.show(childFragmentManager, "CustomTCaptcha")
        }
    }

    /**
     * Shows the loading dialog, sends the number with the captcha ticket and random string, and on
     * a 200 reply moves to the code step and starts the countdown.
     */
    private fun requestVerifyForNormal(mobile: String?, ticket: String?, randstr: String?) {
        showLoadingDialog()

        UserUtils.getCaptchaByMobileTx(mobile, ticket, randstr, object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                // Replies that arrive after the fragment has lost its activity or been detached
                // are ignored, and so is the loading dialog.
                if (activity != null && !this@HalfBandPhoneFragment.isDetached) {
                    hideLoadingDialog()
                    val result = response.body()
                    if (!TextUtils.isEmpty(result)) {
                        val jsonObject = JSONObject.parseObject(result)
                        if (TextUtils.equals("200", jsonObject?.getString("code"))) {
                            //成功发布验证码
                            tabView(inputVerifyMode)
                            time?.start()
                        }
                        // The server msg is shown for every non-empty reply, success included.
                        com.xinlan.utilstools.ToastUtils.show(jsonObject.getString("msg"), NewsApplication.getAppContext())
                    }
                }
            }

            // A failed request only hides the loading dialog; no toast is shown.
            override fun onError(response: Response<String>?) {
                if (activity != null && !this@HalfBandPhoneFragment.isDetached) {
                    hideLoadingDialog()
                }
            }
        })
    }

    /**
     * 发布验证码
     */
    private fun requestVerifyForZrtg(mobile: String?, ticket: String?, randstr: String?) {
        // Follows the same steps as requestVerifyForNormal through sendCaptchaByMobileTx, but
        // without checking whether the fragment is still attached.
        showLoadingDialog()

        UserUtils.sendCaptchaByMobileTx(mobile, ticket, randstr, object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                hideLoadingDialog()
                val result = response.body()
                if (!TextUtils.isEmpty(result)) {
                    val jsonObject = JSONObject.parseObject(result)
                    if (TextUtils.equals("200", jsonObject?.getString("code"))) {
                        //成功发布验证码
                        tabView(inputVerifyMode)
                        time?.start()
                    }
                    com.xinlan.utilstools.ToastUtils.show(jsonObject.getString("msg"), NewsApplication.getAppContext())
                }
            }

            override fun onError(response: Response<String>?) {
                hideLoadingDialog()
            }
        })

    }

    /**
     * Inner class so the callbacks can reach requireView(). Each callback returns early if the
     * activity is destroyed and catches exceptions, such as requireView() throwing when no view
     * exists.
     */
    inner class TimeCount (millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * When the countdown ends, the resend button gets its label back, becomes enabled and has
         * its color restored.
         */
        override fun onFinish() {
            try {
                if (activity != null && activity!!.isDestroyed) {
                    return
                }
                requireView().findViewById<AppCompatTextView>(R.id.fragment_half_forget_pwd_input_verify_sendId)?.text = "重新获取"
                requireView().findViewById<AppCompatTextView>(R.id.fragment_half_forget_pwd_input_verify_sendId).isEnabled = true
                requireView().findViewById<AppCompatTextView>(R.id.fragment_half_forget_pwd_input_verify_sendId)?.setTextColor(Color.parseColor("#4D81F7"))
            } catch (e: Exception) {
            }
        }

        /**
         * Keeps the resend button disabled and grey while the countdown runs.
         */
        override fun onTick(millisUntilFinished: Long) {
            try {
                if (activity?.isDestroyed == true) {
                    return
                }
                requireView().findViewById<AppCompatTextView>(R.id.fragment_half_forget_pwd_input_verify_sendId)?.isEnabled = false
                requireView().findViewById<AppCompatTextView>(R.id.fragment_half_forget_pwd_input_verify_sendId)?.setTextColor(Color.parseColor("#999898"))
                // Integer division truncates. A tick at 59999 ms gives 59, so the label shows
                // 00:59, and 9000 ms gives 00:9 because there is no zero padding.
                requireView().findViewById<AppCompatTextView>(R.id.fragment_half_forget_pwd_input_verify_sendId)?.text = "  00:" + millisUntilFinished / 1000 + "后 重新获取"
            } catch (e: Exception) {
            }
        }

    }


    /**
     * Created in onViewCreated only while null, and canceled in onDestroy.
     */
    private var time: TimeCount? = null

    override fun onDestroy() {
        // Cancels before super.onDestroy so no tick runs against a destroyed fragment.
        time?.cancel()
        super.onDestroy()
    }

    private fun showLoadingDialog() {
        // Created once through ARouter and reused for every request.
        if (loadingDialog == null) {
            loadingDialog = ARouter.getInstance().build("/app/common_loading_dialog_fragment")
                    .navigation() as LoadingDialog
        }
        loadingDialog?.run {
            // Shown on the activity's support fragment manager under the LOADING_DIALOG tag. The
            // non-null assertion throws if no AppCompatActivity is found.
            val findAppCompatActivity = ViewUtils.findAppCompatActivity(this@HalfBandPhoneFragment.activity)
            show(findAppCompatActivity!!.supportFragmentManager, "LOADING_DIALOG")
        }



    }

    private fun hideLoadingDialog() {
        // Safe to call before any dialog exists; the dialog object is kept for the next show.
        loadingDialog?.dismiss()
    }

    /**
     * Makes the panel root visible again and resets it to the mobile step. It needs a created
     * view, because requireView() throws otherwise.
     */
    fun start() {
        if (requireView().findViewById<SkinCompatLinearLayout>(R.id.fragment_half_forget_pwd_rootId) != null) {
            requireView().findViewById<SkinCompatLinearLayout>(R.id.fragment_half_forget_pwd_rootId).visibility = View.VISIBLE
            bindData()
        }
    }

    private fun showToast(msg: String) {
        ToastUtils.show(msg)
    }

    private fun initRightInAnimation() {

        // Each animation's XML duration is overridden to 500 ms, so every slide step takes the
        // same time.
        mHiddenLeftOutTranslateAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_left_out)
        mHiddenLeftOutTranslateAnimation?.duration = 500

        mShowRightInTranslateAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_right_in)
        mShowRightInTranslateAnimation?.duration = 500
    }

    private fun initLeftInAnimation() {

        mShowLeftInTranslateAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_left_in)
        mShowLeftInTranslateAnimation?.duration = 500
        mHiddenRightOutTranslateAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_right_out)
        mHiddenRightOutTranslateAnimation?.duration = 500
    }
}
