/*
 * Runs a three-step password reset inside one layout that stays hidden until start() is called: a
 * phone number panel, a verification code panel and a new password panel. tabView shows one panel
 * at a time and picks slide animations by comparing the requested step with currentMode, the step
 * shown before. Sending a code first shows a captcha dialog, then calls one of two UserUtils
 * endpoints chosen by mType; a "200" reply moves to the code panel and starts the 60 second
 * TimeCount. A complete code moves to the password panel, and submitting calls the matching reset
 * endpoint. On success, onCustomDestroy clears every input and hides the layout again.
 */
package com.fenmevik.chinabluenews.user.login

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.oldstruct.model.ResetPwdPobean
import com.fenmevik.chinabluenews.ui.ClearEditText
import com.fenmevik.chinabluenews.ui.CustomTCaptchaDialog
import com.fenmevik.chinabluenews.ui.LoadingDialog
import com.fenmevik.chinabluenews.ui.VerificationCodeView
import com.fenmevik.chinabluenews.utils.RuleUtils
import com.fenmevik.userlibrary.UserUtils
import com.zenbefen.android.chinablue.R
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.xinlan.utilstools.BtnClickUtils
import com.xinlan.utilstools.ToastUtils

import skin.support.widget.SkinCompatLinearLayout

import top.onecity.lxh.baselibrary.ioc.ViewUtils
import top.onecity.lxh.baselibrary.utils.GsonUtil

/**
 * Everything here reaches its views through requireView(), so start(), tabView and the timer
 * callbacks may only run while the fragment's view exists. The animations and the timer are
 * created in onViewCreated, so start() has to come after it.
 */
class HalfForgetPwdFragment : BaseFragment(){


    /**
     * Step identifiers are only compared with each other and with currentMode, so their values
     * just need to be distinct.
     */
    private val inputMobileMode = 111
    private val inputVerifyMode = 222
    private val inputPwdMode = 333

    /**
     * Holds the step shown before the current tabView call; tabView reads it to choose animation
     * directions and overwrites it at the end. It starts as inputMobileMode, so the first
     * tabView(inputMobileMode) slides the mobile panel in from the right.
     */
    private var currentMode:Int? = inputMobileMode

    /**
     * These four animations stay null until onViewCreated loads them; each is given a 500 ms
     * duration.
     */
    private var mShowRightInTranslateAnimation: Animation? = null //向右出现动画
    private var mHiddenLeftOutTranslateAnimation: Animation? = null //向左隐藏

    private var mShowLeftInTranslateAnimation: Animation? = null //向左出现动画
    private var mHiddenRightOutTranslateAnimation: Animation? = null //向右隐藏动画

    /**
     * Created once in onViewCreated. It is started after a code request returns "200", and
     * cancelled on back from the code panel, in onCustomDestroy and in onDestroyView.
     */
    private var time: TimeCount? = null
    /**
     * Created lazily on the first showLoadingDialog call and reused for every later request.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Public so callers can pass one of them to start(). Only normalType selects the Normal
     * endpoints; any other value of mType, including null, selects the Zrtg endpoints.
     */
    val normalType = 444
    val zrtgType = 555
    private var mType:Int?= normalType


    override fun getLayoutId(): Int{
        return R.layout.fragment_half_forget_pwd
    }

    /**
     * Inflates without attaching; container is used only for layout parameters, and the fragment
     * manager attaches the returned view.
     */
    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater!!.inflate(getLayoutId(), container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)

        // Must run before any tabView call, because tabView passes these animation fields to
        // startAnimation.
        initRightInAnimation()
        initLeftInAnimation()

        // The whole flow stays invisible until start() makes the root visible.
        requireView()!!.findViewById<SkinCompatLinearLayout>(R.id.fragment_half_forget_pwd_rootId).visibility = View.GONE
        if(time == null){
            // 60 * 1000 = 60000 ms in total with a 1000 ms interval, so onTick counts the send
            // button down about once per second for a minute. The null check keeps a single timer
            // if the view is created again.
            time = TimeCount(60 * 1000, 1000)
        }

        val ec = requireView()!!.findViewById<VerificationCodeView?>(
            R.id.fragment_half_forget_pwd_input_verify_codeId)
        if (ec != null) {
            // When the code view reports that every digit has been entered, the flow moves to the
            // password panel. The activity and detach checks stop this from running after the
            // fragment has left its activity.
            ec.setOnCodeFinishListener(object :
                VerificationCodeView.OnCodeFinishListener {
                override fun onComplete(view: View, content: String) {
                    if(activity != null && ! activity!!.isDestroyed && !isDetached && requireView()!!.findViewById<VerificationCodeView?>(
                            R.id.fragment_half_forget_pwd_input_verify_codeId) != null){
                        tabView(inputPwdMode)
                    }
                }
                override fun onTextChange(view: View, content: String) {}
            })
        }
    }

    /**
     * Always resets the flow to the phone number step; start() calls it each time the layout is
     * shown.
     */
    override fun bindData() {
        tabView(inputMobileMode)
    }

    /**
     * Makes only the panel for mode visible and then animates the change based on currentMode. A
     * null or unknown mode changes no visibility, but it still overwrites currentMode.
     */
    fun tabView(mode:Int?){
        if(mode != null && mode == inputMobileMode){
            requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_mobile_rootId).visibility = View.VISIBLE
            requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_verify_rootId).visibility = View.GONE
            requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_pwd_rootId).visibility = View.GONE

            // Coming back from the code step, mobile slides in from the left and the code panel
            // slides out to the right. Coming back from the password step, the same happens with
            // the password panel. On a first show or a repeat, mobile only slides in from the
            // right.
            if(currentMode == null || currentMode != inputVerifyMode){
                if(currentMode != null && currentMode == inputPwdMode){
                    requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_mobile_rootId).startAnimation(mShowLeftInTranslateAnimation)
                    requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_pwd_rootId).startAnimation(mHiddenRightOutTranslateAnimation)
                }else{
                    requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_mobile_rootId).startAnimation(mShowRightInTranslateAnimation)
                }
            }else{
                requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_mobile_rootId).startAnimation(mShowLeftInTranslateAnimation)
                requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_verify_rootId).startAnimation(mHiddenRightOutTranslateAnimation)
            }
        }else if(mode != null && mode == inputVerifyMode){
            requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_mobile_rootId).visibility = View.GONE
            requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_verify_rootId).visibility = View.VISIBLE
            requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_pwd_rootId).visibility = View.GONE

            // Copies the typed number into the code panel's label with a "+86 " prefix, so "12345"
            // shows as "+86 12345".
            val mobile = requireView()!!.findViewById<ClearEditText>(
                R.id.fragment_half_forget_pwd_input_mobileId)?.text?.toString()
            requireView()!!.findViewById<AppCompatTextView>(
                R.id.fragment_half_forget_pwd_input_verify_txt_mobileId).text = "+86 $mobile"
            requireView()!!.findViewById<VerificationCodeView>(
                R.id.fragment_half_forget_pwd_input_verify_codeId).firstPasteEditText.requestFocus()

            requireView()!!.findViewById<VerificationCodeView>(
                R.id.fragment_half_forget_pwd_input_verify_codeId).setmEtInputType(VerificationCodeView.VCInputType.NUMBER)
            // The keyboard request is delayed 100 ms after the focus request and targets the code
            // view's first input.
            requireView()!!.findViewById<VerificationCodeView>(
                R.id.fragment_half_forget_pwd_input_verify_codeId).firstPasteEditText.postDelayed({
                val imm: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(requireView()!!.findViewById<VerificationCodeView>(
                    R.id.fragment_half_forget_pwd_input_verify_codeId).firstPasteEditText, InputMethodManager.SHOW_FORCED)
            }, 100)
            // From the mobile step, the code panel slides in from the right and mobile slides out
            // to the left. From the password step, the code panel slides in from the left and the
            // password panel slides out to the right. If the code step is already showing, nothing
            // animates.
            if(currentMode == null || currentMode != inputMobileMode){
                if(currentMode != null && currentMode == inputPwdMode){
                    requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_verify_rootId).startAnimation(mShowLeftInTranslateAnimation)
                    requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_pwd_rootId).startAnimation(mHiddenRightOutTranslateAnimation)
                }
            }else{
                requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_verify_rootId).startAnimation(mShowRightInTranslateAnimation)
                requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_mobile_rootId).startAnimation(mHiddenLeftOutTranslateAnimation)
            }
        }else if(mode != null && mode == inputPwdMode){
            // The title view may be missing, so the title is set through a null-safe call.
            val ec = requireView()!!.findViewById<AppCompatTextView?>(
                R.id.fragment_half_forget_pwd_titleId)
            ec?.text = "设置密码"

            requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_mobile_rootId).visibility = View.GONE
            requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_verify_rootId).visibility = View.GONE
            requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_pwd_rootId).visibility = View.VISIBLE

            requireView()!!.findViewById<ClearEditText>(R.id.fragment_half_forget_pwd_input_pwdId).requestFocus()

            // After the code step, which is the normal way here, the password panel slides in from
            // the right and the code panel slides out to the left. From any other step, the
            // password panel slides in from the left while the code panel plays its right-out
            // animation.
            if(currentMode == null || currentMode != inputVerifyMode){
                requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_pwd_rootId).startAnimation(mShowLeftInTranslateAnimation)
                requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_verify_rootId).startAnimation(mHiddenRightOutTranslateAnimation)
            }else{
                requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_pwd_rootId).startAnimation(mShowRightInTranslateAnimation)
                requireView()!!.findViewById<LinearLayout>(R.id.fragment_half_forget_pwd_input_verify_rootId).startAnimation(mHiddenLeftOutTranslateAnimation)
            }
        }
        // Recorded last, so the next call can compare against the step that was showing.
        currentMode = mode
    }

    @OnClick(R.id.fragment_half_forget_pwd_backId, R.id.fragment_half_forget_pwd_input_pwd_submitId, R.id.fragment_half_forget_pwd_verifyId,
        R.id.fragment_half_forget_pwd_input_verify_sendId, R.id.fragment_half_forget_pwd_input_eyesId)
    fun onClick(view: View) {
        when (view.id) {
            R.id.fragment_half_forget_pwd_input_eyesId -> {
                // Compares the constant-state string of the eye icon's current drawable with that
                // of a freshly loaded invisible icon. A match means the password is masked, so it
                // is revealed and the icon is swapped. Any other result, including null, masks the
                // password again.
                val drawableStr = requireView()!!.findViewById<AppCompatImageView?>(
                    R.id.fragment_half_forget_pwd_input_eyesId)?.drawable?.current?.constantState?.toString()
                if(TextUtils.equals(drawableStr, resources?.getDrawable(R.mipmap.ic_pw_invisible, null)?.constantState?.toString())){
                    requireView()!!.findViewById<ClearEditText?>(R.id.fragment_half_forget_pwd_input_pwdId)?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    requireView()!!.findViewById<AppCompatImageView?>(R.id.fragment_half_forget_pwd_input_eyesId)?.setImageResource(R.mipmap.ic_pw_visible)
                }else{
                    requireView()!!.findViewById<ClearEditText?>(R.id.fragment_half_forget_pwd_input_pwdId)?.transformationMethod = PasswordTransformationMethod.getInstance()
                    requireView()!!.findViewById<AppCompatImageView?>(R.id.fragment_half_forget_pwd_input_eyesId)?.setImageResource(R.mipmap.ic_pw_invisible)
                }
            }
            // Stops here without a request if RuleUtils.checkIsPwdFromServer rejects the password.
            // Otherwise mType picks the reset endpoint, using the same rule as sendVerifyCodeByTx.
            R.id.fragment_half_forget_pwd_input_pwd_submitId -> {
                val pwd = requireView()!!.findViewById<ClearEditText?>(R.id.fragment_half_forget_pwd_input_pwdId)?.text?.toString()
                if (!RuleUtils.checkIsPwdFromServer(pwd)) {
                    return
                }
                if(mType == null || mType != normalType){
                    resetPwdPoForZrtg()
                }else{
                    resetPwdPoForNormal()
                }
            }
            // Both send buttons hide the keyboard first. They validate the number before opening
            // the captcha, and the captcha listener checks it again.
            R.id.fragment_half_forget_pwd_input_verify_sendId, R.id.fragment_half_forget_pwd_verifyId -> {
                val imm: InputMethodManager = NewsApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if(requireView()!!.findViewById<AppCompatTextView?>(
                        R.id.fragment_half_forget_pwd_verifyId) != null){
                    imm.hideSoftInputFromWindow(requireView()!!.findViewById<AppCompatTextView>(
                        R.id.fragment_half_forget_pwd_verifyId).windowToken,0)
                }
                val mobile = requireView()!!.findViewById<ClearEditText?>(R.id.fragment_half_forget_pwd_input_mobileId)?.text?.toString()
                if (!RuleUtils.checkIsMobileFromServer(mobile)) { //手机号不正确时的提示
                    ToastUtils.show("请输入正确的手机号", NewsApplication.getAppContext())
                    return
                }
                sendVerifyCodeByTx()
            }
            // Back is step-aware. From the mobile step it clears the number and hides the whole
            // layout without changing currentMode. From the code step it stops the countdown and
            // clears the label and code. From the password step it returns to the code panel and
            // clears the password, but the entered code stays.
            R.id.fragment_half_forget_pwd_backId -> {
                when(currentMode){
                    inputMobileMode ->{
                        requireView()!!.findViewById<ClearEditText?>(R.id.fragment_half_forget_pwd_input_mobileId)?.setText(null)
                        requireView()!!.findViewById<SkinCompatLinearLayout>(R.id.fragment_half_forget_pwd_rootId).visibility = View.GONE
                    }inputVerifyMode->{
                        time?.cancel()
                        requireView()!!.findViewById<AppCompatTextView?>(
                            R.id.fragment_half_forget_pwd_input_verify_txt_mobileId)?.text = null
                        requireView()!!.findViewById<VerificationCodeView?>(
                            R.id.fragment_half_forget_pwd_input_verify_codeId)?.clear()
                        tabView(inputMobileMode)
                    } inputPwdMode->{
                        tabView(inputVerifyMode)
                        requireView()!!.findViewById<ClearEditText>(R.id.fragment_half_forget_pwd_input_pwdId).setText(null)
                    }
                }
            }
        }
    }

    /**
     * Runs after a successful reset. It leaves currentMode as inputPwdMode, so the next start()
     * makes tabView slide the mobile panel in from the left and the password panel out to the
     * right.
     */
    private fun onCustomDestroy(){
        val imm: InputMethodManager = NewsApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if(requireView()!!.findViewById<AppCompatTextView?>(
                R.id.fragment_half_forget_pwd_verifyId) != null){
            imm.hideSoftInputFromWindow(requireView()!!.findViewById<AppCompatTextView>(
                R.id.fragment_half_forget_pwd_verifyId).windowToken,0)
        }
        time?.cancel()
        requireView()!!.findViewById<AppCompatTextView?>(
            R.id.fragment_half_forget_pwd_input_verify_txt_mobileId)?.text = null
        requireView()!!.findViewById<VerificationCodeView?>(
            R.id.fragment_half_forget_pwd_input_verify_codeId)?.clear()
        requireView()!!.findViewById<ClearEditText?>(R.id.fragment_half_forget_pwd_input_pwdId)?.setText(null)
        requireView()!!.findViewById<ClearEditText?>(R.id.fragment_half_forget_pwd_input_mobileId)?.setText(null)
        requireView()!!.findViewById<SkinCompatLinearLayout>(R.id.fragment_half_forget_pwd_rootId).visibility = View.GONE
    }

    /**
     * Opens the captcha dialog through ARouter with type 1 and casts the result. The listener
     * reads the number again when the captcha returns. A retCode of -1001 gets its own toast. A
     * fast repeated click or any other nonzero retCode is ignored silently, and only retCode 0
     * with a valid number sends a request.
     */
    private fun sendVerifyCodeByTx() {
        if(activity != null){
            val dialog =  ARouter.getInstance().build("/news/tencent_captcha_dialogfragment")
                .withInt("type", 1).navigation() as CustomTCaptchaDialog
            dialog.setOnTCaptchaDataListener {
                    retCode: Int, ticket: String?, randstr: String ->
                val mobile = requireView()!!.findViewById<ClearEditText>(
                    R.id.fragment_half_forget_pwd_input_mobileId)?.text?.toString()
                if (!RuleUtils.checkIsMobileFromServer(mobile))  { //手机号不正确时的提示
                    ToastUtils.show("请输入正确的手机号", NewsApplication.getAppContext())
                }else if (retCode == -1001) {
                    com.hjq.toast.ToastUtils.show("验证码加载错误")
                } else if (BtnClickUtils.isFastDoubleClick() || retCode != 0) {
                } else {
                    if(mType == null || mType != normalType){
                        requestVerifyForZrtg(mobile, ticket, randstr)
                    } else{
                        requestVerifyForNormal(mobile, ticket, randstr)
                    }
                }
            }
            // Shown on childFragmentManager, so the dialog belongs to this fragment rather than to
            // the activity.
            dialog.show(childFragmentManager,"CustomTCaptcha")
        }
    }

    /**
     * Parses the reply with fastjson. Only code "200" moves to the code panel and starts the
     * countdown, and the server's msg is toasted for every non-empty body. An empty body or an
     * error only hides the loading dialog.
     */
    private fun requestVerifyForNormal(mobile:String?, ticket:String?, randstr:String?) {
        showLoadingDialog()
        UserUtils.getCaptchaByMobileTx(mobile , ticket,
            randstr , object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    hideLoadingDialog()
                    if(!TextUtils.isEmpty(response?.body())){
                        val jsonObj = JSONObject.parseObject(response?.body())
                        if(TextUtils.equals("200", jsonObj?.getString("code"))){
                            tabView(inputVerifyMode)
                            time?.start()
                        }
                        ToastUtils.show(jsonObj.getString("msg"), NewsApplication.getAppContext())
                    }
                }

                override fun onError(response: Response<String>) {
                    hideLoadingDialog()
                }
            })
    }

    /**
     * Same handling as requestVerifyForNormal, but it sends through
     * UserUtils.sendCaptchaByMobileTx; the two need to stay in step if the reply format changes.
     */
    private fun requestVerifyForZrtg(mobile:String?, ticket:String?, randstr:String?) {
        showLoadingDialog()
        UserUtils.sendCaptchaByMobileTx(mobile , ticket, randstr ,
            object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    hideLoadingDialog()
                    if(!TextUtils.isEmpty(response?.body())){
                        val jsonObj = JSONObject.parseObject(response?.body())
                        if(TextUtils.equals("200", jsonObj?.getString("code"))){
                            tabView(inputVerifyMode)
                            time?.start()
                        }
                        ToastUtils.show(jsonObj.getString("msg"), NewsApplication.getAppContext())
                    }
                }
                override fun onError(response: Response<String>) {
                    hideLoadingDialog()
                }
            })
    }

    /**
     * 重置密码接口
     */
    private fun resetPwdPoForNormal() {
        // The number, password and code result are read when submit is pressed. On code "200" it
        // shows a success toast and resets the flow through onCustomDestroy; any other code toasts
        // the server's msg. An exception while parsing is caught with nothing shown, after the
        // loader is already hidden.
        showLoadingDialog()
        val mobile = requireView()!!.findViewById<ClearEditText?>(R.id.fragment_half_forget_pwd_input_mobileId)?.text?.toString()
        val pwd = requireView()!!.findViewById<ClearEditText?>(R.id.fragment_half_forget_pwd_input_pwdId)?.text?.toString()
        val verifyCode = requireView()!!.findViewById<VerificationCodeView?>(
            R.id.fragment_half_forget_pwd_input_verify_codeId)?.result
        UserUtils.resetPwdPo(mobile, pwd, verifyCode ,
            object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    try {
                        hideLoadingDialog()
                        val bean = GsonUtil.gson().fromJson<ResetPwdPobean>(response.body(),
                            ResetPwdPobean::class.java)
                        if (TextUtils.equals(bean.code, "200")) {
                            ToastUtils.show("修改成功", NewsApplication.getAppContext())
                            onCustomDestroy()
                        } else {
                            ToastUtils.show(bean.msg,NewsApplication.getAppContext())
                        }
                    } catch (e: Exception) {
                    }
                }

                // A failed request hides the loader and shows a generic "try again later" toast.
                override fun onError(response: Response<String>) {
                    super.onError(response)
                    hideLoadingDialog()
                    ToastUtils.show("请求异常，请稍后再试", NewsApplication.getAppContext())
                }
            })
    }

    /**
     * 重置密码接口
     */
    private fun resetPwdPoForZrtg() {
        // Mirrors resetPwdPoForNormal with UserUtils.resetPwdPoForZrtg, and handles the reply and
        // errors the same way.
        showLoadingDialog()
        val mobile = requireView()!!.findViewById<ClearEditText?>(R.id.fragment_half_forget_pwd_input_mobileId)?.text?.toString()
        val pwd = requireView()!!.findViewById<ClearEditText?>(R.id.fragment_half_forget_pwd_input_pwdId)?.text?.toString()
        val verifyCode = requireView()!!.findViewById<VerificationCodeView?>(
            R.id.fragment_half_forget_pwd_input_verify_codeId)?.result
        UserUtils.resetPwdPoForZrtg(mobile, pwd ,verifyCode ,
            object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    try {
                        hideLoadingDialog()
                        val bean = GsonUtil.gson().fromJson<ResetPwdPobean>(response.body(),
                            ResetPwdPobean::class.java)
                        if (TextUtils.equals(bean.code, "200")) {
                            ToastUtils.show("修改成功", NewsApplication.getAppContext())
                            onCustomDestroy()
                        } else {
                            ToastUtils.show(bean.msg,NewsApplication.getAppContext())
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    hideLoadingDialog()
                    ToastUtils.show("请求异常，请稍后再试", NewsApplication.getAppContext())
                }
            })
    }

    /**
     * 显示loading框
     */
    private fun showLoadingDialog() {
        // Built once through the ARouter path and cast to LoadingDialog. It is shown on the
        // activity's support fragment manager under the tag "LOADING_DIALOG", not on this
        // fragment's child manager.
        if (null == loadingDialog) {
            loadingDialog = ARouter.getInstance()
                .build("/app/common_loading_dialog_fragment").navigation() as LoadingDialog
        }
        loadingDialog?.show(
            ViewUtils.findAppCompatActivity(activity)!!.getSupportFragmentManager(),
            "LOADING_DIALOG"
        )
    }

    /**
     * 隐藏loading框
     */
    private fun hideLoadingDialog() {
        // Does nothing if no request has created the dialog yet.
        if (null != loadingDialog) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Public entry point: type should be normalType or zrtgType, and it is stored before anything
     * else so later sends and submits use it. It shows the root and restarts from the phone number
     * step through bindData.
     */
    fun start(type:Int){
        mType = type
        if(requireView()!!.findViewById<SkinCompatLinearLayout>(R.id.fragment_half_forget_pwd_rootId) != null){
            requireView()!!.findViewById<SkinCompatLinearLayout>(R.id.fragment_half_forget_pwd_rootId).visibility = View.VISIBLE
            bindData()
        }
    }

    /**
     * Cancelled before the view is torn down, because onTick and onFinish call requireView().
     */
    override fun onDestroyView() {
        time?.cancel()
        super.onDestroyView()
    }

    /**
     * Forward pair, used when moving to a later step: the outgoing panel leaves to the left and
     * the new one enters from the right. The 500 ms duration replaces any duration set in the
     * animation resources.
     */
    private fun initRightInAnimation(){
        // 向左滑动左侧隐藏，右侧显示
        mHiddenLeftOutTranslateAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_left_out)
        mHiddenLeftOutTranslateAnimation?.duration = 500
        mShowRightInTranslateAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_right_in)
        mShowRightInTranslateAnimation?.duration = 500
    }

    /**
     * Backward pair, used when returning to an earlier step: the new panel enters from the left
     * and the outgoing one leaves to the right.
     */
    private fun initLeftInAnimation(){
        // 向右滑动右侧隐藏，左侧显示
        mShowLeftInTranslateAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_left_in)
        mShowLeftInTranslateAnimation?.duration = 500
        mHiddenRightOutTranslateAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_right_out)
        mHiddenRightOutTranslateAnimation?.duration = 500
    }

    /**
     * An inner class so its callbacks can reach the fragment's views; it drives the countdown on
     * the send button.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // When the countdown ends, the button is enabled again with its "get again" text and
            // the #4D81F7 colour.
            requireView()!!.findViewById<AppCompatTextView?>(R.id.fragment_half_forget_pwd_input_verify_sendId)?.text = "重新获取"
            requireView()!!.findViewById<AppCompatTextView?>(R.id.fragment_half_forget_pwd_input_verify_sendId)?.isEnabled = true
            requireView()!!.findViewById<AppCompatTextView?>(R.id.fragment_half_forget_pwd_input_verify_sendId)?.setTextColor(Color.parseColor("#4D81F7"))
        }

        /**
         * Each tick disables the button and shows the whole seconds left using integer division:
         * 42300 ms shows as "00:42". Below ten seconds there is no leading zero, so 9000 ms shows
         * "00:9".
         */
        override fun onTick(millisUntilFinished: Long) {
            requireView()!!.findViewById<AppCompatTextView?>(R.id.fragment_half_forget_pwd_input_verify_sendId)?.isEnabled = false
            requireView()!!.findViewById<AppCompatTextView?>(R.id.fragment_half_forget_pwd_input_verify_sendId)?.setTextColor(Color.parseColor("#999898"))
            requireView()!!.findViewById<AppCompatTextView?>(R.id.fragment_half_forget_pwd_input_verify_sendId)?.text = "  00:${(millisUntilFinished / 1000)}后 重新获取"

        }
    }
}
