/*
 * Runs carrier one-key login and falls back to the regular login page whenever that cannot finish.
 * onCreate starts a RichAuth pre-login. On success, getToken builds the SDK's authorization dialog
 * from a custom view plus privacy text taken from the app config, and opens it over the top
 * activity. A returned token goes to requestOnKeyLogin, which validates it with the server,
 * refreshes the session id, stores the user and opens the optional target route. A static
 * MyHandler runs the timeouts and checks through delayed messages, and isPrepareTimeOut lets a
 * timeout win over late pre-login callbacks. finishPage and onDestroy call release, which cancels
 * every pending message and nulls the handler.
 */
package com.fenmevik.chinabluenews.user.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.config.LoginStyle;
import com.fenmevik.chinabluenews.config.LoginType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.oldstruct.model.SessionIdBean;
import com.fenmevik.chinabluenews.ui.IosIndicatorView;
import com.fenmevik.chinabluenews.ui.IosLoadingLayout;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.xinlan.utilstools.BtnClickUtils;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Matcher;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;
import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

@Route(path = "/mine/one_key_login_activity")
public class OneKeyLoginActivity extends RxAppCompatActivity {

    /**
     * Matched as a substring of the top activity's name to tell whether the SDK's authorization
     * page is currently in front.
     */
    public static final String ACTIVITY_NAME = "GenLoginAuthActivity";

    /**
     * Posted 2 s after the SDK login call; if the authorization page has not appeared by then, the
     * handler falls back to the normal login page.
     */
    private static final int MSG_LOGIN_VIEW_SHOW_TIMEOUT = 6;
    /**
     * Re-posted 500 ms after each onPause; stops the loading indicator once the authorization page
     * is on top.
     */
    private static final int MSG_AUTH_LOGIN_SHOW = 7;
    /**
     * Polled every second until the authorization page exists, then its root view is checked for a
     * failed launch.
     */
    private static final int MSG_AUTH_LOGIN_CHECK_ERROR = 8;
    /**
     * 预登录超时
     */
    private static final int MSG_PRELOGIN_TIMEOUT = 5;

    /**
     * Static, so it is replaced by each onCreate and set to null by release(); every post site
     * therefore checks it for null first.
     */
    private static MyHandler handler;
    /**
     * Compared with LoginStyle.LOGIN_AUTO to pick the compact dialog layout and the shorter
     * pre-login timeout; also forwarded to the normal login page.
     */
    @Autowired(name = "mode")
    String mode;
    /**
     * Route opened after a successful login; when empty, no navigation happens. It is forwarded to
     * the normal login page together with the bundle below.
     */
    @Autowired(name = "target_path")
    String targetPagePath;
    @Autowired(name = "target_param")
    Bundle targetOptionsBundle;
    /**
     * Bound by the generated view binding. Its visibility decides whether onResume finishes the
     * page and whether touches are forwarded to the top activity.
     */
    @BindView(R.id.loadinglayoutId)
    IosIndicatorView loadingLayout;
    /**
     * Set only by the handler when a timeout fallback runs; after that, both pre-login callbacks
     * return without acting, so a second login page is never opened.
     */
    private boolean isPrepareTimeOut;
    /**
     * Loading overlay inside the custom authorization view; it covers the dialog while the server
     * validates the token.
     */
    IosLoadingLayout sdkLoading;

    /**
     * Ignores calls repeated within 2000 ms under this key. It also does nothing when the top
     * activity is the SDK page or any activity whose name contains "LoginActivity". Otherwise it
     * navigates with the top activity as context.
     */
    public static void start() {
        if (BtnClickUtils.isFastClick(2000L, "OneKeyLoginActivity")) {
            return;
        }
        String topActivityName = NewsApplication.getTopActivityName();
        if (StringUtil.isNotEmpty(topActivityName) && (topActivityName.contains(ACTIVITY_NAME) || topActivityName.contains("LoginActivity"))) {
            return;
        }
        AppCompatActivity topActivity = NewsApplication.getPushUseTopActivity();

        ARouter.getInstance()
                .build("/mine/one_key_login_activity")
                .navigation(topActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the indicator is no longer visible and the SDK page is not in front, nothing is left
        // for this page to wait for, so it closes itself.
        if (loadingLayout != null && loadingLayout.getVisibility() != View.VISIBLE) {
            String topActivityName = NewsApplication.getTopActivityName();
            if (StringUtil.isNotEmpty(topActivityName) && !topActivityName.contains(ACTIVITY_NAME)) {
                finishPage();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_login);
        // Injection must come before preLogin, because getToken and goNormalLoginPage read mode
        // and the target fields.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        FinalStatusBarUtil.setLightMode(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Created before preLogin so that the pre-login timeout can be posted.
        handler = new MyHandler(this);
        // On API 26 exactly, one-key login is skipped: the normal login page opens and this page
        // closes immediately.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {//26
            preLogin();
        } else {
            goNormalLoginPage();
            finishPage();
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the loading indicator is visible, touches are handled only here; otherwise each
        // event is first passed to the top activity as well.
        if (findViewById(R.id.loadinglayoutId) != null
                && findViewById(R.id.loadinglayoutId).getVisibility() == View.VISIBLE) {
            return super.dispatchTouchEvent(ev);
        }
        if (NewsApplication.getPushUseTopActivity() != null) {
            NewsApplication.getPushUseTopActivity().dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否是一键自动登录方式
     */
    private boolean isAutoLoginMode(){
        return TextUtils.equals(mode, LoginStyle.LOGIN_AUTO.getType());
    }
    /**
     * Starts the indicator and the pre-login timeout, then asks RichAuth to pre-login. Success
     * leads to getToken with the top activity; failure leads to the normal login page. Whichever
     * happens first, the callback or the timeout, wins.
     */
    private void preLogin() {
        loadingLayout.startAnimation();

        if (handler != null) {
            handler.sendEmptyMessageDelayed(MSG_PRELOGIN_TIMEOUT, isAutoLoginMode() ? 2000 : 5000);
        }

        RichAuth.getInstance().preLogin(this, new PreLoginCallback() {
            @Override
            public void onPreLoginSuccess() {
                // The timeout already opened the normal login page, so a late success is dropped.
                if (isPrepareTimeOut) {
                    return;
                }
                if (handler != null) {
                    handler.removeMessages(MSG_PRELOGIN_TIMEOUT);
                }

                // The timeout is cancelled above, so the page must still be alive and bound before
                // it opens the authorization dialog.
                if (!isDestroyed() && loadingLayout != null) {
                    final Activity topActivity = NewsApplication.getPushUseTopActivity();
                    getToken(topActivity);
                }
            }

            @Override
            public void onPreLoginFailure(String s) {
                if (isPrepareTimeOut) {
                    return;
                }
                if (handler != null) {
                    handler.removeMessages(MSG_PRELOGIN_TIMEOUT);
                }

                if (!isDestroyed() && loadingLayout != null) {
                    loadingLayout.stopAnimation();
                    goNormalLoginPage();
                    finishPage();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Removing the message before posting keeps at most one MSG_AUTH_LOGIN_SHOW pending,
        // however often the page pauses.
        super.onPause();
        if (handler != null) {
            handler.removeMessages(MSG_AUTH_LOGIN_SHOW);
            handler.sendEmptyMessageDelayed(MSG_AUTH_LOGIN_SHOW, 500);
        }
    }

    /**
     * Builds the SDK UI configuration and calls RichAuth login on topActivity. If that activity is
     * null or destroyed, this page just finishes, with no fallback.
     */
    private void getToken(Activity topActivity) {
        if (topActivity != null && !topActivity.isDestroyed()) {
            if (handler != null) {
                // Two checks start together: a 2 s timeout for the dialog to appear, and an error
                // poll that first runs after 1 s.
                handler.sendEmptyMessageDelayed(MSG_LOGIN_VIEW_SHOW_TIMEOUT, 2 * 1000);
                handler.sendEmptyMessageDelayed(MSG_AUTH_LOGIN_CHECK_ERROR, 1000);
            }

            UIConfigBuild.Builder builderForScene = new UIConfigBuild.Builder();
            // Auto mode uses the compact layout, a window height of 300 and smaller offsets; the
            // full layout uses a height of 430 and larger offsets for the number, button and
            // privacy text.
            if (TextUtils.equals(mode, LoginStyle.LOGIN_AUTO.getType())) {

                View contentView = getContentView(topActivity, R.layout.oauth_root_view2_autologin);
                sdkLoading = contentView.findViewById(R.id.rl_login_loadingId);
                builderForScene.setAuthContentView(contentView);

                builderForScene.setNumberOffsetY(52);
                builderForScene.setLogBtnOffsetY(94);
                builderForScene.setPrivacyOffsetY(191);
                builderForScene.setAuthPageWindowHight(300);
            } else {
                View contentView = getContentView(topActivity, R.layout.oauth_root_view2);
                sdkLoading = contentView.findViewById(R.id.rl_login_loadingId);
                builderForScene.setAuthContentView(contentView);

                builderForScene.setNumberOffsetY(119);//掩码位置
                builderForScene.setLogBtnOffsetY(166); //按钮
                builderForScene.setPrivacyOffsetY(270); //协议的位置

                builderForScene.setAuthPageWindowHight(430);
            }

            //调整状态栏
            builderForScene.setStatusBar(0xFF000000, false);


            //设置掩码
            builderForScene.setNumberColor(ThemeManager.getInstance().isShowingNightMode() ? 0xffc9cacc : 0xff3b434e);
            // The number mask colour above switches with night mode; the privacy base and clause
            // colours below use the same pair.
            builderForScene.setNumberSize(30, true);
            builderForScene.setNumberOffsetX(0);


            //按钮设置
            builderForScene.setLoginBtnBg(R.drawable.blue_yuanjiao20);
            builderForScene.setLoginBtnText("本机号码一键登录");
            builderForScene.setLoginBtnWidth(288);
            builderForScene.setLoginBtnHight(40);
            builderForScene.setLoginBtnTextColor(Color.WHITE);
            builderForScene.setLogBtnMarginLeft(36);
            builderForScene.setLogBtnMarginRight(36);

            //协议选中
            builderForScene.setProtocolSelected(false);


            //隐私协议与其他登录按钮
            if(!handlerPolicyContent(builderForScene))
                return;


            // The first colour is used for the clickable agreement names and the second for the
            // surrounding text.
            builderForScene.setPrivacyColor(0xff577aee, ThemeManager.getInstance().isShowingNightMode() ? 0xffc9cacc : 0xff3b434e);
            builderForScene.setPrivacyMarginLeft(50);
            builderForScene.setPrivacyMarginRight(50);
            builderForScene.setPrivacyTextSize(12);
            builderForScene.setClauseBaseColor(ThemeManager.getInstance().isShowingNightMode() ? 0xffc9cacc : 0xff3b434e);
            builderForScene.setClauseColor(0xff577aee);

            // The consent checkbox starts unchecked, as set earlier.
            builderForScene.setIsGravityCenter(false);
            builderForScene.setCheckBoxLocation(0);
            builderForScene.setCheckBoxImageWidth(16);
            builderForScene.setCheckBoxImageheight(16);


            //授权页面标题
            builderForScene.setPrivacyNavTextSize(15);


            // Shows the authorization page as a 360-wide dialog styled by one_key_login_dialog,
            // not as a full screen.
            builderForScene.setAuthPageWindowMode(true)//是否是弹窗
                    .setAuthPageWindowWith(360)
                    .setAuthPageWindowOffsetX(0)
                    .setAuthPageWindowOffsetY(0)
                    .setAuthPageWindowThemeId(R.style.one_key_login_dialog)
                    .setAuthPageWindowBottom(1);

            // Does not launch the SDK page for an activity that has already been destroyed.
            if (isDestroyed()) {
                return;
            }

            UIConfigBuild profileUiConfig = builderForScene.build();

            // A token cancels the view timeout and goes to the server. A failure cancels it too,
            // then falls back to the normal login page and finishes.
            RichAuth.getInstance().login(topActivity, profileUiConfig, new TokenCallback() {
                @Override
                public void onTokenSuccessResult(String s, String s1) {
                    if (isDestroyed()) {
                        return;
                    }
                    if (handler != null) {
                        handler.removeMessages(MSG_LOGIN_VIEW_SHOW_TIMEOUT);
                    }
                    requestOnKeyLogin(s, s1);
                }

                @Override
                public void onTokenFailureResult(String s) {
                    if (isDestroyed() || loadingLayout == null) {
                        return;
                    }
                    if (handler != null) {
                        handler.removeMessages(MSG_LOGIN_VIEW_SHOW_TIMEOUT);
                    }
                    loadingLayout.stopAnimation();
                    goNormalLoginPage();//如果登录在授权页外面，转到用户自定义登录页面
                    finishPage();
                }
            });
        } else {
            finishPage();
        }
    }

    /**
     * 获取协议并处理<br>
     *     1.从配置获取协议<br>
     *     2.截取获取到的协议，将需要点击的部分替换<br>
     * @return 处理失败时已跳转普通登录页并返回 false
     */
    private boolean handlerPolicyContent(UIConfigBuild.Builder builderForScene) {
        // Fills each "《》" slot in the configured design text in order. An entry named "运营商" takes
        // the next slot with the $$运营商条款$$ marker and does not use a protocol index. Any other
        // entry takes a slot with its name and becomes protocol 1, 2 or 3 with its URL. Example:
        // design "read 《》, 《》 and 《》" with entries [A, 运营商, B] gives "read A, $$运营商条款$$ and B"; A
        // is the first protocol and B the second. The loop stops when no slot is left or a fourth
        // protocol would be added.
        try {
            final String punctuation = "《》";//替换协议名称
            final String errorPolicy = "$$运营商条款$$";
            Gson gson = new Gson();

            // Any failure here or below, such as missing config, malformed JSON or a null list,
            // goes to the catch block. That opens the normal login page and returns false, so
            // getToken stops.
            String text = ConfigBeanManager.getInstance().getAppConfig().getData().getPrivaryPolicyOfOneKeyLogin();
            LoginPolicyBean loginPolicyBean = gson.fromJson(text, LoginPolicyBean.class);

            //运营商条款替换为占位，其余协议按顺序填入服务端配置的协议内容
            String content = loginPolicyBean.getDesign();
            int protocolindex = 0;
            for (int i = 0; i < loginPolicyBean.getAgreement_info().size(); i++) {
                String name = loginPolicyBean.getAgreement_info().get(i).getAgreemen_name();
                String url = loginPolicyBean.getAgreement_info().get(i).getAgreemen_url();
                if (TextUtils.equals("运营商", name)) {
                    // Only the first placeholder becomes the operator clause.
                    content = content.replaceFirst(punctuation, Matcher.quoteReplacement(errorPolicy));
                } else {
                    if (!content.contains(punctuation))
                        break;
                    if(protocolindex > 2)
                        break;

                    content = content.replaceFirst(punctuation, name);
                    switch (protocolindex) {
                        case 0:
                            builderForScene.setProtocol(name, url);
                            break;
                        case 1:
                            builderForScene.setSecondProtocol(name, url);
                            break;
                        case 2:
                            builderForScene.setThirdProtocol(name, url);
                            break;
                    }
                    protocolindex ++;
                }
            }
            builderForScene.setPrivacyContentText(content);
            return true;
        }catch (Exception e){
            if (loadingLayout != null)
                loadingLayout.stopAnimation();
            goNormalLoginPage();
            finishPage();
            return false;
        }
    }

    /**
     * Sends the two SDK token strings and the device UUID to the server. The overlay shows only
     * loading until a response arrives. Status "0" with data builds the user and refreshes the
     * session; "3016" shows the register-prohibited message; any other status shows the server's
     * msg. If parsing throws, the page stays as it is.
     */
    private void requestOnKeyLogin(String s, String s1) {
        if (sdkLoading != null) {
            sdkLoading.showOnlyLoading();
        }
        UserUtils.uniSdkValidate(NewsApplication.getUUID(), s, s1,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (isDestroyed() || response == null || response.body() == null) {
                            return;
                        }

                        if (sdkLoading != null) {
                            sdkLoading.showContent();
                        }

                        try {
                            JSONObject jsonObject = JSONObject.parseObject(response.body());
                            if (TextUtils.equals("0", jsonObject.getString("status"))
                                    && jsonObject.getJSONObject("data") != null) {
                                JSONObject dataJson = jsonObject.getJSONObject("data");
                                String sessionId = dataJson.getString("sessionId");
                                String userId = dataJson.getString("userId");
                                String nickName = dataJson.getString("nickName");
                                String avatar = dataJson.getString("avatar");
                                String sourceId = dataJson.getString("sourceId");
                                String mobile = dataJson.getString("mobile");
                                String registedTime = dataJson.getString("registedTime");
                                String usedInvitationCode = dataJson.getString("usedInvitationCode");
                                String status = dataJson.getString("status");//用来校验登录状态
                                Boolean hasPwd = dataJson.getBoolean("hasPwd");
                                // A null or false hasPwd becomes "0"; only true becomes "1".
                                String hasPwd2 = "0";
                                if (hasPwd != null && hasPwd) {
                                    hasPwd2 = "1";
                                }
                                UserInfoModel userEntity = new UserInfoModel();
                                UserInfoModel.UserInfoBean userInfoBean = new UserInfoModel.UserInfoBean();
                                userInfoBean.setUsedInvitationCode(usedInvitationCode);
                                // An empty registration time is not copied, so the bean keeps
                                // whatever it held before.
                                if (!TextUtils.isEmpty(registedTime)) {
                                    userInfoBean.setRegistedTime(registedTime);
                                }
                                userInfoBean.setNickName(nickName);
                                userInfoBean.setUserId(userId);
                                userInfoBean.setAvatar(avatar);
                                userInfoBean.setSessionId(sessionId);
                                userInfoBean.setSourceId(sourceId);
                                userInfoBean.setHasPwd(hasPwd2);
                                userInfoBean.setStatus(status);
                                // Only the exact value "1" marks the user as invited.
                                userInfoBean.setCustomInvited(TextUtils.equals("1", usedInvitationCode));
                                userInfoBean.setMobile(mobile);
                                userInfoBean.setLoginType(LoginType.LOGIN_ONE_KEY.getType());
                                userEntity.setUserInfo(userInfoBean);
                                userEntity.setResultCode("1");
                                userEntity.setResultMsg("登录成功");
                                OverallConfig.getInstance().setExpireTime("");

                                // The returned session id and server time replace the ones from
                                // validation before the user is stored.
                                CztvHttpRequest.refreshNewSessionId(userInfoBean.getUserId(), userInfoBean.getSessionId(), userInfoBean.getStatus(), new JsonCallback<SessionIdBean>() {
                                    @Override
                                    public void onSuccess(Response<SessionIdBean> response) {
                                        if (isDestroyed()) {
                                            return;
                                        }
                                        try {
                                            SessionIdBean sessionIdBean = response.body();
                                            // A non-"0" status shows the server message, and the
                                            // SDK dialog stays open.
                                            if (!TextUtils.equals("0", sessionIdBean.getStatus())) {
                                                ToastUtils.show(sessionIdBean.getMsg());
                                                return;
                                            }
                                            // A prohibited account sees a message, and the user is
                                            // not stored.
                                            if (sessionIdBean.getData().isProhibitLogin()) {
                                                ToastUtils.show(getResources().getString(R.string.prohibit_current_account_login));
                                            } else {
                                                userInfoBean.setLoginStartTime(sessionIdBean.getData().getCurrentSec());
                                                userInfoBean.setSessionId(sessionIdBean.getData().getSessionId());
                                                userInfoBean.setAccountType("1");
                                                NewsApplication.setUser_info(userInfoBean);
                                                ToastUtils.show("登录成功");

                                                // Posts a code-0 event on the RxBus for subscribers.
                                                // Action 31 is then reported with a callback built
                                                // with the same code, and the ININT_PASSWORD
                                                // preference is cleared.
                                                RxBus.getInstanceBus().post(new MsgEvent<>(0, ""));
                                                UserUtils.doAction(31, userInfoBean.getUserId(), "", new IntegralAddCallback(31));
                                                SharePreferencesUtils.setBoolean(OneKeyLoginActivity.this,
                                                        "ININT_PASSWORD",
                                                        false);

                                                // Opens the target route before finishing, while
                                                // this activity can still serve as the navigation
                                                // context.
                                                finishToTargetPage();
                                                finishPage();
                                            }
                                        } catch (Exception e) {
                                        }
                                    }

                                    @Override
                                    public void onError(Response<SessionIdBean> response) {
                                        super.onError(response);
                                        if (isDestroyed()) {
                                            return;
                                        }
                                        if (sdkLoading != null) {
                                            sdkLoading.showContent();
                                        }

                                        ToastUtils.show(getResources().getString(R.string.network_error));
                                    }
                                });
                            } else if (TextUtils.equals("3016", jsonObject.getString("status"))) {
                                ToastUtils.show(getResources().getString(R.string.prohibit_register));
                            } else {
                                ToastUtils.show(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Both network errors restore the dialog content so the user can retry,
                        // and show the network error text.
                        super.onError(response);
                        if (isDestroyed()) {
                            return;
                        }
                        if (sdkLoading != null) {
                            sdkLoading.showContent();
                        }

                        ToastUtils.show(getResources().getString(R.string.network_error));
                    }
                });
    }

    /**
     * Inflates resId with a match-parent RelativeLayout as the parent for layout params, without
     * attaching to it. The inflated root is returned, and its root must be a RelativeLayout
     * containing rl_login_other and cmcc_ouath_navi_return. "Other login" opens the normal page
     * and then finishes; back only finishes.
     */
    private View getContentView(Context context, @LayoutRes int resId) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(layoutParams);
        RelativeLayout rlTemp = (RelativeLayout) LayoutInflater.from(context).inflate(resId, relativeLayout, false);
        final TextView tvLoginOther = rlTemp.findViewById(R.id.rl_login_other);
        tvLoginOther.setOnClickListener(v -> {
                    goNormalLoginPage();
                    finishPage();
        });

        ImageView ivBack = rlTemp.findViewById(R.id.cmcc_ouath_navi_return);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPage();
            }
        });
        return rlTemp;
    }

    /**
     * 调用普通登录页面
     */
    private void goNormalLoginPage() {
        ActivityOptionsCompat optionsCompat =
                ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_bottom_in, R.anim.anim_none);
        // Forwards the target route, its bundle and the mode, so the normal login page can
        // continue to the same destination. It is launched from the top activity with a bottom-in
        // animation.
        ARouter.getInstance()
                .build("/mine/user_login2_activity")
                .withString("target_path", targetPagePath)
                .withBundle("target_param", targetOptionsBundle)
                .withString("mode", mode)
                .withOptionsCompat(optionsCompat)
                .navigation(NewsApplication.getPushUseTopActivity());
    }

    private void finishToTargetPage() {
        // With no target route, login just closes this page.
        if (StringUtil.isEmpty(targetPagePath)) {
            return;
        }
        ARouter.getInstance()
                .build(targetPagePath)
                .with(targetOptionsBundle)
                .navigation(this);
    }

    private void finishPage() {
        // Releasing first cancels pending timeouts and checks, so none can trigger a second
        // fallback after the page is closing.
        release();

        GenLoginAuthActivity sdkLoginActivity = getSdkLoginActivity();
        if (sdkLoginActivity != null && !sdkLoginActivity.isDestroyed()) {
            RichAuth.getInstance().closeOauthPage();
        }

        finish();
    }

    private GenLoginAuthActivity getSdkLoginActivity() {
        // Takes the most recent tracked activity with the SDK page's simple name; returns null
        // when none is tracked.
        List<Activity> activities = ViewUtils.getActivitys(GenLoginAuthActivity.class.getSimpleName());
        if (activities.size() > 0) {
            Activity activity = activities.get(activities.size() - 1);
            if (activity instanceof GenLoginAuthActivity) {
                return (GenLoginAuthActivity) activity;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Also called from finishPage; the null check on handler makes a repeat call harmless.
        release();
        super.onDestroy();
    }

    private void release(){
        if (handler != null) {
            handler.removeMessages(MSG_PRELOGIN_TIMEOUT);
            handler.removeMessages(MSG_LOGIN_VIEW_SHOW_TIMEOUT);
            handler.removeMessages(MSG_AUTH_LOGIN_SHOW);
            handler.removeMessages(MSG_AUTH_LOGIN_CHECK_ERROR);
            // Later post sites find null and post nothing; a message already being handled still
            // works through its weak reference.
            handler = null;
        }

        if (loadingLayout != null)
            loadingLayout.stopAnimation();
    }


    /**
     * Holds the activity weakly so queued messages do not keep it alive; any message that arrives
     * after it is gone or destroyed is dropped.
     */
    private static class MyHandler extends Handler {

        private WeakReference<OneKeyLoginActivity> weakReference;

        public MyHandler(OneKeyLoginActivity oneKeyLoginActivity) {
            weakReference = new WeakReference<>(oneKeyLoginActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() == null
                    || weakReference.get().isDestroyed()) {
                return;
            }
            try {
                switch (msg.what) {
                    case MSG_PRELOGIN_TIMEOUT:
                    case MSG_LOGIN_VIEW_SHOW_TIMEOUT: {
                        final GenLoginAuthActivity sdkLoginActivity = weakReference.get().getSdkLoginActivity();
                        // Falls back only if the SDK page is absent or destroyed; once the dialog
                        // is up, the timeout is ignored.
                        if ((sdkLoginActivity == null || sdkLoginActivity.isDestroyed())
                                && !weakReference.get().isDestroyed()) {

                            if (weakReference.get().loadingLayout == null)
                                return;

                            // Marks the timeout so that pre-login callbacks arriving later return
                            // without acting.
                            weakReference.get().isPrepareTimeOut = true;

                            weakReference.get().loadingLayout.stopAnimation();
                            weakReference.get().goNormalLoginPage();
                            weakReference.get().finishPage();
                        }
                    }
                    break;
                    case MSG_AUTH_LOGIN_SHOW: {
                        // Only stops the indicator; the authorization page stays in front.
                        if (NewsApplication.getTopActivityName() != null
                                && NewsApplication.getTopActivityName().contains(ACTIVITY_NAME)) {

                            if (weakReference.get().loadingLayout == null)
                                return;

                            weakReference.get().loadingLayout.stopAnimation();
                        }
                    }
                    break;
                    case MSG_AUTH_LOGIN_CHECK_ERROR: {
                        // Clears any duplicate check still queued, so only one poll chain runs.
                        removeMessages(MSG_AUTH_LOGIN_CHECK_ERROR);
                        final GenLoginAuthActivity sdkLoginActivity = weakReference.get().getSdkLoginActivity();
                        if (sdkLoginActivity != null && !sdkLoginActivity.isDestroyed()) {
                            // 授权页根布局缺失或高度异常时视为拉起失败
                            boolean isError = false;
                            View viewById = sdkLoginActivity.findViewById(R.id.oauth_root_viewId);
                            // A missing root view, or one taller than 460 dp converted to pixels,
                            // counts as a failed launch and triggers the fallback.
                            if (viewById == null || viewById.getHeight() > DisplayUtil.dip2px(weakReference.get(), 460)) {
                                isError = true;
                            }

                            if (isError) {
                                if (!weakReference.get().isDestroyed()) {

                                    if (weakReference.get().loadingLayout == null)
                                        return;

                                    weakReference.get().loadingLayout.stopAnimation();
                                    weakReference.get().goNormalLoginPage();
                                    weakReference.get().finishPage();
                                }
                            }
                        } else {
                            // The SDK page is not up yet, so check again in 1 s. This continues
                            // until the page appears, the activity is destroyed or release removes
                            // the message.
                            sendEmptyMessageDelayed(MSG_AUTH_LOGIN_CHECK_ERROR, 1000);
                        }
                    }
                    break;
                }
            } catch (Exception e) {
            }
        }
    }
}
