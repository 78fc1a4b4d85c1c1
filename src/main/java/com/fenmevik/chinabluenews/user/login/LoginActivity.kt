/*
 * Runs a login sheet pinned to the bottom of the screen that signs a user in by SMS code, by phone
 * and password, through WeChat, QQ or Weibo, or through a separate "zrtg" panel that has its own
 * SMS and password modes. Clicks switch forms through setupView. The zrtg, zrtgLoginType and
 * loginType flags decide which UserUtils request each button sends; outside zrtg, password login
 * first passes a captcha and sends its ticket and random string along. Server replies become a
 * UserInfoModel that setUserNameLoginView handles: it refreshes the session id, stores the user in
 * NewsApplication and closes toward an optional routed target page. Third-party results arrive
 * through setSocietyLoginView, and accounts with no bound phone get a phone-binding fragment
 * instead.
 */
package com.fenmevik.chinabluenews.user.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.binioter.guideview.DimenUtil
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.ConfigBeanManager
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.base.OverallConfig
import com.fenmevik.chinabluenews.config.LoginStyle
import com.fenmevik.chinabluenews.config.LoginType
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.activity.MobileRegisterActivity
import com.fenmevik.chinabluenews.oldstruct.activity.WebActivity
import com.fenmevik.chinabluenews.oldstruct.contract.UserLoginContract
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInFoBean
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel
import com.fenmevik.chinabluenews.oldstruct.model.SessionIdBean
import com.fenmevik.chinabluenews.txapplet.CustomTxBridgeNews
import com.fenmevik.chinabluenews.ui.CommonDialogUtil
import com.fenmevik.chinabluenews.ui.CustomTCaptchaDialog
import com.fenmevik.chinabluenews.user.IntegralAddCallback
import com.fenmevik.chinabluenews.utils.RuleUtils
import com.fenmevik.chinabluenews.utils.Utils
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil
import com.fenmevik.loadimage.image.GlideUtil
import com.fenmevik.userlibrary.UserUtils
import com.fenmevik.userlibrary.callback.JsonCallback
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.tencent.captchasdk.TCaptchaDialog
import com.xinlan.utilstools.BtnClickUtils
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R


import org.json.JSONObject

import top.onecity.lxh.baselibrary.rxbus.MsgEvent
import top.onecity.lxh.baselibrary.rxbus.RxBus
import top.onecity.lxh.baselibrary.utils.KVUtils
import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils
import top.onecity.lxh.baselibrary.utils.ToastUtil

/**
 * 登录页面
 */
@Route(path = "/mine/user_login2_activity")
class LoginActivity : BaseActivity(), UserLoginContract.View<Any> {
    /**
     * Each of these properties calls findViewById on every read, so nothing is cached and they can
     * only be used after setContentView in onCreate has inflated the layout; the declared type
     * just sets what the lookup is cast to.
     */
    private val go_back_btn get() = findViewById<android.view.View>(R.id.go_back_btn)
    private val go_last get() = findViewById<android.view.View>(R.id.go_last)
    private val cur_page_header get() = findViewById<android.view.View>(R.id.cur_page_header)
    private val third_login_rootId get() = findViewById<android.view.View>(R.id.third_login_rootId)
    private val rl_login_layout get() = findViewById<android.widget.LinearLayout>(R.id.rl_login_layout)
    private val animation_item get() = findViewById<android.view.View>(R.id.animation_item)
    private val login_type_name get() = findViewById<android.widget.TextView>(R.id.login_type_name)
    private val login_by_zrtg get() = findViewById<android.view.View>(R.id.login_by_zrtg)
    private val text_tip_login get() = findViewById<android.widget.TextView>(R.id.text_tip_login)
    private val text_password_login get() = findViewById<android.widget.TextView>(R.id.text_password_login)
    private val ll_edit_view_account_layout get() = findViewById<android.view.View>(R.id.ll_edit_view_account_layout)
    private val ll_edit_view_verify_layout get() = findViewById<android.view.View>(R.id.ll_edit_view_verify_layout)
    private val ce_user_login_mobile_phone get() = findViewById<com.fenmevik.chinabluenews.ui.ClearEditText>(R.id.ce_user_login_mobile_phone)
    private val ce_user_login_mobile_verify_phone get() = findViewById<com.fenmevik.chinabluenews.ui.ClearEditText>(R.id.ce_user_login_mobile_verify_phone)
    private val ce_user_login_password get() = findViewById<com.fenmevik.chinabluenews.ui.ClearEditText>(R.id.ce_user_login_password)
    private val ce_user_login_verify_code_input get() = findViewById<com.fenmevik.chinabluenews.ui.ClearEditText>(R.id.ce_user_login_verify_code_input)
    private val tv_user_register_get_confirm_code get() = findViewById<android.widget.TextView>(R.id.tv_user_register_get_confirm_code)
    private val tv_user_login get() = findViewById<android.widget.ImageView>(R.id.tv_user_login)
    private val tv_user_login_tip get() = findViewById<android.view.View>(R.id.tv_user_login_tip)
    private val tv_user_login_forget_password get() = findViewById<android.view.View>(R.id.tv_user_login_forget_password)
    private val rl_login_phone_or_pw get() = findViewById<android.widget.ImageView>(R.id.rl_login_phone_or_pw)
    private val agreement_checkboxId get() = findViewById<android.widget.CheckBox>(R.id.agreement_checkboxId)
    private val user_agreement2 get() = findViewById<android.widget.TextView>(R.id.user_agreement2)
    private val content get() = findViewById<android.view.View>(R.id.content)
    /**
     * 登录方式1验证码,2账号密码
     * 中原通鉴 中 loginType不准确
     */
    var loginType = 1

    /**
     * Filled in by ARouter.getInstance().inject in onCreate; initLoginStyle compares it with
     * LoginStyle.LOGIN_AUTO.type to decide whether to tighten the margins.
     */
    @Autowired
    @JvmField
    var mode: String? = null

    /**
     * Loaded in initRightInAnimation with a 300 ms duration and played on the content view when
     * the zrtg panel slides in.
     */
    private var mShowRightInTranslateAnimation: Animation? = null; // 右侧弹入动画

    /**
     * Loaded next to the right-in animation and also set to 300 ms.
     */
    private var mHiddenLeftOutTranslateAnimation: Animation? = null; // 左侧弹出动画
    /**
     * True while the zrtg panel is open; startRightInAnimation sets it and the go_last click
     * clears it. It sends code requests, login requests and reply parsing to the zrtg endpoints.
     */
    var zrtg = false
    /**
     * Mode inside the zrtg panel, 1 for SMS code and 2 for password; while zrtg is true it takes
     * the place of loginType, which is why loginType_2 checks it first.
     */
    var zrtgLoginType = 1

    /**
     * Route path injected by ARouter; when it is not empty, finishToTargetPage opens it after a
     * successful login and then closes the sheet.
     */
    @Autowired(name = "target_path")
    @JvmField
    var targetPagePath: String? = null

    /**
     * Extras that go with targetPagePath when finishToTargetPage navigates there.
     */
    @Autowired(name = "target_param")
    @JvmField
    var targetOptionsBundle: Bundle? = null

    /**
     * Empty, so the base class skin and theme hooks have no effect on this sheet.
     */
    override fun applySkin() {

    }

    protected override fun setTheme() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that mode, targetPagePath and targetOptionsBundle are already
        // set when initLoginStyle reads mode.
        ARouter.getInstance().inject(this)
        // 获取Activity所在的视窗
        val wm = window
        // 获取DecorView
        val dv = wm.decorView
        // activity 有个透明边距剔除
        dv.setPadding(0, 0, 0, 0)
        // 获取WindowManager.LayoutParams
        val lp = wm.attributes

        // 此处目的是去除window背景边距
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, height wrapped to the content and anchored to the bottom, so the activity
        // shows as a sheet over the lower part of the screen; the attributes are assigned back to
        // the window for the change to apply.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.gravity = Gravity.BOTTOM
        wm.attributes = lp
        super.onCreate(savedInstanceState)
        // The view getters only resolve after this call, so every later step in onCreate depends
        // on this order.
        setContentView(R.layout.half_login_activity)

        initLoginStyle()

        //灰色模式
        Utils.setGrayModel(this)
        // Starts in SMS-code mode outside zrtg; this also sets loginType to 1, unchecks the
        // agreement box and clears all inputs.
        setupView(1, false)
        setViewClick()
        // Built with a 60000 ms total and a 1000 ms step and bound to the get-code button;
        // sendVerifyCode starts it once the server accepts a request, and the close button cancels
        // it.
        mTimeCount = TimeCount(60000, 1000, tv_user_register_get_confirm_code)
        // Assigned here because doThirdLogin reads this lateinit property, and doThirdLogin only
        // runs on clicks of the icons that addThirdLogin adds afterwards.
        mThirdLogin = ThirdLogin(this, this)
        // The forget-password fragment is obtained by route and attached to
        // half_forget_pwd_containerId; the isAdded check skips the add when the instance is
        // already attached, and commitAllowingStateLoss lets the commit go through even after
        // state has been saved.
        halfForgetPwdFragment = ARouter.getInstance().build("/mine/forget_pwd_fragment").navigation() as HalfForgetPwdFragment
        if (!halfForgetPwdFragment!!.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.half_forget_pwd_containerId, halfForgetPwdFragment!!).commitAllowingStateLoss()
        }
        // Both build their views from ConfigBeanManager's app config and do nothing when that
        // config is null.
        handPolicy()
        addThirdLogin()
        // Loaded last; the animations are only played from click handlers, which run after
        // onCreate has returned.
        initRightInAnimation()
    }
    /**
     * 如果登录是从启动跳过来的话
     */
    private fun initLoginStyle() {
        // Any failure, for example layout params that are not LinearLayout params, is swallowed
        // and the default margins stay.
        try {
            // Only the LOGIN_AUTO style changes the layout: the third-party row loses its top
            // margin and gets 20 dp below, and the header gets 10 dp on top and none below; the
            // params are written back so the views lay out again.
            if (TextUtils.equals(mode, LoginStyle.LOGIN_AUTO.type)) {
                val thirdLogin_rootId = third_login_rootId.layoutParams as LinearLayout.LayoutParams?
                thirdLogin_rootId?.topMargin = 0
                thirdLogin_rootId?.bottomMargin = DisplayUtil.dip2px(this, 20f)
                third_login_rootId.layoutParams = thirdLogin_rootId


                val headerParams = cur_page_header.layoutParams as LinearLayout.LayoutParams?
                headerParams?.topMargin = DisplayUtil.dip2px(this, 10f)
                headerParams?.bottomMargin = 0
                cur_page_header.layoutParams = headerParams
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Adds one icon to rl_login_layout for each allowed third-party entry in the app config;
     * entries whose login_id is not 1, 2, 3 or 5 are skipped, and an exception stops the loop but
     * keeps the icons added so far.
     */
    private fun addThirdLogin() {
        val appConfig = ConfigBeanManager.getInstance().appConfig
        if (appConfig != null) {
            try {
                val permission = arrayOf("1", "2", "3", "5")
                // Zero width with weight 1 makes the icons share the row equally, so with three
                // allowed entries each gets a third of the width; the same params object is reused
                // for every icon.
                val layoutParams =
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                for (type in appConfig.data.thirdPathLists) {
                    if (!permission.contains(type.login_id)) {
                        continue
                    }
                    // Inflated with no parent, so the params passed to addView are the ones that
                    // apply.
                    val imageView =
                        layoutInflater.inflate(R.layout.third_login_item, null) as ImageView
                    // Ids 1, 2 and 3 start a ShareSDK authorization for the matching platform and
                    // show a grey default image while the configured icon loads; id 5 opens the
                    // zrtg panel instead.
                    when (type.login_id) {
                        "1" -> {
                            GlideUtil.loadImage(
                                imageView.context,
                                type.icon,
                                imageView,
                                R.mipmap.theme_gray_wechat
                            )
                            imageView.setOnClickListener {
                                doThirdLogin(
                                    ShareSDK.getPlatform(Wechat.NAME),
                                    "微信"
                                )
                            }
                            rl_login_layout?.addView(imageView, layoutParams);
                        }
                        "2" -> {
                            imageView.id = View.generateViewId()
                            GlideUtil.loadImage(
                                imageView.context,
                                type.icon,
                                imageView,
                                R.mipmap.theme_gray_qq
                            )
                            imageView.setOnClickListener {
                                doThirdLogin(
                                    ShareSDK.getPlatform(QQ.NAME),
                                    "QQ"
                                )
                            }
                            rl_login_layout.addView(imageView, layoutParams)
                        }
                        "3" -> {
                            imageView.id = View.generateViewId()
                            GlideUtil.loadImage(
                                imageView.context,
                                type.icon,
                                imageView,
                                R.mipmap.theme_gray_weibo
                            )
                            imageView.setOnClickListener {
                                doThirdLogin(
                                    ShareSDK.getPlatform(
                                        SinaWeibo.NAME
                                    ), "新浪"
                                )
                            }
                            rl_login_layout.addView(imageView, layoutParams)
                        }
                        "5" -> {
                            imageView.id = View.generateViewId()
                            GlideUtil.loadImage(
                                imageView.context,
                                type.icon,
                                imageView,
                                R.mipmap.theme_gray_zrtg
                            )
                            imageView.setOnClickListener {
                                // The entry's value becomes the zrtg panel title; an empty value
                                // gives an empty title.
                                val value = type.value
                                startRightInAnimation(if (TextUtils.isEmpty(value)) "" else value)
                            }
                            rl_login_layout.addView(imageView, layoutParams)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Builds the clickable agreement line from the config's third-party privacy JSON; a parse
     * failure, or a design string with fewer pieces than agreements, throws and is swallowed, and
     * user_agreement2 keeps its inflated text.
     */
    private fun handPolicy() {
        val appConfig = ConfigBeanManager.getInstance().appConfig
        if (appConfig != null) {
            try {
                val loginThirdPolicyBean = Gson().fromJson(
                        appConfig.data.privaryPolicyOfThirdpartyLogin,
                        LoginThirdPolicyBean::class.java
                )
                val design = loginThirdPolicyBean.getDesign();
                // The design text marks each agreement slot with "《》". With a design of "A《》B《》"
                // and two agreements named X and Y, the pieces are "A", "B" and "", and the loop
                // builds "A《X》B《Y》"; only the piece before each slot is appended.
                val designs = design.split("《》");
                val spBuilder = SpannableStringBuilder();

                val parseColor = Color.parseColor("#ff577AEE");
                for (index in 0 until loginThirdPolicyBean.agreement_info.size) {
                    var span = SpannableString("《"+loginThirdPolicyBean.agreement_info.get(index).agreemen_name+"》");
                    // Each span opens WebActivity on that agreement's URL and is drawn in the
                    // parsed blue with no underline.
                    span.setSpan(object: ClickableSpan(){
                        override fun onClick(widget: View) {
                            val intent = Intent(this@LoginActivity,WebActivity::class.java)
                            intent.putExtra("url",loginThirdPolicyBean.agreement_info.get(index).agreemen_url)
                            startActivity(intent)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = parseColor
                            ds.isUnderlineText = false
                        }

                    }, 0,span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spBuilder.append(designs.get(index)).append(span)
                }
                // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpans;
                // the transparent highlight removes the flash on tap.
                user_agreement2.movementMethod = LinkMovementMethod.getInstance();
                user_agreement2.highlightColor = Color.TRANSPARENT;
                user_agreement2.text = spBuilder
            } catch (e: Exception) {
            }

        }
    }

    private var mTimeCount: TimeCount? = null// 60s的倒计时

    /**
     * 第三方登陆处理
     */
    lateinit var mThirdLogin: ThirdLogin
    /**
     * Wires every click and text listener; the handlers read the flags at click time, so the same
     * buttons act differently inside and outside the zrtg panel.
     */
    private fun setViewClick() {
        // Passes the current loginType. Outside zrtg, startAnimation flips it, so a click in SMS
        // mode ends in password mode and the reverse.
        rl_login_phone_or_pw.setOnClickListener {
            startAnimation(loginType)
        }
        go_last.setOnClickListener {
            // Leaving the zrtg panel: the flag is cleared first so setupView takes the normal
            // branch and restores the mode loginType still holds, then the back arrow is hidden.
            zrtg = false
            setupView(loginType, false)
            this@LoginActivity.go_last.visibility = View.GONE
            startLeftOutInAnimation()
        }
        // 关闭登录
        go_back_btn.setOnClickListener {
            // 取消倒计时
            mTimeCount?.cancel()
            finish()
        }

        // 获取验证码
        tv_user_register_get_confirm_code.setOnClickListener {
            // The phone must pass the server mobile rule and the agreement box must be checked
            // before any captcha is shown.
            val mobile = "${ce_user_login_mobile_verify_phone.text}"
            if (!RuleUtils.checkIsMobileFromServer(mobile)) {
                ToastUtils.show("请输入正确的手机号")
                return@setOnClickListener

            }

            if (!agreement_checkboxId.isChecked) {
                ToastUtils.show("请勾选同意服务条款")
                return@setOnClickListener
            }


            // In the zrtg panel the captcha is a TCaptchaDialog whose JSON result goes to
            // handleCallback; any earlier dialog is dismissed first so only one is open.
            if (zrtg) {
                if (mTCaptchaDialog != null && mTCaptchaDialog != null) {
                    mTCaptchaDialog!!.dismiss()
                }
                mTCaptchaDialog = TCaptchaDialog(
                    this,
                    true,
                    { },
                    "YOUR_TCAPTCHA_APP_ID",
                    { jsonObject -> handleCallback(jsonObject) },
                    null
                )
                /**打开验证码弹窗 */
                mTCaptchaDialog?.show()
            } else {
                // Outside zrtg a captcha dialog fragment is obtained by route with type 1. Its
                // listener checks the phone again, because the field can change while the captcha
                // is open; errorCode -1001 only shows a load error, and any other code sends the
                // SMS.
                var customTCaptchaDialog =
                    ARouter.getInstance().build("/news/tencent_captcha_dialogfragment")
                        .withInt("type", 1).navigation() as CustomTCaptchaDialog;
                customTCaptchaDialog.setOnTCaptchaDataListener { errorCode, ticket, randstr ->
                    if (!RuleUtils.checkIsMobileFromServer(mobile)) {
                        com.xinlan.utilstools.ToastUtils.show("请输入正确的手机号", NewsApplication.getAppContext())
                        return@setOnTCaptchaDataListener
                    }
                    if (errorCode == -1001) {
                        ToastUtils.show("验证码加载错误")
                    }else{
                        sendVerifyCode(ticket, randstr);
                    }


                }
                customTCaptchaDialog.show(supportFragmentManager, "CustomTCaptcha")

            }


        }
        //切换到手机号快捷登录
        text_tip_login.setOnClickListener {
            // The tapped tab turns blue at 18 sp and the other drops to 16 sp in dark grey. Inside
            // zrtg, startAnimation(1) then shows the SMS fields; outside zrtg the same call would
            // end in password mode, because startAnimation flips the type there.
            text_tip_login.setTextColor(Color.parseColor("#4B7EF7"))
            text_tip_login.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            text_password_login.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            text_password_login.setTextColor(Color.parseColor("#2A2A2A"))
            zrtgLoginType = 1
            startAnimation(1)
        }
        //切换到密码登录
        text_password_login.setOnClickListener {
            // Mirror of the SMS tab: the password tab is highlighted and zrtgLoginType becomes 2
            // before the animation shows the account form.
            text_password_login.setTextColor(Color.parseColor("#4B7EF7"))
            text_tip_login.setTextColor(Color.parseColor("#2A2A2A"))
            text_password_login.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            text_tip_login.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            zrtgLoginType = 2
            startAnimation(2)


        }

        // 登录
        ce_user_login_verify_code_input.setITextChangeLister { length ->
            if (length && ce_user_login_mobile_verify_phone.text?.length ?: 0 > 0) {
                tv_user_login.setImageResource(R.mipmap.login_activity)
            } else {
                tv_user_login.setImageResource(R.mipmap.login_unactivity)
            }

        }
        //密码登录 登录按钮是否可以点击监听
        ce_user_login_password.setITextChangeLister { length ->
            if (length && ce_user_login_mobile_phone.text?.length ?: 0 > 0) {
                tv_user_login.setImageResource(R.mipmap.login_activity)
            } else {
                tv_user_login.setImageResource(R.mipmap.login_unactivity)
            }

        }

        // 登录事件处理
        tv_user_login.setOnClickListener {
            // The agreement check is repeated here because the login button can be tapped without
            // ever requesting a code.
            closeKeybord()
            if (!agreement_checkboxId.isChecked) {
                ToastUtils.show("请勾选同意服务条款")
                return@setOnClickListener

            }

            //中原通鉴--账号密码登录
            if (zrtg && zrtgLoginType == 2) {
                doAccountLogin()
            } else if (!zrtg && loginType == 2) {
                // 账号密码登录
                doAccountLogin()
            } else {
                // 短信验证码登录
                doVerifyLogin()
            }
        }
        tv_user_login_forget_password.setOnClickListener {
            // Chooses the fragment's zrtgType or normalType value to match the panel that is open
            // when the link is tapped.
            halfForgetPwdFragment?.start(if (zrtg) halfForgetPwdFragment?.zrtgType!! else halfForgetPwdFragment?.normalType!!)
        }

    }

    /**
     * Opens the zrtg panel in SMS mode. It sets zrtg and zrtgLoginType, calls setupView with
     * isZrtgLogin true (which leaves loginType alone so go_last can restore it), highlights the
     * SMS tab, shows the back arrow and slides the content in from the right.
     */
    private fun startRightInAnimation(typeName: String?) {
        login_type_name.text = typeName
        zrtg = true
        zrtgLoginType = 1
        setupView(1, true)
        text_tip_login.setTextColor(Color.parseColor("#4B7EF7"))
        text_tip_login.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        text_password_login.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        text_password_login.setTextColor(Color.parseColor("#2A2A2A"))
        this@LoginActivity.go_last.visibility = View.VISIBLE
        this@LoginActivity.content.startAnimation(mShowRightInTranslateAnimation)
    }

    /**
     * Both animations come from the image library's resources, and their duration is set to 300 ms
     * whatever their XML says.
     */
    private fun initRightInAnimation() {
        mShowRightInTranslateAnimation = AnimationUtils.loadAnimation(
            this,
            com.fenmevik.loadimage.R.anim.slide_right_in
        )
        mShowRightInTranslateAnimation?.duration = 300

        mHiddenLeftOutTranslateAnimation = AnimationUtils.loadAnimation(
            this,
            com.fenmevik.loadimage.R.anim.slide_left_out
        )
        mHiddenLeftOutTranslateAnimation?.duration = 300
    }

    private fun startLeftOutInAnimation() {
    }

    /**
     * 开始第三方登陆
     */
    private fun doThirdLogin(plat: Platform, platformName: String) {
        // The keyboard is hidden and the agreement must be checked; only then does ThirdLogin
        // receive the ShareSDK platform and its display name.
        closeKeybord()
        if (!agreement_checkboxId.isChecked) {
            ToastUtils.show("请勾选同意服务条款")
            return

        }

        mThirdLogin.authorize(plat, platformName)
    }


    /**
     * Attached in onCreate to half_forget_pwd_containerId and started by the forget-password link.
     */
    private var halfForgetPwdFragment: HalfForgetPwdFragment? = null


    /**
     * Used only for the zrtg get-code captcha; it is kept in a field so the next request can
     * dismiss the previous dialog.
     */
    var mTCaptchaDialog: TCaptchaDialog? = null

    /**
     * 处理回调结果
     */
    private fun handleCallback(jsonObject: JSONObject) {
        try {
            // getInt and getString throw when a key is missing, and the catch prints that. A ret
            // of 0 sends the code with the ticket and random string, -1001 shows a load error, and
            // any other ret does nothing.
            val ret = jsonObject.getInt("ret")
            val ticket = jsonObject.getString("ticket")
            val randstr = jsonObject.getString("randstr")
            when (ret) {
                0 -> {//验证成功，ticket和randstr作为参数传给后台
                    sendVerifyCode(ticket, randstr)
                }

                -1001 -> {
                    ToastUtils.show("验证码加载错误")
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Holds the no-password dialog that setUserNameLoginView shows, so a new attempt can dismiss
     * the old dialog before replacing it.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * 关闭键盘
     */
    private fun closeKeybord() {
        // Uses the back button's context and application window token; hiding is only tried when
        // the input method manager reports being active.
        val imm =
            go_back_btn.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(go_back_btn.applicationWindowToken, 0)
        }
    }

    /**
     * 重设整理设置显示的视图
     *
     * @param type          0: 默认,1:验证码登录弹出视图,2:账号密码登录弹出视图
     * @param isZrtgLogin   是否是中原通鉴登录
     */
    internal fun setupView(type: Int, isZrtgLogin: Boolean) {
        // Only the normal branch writes loginType, so the zrtg panel never overwrites the mode the
        // normal screen returns to. Every call unchecks the agreement box and, through cleanText,
        // empties all four inputs; a type other than 1 or 2 changes only which panel is visible.
        if (isZrtgLogin) {
            login_by_zrtg.visibility = View.VISIBLE
            rl_login_layout.visibility = View.GONE
        } else {
            loginType = type
            //快捷登录
            login_by_zrtg.visibility = View.GONE
            rl_login_layout.visibility = View.VISIBLE
        }
        agreement_checkboxId.isChecked=false;

        when (type) {
            1 -> {
                //快捷登录 与 中原登录 不一样
                if (!isZrtgLogin) {
                    login_type_name.text = "快捷登录注册"
                    rl_login_phone_or_pw.setImageResource(R.mipmap.theme_gray_phone)
                }

                // SMS mode shows the tip and the code inputs and hides forget-password and the
                // account form; mode 2 below does the reverse.
                tv_user_login_tip.visibility = View.VISIBLE
                tv_user_login_forget_password.visibility = View.GONE
                ll_edit_view_account_layout.visibility = View.GONE
                ll_edit_view_verify_layout.visibility = View.VISIBLE

            }
            2 -> {
                //密码登录 与 中原登录 不一样
                if (!isZrtgLogin) {
                    login_type_name.text = "密码登录"
                    rl_login_phone_or_pw.setImageResource(R.mipmap.theme_gray_acount)
                }
                tv_user_login_forget_password.visibility = View.VISIBLE
                tv_user_login_tip.visibility = View.GONE
                ll_edit_view_verify_layout.visibility = View.GONE
                ll_edit_view_account_layout.visibility = View.VISIBLE

            }

        }
        // Cleared on every switch so text typed for one mode is never sent by another.
        cleanText()
    }

    /**
     * Clears both forms: the phone and code of SMS mode and the phone and password of password
     * mode.
     */
    private fun cleanText() {
        ce_user_login_mobile_verify_phone.setText("")
        ce_user_login_verify_code_input.setText("")

        ce_user_login_mobile_phone.setText("")
        ce_user_login_password.setText("")
    }

    /**
     * 启动用户登录界面
     */
    fun start(context: Context) {
        // Builds a bottom-in enter animation with no exit animation and navigates to the same
        // route declared on this class; it is a member function, so an instance is needed to call
        // it.
        val optionsCompat = ActivityOptionsCompat.makeCustomAnimation(
            NewsApplication.getAppContext(),
            R.anim.anim_bottom_in,
            R.anim.anim_none
        )
        ARouter.getInstance().build("/mine/user_login2_activity")
            .withOptionsCompat(optionsCompat).navigation(context)

    }


    /**
     * Moves animation_item down 20 dp while fading it out over 300 ms, then swaps the form in
     * onAnimationEnd and resets translation and alpha so the new form appears in place. Inside
     * zrtg the requested type is shown as given; outside it the type is flipped, so passing
     * loginType 1 gives mode 2.
     */
    private fun startAnimation(type: Int) {
        val set = AnimatorSet()
        set.duration = 300
        set.playTogether(
            ObjectAnimator.ofFloat(
                animation_item!!,
                View.TRANSLATION_Y,
                0f,
                DisplayUtil.dip2px(this, 20f).toFloat()
            ),
            ObjectAnimator.ofFloat(animation_item!!, View.ALPHA, 1f, 0f)
        )
        set.interpolator = LinearInterpolator()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // 动画结束后切换登录视图并恢复显示
                if (zrtg) {
                    setupView(type, true)
                } else {
                    setupView(if (type == 1) 2 else 1, false)
                }
                animation_item.translationY = 0f
                animation_item.alpha = 1f
            }
        })
        set.start()
    }

    /**
     * 帐号密码登录
     */
    private fun doAccountLogin() {
        // Checks run in this order: empty account, mobile rule, empty password; each one stops
        // with its own toast.
        closeKeybord()
        val account = "${ce_user_login_mobile_phone.text}"
        val password = "${ce_user_login_password.text}"
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(R.string.account_empty_hint)
            return
        }
        if (!RuleUtils.checkIsMobileFromServer(
                account
            )
        ) {
            ToastUtils.show(R.string.mobile_number_error_hint)
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(R.string.psw_empty_hint)
            return
        }

        // Used by the zrtg request below; if handleAccountLogin throws while parsing, a "try
        // later" toast appears, and network errors show a network toast.
        val callback = object : StringCallback() {

            override fun onSuccess(response: Response<String>) {
                try {
                    val body: String = response.body()
                    handleAccountLogin(body);
                } catch (e: Exception) {
                    Toast.makeText(this@LoginActivity, "请稍后再试", Toast.LENGTH_LONG).show()

                }

            }

            override fun onError(response: Response<String>) {
                super.onError(response)
                Toast.makeText(this@LoginActivity, "网络出错", Toast.LENGTH_LONG).show()

            }

        }


        // The zrtg panel sends the phone and password right away. The normal screen first shows
        // the captcha fragment and calls newLogin with the device UUID, ticket and random string
        // only after the captcha succeeds.
        if (zrtg) {
            UserUtils.loginZrtgByMobilepwd(account, password, callback)
        } else {
            var customTCaptchaDialog =
                ARouter.getInstance().build("/news/tencent_captcha_dialogfragment")
                    .withInt("type", 1).navigation() as CustomTCaptchaDialog;
            customTCaptchaDialog.setOnTCaptchaDataListener { errorCode, ticket, randstr ->
                if (!RuleUtils.checkIsMobileFromServer(account)) {
                    com.xinlan.utilstools.ToastUtils.show("请输入正确的手机号", NewsApplication.getAppContext())
                    return@setOnTCaptchaDataListener
                }
                if (errorCode == -1001) {
                    ToastUtils.show("验证码加载错误")
                } else {
                    UserUtils.newLogin(
                        NewsApplication.getUUID(),
                        account,
                        password,
                        ticket,
                        randstr,
                        object : StringCallback() {
                            override fun onSuccess(response: Response<String>) {
                                try {
                                    handleAccountLogin(response.body())
                                } catch (e: Exception) {
                                    Toast.makeText(this@LoginActivity, "请稍后再试", Toast.LENGTH_LONG).show()
                                }
                            }

                            override fun onError(response: Response<String>) {
                                super.onError(response)
                                Toast.makeText(this@LoginActivity, "网络出错", Toast.LENGTH_LONG).show()
                            }
                        }
                    )
                }


            }
            customTCaptchaDialog.show(supportFragmentManager, "CustomTCaptcha")
        }

    }

    /**
     * 处理登录
     *
     * @param body string
     */
    internal fun handleAccountLogin(body: String?) {
        // An empty body is ignored. Codes are compared as strings: 200 inside zrtg gives a token
        // for handleToken, 200 outside builds the user model directly, 2011 outside and 9001
        // inside mean no password is set, and anything else shows the server msg if there is one.
        if (!TextUtils.isEmpty(body)) {
            val parseObject = com.alibaba.fastjson.JSONObject.parseObject(body)
            if (zrtg && TextUtils.equals("200", parseObject.getString("code"))) {
                val data = parseObject.getJSONObject("data")
                val token = data.getString("token")
                handleToken(token);
            } else if (TextUtils.equals("200", parseObject.getString("code"))) {
                // The reply fields are copied into a UserInfoBean and marked with resultCode 1 so
                // setUserNameLoginView takes its success branch; registedTime is only set when it
                // is not empty.
                val data = parseObject.getJSONObject("data")
                val sessionId = data.getString("sessionId")
                val userId = data.getString("userId")
                val nickName = data.getString("nickName")
                val avatar = data.getString("avatar")
                val sourceId = data.getString("sourceId")
                val mobile = data.getString("mobile")
                val usedInvitationCode = data.getString("usedInvitationCode")
                val hasPwd = data.getString("hasPwd")
                val registedTime = data.getString("registedTime")
                val status = data.getString("status")
                val item = UserInfoModel()
                val userInfo = UserInfoModel.UserInfoBean()
                if (!TextUtils.isEmpty(registedTime)) {
                    userInfo.registedTime = registedTime
                }
                userInfo.usedInvitationCode = usedInvitationCode
                userInfo.nickName = nickName
                userInfo.userId = userId
                userInfo.avatar = avatar
                userInfo.sessionId = sessionId
                userInfo.sourceId = sourceId
                userInfo.hasPwd = hasPwd
                userInfo.status = status
                // A usedInvitationCode of exactly "1" marks the user as custom-invited.
                userInfo.isCustomInvited = TextUtils.equals("1", usedInvitationCode)

                userInfo.mobile = mobile

                // loginType_2 maps the current flags to a LoginType, and accountType is "1" here,
                // while social logins set "4".
                userInfo.loginType = loginType_2
                userInfo.accountType = "1"

                item.setUserInfo(userInfo)
                item.resultCode = "1"
                item.resultMsg = "登录成功"
                setUserNameLoginView(item)
            } else if (!zrtg && TextUtils.equals("2011", parseObject.getString("code"))) {
                // 账号未设置密码
                val item = UserInfoModel()
                // resultCode 2 makes setUserNameLoginView show the no-password dialog.
                item.resultCode = "2"
                setUserNameLoginView(item)
            } else if (zrtg && TextUtils.equals("9001", parseObject.getString("code"))) {
                // 未设置密码
                val msg = parseObject.getString("msg")
                val item = UserInfoModel()
                item.resultCode = "2"
                setUserNameLoginView(item)
            } else {
                // 登录失败
                val msg = parseObject.getString("msg")
                if (!TextUtils.isEmpty(msg)) {
                    closeKeybord()
                    // From Android O upward the hjq ToastUtils shows the message; below that the
                    // base library's ToastUtil.showShort does.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ToastUtils.show(msg)
                    } else {
                        ToastUtil.showShort(this, msg)
                    }
                }
            }
        }
    }

    /**
     * 验证码登录
     */
    private fun doVerifyLogin() {
        // Same check order as password login, ending with a check for an empty code.
        closeKeybord()
        val phone = "${ce_user_login_mobile_verify_phone.text}"
        val verifyCode = "${ce_user_login_verify_code_input.text}"

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.account_empty_hint)
            return
        }
        if (!RuleUtils.checkIsMobileFromServer(
                phone
            )
        ) {
            ToastUtils.show(R.string.mobile_number_error_hint)
            return
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.show(R.string.verify_empty_hint)
            return
        }

        val callback = object : StringCallback() {
            override fun onSuccess(response: com.lzy.okgo.model.Response<String>) {
                // A null body returns quietly. A 200 code goes to handleToken inside zrtg or to
                // setUpUserInfo outside, and any other code shows the server msg.
                if (response.body() == null) {
                    return
                }
                val parseObject =
                    com.alibaba.fastjson.JSONObject.parseObject(response.body())
                if (TextUtils.equals("200", parseObject.getString("code"))) {
                    val data = parseObject.getJSONObject("data");
                    if (zrtg) {
                        val token = data.getString("token")
                        handleToken(token)
                    } else {
                        setUpUserInfo(data);
                    }

                } else {
                    val msg = parseObject.getString("msg")
                    ToastUtils.show(msg)
                }
            }

            override fun onError(response: com.lzy.okgo.model.Response<String>) {
                super.onError(response)
                Toast.makeText(this@LoginActivity, "网络出错", Toast.LENGTH_LONG).show()
            }
        }
        // Outside zrtg the device UUID is sent along with the phone and code.
        if (zrtg) {
            UserUtils.zrtgByVerifyCodeAndLogin(phone, verifyCode, callback)
        } else {
            UserUtils.checkUserByVerifyCodeAndLogin(
                NewsApplication.getUUID(),
                phone,
                verifyCode,
                callback
            )

        }


    }

    /**
     * Exchanges a zrtg token for the app's user record; a 200 reply goes through setUpUserInfo
     * like an SMS login, and other codes show the server msg.
     */
    private fun handleToken(token: String) {
        UserUtils.syncUserByToken(token, object : StringCallback() {

            override fun onSuccess(response: com.lzy.okgo.model.Response<String>?) {
                if (response?.body() == null) {
                    return
                }
                val parseObject =
                    com.alibaba.fastjson.JSONObject.parseObject(response.body())
                if (TextUtils.equals("200", parseObject.getString("code"))) {
                    val data = parseObject.getJSONObject("data");
                    setUpUserInfo(data)
                } else {
                    val msg = parseObject.getString("msg")
                    ToastUtils.show(msg)
                }

            }

            override fun onError(response: com.lzy.okgo.model.Response<String>?) {
                super.onError(response)
                Toast.makeText(this@LoginActivity, "网络出错", Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * A non-empty userId means the account exists, and the user is logged in through
     * setUserNameLoginView with resultCode 1; an empty one means the phone is not registered, and
     * a dialog offers registration.
     */
    private fun setUpUserInfo(data: com.alibaba.fastjson.JSONObject) {
        if (StringUtil.isNotEmpty(data.getString("userId"))) {
            val sessionId = data.getString("sessionId")
            val userId = data.getString("userId")
            val nickName = data.getString("nickName")
            val avatar = data.getString("avatar")
            val sourceId = data.getString("sourceId")
            val mobile = data.getString("mobile")
            val usedInvitationCode = data.getString("usedInvitationCode")
            val hasPwd = data.getString("hasPwd")
            val status = data.getString("status")
            val registedTime = data.getString("registedTime")

            val item = UserInfoModel()
            val userInfo = UserInfoModel.UserInfoBean()
            userInfo.usedInvitationCode = usedInvitationCode
            userInfo.nickName = nickName
            userInfo.userId = userId
            userInfo.avatar = avatar
            userInfo.sessionId = sessionId
            userInfo.sourceId = sourceId
            userInfo.hasPwd = hasPwd
            userInfo.mobile = mobile
            userInfo.status = status
            if (!TextUtils.isEmpty(registedTime)) {
                userInfo.registedTime = registedTime
            }
            userInfo.isCustomInvited = TextUtils.equals("1", usedInvitationCode)
            userInfo.loginType = loginType_2
            item.setUserInfo(userInfo)
            item.resultCode = "1"
            item.resultMsg = "登录成功"
            setUserNameLoginView(item)
        } else {
            //未注册
            //弹出提示框
            goRegisterDialog = CommonDialogUtil.init(false,
                    this,
                    View.OnClickListener {
                        //取消
                        goRegisterDialog?.dismiss()
                    },
                    View.OnClickListener {
                        //确定
                        val intent = Intent()
                        // The confirm button opens MobileRegisterActivity with type 5 and a fixed
                        // title, passing the phone and code from the SMS form as extras, then
                        // closes the dialog.
                        intent.setClass(this@LoginActivity, MobileRegisterActivity::class.java)
                        intent.putExtra("type", 5)
                        intent.putExtra("mobile", "${ce_user_login_mobile_verify_phone.text}")
                        intent.putExtra("verify", "${ce_user_login_verify_code_input.text}")
                        intent.putExtra("title", "新用户注册")
                        this@LoginActivity.startActivity(intent)
                        goRegisterDialog?.dismiss()
                    }, layoutInflater.inflate(R.layout.dialog_open_other_app, null))
            // Restyles the dialog just created; every lookup is a safe call, so a null dialog is
            // left as it is.
            eitherRegisterLogin()
        }

    }

    /**
     * Registration prompt created in setUpUserInfo; its two buttons dismiss it through this field.
     */
    var goRegisterDialog: AlertDialog? = null

    /**
     * 注册或登录弹框统一处理
     */
    private fun eitherRegisterLogin() {
        // The message gets relative params with 12 dp top and bottom margins plus 12 dp of
        // vertical padding, the bottom bar is set to 46 dp high, the right button is relabelled,
        // and the divider is hidden.
        val rlp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        goRegisterDialog?.findViewById<View>(R.id.setting_bottom)?.layoutParams?.height = DisplayUtil.dip2px(this, 46f)
        val setting_message = goRegisterDialog?.findViewById<TextView>(R.id.setting_message)
        setting_message?.setPadding(0, DimenUtil.dp2px(this, 12f), 0, DimenUtil.dp2px(this, 12f))
        setting_message?.text = "该手机号尚未注册\n是否注册"
        setting_message?.typeface = Typeface.createFromAsset(assets, "fonts/FZLTZHJW.TTF")
        rlp.topMargin = DisplayUtil.dip2px(this, 12f)
        rlp.bottomMargin = DisplayUtil.dip2px(this, 12f)
        setting_message?.layoutParams = rlp
        goRegisterDialog?.findViewById<TextView>(R.id.setting_right)?.text = "确认"
        goRegisterDialog?.findViewById<View>(com.fenmevik.loadimage.R.id.line)?.visibility = View.GONE
    }

    /**
     * 获取设置登录类型
     * @return String 登录类型
     */
    private val loginType_2: String
        /**
         * Inside zrtg, zrtgLoginType 1 gives LOGIN_ZRTG_SMS and 2 gives LOGIN_ZRTG; outside it,
         * loginType 1 gives LOGIN_SMS and anything else gives LOGIN. For example, zrtg off with
         * loginType 2 gives LOGIN.
         */
        private get() {
            var type: String = LoginType.LOGIN.type
            type = if (zrtg && zrtgLoginType == 1) {
                //中原验证码登录
                LoginType.LOGIN_ZRTG_SMS.type
            } else if (zrtg && zrtgLoginType == 2) {
                //中原账号密码登录
                LoginType.LOGIN_ZRTG.type
            } else if (loginType == 1) {
                //  短信验证码登录
                LoginType.LOGIN_SMS.type
            } else if (loginType == 2) {
                //账号密码登录
                LoginType.LOGIN.type
            } else {
                LoginType.LOGIN.type
            }
            return type
        }



    /**
     * 重写监听者的接口方法
     */
    override fun setUserNameLoginView(item: UserInfoModel?) {
        // Three outcomes by resultCode: "1" completes the login, "2" shows the no-password dialog,
        // and anything else shows resultMsg near the top of the screen. A null item, or code 1
        // with no user info, does nothing.
        if (item == null) {
            return
        }
        if (item.resultCode == "1") {
            if (item.getUserInfo() == null) {
                return
            }
            // The stored expire time is cleared before the session refresh starts.
            OverallConfig.getInstance().setExpireTime("")
            // The login is only committed after the server returns a new session for the user id,
            // the old session id and the status.
            CztvHttpRequest.refreshNewSessionId(item.userInfo.userId, item.userInfo.sessionId, item.userInfo.getStatus(), object : JsonCallback<SessionIdBean>() {
                override fun onSuccess(response: com.lzy.okgo.model.Response<SessionIdBean>?) {
                    // The reply can arrive after the sheet has closed; a destroyed activity stops
                    // here before any resource or view is touched.
                    if (isDestroyed) {
                        return
                    }
                    try {
                        // Any status other than "0" is a login error. A prohibited account only
                        // gets a toast and the sheet stays open.
                        if (response?.body()?.status != "0") {
                            ToastUtils.show(resources.getString(R.string.login_error));
                        } else {
                            if (response?.body()?.data?.isProhibitLogin == true) {
                                ToastUtils.show(resources.getString(R.string.prohibit_current_account_login));
                                if (TextUtils.equals(item.userInfo.loginType, LoginType.LOGIN_SMS.type)) {
                                } else if (TextUtils.equals(item.userInfo.loginType, LoginType.LOGIN.type)) {
                                }
                            } else {
                                //更新下sessionId
                                item.userInfo.loginStartTime = response!!.body().data.currentSec;
                                // The refreshed session id and start time replace the ones from
                                // the login reply; then the user is stored in NewsApplication and
                                // a MsgEvent with code 0 is posted on RxBus.
                                item.userInfo.sessionId = response!!.body().data.sessionId;
                                item.userInfo.accountType = "1";
                                NewsApplication.setUser_info(item.userInfo)
                                ToastUtils.show("登录成功")
                                RxBus.getInstanceBus().post(MsgEvent<Any>(0, ""))
                                // When the ININT_PASSWORD preference is true, action 31 is
                                // reported once with the user id and the flag is set back to
                                // false, so later logins skip it.
                                if (SharePreferencesUtils.getBoolean(this@LoginActivity, "ININT_PASSWORD", false)) {
                                    UserUtils.doAction(31, item.userInfo.userId, "", IntegralAddCallback(31))
                                    SharePreferencesUtils.setBoolean(this@LoginActivity,"ININT_PASSWORD",false)
                                }
                                if (TextUtils.equals(item.userInfo.loginType, LoginType.LOGIN_SMS.type)) {
                                } else if (TextUtils.equals(item.userInfo.loginType, LoginType.LOGIN.type)) {
                                }
                                // Favourites are synced with "0", then the sheet closes toward the
                                // target page.
                                CztvHttpRequest.syncUserFav("0")
                                finishToTargetPage()
                            }
                        }
                    } catch (e: Exception) {
                    }

                }

                // Network failures only show a toast, again after the destroyed check.
                override fun onError(response: com.lzy.okgo.model.Response<SessionIdBean>?) {
                    super.onError(response)
                    if (isDestroyed) {
                        return
                    }
                    ToastUtils.show(resources.getString(R.string.network_error));
                }
            })


        } else if (TextUtils.equals(item.resultCode, "2")) {
            // Any earlier dialog is dismissed before a new one is assigned, so repeated attempts
            // do not pile up dialogs.
            alertDialog?.dismiss()
            //弹出账号密码登录时，没有设置过密码
            alertDialog = CommonDialogUtil.init(false,
                    this,
                    View.OnClickListener {
                        //取消
                        ce_user_login_mobile_phone.setText("");
                        ce_user_login_password.setText("");
                        alertDialog?.cancel()
                    },
                    View.OnClickListener {
                        //确定

                    }, layoutInflater.inflate(R.layout.dialog_open_other_app, null))
            // The shared dialog layout becomes a one-button notice: confirm and divider hidden,
            // cancel relabelled. Its click clears the account and password fields before
            // cancelling.
            val setting_message = alertDialog?.findViewById<TextView>(R.id.setting_message)
            val confirm = alertDialog?.findViewById<View>(R.id.setting_right)
            val view = alertDialog?.findViewById<View>(com.fenmevik.loadimage.R.id.line)
            val cancel = alertDialog?.findViewById<TextView>(R.id.setting_left)
            setting_message?.text = "该账号未设置密码\n请使用其他方式登录"
            setting_message?.typeface = Typeface.createFromAsset(assets, "fonts/FZLTZHJW.TTF")
            confirm?.visibility = View.GONE
            cancel?.text = "确定"
            view?.visibility = View.GONE
        } else {
            val customToast = Toast.makeText(this, item?.getResultMsg(), Toast.LENGTH_LONG)
            // Placed at the top with an 800 px vertical offset.
            customToast?.setGravity(Gravity.TOP, 0, 800)
            customToast?.show()
        }


    }

    /**
     * With no target path the sheet just closes. With one, the route is opened from the top
     * activity that NewsApplication reports, carrying the injected bundle, and the sheet then
     * closes; both paths end in the finish override below.
     */
    private fun finishToTargetPage() {
        if (StringUtil.isEmpty(targetPagePath)) {
            finish()
        } else {
            ARouter.getInstance().build(targetPagePath).with(targetOptionsBundle).navigation(NewsApplication.getPushUseTopActivity())
            finish()
        }
    }


    /**
     * 发送验证码
     */
    private fun sendVerifyCode(ticket: String, randStr: String) {
        // The get-code button is disabled before the checks. A reply from the server turns it back
        // on, and a 200 code disables it again and starts the 60-second countdown.
        closeKeybord()

        val mobile = "${ce_user_login_mobile_verify_phone.text}"
        tv_user_register_get_confirm_code.isEnabled = false
        if (!RuleUtils.checkIsMobileFromServer(mobile)) {
            ToastUtils.show("请输入正确的手机号")
            return
        }
        // BtnClickUtils drops a call that comes too soon after the previous one.
        if (BtnClickUtils.isFastDoubleClick()) {
            return
        }

        val callback = object : StringCallback() {
            override fun onSuccess(response: com.lzy.okgo.model.Response<String>) {
                try {
                    // Skipped once the activity is destroyed. Every reply with a body shows the
                    // server msg whether or not it succeeded, and parse errors are swallowed.
                    if (this@LoginActivity.isDestroyed) {
                        return
                    }
                    tv_user_register_get_confirm_code.isEnabled = true
                    val body = response.body()
                    if (!TextUtils.isEmpty(body)) {
                        val parseObject = com.alibaba.fastjson.JSONObject.parseObject(body)
                        if ("200" == parseObject.getString("code")) {
                            tv_user_register_get_confirm_code.setBackgroundResource(R.mipmap.img_getverifycode_grep_bg);
                            tv_user_register_get_confirm_code.setTextColor(Color.parseColor("#ACB4BB"))
                            mTimeCount?.start()
                            tv_user_register_get_confirm_code.setEnabled(false)

                        }
                        var msg = parseObject.getString("msg")
                        ToastUtils.show(msg)
                    }
                }catch (e : Exception){
                }
            }

            override fun onError(response: com.lzy.okgo.model.Response<String>) {
                super.onError(response)
                if (this@LoginActivity.isDestroyed) {
                    return
                }
                tv_user_register_get_confirm_code.isEnabled = true
                ToastUtils.show("网络出现问题,请稍后再试")

            }
        }


        // The zrtg and normal screens use different send endpoints with the same phone, ticket and
        // random string.
        if (zrtg) {
            UserUtils.sendCaptchaByMobileTx(mobile, ticket, randStr, callback)
        } else {
            UserUtils.getCaptchaByMobileTx(mobile, ticket, randStr, callback)
        }

    }

    /**
     * 用来处理社交平台登陆后，绑定手机号
     */
    override fun setSocietyLoginView(item: UserInFoBean?) {
        //根据用户ID获取用户信息，并且设置到application里面去
        var userInfo = UserInfoModel.UserInfoBean()
        // Social logins set the account type to "4" and copy the server record into a new bean,
        // which is stored in NewsApplication as a temporary user before the binding check.
        userInfo.accountType = "4"

        if (null != item) {
            val data = item.data
            data?.let {
                userInfo.mobile = it.mobile
                userInfo.userId = it.userId
                userInfo.sessionId = it.sessionId
                userInfo.nickName = it.nickName
                userInfo.sourceId = it.sourceId.toString()
                userInfo.avatar = it.avatar
                userInfo.hasPwd = it.hasPwd
                userInfo.status = it.status
                userInfo.loginType = it.loginType
                if (!TextUtils.isEmpty(it.registedTime)) {
                    userInfo.registedTime = it.registedTime
                }
                userInfo.usedInvitationCode = it.usedInvitationCode
                userInfo.isCustomInvited = TextUtils.equals("1", it.usedInvitationCode)
                NewsApplication.setTemp_userinfo(userInfo)
                // isBindMobile 1 means a phone is already bound, and the login completes through a
                // session refresh; any other value opens the phone-binding fragment.
                if (it.isBindMobile == 1) {
                    // 已绑定手机号码
                    OverallConfig.getInstance().setExpireTime("")
                    // Same refresh as in setUserNameLoginView, but the stored bean keeps
                    // accountType "4", and neither the points action nor the favourites sync
                    // follows.
                    CztvHttpRequest.refreshNewSessionId(userInfo.userId, userInfo.sessionId, userInfo.getStatus(), object : JsonCallback<SessionIdBean>() {
                        override fun onSuccess(response: com.lzy.okgo.model.Response<SessionIdBean>?) {
                            if (isDestroyed) {
                                return
                            }
                            try {
                                if (response?.body()?.status != "0") {
                                    ToastUtils.show(resources.getString(R.string.login_error));
                                } else {

                                    if (response?.body()?.data?.isProhibitLogin == true) {
                                        ToastUtils.show(resources.getString(R.string.prohibit_current_account_login));
                                    } else {
                                        //更新下sessionId
                                        userInfo.loginStartTime = response?.body()?.data?.currentSec!!
                                        userInfo.sessionId = response?.body()?.data?.sessionId
                                        NewsApplication.setUser_info(userInfo)
                                        RxBus.getInstanceBus().post(MsgEvent<Any>(0, ""))
                                        ToastUtils.show("登录成功")
                                        finishToTargetPage()
                                    }
                                }
                            } catch (e: Exception) {
                            }

                        }

                        override fun onError(response: com.lzy.okgo.model.Response<SessionIdBean>?) {
                            super.onError(response)
                            if (isDestroyed) {
                                return
                            }
                            ToastUtils.show(resources.getString(R.string.network_error));
                        }
                    })



                } else {
                    // 没有绑定手机号码
                    OverallConfig.getInstance().setExpireTime("")


                    // Posting to user_agreement2 runs the transaction on the main thread after the
                    // current callback returns. The fragment uses the same container as the
                    // forget-password fragment and is not added again if it is already attached.
                    user_agreement2.post {
                        var bandPhoneFragment = ARouter.getInstance().build("/mine/band_phone_fragment").navigation() as HalfBandPhoneFragment;
                        if (!bandPhoneFragment.isAdded) {
                            supportFragmentManager.beginTransaction().add(R.id.half_forget_pwd_containerId, bandPhoneFragment).commitAllowingStateLoss()
                        }


                    }


                }
            }
        }
    }

    /**
     * Every close path ends here, including the back button and finishToTargetPage. After the
     * sheet finishes, a true from_mini_program value in KVUtils makes it call
     * CustomTxBridgeNews.startMiniProgram.
     */
    override fun finish() {
        super.finish()
        var boolean = KVUtils.get().getBoolean("from_mini_program", false);
        if (boolean) {
            CustomTxBridgeNews.startMiniProgram(this);
        }
    }
}
