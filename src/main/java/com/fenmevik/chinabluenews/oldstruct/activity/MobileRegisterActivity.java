/*
 * Drives a multi-step phone screen that, depending on the integer "type" extra, registers a new
 * account, resets or first sets a password, binds a phone to a pending login, or replaces the
 * bound phone. Three stacked panels (phone entry, SMS code cells, password) are swapped with slide
 * animations. The steps array and stepsIndex record which stages are passed and which panel shows,
 * and both the next-step button and the top back button branch on them. Every SMS code request
 * first goes through a captcha dialog, after which a 60-second TimeCount locks the resend control.
 * Server replies are JSON whose "code" of "200" means success; successful register and bind flows
 * store the user, refresh the session and open MainActivity.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.config.LoginType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.oldstruct.model.CheckBindPhone;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.oldstruct.model.ResetPwdPobean;
import com.fenmevik.chinabluenews.oldstruct.model.SessionIdBean;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.ui.ClearEditText;
import com.fenmevik.chinabluenews.ui.CommonDialogUtil;
import com.fenmevik.chinabluenews.ui.CustomTCaptchaDialog;
import com.fenmevik.chinabluenews.ui.IosLoadingLayout;
import com.fenmevik.chinabluenews.ui.VerificationCodeView;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.RuleUtils;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.xinlan.utilstools.BtnClickUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.utils.GsonUtil;
import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class MobileRegisterActivity extends BaseActivity {
    //手机注册
    @BindView(R.id.text_tip_register)
    TextView tvMobileRegisterTitle;//注册事件的TextVIew事件
    @BindView(R.id.ce_user_register_mobile_phone)
    ClearEditText ceUserRegisterMobilePhone;//“输入手机号”的ClearEditText事件
    @BindView(R.id.tv_user_register_next_step)
    ImageView tvUserRegisterNextStep;// 定义下一步的ImageView事件
    @BindView(R.id.ce_user_register_verify_code_root)
    RelativeLayout verifyCodeRoot;//定义验证码进度条的RelativeLayout
    @BindView(R.id.ce_user_register_update_banded_mobile_root)
    View updateBandedMobileRoot;
    // 底部协议区域
    @BindView(R.id.agreement_rootId)//RelativeLayout根协议区域
            View agreementView;
    @BindView(R.id.agreement_checkboxId)//多选框,CheckBox显示的文字
            AppCompatCheckBox checkBox;
    @BindView(R.id.mobile_register_activity_loading)
    IosLoadingLayout loadingView;
    @BindView(R.id.text_tip_number)
    TextView textTipNumber;//显示验证码发送到的号码
    @BindView(R.id.ce_user_register_verify_code)
    VerificationCodeView ceUserRegisterVerifyCode;//自定义验证码控件
    //设置密码
    @BindView(R.id.ce_user_register_password)
    ClearEditText ceUserRegisterPassword;//注册 中密码框事件
    @BindView(R.id.go_back_btn)//返回上一页图片事件
            ImageView go_back_btn;
    @BindView(R.id.text_tip_type)//获取登陆方式标题
            TextView mTopTitle;
    @BindView(R.id.tv_user_register_get_confirm_code)
    TextView tvUserRegisterGetConfirmCode;// 重新获取验证码
    @BindView(R.id.tv_get_code)
    CustomSkinTextView updateBandedVerifyBtn;//主题自定义验证码
    //绑定手机
    @BindView(R.id.et_phone_num)
    ClearEditText updateBandedMobileEdit;//手机号编辑区域
    @BindView(R.id.et_code)
    ClearEditText updateBandedVerifyEdit;//验证码编辑区域
    /**
     * Kept in a field so the dialog's own button listeners in checkGoBack can cancel it.
     */
    private AlertDialog alertDialog;//警告框
    private AnimatorSet mAnimatorSet;//自定义操作集多个动画
    private Animation mHiddenLeftOutTranslateAnimation, mHiddenRightOutTranslateAnimation;
    private Animation mShowLeftInTranslateAnimation, mShowRightInTranslateAnimation;
    /**
     * Shared resend countdown. It is created once in initView and started after each successful
     * code send. It is cancelled when the password or new-number panel opens and in onDestroy.
     */
    private TimeCount time;
    /**
     * Optional "title" extra for the top bar.
     */
    private String mTitle = "";
    /**
     * Values of the "type" extra that select the flow; every mode-specific branch in this screen
     * compares optType with these.
     */
    public static final int REGISTER = 0, FINDE_PASSWD = 1, BAND_TEL = 2,
            ININT_PASSWORD = 3, UPDATE_BANDED_MOBILE = 4,OPEN_PASSWORD_AND_REGISTER=5;//注册、查找密码
    /**
     * Done flags for the phone, code and password stages. The next-step click reads them in that
     * order and acts on the first stage that is still false.
     */
    private boolean[] steps = new boolean[]{false, false, false};// 注册(账号-验证码-密码)
    /**
     * Which panel is current (0 phone, 1 code, 2 password); the top back button reads it to choose
     * the reverse transition. It can disagree with steps: OPEN_PASSWORD_AND_REGISTER shows the
     * password panel with index 0.
     */
    private int stepsIndex = 0;//注册(账号-验证码-密码)中第几步操作
    /**
     * Set once in initView from the "type" extra and never changed afterwards.
     */
    private int optType;
    /**
     * Token returned by the old-number code check in checkHashVerifyCode.
     * requestUpdateBandedMobile sends it, and it stays null until that check succeeds.
     */
    String hashKey;
    //动画效果
    private void initRightInAnimation() {


        // Forward-direction pair: the leaving panel slides out to the left and the next one slides
        // in from the right. Both use 500 ms to match the shared AnimatorSet.
        mHiddenLeftOutTranslateAnimation = AnimationUtils.loadAnimation(this,
                com.fenmevik.loadimage.R.anim.slide_left_out);
        mHiddenLeftOutTranslateAnimation.setDuration(500);

        mShowRightInTranslateAnimation = AnimationUtils.loadAnimation(this,
                com.fenmevik.loadimage.R.anim.slide_right_in);
        mShowRightInTranslateAnimation.setDuration(500);
    }
    //动画效果
    private void initLeftInAnimation() {
        // Backward-direction pair used when stepping back from the password panel, also 500 ms
        // each.
        mShowLeftInTranslateAnimation = AnimationUtils.loadAnimation(this,
                com.fenmevik.loadimage.R.anim.slide_left_in);
        mShowLeftInTranslateAnimation.setDuration(500);
        //设置动画时间
        mHiddenRightOutTranslateAnimation = AnimationUtils.loadAnimation(this,
                com.fenmevik.loadimage.R.anim.slide_right_out);
        mHiddenRightOutTranslateAnimation.setDuration(500);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before the type checks below, because it is what reads optType from
        // the intent; until then the field still holds 0.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_register_activity_new);
        ButterKnife.bind(this);
        initView();
        // Both extras may be null; only the modes handled below use them.
        String mobile = getIntent().getStringExtra("mobile");
        String verify = getIntent().getStringExtra("verify");
        // For a first password or a phone change, the number arrives in the "mobile" extra. The
        // phone panel is skipped, the code panel is shown and the captcha for sending the code
        // opens at once.
        if(optType==ININT_PASSWORD||optType==UPDATE_BANDED_MOBILE){
            ceUserRegisterMobilePhone.setText(mobile);
            // This runs before the first layout pass, so verifyCodeRoot.getWidth() is still 0 and
            // the translationX animation inside moves nothing; the slide view animations do the
            // visible work.
            tabVerifyCodeView();
            sendVerifyCodeByTx();
            ceUserRegisterVerifyCode.getFirstPasteEditText().requestFocus();
            ceUserRegisterVerifyCode.setmEtInputType(VerificationCodeView.VCInputType.NUMBER);
            // The 100 ms delay lets the first code cell take focus before the keyboard is asked for.
            ceUserRegisterVerifyCode.getFirstPasteEditText().postDelayed(()->{
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(ceUserRegisterVerifyCode.getFirstPasteEditText(), InputMethodManager.SHOW_FORCED);
            },100);
        }else if(optType==OPEN_PASSWORD_AND_REGISTER){
            // The code was already entered elsewhere and arrives in the "verify" extra, so the
            // screen opens directly on the password panel.
            ceUserRegisterMobilePhone.setText(mobile);
            ceUserRegisterVerifyCode.setValues(verify);
            tabSetPassword();
            // tabSetPassword just set stepsIndex to 2. Resetting it to 0 makes the top back button
            // take its last branch and close the screen, instead of returning to a code panel that
            // was never shown. Meanwhile steps marks phone and code as done, so the next-step
            // click goes straight to the password stage and doPostInfo.
            stepsIndex = 0;
            steps = new boolean[]{true, true, false};
        }
    }
    /**
     * Reads the mode from the intent, sets the titles, and wires the listeners that keep the
     * next-step button in step with the inputs.
     */
    private void initView() {
        //计时器 60*1000  1000
        time = new TimeCount(60 * 1000, 1000);

        Intent intent = getIntent();
        // A missing "type" falls back to REGISTER.
        optType = intent.getIntExtra("type", REGISTER);
        mTitle = intent.getStringExtra("title");
        // The step title is set here for four modes. UPDATE_BANDED_MOBILE and
        // OPEN_PASSWORD_AND_REGISTER keep the layout text until a tab method replaces it.
        if (optType == FINDE_PASSWD || optType == BAND_TEL) {
            tvMobileRegisterTitle.setText("请输入手机号");
        } else if(optType == REGISTER) {
            tvMobileRegisterTitle.setText("新用户注册");
        }
        // The top bar text is replaced only when the "title" extra is non-empty.
        if (mTitle != null && !mTitle.isEmpty()) {
            mTopTitle.setText(mTitle);
        }
        if (optType == ININT_PASSWORD) {
            tvMobileRegisterTitle.setText("请输入验证码");
        }
        // 监听手机号输入框，实时更新状态
        ceUserRegisterMobilePhone.setITextChangeLister(hasContent -> {
                // Changes are ignored while the phone panel is hidden, so only the visible phone
                // step drives the button here.
                if (ceUserRegisterMobilePhone.getVisibility() == View.VISIBLE) {
                    String phone = ceUserRegisterMobilePhone.getText().toString();
                    // The format check runs only at exactly 11 characters. For example, 10 digits
                    // just disables the button. An 11th digit that fails
                    // RuleUtils.checkIsMobileFromServer disables it and shows a toast, and one
                    // that passes enables it with the get-code image.
                    if (hasContent && phone.length() == 11) {
                        // 校验手机号格式
                        if (!RuleUtils.checkIsMobileFromServer(phone)) {
                            // 非手机号格式输入
                            setStepStatus(false, false);
                            showToast("请输入正确的手机号");
                        } else {
                            // 正常输入
                            setStepStatus(true, false);
                        }
                    } else {
                        setStepStatus(false, false);
                    }
                }
            }
        );

        // Called by the code view when its cells report completion; what happens next depends on
        // the mode.
        ceUserRegisterVerifyCode.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View v, String content) {
                // A completion can be reported after the activity is torn down; nothing is done
                // then.
                if(isDestroyed() || ceUserRegisterVerifyCode==null){
                    return;
                }
                // BAND_TEL submits the binding at once, and UPDATE_BANDED_MOBILE verifies the
                // old-number code on the server. Every other mode moves to the password panel with
                // no server check here; the code is sent later, together with the password, in
                // doPostInfo.
                if (optType == BAND_TEL) {
                    doBindPhone();
                } else if(optType==UPDATE_BANDED_MOBILE){
                	checkHashVerifyCode();
                	return;
                } else {
                    tabSetPassword();
                }
            }

            @Override
            public void onTextChange(View view, String s) {

            }
        });

        ceUserRegisterPassword.setRightDrawableRes(2, R.mipmap.ic_pw_invisible);
        // Any text in the password field enables the button, and step3 true selects the submit
        // images rather than the get-code ones.
        ceUserRegisterPassword.setITextChangeLister(hasContent -> {
            setStepStatus(hasContent, true);

        });

        initLeftInAnimation();
        initRightInAnimation();
        // One AnimatorSet is shared by all panel moves. Each move adds its animators with play()
        // and starts it, using the 500 ms accelerate-decelerate timing set here.
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.setDuration(500);
        mAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        // The button starts disabled with the get-code image until a valid number is typed.
        setStepStatus(false, false);
        ceUserRegisterMobilePhone.setSkinTextColorResource(R.color.theme_000000_with_c9cacc);
        ceUserRegisterPassword.setSkinTextColorResource(R.color.theme_000000_with_c9cacc);
        // The agreement checkbox applies only to new registrations and phone binding. For other
        // modes it is hidden, so the next-step click skips the checkbox test.
        agreementView.setVisibility((optType == REGISTER||optType==BAND_TEL) ? View.VISIBLE : View.GONE);
    }
    //下一步图标的显示和不显示
    private void setStepStatus(boolean status, boolean step3) {
        // status true shows and enables the button with active art, and step3 chooses the submit
        // pair of images over the get-code pair. Disabling leaves visibility as it is, so a hidden
        // button stays hidden.
        if (status) {
            tvUserRegisterNextStep.setVisibility(View.VISIBLE);
            tvUserRegisterNextStep.setEnabled(true);
            if (step3) {
                tvUserRegisterNextStep.setImageResource(R.mipmap.img_submit_activity);
            } else {
                tvUserRegisterNextStep.setImageResource(R.mipmap.img_get_verify_activity);
            }
        } else {
            tvUserRegisterNextStep.setEnabled(false);
            if (step3) {
                tvUserRegisterNextStep.setImageResource(R.mipmap.img_submit_unactivity);
            } else {
                tvUserRegisterNextStep.setImageResource(R.mipmap.img_get_verify_nuactivity);
            }
        }


    }

    /**
     * A single handler for all clickable views, branching on view id. The next-step branch walks
     * the phone, code and password stages by reading steps.
     */
    @OnClick({R.id.user_agreement2, R.id.privacy_policy,R.id.tv_user_register_next_step,R.id.go_back_btn,R.id.tv_get_code,R.id.ce_user_register_update_banded_mobile_confirm,
            R.id.tv_user_register_get_confirm_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_agreement2:         //用户服务协议
                // Both legal links open WebActivity with the page address in the "url" extra.
                Intent intents = new Intent(MobileRegisterActivity.this, WebActivity.class);
                intents.putExtra("url", "http://wap.portal.example/protocol/bgf/services");
                startActivity(intents);
                break;
            case R.id.privacy_policy:         //隐私政策
                Intent intent = new Intent(MobileRegisterActivity.this, WebActivity.class);
                intent.putExtra("url", "http://wap.portal.example/protocol/bgf/privacy");
                startActivity(intent);
                break;
            case R.id.tv_user_register_next_step:

                // Stops the flow when the input listeners have disabled the button.
                if (!tvUserRegisterNextStep.isEnabled()) {
                    return;
                }

                // Stage one: the phone number has not yet been accepted.
                if (!steps[0]) {

                    String mobile = ceUserRegisterMobilePhone.getText().toString();

                    // The number is checked again here, not only in the text listener, because
                    // stepping back from the code panel re-enables the button without retyping.
                    if (!RuleUtils.checkIsMobileFromServer(mobile)) {
                        showToast("请输入正确的手机号");

                    } else if ((agreementView.getVisibility() == View.VISIBLE) && !checkBox.isChecked()) {
                        ToastUtils.show("请您仔细阅读且同意服务协议和隐私政策");
                    } else {
                        // The keyboard is hidden before the existence check or the captcha dialog
                        // starts.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        }
                        // 注册时候先检验手机号是否注册
                        if (optType == REGISTER ) {
                            UserUtils.isExistMobile(mobile, new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        String conten = response.body();
                                        if (!TextUtils.isEmpty(conten)) {
                                            JSONObject jsonObject = JSONObject.parseObject(conten);
                                            // A "200" code with data true blocks registration with
                                            // a toast, and data false continues to the captcha.
                                            // Any other code shows the server's msg.
                                            if ("200".equals(jsonObject.getString("code"))) {
                                                // data	boolean	返回值：true 存在，false 不存在
                                                if (jsonObject.getBoolean("data")) {
                                                    // 已经存在该手机号
                                                    showToast("该手机号已注册,请登录");

                                                } else {
                                                    // 可以注册
                                                    sendVerifyCodeByTx();
                                                }
                                            } else {
                                                showToast(jsonObject.getString("msg"));
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                }
                            });
                        } else {
                            // 发送验证码
                            sendVerifyCodeByTx();
                        }
                    }
                } else {
                    // For BAND_TEL, later stages are driven only by the code view's completion
                    // callback, so the button does nothing past stage one.
                    if (optType != BAND_TEL) {
                        // Stage two: the code has not yet been accepted. Only emptiness is checked
                        // locally before moving on.
                        if (!steps[1]) {
                            if (TextUtils.isEmpty(ceUserRegisterVerifyCode.getResult())) {
                                showToast("验证码不能为空");
                            } else {


                                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (mInputMethodManager != null) {
                                    mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                }

                                // OPEN_PASSWORD_AND_REGISTER starts with steps[1] already true and
                                // never reaches this branch. UPDATE_BANDED_MOBILE advances through
                                // checkHashVerifyCode instead.
                                if (optType == REGISTER || optType == FINDE_PASSWD||optType==ININT_PASSWORD) {
                                    tabSetPassword();
                                }

                            }
                        } else {
                            // Stage three: steps[2] is set once the field has text. doPostInfo is
                            // called on every click of this stage, and it applies the password
                            // rules.
                            if (!steps[2]) {
                                if (TextUtils.isEmpty(ceUserRegisterPassword.getText().toString())) {
                                    showToast("验证码不能为空");
                                } else {
                                    steps[2] = true;
                                }
                            }
                            doPostInfo();
                        }
                    }
                }
                break;
            case 	R.id.go_back_btn:
                // Changing the bound phone has no step-back. The top back button stops the
                // countdown, clears the loading overlay and closes.
                if(optType ==UPDATE_BANDED_MOBILE){
                	if(time!=null){time.cancel();}
                	hideLoading();
                	finish();
                	return;
                }
                // From the code panel, ININT_PASSWORD asks for confirmation because it opened
                // without a phone panel. Other modes slide the code panel out to the right and
                // bring the phone field back in from the left.
                if (stepsIndex == 1) {
                	if(optType ==ININT_PASSWORD){
						checkGoBack();
						return;
					}
                    // The panel's measured width is the slide distance. For example, a 1080 px
                    // wide panel moves from 0 to 1080 while the phone field moves from -1080 to 0.
                    int rightMargin = verifyCodeRoot.getWidth();


                    ObjectAnimator ooa1 = ObjectAnimator.ofFloat(verifyCodeRoot,
                            "translationX", 0, rightMargin);
                    ObjectAnimator ooa2 = ObjectAnimator.ofFloat(ceUserRegisterMobilePhone,
                            "translationX", -rightMargin, 0);

                    // Both moves run together over the set's 500 ms.
                    mAnimatorSet.play(ooa1).with(ooa2);
                    mAnimatorSet.start();
                    ceUserRegisterMobilePhone.setVisibility(View.VISIBLE);
                    verifyCodeRoot.setVisibility(View.GONE);
                    // 密码框隐藏
                    ceUserRegisterPassword.setVisibility(View.GONE);

                    // FINDE_PASSWD is the only mode reaching here that started without the
                    // agreement area, so it stays hidden for that mode alone.
                    if (optType == FINDE_PASSWD) {
                        agreementView.setVisibility(View.GONE);
                    } else {
                        agreementView.setVisibility(View.VISIBLE);
                    }

                    // Back to stage one. The button is re-enabled because the field still holds
                    // the number accepted before.
                    stepsIndex = 0;
                    steps[stepsIndex] = false;
                    setStepStatus(true, false);

                    tvMobileRegisterTitle.setText("请输入手机号码");
                } else if (stepsIndex == 2) {

                    // From the password panel back to the code panel. The code cells and the
                    // password are both cleared, so the code must be typed again, which fires the
                    // completion callback once more.
                    tvMobileRegisterTitle.setText("请输入验证码");
                    int rightMargin = verifyCodeRoot.getWidth();
                    ObjectAnimator ooa1 = ObjectAnimator.ofFloat(verifyCodeRoot,
                            "translationX", -rightMargin, 0);
                    mAnimatorSet.play(ooa1);
                    mAnimatorSet.start();

                    ceUserRegisterPassword.startAnimation(mHiddenRightOutTranslateAnimation);
                    ceUserRegisterPassword.setVisibility(View.GONE);
                    ceUserRegisterVerifyCode.setEmpty();
                    ceUserRegisterPassword.setText("");
                    verifyCodeRoot.setVisibility(View.VISIBLE);
                    verifyCodeRoot.setAnimation(mShowLeftInTranslateAnimation);
                    // Only steps[1] is reset; steps[0] stays true, so the next-step click still
                    // skips the phone stage.
                    stepsIndex = 1;
                    steps[stepsIndex] = false;
                    // The next-step image is hidden on the code panel either way; the mode only
                    // decides which art it carries when shown again.
                    if(optType !=BAND_TEL){
                    tvUserRegisterNextStep.setImageResource(R.mipmap.img_next_unactivity);
                    }else {
                        setStepStatus(true, true);
                    }
                    tvUserRegisterNextStep.setVisibility(View.GONE);


                } else {
					// On the first panel, binding and first-password modes ask before leaving, and
					// the rest close directly.
					if (optType == BAND_TEL||optType ==ININT_PASSWORD) {
						checkGoBack();
					} else {
						finish();
					}
				}
				break;

                // Both resend controls, on the code panel and on the new-number panel, open the
                // captcha again; TimeCount makes them unclickable while it counts.
                case R.id.tv_user_register_get_confirm_code://免费获取验证码
                case R.id.tv_get_code://免费获取验证码
                sendVerifyCodeByTx();
                break;
            // Submits the new number and its code after the old-number check has produced hashKey.
            case R.id.ce_user_register_update_banded_mobile_confirm:
                requestUpdateBandedMobile();
                break;
        }
    }



    /**
     * Binds the typed number to the account held in NewsApplication's temporary user info. It
     * sends the number, the code from the code view and that account's session id.
     */
    private void doBindPhone() {
        if(TextUtils.isEmpty(tvUserRegisterGetConfirmCode.getText().toString())){
            showToast("验证码不能为空");
            return;
        }
        // Without temporary user info there is no session id to send, so nothing is requested.
        if(NewsApplication.getTemp_userinfo()==null){
            return;
        }
        UserUtils.bindPhone(ceUserRegisterMobilePhone.getText().toString(), ceUserRegisterVerifyCode.getResult(), NewsApplication.getTemp_userinfo().getSessionId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String provinceCode = response.body();
                    if (!TextUtils.isEmpty(provinceCode)) {
                        JSONObject json = JSONObject.parseObject(provinceCode);
                        // On "200", the reply's data becomes a new user record. Its loginType is
                        // copied from the temporary info and its accountType is set to "4".
                        if ("200".equals(json.getString("code"))) {
                            JSONObject jsonObject = json.getJSONObject("data");
                            String sessionId = jsonObject.getString("sessionId");
                            String userId = jsonObject.getString("userId");
                            String mobile = jsonObject.getString("mobile");
                            String nickName = jsonObject.getString("nickName");
                            String hasPwd = jsonObject.getString("hasPwd");
                            String status = jsonObject.getString("status");
                            String avatar = jsonObject.getString("avatar");
                            String usedInvitationCode = jsonObject.getString("usedInvitationCode");

                            UserInfoModel dataBean = new UserInfoModel();
                            UserInfoModel.UserInfoBean userInfoBean = new UserInfoModel.UserInfoBean();
                            userInfoBean.setNickName(nickName);
                            userInfoBean.setUserId(userId);
                            userInfoBean.setAvatar(avatar);
                            userInfoBean.setMobile(mobile);// 手机号
                            userInfoBean.setHasPwd(hasPwd);
                            userInfoBean.setStatus(status);
                            // A usedInvitationCode of "1" marks the user as invited; any other
                            // value, including null, does not.
                            userInfoBean.setCustomInvited(TextUtils.equals("1", usedInvitationCode));
                            if (NewsApplication.getTemp_userinfo() != null) {
                                userInfoBean.setLoginType(NewsApplication.getTemp_userinfo().getLoginType());
                            }
                            userInfoBean.setSessionId(sessionId);
                            userInfoBean.setUsedInvitationCode(usedInvitationCode);

                            dataBean.setUserInfo(userInfoBean);
                            dataBean.setResultCode("1");
                            dataBean.getUserInfo().setAccountType("4");
                            // After the toast, the cached session expiry is cleared and a new
                            // session is requested. The user is stored and MainActivity opened
                            // only when that refresh returns status "0" and the account is not
                            // barred from login.
                            ToastUtils.show("绑定成功");

                            // 清空session 信息
                            OverallConfig.getInstance().setExpireTime("");
                            // 获取session信息
                            CztvHttpRequest.refreshNewSessionId(userInfoBean.getUserId(), userInfoBean.getSessionId(), userInfoBean.getStatus(), new JsonCallback<SessionIdBean>() {
                                @Override
                                public void onSuccess(Response<SessionIdBean> response) {
                                    // The reply can arrive after the screen is closed; nothing is
                                    // touched then.
                                    if(MobileRegisterActivity.this.isDestroyed()){return;}
                                    if (userInfoBean != null) {
                                        try {
                                            SessionIdBean sessionIdBean = response.body();
                                            if (sessionIdBean.getStatus().equals("0")) {
                                                if (sessionIdBean.getData().isProhibitLogin()) {
                                                    ToastUtils.show(getResources().getString(R.string.prohibit_current_account_login));
                                                } else {
                                                    // 保存用户喜欢状态${userId}_FavRequestStatus
                                                    SharePreferencesUtils.saveUserFavSyncStatus(NewsApplication.getAppContext(), userId);
                                                    // 执行赠送积分
                                                    UserUtils.doAction(31, sessionId, "", new IntegralAddCallback(31));
                                                    // The refreshed session id and server time replace
                                                    // those from the bind reply before the user is
                                                    // saved.
                                                    userInfoBean.setLoginStartTime(sessionIdBean.getData().getCurrentSec());
                                                    userInfoBean.setSessionId(sessionIdBean.getData().getSessionId());
                                                    NewsApplication.setUser_info(userInfoBean);
                                                    showMain();
                                                }
                                            } else {
                                                ToastUtils.show(getResources().getString(R.string.login_error));
                                            }
                                        } catch (Exception e) {
                                            // 解析错误
                                        }
                                    }
                                }

                                @Override
                                public void onError(Response<SessionIdBean> response) {
                                    super.onError(response);
                                    if(MobileRegisterActivity.this.isDestroyed()){return;}
                                    ToastUtils.show(getResources().getString(R.string.network_error));
                                }
                            });
                        } else if (TextUtils.equals("3016", json.getString("code"))) {
                            // 该账号已被禁止注册
                            ToastUtils.show(getResources().getString(R.string.prohibit_register));
                        } else {
                            showToast(json.getString("msg"));
                        }
                    }
                } catch (Exception e) {
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failures of the bind request end with a generic retry-later toast.
                showToast("稍后再试");
            }
        });
    }

    /**
     * Shows a confirmation whose message contains the current step title. The first button closes
     * the screen, and the second only dismisses the dialog.
     */
    private void checkGoBack() {
        alertDialog = CommonDialogUtil.init(true, this, "是,放弃", "否,仍要设置", "是否放弃" + tvMobileRegisterTitle.getText(), view -> {
        	  alertDialog.cancel();
              if (optType == ININT_PASSWORD) {
                    finish();
              } else {
                  finish();
              }
        }, view -> alertDialog.cancel());
    }

    @Override
    public void onBackPressed() {
        // Hardware back does not step between panels. Binding and first-password modes get the
        // confirmation, and the rest close normally.
        if (optType == BAND_TEL||optType ==ININT_PASSWORD) {
            checkGoBack();
        } else {
            super.onBackPressed();
        }
       
    }
    // 校验密码规则后提交注册或设置密码
    private void doPostInfo() {
        InputMethodManager imm = ((InputMethodManager) NewsApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE));

        if (null != ceUserRegisterPassword) {
            imm.hideSoftInputFromWindow(ceUserRegisterPassword.getWindowToken(), 0);
        }
        try {
            // Password rules come from the app config as ordered pairs of regex and message, and
            // each rule must match the whole password. The first rule that fails shows its message
            // and stops the submit. For example, with a length rule then a letters-and-digits
            // rule, a long letters-only password passes the first and is rejected with the
            // second's message. If any link of the config chain is missing, the exception is
            // caught and no rule is applied.
            List<ConfigBean.DataBean.CipherSettings.RulesBean> rule = NewsApplication.getAppConfig().getData().getCipherSettings().getRule();
            if (rule != null && rule.size() > 0) {
                for (int i = 0; i < rule.size(); i++) {
                    String rule1 = rule.get(i).getRule();
                    if (!ceUserRegisterPassword.getText().toString().matches(rule1)) {
                        showToast(rule.get(i).getMsg());
                        return;
                    }

                }
            }
        } catch (Exception e) {
        }

        // Each server call sends the phone field, the password and the code from the code view.
        switch (optType) {
            case FINDE_PASSWD:
                // FINDE_PASSWD closes the screen on code "200"; otherwise it shows the server msg.
                UserUtils.resetPwdPo(ceUserRegisterMobilePhone.getText().toString(),ceUserRegisterPassword.getText().toString(), ceUserRegisterVerifyCode.getResult(),
                        new StringCallback() {
                            @Override
                           public void onSuccess(Response<String> response) {
                                ResetPwdPobean resetPwdPobean = GsonUtil.gson().fromJson(response.body(), ResetPwdPobean.class);
                                if (resetPwdPobean.getCode().equals("200")) {
                                    showToast("修改成功");
                                    finish();
                                } else {
                                    showToast("" + resetPwdPobean.getMsg());
                                }
                            }
                        });
                break;
            // Registration also serves OPEN_PASSWORD_AND_REGISTER, whose phone and code were
            // filled in by onCreate.
            case REGISTER:
            case OPEN_PASSWORD_AND_REGISTER:
                // 注册接口
                UserUtils.registerByMobile(ceUserRegisterMobilePhone.getText().toString(), ceUserRegisterPassword.getText().toString(), ceUserRegisterVerifyCode.getResult(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String serverData = response.body();
                            if (!TextUtils.isEmpty(serverData)) {
                                JSONObject jsonObject = JSONObject.parseObject(serverData);
                                if ("200".equals(jsonObject.getString("code"))) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String sessionId = data.getString("sessionId");
                                    String userId = data.getString("userId");
                                    String mobile = data.getString("mobile");
                                    String nickName = data.getString("nickName");
                                    // An empty nickname from the server is replaced by a fixed
                                    // default display name.
                                    nickName = TextUtils.isEmpty(nickName) ? "北高峰用户" : nickName;
                                    String avatar = data.getString("avatar");
                                    UserInfoModel dataBean = new UserInfoModel();
                                    UserInfoModel.UserInfoBean userInfoBean = new UserInfoModel.UserInfoBean();
                                    userInfoBean.setNickName(nickName);
                                    userInfoBean.setUserId(userId);
                                    userInfoBean.setMobile(mobile);// 手机号
                                    userInfoBean.setAvatar(avatar);
                                    userInfoBean.setSessionId(sessionId);
                                    userInfoBean.setLoginType(LoginType.LOGIN_REGISTER.getType());
                                    dataBean.setUserInfo(userInfoBean);
                                    // SetInfoView accepts resultCode "1" as success, and resultMsg
                                    // becomes its toast.
                                    dataBean.setResultCode("1");
                                    dataBean.setResultMsg("注册成功");
                                    // SetInfoView saves the user and starts the session refresh.
                                    // The favourites flag and the action 31 request below are then
                                    // issued without waiting for that refresh.
                                    SetInfoView(dataBean);
                                    // 保存用户喜欢状态${userId}_FavRequestStatus
                                    SharePreferencesUtils.saveUserFavSyncStatus(NewsApplication.getAppContext(), userId);
                                    // 执行赠送积分
                                    UserUtils.doAction(31, sessionId, "", new IntegralAddCallback(31));
                                } else {
                                    if (TextUtils.equals(jsonObject.getString("code"), "3016")) {
                                        // 该账号已被禁止注册
                                        showToast(getResources().getString(R.string.prohibit_register));
                                    } else {
                                        showToast(jsonObject.getString("msg"));
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }

                    }
                });
                break;
            // Binding is submitted from the code view's completion callback, so there is nothing
            // to post here.
            case BAND_TEL:  // 绑定手机

                break;
            // Uses the same reset request as FINDE_PASSWD. On success it also sets the
            // "ININT_PASSWORD" preference, marks the cached user as having a password and
            // refreshes the session before closing.
            case ININT_PASSWORD: {
                // 初始化设置密码
                UserUtils.resetPwdPo(ceUserRegisterMobilePhone.getText().toString(),ceUserRegisterPassword.getText().toString(), ceUserRegisterVerifyCode.getResult(),
                        new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                ResetPwdPobean resetPwdPobean = GsonUtil.gson().fromJson(response.body(), ResetPwdPobean.class);
                                if (resetPwdPobean.getCode().equals("200")) {
                                    showToast("设置密码成功");
                                    if(optType ==ININT_PASSWORD){
                                		SharePreferencesUtils.setBoolean(ceUserRegisterMobilePhone.getContext(), "ININT_PASSWORD", true);
                                		UserInfoModel.UserInfoBean userInfo = NewsApplication.getUser_info();
            							if (userInfo != null) {
            							    userInfo.setHasPwd("1");
            								NewsApplication.updateUser_info(userInfo);
            								// refreshNewsSessionId reads the user back from
            								// NewsApplication, which the check above has just
            								// found non-null.
            								refreshNewsSessionId();
            							}
                                     }
                                    finish();
                                } else {
                                    showToast(resetPwdPobean.getMsg());
                                }
                            }
                        });
            }
            
                break;
                default:break;
        }
    }
    
    /**
     * Re-requests the session for the stored user; on status "0" without a login ban, it saves the
     * new session id and server time. It reads NewsApplication.getUser_info() before any null
     * check, so a stored user is a precondition.
     */
    private void refreshNewsSessionId(){
    	final UserInfoModel.UserInfoBean userInfoBean = NewsApplication.getUser_info();
		CztvHttpRequest.refreshNewSessionId(userInfoBean.getUserId(), userInfoBean.getSessionId(), userInfoBean.getStatus(), new JsonCallback<SessionIdBean>() {
            @Override
            public void onSuccess(Response<SessionIdBean> response) {
            	if(MobileRegisterActivity.this.isDestroyed()){return;}
            	if (userInfoBean != null) {
					try {
						SessionIdBean sessionIdBean = response.body();
						if (sessionIdBean.getStatus().equals("0")) {
							if (sessionIdBean.getData().isProhibitLogin()) {
								ToastUtils.show(getResources().getString(R.string.prohibit_current_account_login));
							} else {
								userInfoBean.setLoginStartTime(sessionIdBean.getData().getCurrentSec());
								userInfoBean.setSessionId(sessionIdBean.getData().getSessionId());
								NewsApplication.setUser_info(userInfoBean);
							}
						} else {
							ToastUtils.show(getResources().getString(R.string.login_error));
						}
					} catch (Exception e) {
					}
            	}
            }

            @Override
            public void onError(Response<SessionIdBean> response) {
                super.onError(response);
                if(MobileRegisterActivity.this.isDestroyed()){return;}
                ToastUtils.show(getResources().getString(R.string.network_error));
            }
        });
    	
    }
 
    // 验证码
	private void sendVerifyCodeByTx() {
		// Opens the captcha dialog fragment through its ARouter path with type 1; the SMS request
		// is made only from the dialog's result listener below.
		CustomTCaptchaDialog dialogFragment = (CustomTCaptchaDialog) ARouter.getInstance().build("/news/tencent_captcha_dialogfragment").withInt("type", 1).navigation();
		dialogFragment.setOnTCaptchaDataListener(new CustomTCaptchaDialog.OnTCaptchaDataListener() {
			@Override
			public void onData(int ret, String ticket, String randstr) {
				// The number is read when the captcha returns. In UPDATE_BANDED_MOBILE with the
				// new-number panel showing, the new-number field is used instead of the phone
				// field.
				String phone = ceUserRegisterMobilePhone.getText().toString();
				if(optType == UPDATE_BANDED_MOBILE ){
					// 更换手机号
					if(updateBandedMobileRoot.getVisibility()== View.VISIBLE){
						// 更换手机验证码
						phone = updateBandedMobileEdit.getText().toString();
						
					}
					
				}
				
				// The number is validated again because it may have come from the new-number
				// field, which has no text listener.
				if(!RuleUtils.checkIsMobileFromServer(phone)){
					showToast("请输入正确的手机号");
					return;
				}
				// ret -1001 is shown as a load error. Only ret 0 leads to a request; other values
				// end here without a message.
				if (ret == -1001) {
					// 错误回调
					ToastUtils.show("验证码加载错误");
					return;
				}
				// A second captcha result within BtnClickUtils' fast-click window is dropped.
				if (BtnClickUtils.isFastDoubleClick()) {
					return;
				}
				if (ret == 0) {
					// 验证成功 发送验证码
					UserUtils.getCaptchaByMobileTx(phone, ticket, randstr, new StringCallback() {
						@Override
						public void onSuccess(Response<String> response) {
							try {
								String provinceCode = response.body();
								if (!TextUtils.isEmpty(provinceCode)) {
									JSONObject jsonObject = JSONObject.parseObject(provinceCode);
									if ("200".equals(jsonObject.getString("code"))) {
										//初始化密码或更换手机号
										if (optType != ININT_PASSWORD&&optType!=UPDATE_BANDED_MOBILE) {
											tabVerifyCodeView();
										}
										// 验证码发送成功 重新获取有倒计时
										tvUserRegisterGetConfirmCode.setTextColor(ContextCompat.getColor(MobileRegisterActivity.this,R.color.app_color_grey));
										time.start();
									}
									// The server's msg is shown whether or not the send succeeded.
									showToast(jsonObject.getString("msg"));
								}
							} catch (Exception e) {
							}
						}
					});
					
				}

			}
		});
		dialogFragment.show(this.getSupportFragmentManager(), "CustomTCaptcha");

	}

    // 验证码页面
    private void tabVerifyCodeView() {

        // Moves from the phone panel to the code panel. The code panel slides in from the right
        // while the phone field leaves to the left, the cells are cleared and focused, and the tip
        // shows the number with a +86 prefix through the tip_phone format string.
        tvMobileRegisterTitle.setText("请输入验证码");
        int rightMargin = verifyCodeRoot.getWidth();
        ObjectAnimator ooa1 = ObjectAnimator.ofFloat(verifyCodeRoot,
                "translationX", rightMargin, 0);
        mAnimatorSet.play(ooa1);
        mAnimatorSet.start();
        ceUserRegisterMobilePhone.startAnimation(mHiddenLeftOutTranslateAnimation);
        ceUserRegisterMobilePhone.setVisibility(View.GONE);
        agreementView.setVisibility(View.GONE);
        verifyCodeRoot.startAnimation(mShowRightInTranslateAnimation);
        verifyCodeRoot.setVisibility(View.VISIBLE);

        ceUserRegisterVerifyCode.setEmpty();
        ceUserRegisterVerifyCode.requestFocus();
        textTipNumber.setText(Html.fromHtml(String.format(getResources().getString(R.string.tip_phone), "+86 " + ceUserRegisterMobilePhone.getText().toString())));

        // Marks stage one done and the code panel current. The next-step image is hidden because
        // filling the cells is what advances the flow.
        steps[0] = true;
        stepsIndex = 1;
        if(optType !=BAND_TEL){
            tvUserRegisterNextStep.setImageResource(R.mipmap.img_next_unactivity);
        }else {
            setStepStatus(false, true);
        }
        tvUserRegisterNextStep.setVisibility(View.GONE);
    	// The keyboard is requested at once; onCreate asks again after a delay for the modes that
    	// open directly here.
    	InputMethodManager m = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
    	m.showSoftInput(ceUserRegisterVerifyCode.getFirstPasteEditText(), InputMethodManager.SHOW_FORCED);// 显示输入法
    }
    // 填写密码界面
    private void tabSetPassword() {
    	// Moves to the password panel and marks the code step done. It shows a disabled submit
    	// button until the password listener sees text. The countdown is cancelled and onFinish is
    	// called by hand, so the resend label reads as available again.
    	tvUserRegisterNextStep.setVisibility(View.VISIBLE);
		ceUserRegisterMobilePhone.setVisibility(View.GONE);
        tvMobileRegisterTitle.setText("设置密码");
        verifyCodeRoot.startAnimation(mHiddenLeftOutTranslateAnimation);
        verifyCodeRoot.setVisibility(View.GONE);
        ceUserRegisterPassword.startAnimation(mShowRightInTranslateAnimation);
        ceUserRegisterPassword.setVisibility(View.VISIBLE);
        ceUserRegisterPassword.requestFocus();
        steps[1] = true;
        stepsIndex = 2;
        setStepStatus(false, true);
        time.cancel();
        time.onFinish();
    }

    /**
     * @desc  更换手机号界面
     * */
    private void tabUpdateBandedMobileView() {
    	// Shown after the old number's code is confirmed. Cancelling the countdown lets the next
    	// run, started from this panel's get-code button, target that button, since this panel is
    	// then visible.
    	tvMobileRegisterTitle.setText("");
    	tvUserRegisterNextStep.setVisibility(View.GONE);
		ceUserRegisterMobilePhone.setVisibility(View.GONE);
        verifyCodeRoot.startAnimation(mHiddenLeftOutTranslateAnimation);
        verifyCodeRoot.setVisibility(View.GONE);
        
        updateBandedMobileRoot.startAnimation(mShowRightInTranslateAnimation);
        updateBandedMobileRoot.setVisibility(View.VISIBLE);
        updateBandedMobileRoot.requestFocus();
        time.cancel();
    }
    // 跳转一级页面
    private void showMain() {

		// Hides the keyboard, then opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP and type
		// "finishPage". If MainActivity is already in the task, the activities above it, this one
		// included, are finished.
		InputMethodManager imm = ((InputMethodManager) NewsApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE));

		if (null != ceUserRegisterVerifyCode) {
			imm.hideSoftInputFromWindow(ceUserRegisterVerifyCode.getWindowToken(), 0);
		}
		Intent intent2 = new Intent(this, MainActivity.class);
		intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent2.putExtra("type", "finishPage");
		startActivity(intent2);
    }

    private void showToast(String title) {
        ToastUtils.show(title);
    }
    
    // 验证码倒计时
    class TimeCount extends CountDownTimer {
        /**
         * An inner class, so the callbacks can reach the activity's views and optType. initView
         * builds it with 60 000 ms and 1 000 ms ticks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // The target is chosen on every call. It is the new-number panel's button in
            // UPDATE_BANDED_MOBILE while that panel is visible; otherwise it is the resend label
            // on the code panel.
            if(optType == UPDATE_BANDED_MOBILE && updateBandedMobileRoot.getVisibility() == View.VISIBLE){
            	updateBandedVerifyBtn.setText("重新获取");
            	updateBandedVerifyBtn.setClickable(true);
            	updateBandedVerifyBtn.setTextColor(ContextCompat.getColor(MobileRegisterActivity.this, R.color.colorBlue));
            	updateBandedVerifyBtn.setBackground(null);
            }else{
            	tvUserRegisterGetConfirmCode.setText("重新获取");
            	tvUserRegisterGetConfirmCode.setClickable(true);
            	tvUserRegisterGetConfirmCode.setTextColor(ContextCompat.getColor(MobileRegisterActivity.this, R.color.colorBlue));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if(optType == UPDATE_BANDED_MOBILE && updateBandedMobileRoot.getVisibility() == View.VISIBLE){
            	updateBandedVerifyBtn.setClickable(false);
            	// Shows whole seconds left; for example, 42 300 ms remaining gives 42.
            	updateBandedVerifyBtn.setText("  00:" + millisUntilFinished / 1000 + "后 重新获取");
            	//验证码按钮设置背景  updateBandedVerifyBtn
            	updateBandedVerifyBtn.setBackgroundResource(R.drawable.bg_gray_kuang);
            	updateBandedVerifyBtn.setTextColor(Color.parseColor("#DFDFDF"));
            }else{
            	tvUserRegisterGetConfirmCode.setClickable(false);
            	// Same whole-second text as above, shown on the code panel's resend label.
            	tvUserRegisterGetConfirmCode.setText("  00:" + millisUntilFinished / 1000 + "后 重新获取");
            }
        }
    }
    
	/**
	 * Callback carrying one chosen CheckBindPhone user-list entry.
	 */
	public interface UserSelectedCallBack {
		void selected(CheckBindPhone.UserListBean userListBean);

    }

	/**
	 * Completes a registration. It accepts resultCode "1" or "0000", derives the invited flag from
	 * an invitation-code result of "1" or "2", saves the user through UserInfoUtil, clears the
	 * cached expiry and refreshes the session. Both the success and the error reply set
	 * accountType "1", store the user and open MainActivity. A failed refresh therefore still
	 * finishes the login with the registration's session id.
	 */
	public void SetInfoView(UserInfoModel dataBean) {
		showToast(dataBean.getResultMsg());
        if (dataBean.getResultCode().equals("1") || dataBean.getResultCode().equals("0000")) {
            dataBean.getUserInfo().setCustomInvited("1".equals(dataBean.getInCodeResultCode()) || "2".equals(dataBean.getInCodeResultCode()));
            if (dataBean.getUserInfo() != null) {
                UserInfoUtil.setUser_info(dataBean.getUserInfo());
                
                OverallConfig.getInstance().setExpireTime("");
                CztvHttpRequest.refreshSessionId(dataBean.getUserInfo().getUserId(), dataBean.getUserInfo().getSessionId(), new JsonCallback<SessionIdBean>() {
                    @Override
                    public void onSuccess(Response<SessionIdBean> response) {
                    	if(MobileRegisterActivity.this.isDestroyed()){return;}
                    	UserInfoModel.UserInfoBean userInfoBean = NewsApplication.getUser_info();
                        if (userInfoBean == null) {
                            return;
                        }
                        try {
                            // If the reply lacks data, the next line is skipped; the session id
                            // from registration is kept and the device clock in seconds becomes
                            // the login start time.
                            userInfoBean.setLoginStartTime(response.body().getData().getCurrentSec());
                            userInfoBean.setSessionId(response.body().getData().getSessionId());
                        } catch (Exception e) {
                            // 解析错误 使用本地时间
                            userInfoBean.setLoginStartTime((int) (System.currentTimeMillis() / 1000));
                        }
                        // 赋值类型
                        userInfoBean.setAccountType("1");
                        NewsApplication.setUser_info(userInfoBean);
                        showMain();
                    }

                    @Override
                    public void onError(Response<SessionIdBean> response) {
                        super.onError(response);
                        if(MobileRegisterActivity.this.isDestroyed()){return;}
                        UserInfoModel.UserInfoBean userInfoBean = NewsApplication.getUser_info();
                        if (userInfoBean == null) {
                            return;
                        }
                        // 赋值类型
                        userInfoBean.setAccountType("1");
                        NewsApplication.setUser_info(userInfoBean);
                        showMain();
                    }
                });
            }
        }
    }
	/**
	 * First half of changing the bound phone. It sends the old number from the "mobile" extra and
	 * the typed code with the current session. A "200" reply yields hashKey and switches to the
	 * new-number panel, and the server msg is shown for any parsed reply.
	 */
	private void checkHashVerifyCode() {
		showLoading();
		UserUtils.checkHashVerifyCode(getIntent().getStringExtra("mobile"), ceUserRegisterVerifyCode.getResult(), NewsApplication.getSessionId(), new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				// Returns before hideLoading when destroyed; onDestroy has already reset the
				// overlay.
				if(isDestroyed()){return;}
				hideLoading();
				try {
					if (response == null|| response.body() == null) {
						return;
					}
					JSONObject jsonObject = JSONObject.parseObject(response.body());
					String code = jsonObject.getString("code");
					String msg = jsonObject.getString("msg");
					if (TextUtils.equals("200", code)) {
						JSONObject data = jsonObject.getJSONObject("data");
						hashKey = data.getString("hashKey");
                        tabUpdateBandedMobileView();
					} 
					ToastUtil.showShort(MobileRegisterActivity.this, msg);
				} catch (Exception e) {
					ToastUtil.showShort(MobileRegisterActivity.this, "数据异常，请稍后再试");
				}
			}

			@Override
			public void onError(Response<String> response) {
				if(isDestroyed()){return;}
				hideLoading();
				ToastUtil.showShort(MobileRegisterActivity.this, "请求失败");
			}
		});
	}

	/**
	 * Second half of changing the bound phone. It checks the new number and code locally, then
	 * sends the new and old numbers, the code, the hashKey from checkHashVerifyCode and the
	 * session. On "200" the stored user's mobile is replaced and the screen closes, and a
	 * non-empty msg is shown in every parsed case.
	 */
	private void requestUpdateBandedMobile() {
		String newMobile = updateBandedMobileEdit.getText().toString();
		String newVerifyCode = updateBandedVerifyEdit.getText().toString();
		if(!RuleUtils.checkIsMobileFromServer(newMobile)){
			showToast("请输入正确的手机号");
			return;
		}
		if(StringUtil.isEmpty(newVerifyCode)){
			ToastUtils.show("验证码不能为空");
			return;
		}
		showLoading();
		String oldMobile = getIntent().getStringExtra("mobile");
		String sessionId = NewsApplication.getSessionId();
		UserUtils.updateBandedMobile(newMobile,oldMobile, newVerifyCode, hashKey, sessionId, new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				if(isDestroyed()){return;}
				hideLoading();
				try {
					if (response == null|| response.body() == null) {
						return;
					}
					JSONObject jsonObject = JSONObject.parseObject(response.body());
					String msg = jsonObject.getString("msg");
					if (TextUtils.equals("200", jsonObject.getString("code"))) {
						hideLoading();
						UserInfoModel.UserInfoBean userInfo = UserInfoUtil.getUserInfo();
						// Only the mobile field of the stored user changes before it is saved
						// back.
						userInfo.setMobile(newMobile);
						UserInfoUtil.setUser_info(userInfo);
						finish();
					} 
					if(StringUtil.isNotEmpty(msg)){
						ToastUtil.showShort(MobileRegisterActivity.this, msg);
					}
				} catch (Exception e) {
					ToastUtil.showShort(MobileRegisterActivity.this, "数据异常，请稍后再试");
				}
			}

			@Override
			public void onError(Response<String> response) {
				if(isDestroyed()){return;}
				hideLoading();
				ToastUtil.showShort(MobileRegisterActivity.this, "请求失败");
			}
		});
	
	}

	/**
	 * loadingView is checked for null because both helpers are called from network callbacks and
	 * from onDestroy.
	 */
	private void showLoading() {
		if (loadingView != null) {
			loadingView.showOnlyLoading();
		}
	}

	private void hideLoading() {
		if (loadingView != null) {
			loadingView.showContent();
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer stops ticks from writing to the views of a destroyed activity, and
		// the loading overlay is reset as well.
		super.onDestroy();
		if (time != null) {
			time.cancel();
		}
		hideLoading();
	}

}
