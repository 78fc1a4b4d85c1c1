/*
 * Routes QR text to the right screen, whether it comes from the scanner or from elsewhere. qrJump
 * and scanJump both read the "content" and "code" query parameters and check the host with
 * isAppHost. They then choose between invite-code, content, web-page or URL-scheme handling. Text
 * that is not an http(s) URL is first tried as ScanBean JSON, and scanJump also tries it as an
 * AES-encrypted activity payload. internalContentJump dispatches a ScanBean by its target, and
 * scan login shares one static LoadingDialog that is shown before verification and dismissed
 * through hideLoading on each outcome.
 */
package com.fenmevik.chinabluenews.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.huaweiscan.ScanBean;
import com.fenmevik.chinabluenews.huaweiscan.single.SingleScanActivity;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.model.ScanLoginBean;
import com.fenmevik.chinabluenews.oldstruct.model.VerifySessionBean;
import com.fenmevik.chinabluenews.oldstruct.view.JumpWebWarnDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.view.OnConfirmAndCancelListener;
import com.fenmevik.chinabluenews.oldstruct.view.ScanLoginActivity;
import com.fenmevik.chinabluenews.ui.CommonDialogUtil;
import com.fenmevik.chinabluenews.ui.LoadingDialog;
import com.fenmevik.chinabluenews.ui.SessionVerifyDialogFragment;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.threeten.bp.Instant;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.utils.BASE64;
import top.onecity.lxh.baselibrary.utils.GsonUtil;

public class QrJumpUtils {

    /**
     * Request code passed to navigation in intentScan, so the calling activity must match it in
     * onActivityResult to read the scan result.
     */
    public static final int REQUEST_CODE_SCAN = 999;


    /**
     * Handles a QR string where any web page opens behind a warning dialog. Null or empty input
     * returns at once, and any exception thrown by the branches below is only logged.
     */
    public static void qrJump(Activity context, String qrJumpUrl) {
        boolean success = false;
        if (StringUtil.isEmpty(qrJumpUrl) || context == null) {
            return;
        }
        Log.i("qrJump", "qrJumpUrl=" + qrJumpUrl);
        try {
            success= (qrJumpUrl.startsWith("http://") || qrJumpUrl.startsWith("https://"));
            String wapUrlPath = ConfigBeanManager.getInstance().getPathWapDownload();
            // The parameter map may be null, so both lookups guard it before calling toString.
            Map parameter = HttpParamUtil.getParameter(qrJumpUrl);
            String content = null;
            if (parameter != null && parameter.get("content") != null) {
                content = parameter.get("content").toString();
            }
            String code = null;
            if (parameter != null && parameter.get("code") != null) {
                code = parameter.get("code").toString();
            }
            // This check comes before every host branch, so any URL containing "_blank", even one
            // on an app host, is handed to UrlUtil.decodeUrl.
            boolean chineseBlueSheme = qrJumpUrl.contains("_blank");
            boolean cztvHost = isAppHost(qrJumpUrl, wapUrlPath);
            boolean hasContent = StringUtil.isNotEmpty(content);
            boolean hasCode = StringUtil.isNotEmpty(code);

            if (!success) {
                try {
                    // The parsed bean is thrown away. The call only acts as a format check,
                    // because text that is not a JSON object throws and ends in the "unrecognized"
                    // toast.
                    GsonUtil.gson().fromJson(qrJumpUrl, ScanBean.class);//纯cbn扫码
                    internalContentJump(context, qrJumpUrl,false);
                } catch (Exception e) {
                    ToastUtils.show("无法识别");
                }
            } else if (chineseBlueSheme) {
                UrlUtil.decodeUrl(context, qrJumpUrl);
            } else if (cztvHost && hasCode) {
                // When a URL carries both "code" and "content", the invite code wins because this
                // branch is tested first.
                handlerInviteCode(context, code);
            } else if (cztvHost && hasContent) {
                //跳转内容页
                internalContentJump(context, content,false);
            } else if (cztvHost) {
                // App-host URLs without code or content open as a plain web page, with the same
                // warning dialog as foreign URLs.
                jumpWeb(context, qrJumpUrl, true);
            } else {
                jumpWeb(context, qrJumpUrl, true);
            }
        } catch (Exception e) {
            Log.i("嘻嘻", "e=" + e.getMessage());
        }
    }

    /**
     * Scanner variant of qrJump. isStayed is passed down to content jumps. App-host pages open
     * without the warning, and foreign URLs go to UrlUtil.decodeUrl, with a toast when it returns
     * false. An exception in the URL stage returns silently.
     */
    public static void scanJump(Activity context,String qrJumpUrl, boolean isStayed) {
        if (StringUtil.isEmpty(qrJumpUrl) || context == null) {
            return;
        }
        Log.i("scanJump", "scanJumpUrl=" + qrJumpUrl);
        try {
            String wapUrlPath = ConfigBeanManager.getInstance().getPathWapDownload();
            // Same prefix test as qrJump. When it is false, no branch in this try returns, and
            // control falls through to the non-URL handling below.
            boolean success= (qrJumpUrl.startsWith("http://") || qrJumpUrl.startsWith("https://"));
            Map parameter = HttpParamUtil.getParameter(qrJumpUrl);
            String content = null;
            if (parameter != null && parameter.get("content") != null) {
                content = parameter.get("content").toString();
            }
            String code = null;
            if (parameter != null && parameter.get("code") != null) {
                code = parameter.get("code").toString();
            }
            boolean cztvHost = isAppHost(qrJumpUrl, wapUrlPath);
            boolean hasContent = StringUtil.isNotEmpty(content);
            boolean hasCode = StringUtil.isNotEmpty(code);

            if (success) {
                if (cztvHost && hasCode) {
                    handlerInviteCode(context, code);
                } else if (cztvHost && hasContent) {
                    internalContentJump(context, content, isStayed);
                } else if (cztvHost) {
                    jumpWeb(context, qrJumpUrl, false);
                } else if (!UrlUtil.decodeUrl(context, qrJumpUrl)) {
                    ToastUtils.show("无法识别");
                }
                // Stops every http(s) URL here, so the JSON and encrypted-payload parsing below
                // only ever sees non-URL text.
                return;
            }
        } catch (Exception e) {
            return;
        }

        try {
            // Format check: text that parses as a ScanBean object is routed by target, and
            // anything else falls into the catch block, which tries decryption.
            GsonUtil.gson().fromJson(qrJumpUrl, ScanBean.class);//纯cbn扫码
            internalContentJump(context, qrJumpUrl,isStayed);
        } catch (Exception e) {
            try {
                // Second fallback: the text is treated as an encrypted activity payload.
                // decodeQrContent returns null for any text it cannot decrypt.
                String decoded = decodeQrContent(qrJumpUrl);
                if (!TextUtils.isEmpty(decoded)) {
                    final QrContent qrContent = JSON.parseObject(decoded, QrContent.class);
                    // expires holds epoch seconds. For example, expires=1000 with a current time
                    // of 1001 shows the "expired" toast, while a current time of exactly 1000
                    // still passes.
                    if (Instant.now().getEpochSecond() > qrContent.expires) {
                        ToastUtils.show("二维码已失效");
                    } else {
                        // A logged-out user is only sent to one-key login. The scan is not kept,
                        // so it has to be scanned again after logging in.
                        if (!NewsApplication.isLogin()) {
                            OneKeyLoginActivity.start();
                        } else {
                            // The server checks the device UUID together with the payload's
                            // activityId, qrType and qrcode. The callback decides what happens
                            // based on its JSON reply.
                            UserUtils.checkQrcode(NewsApplication.getUUID(), qrContent.activityId, qrContent.qrType, qrContent.qrcode, new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        if (response == null || response.body() == null) return;

                                        JSONObject jsonData = JSONObject.parseObject(response.body());

                                        // Success needs both the string code "200" and
                                        // data.hasRecord true. Every other reply shows the
                                        // server's msg text.
                                        if (TextUtils.equals("200", jsonData.getString("code"))) {
                                            if (jsonData.getJSONObject("data").getBooleanValue("hasRecord")) {
                                                String mpId = "YOUR_MINI_PROGRAM_ID";

                                                // Builds an internal "_blank" URL so
                                                // UrlUtil.decodeUrl opens the mini program at its
                                                // index page, passing activityId in nextUrl.
                                                String url = "http://_blank?type=CBN_miniProgram&c=" + mpId + "&nextUrl=/pages/index/index?activityId="+ qrContent.activityId;

                                                UrlUtil.decodeUrl(context, url);
                                            } else {
                                                ToastUtils.show(jsonData.getString("msg"));
                                            }
                                        } else {
                                            ToastUtils.show(jsonData.getString("msg"));
                                        }

                                    } catch (Exception e) {
                                        // Any failure while reading the reply, such as a missing
                                        // data object, is reported as an expired code.
                                        ToastUtils.show("二维码已失效");
                                    }
                                }
                            });
                        }
                    }
                } else {
                    // Reached when decryption produced nothing, so the text matched none of the
                    // supported formats.
                    ToastUtils.show("无法识别");
                }
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * True when the URL's host, lower-cased, equals one of the fixed domains or is a subdomain of
     * one. For example, "x.m.newsportal.example" matches, but "xm.newsportal.example" does not,
     * because a dot must come before the domain.
     */
    public static boolean isAppHost(String url, String wapUrlPath) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        String[] domains = {"a.app.qq.com", "wap.newsportal.example", "newsapp-m.newsportal.example", "m.newsportal.example"};
        for (String domain : domains) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        // Fallback to the configured WAP download URL. The host must match exactly, and the URL
        // path must start with the configured path. For example, a configured "/app" accepts
        // "/app/page" and also "/apple", but rejects "/other". An empty configured path accepts
        // any path.
        if (StringUtil.isNotEmpty(wapUrlPath)) {
            Uri wapUri = Uri.parse(wapUrlPath);
            String wapHost = wapUri.getHost();
            if (!TextUtils.isEmpty(wapHost) && host.equals(wapHost.toLowerCase(Locale.ROOT))) {
                String wapPath = wapUri.getPath();
                String path = uri.getPath();
                return TextUtils.isEmpty(wapPath) || (path != null && path.startsWith(wapPath));
            }
        }
        return false;
    }

    // The text before the first dot is Base64 AES ciphertext, the part after it is the key
    @Nullable
    private static String decodeQrContent(String qrJumpUrl) {
        try {
            // With more than one dot, the key is only the text between the first and second dot,
            // and anything after that is ignored.
            if (!qrJumpUrl.contains(".")) return null;

            String[] parts = qrJumpUrl.split("\\.");

            // The key bytes come from the platform default charset. AES accepts only 16, 24 or 32
            // bytes, so any other length throws in init and the method returns null.
            SecretKeySpec secretKey = new SecretKeySpec(parts[1].getBytes(), "AES");

            // A bare "AES" transformation uses the provider's default mode and padding, so the
            // encoder must use the same ones.
            Cipher cipher = Cipher.getInstance("AES");

            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] decode = BASE64.decode(parts[0]);

            String data = new String(cipher.doFinal(decode), StandardCharsets.UTF_8);

            Log.i("scanJump", "decodeQrContent= " + data);

            // Any failure, such as bad Base64, a wrong key length or bad padding, is caught below
            // and turned into null. Callers treat null as unrecognized text.
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * With showWarn set, the URL opens only after the user confirms the ARouter-built warning
     * dialog. Without it, the web activity opens at once. Both paths use the "blank_h5" action.
     */
    private static void jumpWeb(Context context, String qrJumpUrl, boolean showWarn) {
        if (showWarn) {
            JumpWebWarnDialogFragment mJumpWebWarnDialogFragment = (JumpWebWarnDialogFragment) ARouter.getInstance()
                    .build("/mine/jump_web_warn_dialogfragment")
                    .withString("data", qrJumpUrl)
                    .navigation();

            // The confirm listener opens the data value the dialog hands back, using the dialog's
            // own activity as the context.
            mJumpWebWarnDialogFragment.setOnConfirmListenner((dialog, mData) -> {
                if (dialog != null) {
                    dialog.dismiss();
                    String action = "blank_h5";
                    DispatchActivity.launchToWebActivity(mData, dialog.getActivity(), action);
                }
            });
            // Requires the context to be an AppCompatActivity. Otherwise the cast throws, and in
            // qrJump that exception is only logged.
            mJumpWebWarnDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "JUMP_OTHER_WEB_URL_WARN_DIALOG");

        } else {
            String action = "blank_h5";
            DispatchActivity.launchToWebActivity(qrJumpUrl, context, action);
        }
    }

    /**
     * Parses the content as a ScanBean and switches on its target. A null target becomes "" so it
     * reaches the default branch instead of throwing in the switch.
     */
    private static void internalContentJump(Context context, String content, boolean isStayed) {
        ScanBean scanBean = GsonUtil.gson().fromJson(content, ScanBean.class);

        switch (scanBean.getTarget() == null ? "" : scanBean.getTarget()) {
            case "scan_login": //扫码登陆
                // When the scanner page stayed open, the top activity from NewsApplication is
                // used, so the login dialogs attach to whatever screen is now in front.
                jumpScanLogin(isStayed?NewsApplication.getPushUseTopActivity():context, scanBean, isStayed);
                break;
            case "redeem_code":
                jumpRedeemCode(context, scanBean,isStayed);
                break;
            case "live_appointment":   //直播预约
                jumpLiveAppointment(context, scanBean, isStayed);
                break;
            default:    //第三方跳转
                startAdjump(context, scanBean);
        }


    }

    /**
     * Already-invited users only get a toast. Otherwise the invite-code screen opens with the
     * scanned code.
     */
    private static void handlerInviteCode(Context context, String code) {
        if (NewsApplication.isInvited()) {
            ToastUtils.show("你已参与过邀请");
        } else {
            ARouter.getInstance().build("/mine/invite_code_activity")
                    .withString("data", code)
                    .navigation(context);
        }
    }

    /**
     * The redeem screen opens even when the bean has no extra data, in which case the code passed
     * is null.
     */
    private static void jumpRedeemCode(Context context, ScanBean scanData,boolean isStayed) {
        String code=null;
        if (null != scanData
                && null != scanData.getExtra()) {
            code = scanData.getExtra().getSn();
        }

        ARouter.getInstance().build("/mine/redeem_code_activity")
                .withString("data", code)
                .navigation(context);
    }

    /**
     * Asks the server for status by the bean's id. Response code ERR0013 opens the appointment
     * dialog with over_time false, and ERR0014 opens it with over_time true. Any other code only
     * shows the server message.
     */
    private static void jumpLiveAppointment(Context context, ScanBean scanData, boolean isStayed) {
        CztvHttpRequest.getVipStatus(scanData.getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply arrives asynchronously, so a context whose activity has since been
                // destroyed stops here.
                if (!isCanContinue(context)) {
                    return;
                }
                boolean isOverTime = false;
                String responseCode = CommonResponse.getResponseCode(response, null);
                String message = CommonResponse.getResponseMessage(response);
                if (responseCode.equals("ERR0013")) {
                    isOverTime = false;
                } else if (responseCode.equals("ERR0014")) {
                    isOverTime = true;
                } else {
                    ToastUtils.show(message);
                    return;
                }
                ARouter.getInstance().build("/common/appointment_dialog_activity")
                        .withSerializable("data", scanData.getExtra())
                        .withBoolean("over_time", isOverTime)
                        .navigation(context);

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.show("稍后再试");
            }
        });
    }
    /**
     * True only for an Activity that is not destroyed. A null context or an Application context
     * always returns false, so those callbacks do nothing.
     */
    private static boolean isCanContinue(Context mContext) {
        return (mContext != null && mContext instanceof Activity && !((Activity) mContext).isDestroyed());
    }

    /**
     * Created lazily on first use and then reused by every scan-login attempt for the life of the
     * process.
     */
    private static LoadingDialog loadingDialog;
    /**
     * Runs only when LoginInterceptor reports the login as still valid. It shows the shared
     * loading dialog, posts the bean's id, timestamp and sign for verification, and passes the
     * reply to handlerScanLogin with session checking enabled.
     */
    private static void jumpScanLogin(Context context, ScanBean scanData, boolean isStayedSanPage) {

        //要检测一下登录状态是否有过期
        if (!LoginInterceptor.loginExpireCheck()) return;

        if(loadingDialog==null){
            loadingDialog = (LoadingDialog) ARouter.getInstance().build("/app/common_loading_dialog_fragment").navigation();
        }

        // A dialog that is already showing means a verification is in flight, so a second scan is
        // ignored instead of sending a duplicate request.
        if(loadingDialog.isShowing()){
            return;
        }
        loadingDialog.show(NewsApplication.getPushUseTopActivity().getSupportFragmentManager(),"LOADING_DIALOG");

        CztvHttpRequest.verifyScanLogin("1", scanData.getId(), scanData.getTimestamp(), scanData.getSign(), new JsonCallback<ScanLoginBean>() {
            @Override
            public void onSuccess(Response<ScanLoginBean> response) {

                if (!isCanContinue(context)) {
                    return;
                }

                // isNeedCheckSession is true here, which allows a session error to trigger one
                // refresh-and-retry.
                handlerScanLogin(context, scanData, response, isStayedSanPage, true);
            }

            @Override
            public void onError(Response<ScanLoginBean> response) {
                super.onError(response);
                if (!isCanContinue(context)) {
                    return;
                }
                hideLoading();
                ToastUtils.show("数据请求失败,请稍后再试");
            }
        });

    }

    /**
     * Outcomes: status "0" with data state "0" means success. Any other status shows a warning
     * dialog. Status "0" with another state goes to session handling, but only while
     * isNeedCheckSession is true; otherwise the loading dialog is just hidden. For example, status
     * "0" with state "3" on the first pass refreshes the session and verifies again.
     */
    private static void handlerScanLogin(Context context, ScanBean scanData, Response<ScanLoginBean> response, boolean isStayedSanPage, boolean isNeedCheckSession) {
        if (!isCanContinue(context)) {
            return;
        }
        if (response != null && response.body() != null) {
            ScanLoginBean jsonObject = response.body();

            // Captured before the dialogs are shown, so their confirm and cancel handlers check
            // the activity that was on top at this moment.
            Context mContext=NewsApplication.getPushUseTopActivity();
            if (TextUtils.equals("0", jsonObject.getStatus())
                    && jsonObject.getData() != null
                    && TextUtils.equals("0", jsonObject.getData().getState())) {
//                                        success
                hideLoading();

                // When the scanner stayed open, the first CaptureActivity is finished so that Back
                // from the login screen does not return to the scanner.
                if (isStayedSanPage){
//                      获取扫码界面
                        Activity activity = getCaptureActivity();
                        if (activity!=null){
                            activity.finish();
                        }

                }
                // ScanLoginActivity opens only when the bean carries extra data. Otherwise the
                // flow just ends with the dialog hidden.
                if (scanData != null && scanData.getExtra() != null) {
                    if (isStayedSanPage){
                        ScanLoginActivity.start(mContext, scanData);
                    }else {
                        ScanLoginActivity.start(mContext, scanData);
                    }
                }

            } else if (!TextUtils.equals("0", jsonObject.getStatus())) {
//                                        error
                hideLoading();

                // Shows the server's msg. Confirm only dismisses the dialog, while cancel also
                // returns to the main activity.
                CommonDialogUtil.showWarnDialogFragment(NewsApplication.getPushUseTopActivity(), jsonObject.getMsg(), null, null, new OnConfirmAndCancelListener() {
                    @Override
                    public void OnConfirm(DialogFragment mDialogFragment) {
                        if (mContext != null && isCanContinue((Activity) mContext)) {
                            if (mDialogFragment != null) {
                                mDialogFragment.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onCancel(DialogFragment mDialogFragment) {
                        if (mContext != null && isCanContinue((Activity) mContext)) {
                            if (mDialogFragment != null) {
                                mDialogFragment.dismiss();
                            }

                        }
                        // Clear-top removes every activity above the main activity. The flag tells
                        // it not to open the login activity.
                        ARouter.getInstance().build("/app/main_activity")
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .withBoolean("is_intent_loginactivity", false)
                                .navigation();

                    }
                });

            } else if (isNeedCheckSession) {
//                 SessionError
                SessionIdHandlerUtils sessionIdHandlerUtils = new SessionIdHandlerUtils();
                // The helper is bound to the current top activity's fragment manager, so its
                // dialog appears over whatever screen is in front.
                sessionIdHandlerUtils.setParam(NewsApplication.getPushUseTopActivity().getSupportFragmentManager(), NewsApplication.getPushUseTopActivity());
                sessionIdHandlerUtils.setOnVerifySessionIdListener(new SessionIdHandlerUtils.VerifySessionIdListener() {
                    @Override
                    public void onSuccess(boolean isCheckHaveUserLogin) {
                        // The retry passes isNeedCheckSession false, so a second session error
                        // reaches the final else branch and only hides loading, which prevents a
                        // retry loop.
                        CztvHttpRequest.verifyScanLogin("1", scanData.getId(), scanData.getTimestamp(), scanData.getSign(), new JsonCallback<ScanLoginBean>() {
                            @Override
                            public void onSuccess(Response<ScanLoginBean> response) {
                                if (!isCanContinue(context)) {
                                    return;
                                }
                                handlerScanLogin(context, scanData, response, isStayedSanPage, false);
                            }

                            @Override
                            public void onError(Response<ScanLoginBean> response) {
                                super.onError(response);
                                if (!isCanContinue(context)) {
                                    return;
                                }
                                hideLoading();
                                ToastUtils.show("数据请求失败,请稍后再试");
                            }
                        });
                    }

                    @Override
                    public void onError(boolean isCheckHaveUserLogin) {
                        if (!isCanContinue(context)) {
                            return;
                        }
                        hideLoading();
                    }

                    @Override
                    public void onDialogCancel() {

                    }

                    @Override
                    public void onDialogConfirm(SessionVerifyDialogFragment sessionVerifyDialogFragment) {
                        if (!isCanContinue(context)) {
                            return;
                        }
                        // Confirming the session dialog sends the user to one-key login. The scan
                        // login itself is not resumed.
                        OneKeyLoginActivity.start();
                        if (sessionVerifyDialogFragment != null) {
                            sessionVerifyDialogFragment.dismiss();
                        }
                    }
                });
                // State "3" triggers a silent session refresh, whose onSuccess retries
                // verification. Any other state hides loading and asks the user through the
                // verification dialog, built from an empty bean.
                if (jsonObject.getData() != null
                        && TextUtils.equals("3", jsonObject.getData().getState())) {
                    sessionIdHandlerUtils.refreshSessionId();
                } else {
                    hideLoading();
                    sessionIdHandlerUtils.showSessionVerifyDialogFragment(new VerifySessionBean());
                }
            } else {
                hideLoading();
            }
        } else {
            hideLoading();
            ToastUtils.show("数据请求失败,请稍后再试");
        }
    }

    /**
     * Does nothing when no dialog was ever created. Otherwise it dismisses the shared instance.
     */
    private static void hideLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns the first activity that ViewUtils lists under the name "CaptureActivity", or null
     * when there is none.
     */
    private static Activity getCaptureActivity() {
        List<Activity> captureActivityList=ViewUtils.getActivitys("CaptureActivity");
        if (captureActivityList!=null && captureActivityList.size()>0){
            return captureActivityList.get(0);
        }
        return null;
    }

    /**
     * Handles targets that internalContentJump does not match. "activity_sign" fetches a sign-in
     * URL, and "prev" opens a preview. Other beans are routed by type: web-no-share types open a
     * web page that uses the target as its action, or "Hide" when there is no target, and all
     * other types open the news screen. An empty type shows the "unrecognized" toast.
     */
    private static void startAdjump(Context mContext, ScanBean scanBean) {
        String newsType = scanBean.getType();
        String subType = scanBean.getSubType();
        String target = scanBean.getTarget();
        String pubId = scanBean.getId();
        String url = scanBean.getUrl();
        if (TextUtils.equals("activity_sign", scanBean.getTarget())){
            getActivitySign(mContext, pubId);
        }else if (TextUtils.equals("prev",scanBean.getTarget())){
            getDetailData(mContext, pubId, url);
        }else {
            if(TextUtils.equals("live_appointment",scanBean.getTarget())) {
                DispatchActivity.launchToWebActivity(url,mContext,"Hide");
                return;
            }

            if (!TextUtils.isEmpty(newsType)) {
                // The enum value is turned into a string by concatenation, so the bean's type must
                // be exactly that decimal text to match.
                if (newsType.equals(NewsType.WEB_NO_SHARE.getType() + "")) {
                    if (!TextUtils.isEmpty(target)) {
                        DispatchActivity.launchToWebActivity(url, mContext, target);
                    } else {
                        DispatchActivity.launchToWebActivity(url, mContext, "Hide");
                    }

                } else {
                    // Builds a minimal list item carrying only type, id, detail URL and subtype,
                    // so the news-opening helper can be reused without a list entry.
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mDataBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                    mDataBean.setNewsType(newsType);
                    mDataBean.setPubId(pubId);
                    mDataBean.setNewsDetailUrl(url);
                    mDataBean.setSubType(subType);
                    StartNewsActivityUtils.StartNewsActivity(mContext, mDataBean, "2");
                }
            } else {
                ToastUtils.show("无法识别");
            }
        }


    }

    /**
     * An empty id does nothing. On status "0", the returned URL gets the user's mobile, avatar and
     * nickname added as query parameters, and only the nickname is URL-encoded.
     */
    private static void getActivitySign(Context context, String id) {
        if (!TextUtils.isEmpty(id)) {
            CztvHttpRequest.getActivitySign(id, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (!isCanContinue(context)) {
                        return;
                    }
                    try {
                        if (response != null && response.body() != null) {
                            JSONObject returnResult = (JSONObject) JSONObject.parse(response.body());
                            if ("0".equals(returnResult.getString("status"))) {
                                String url = returnResult.getString("data");
                                StringBuilder bufferUrl = new StringBuilder(url);
                                String mobile = NewsApplication.getUser_info().getMobile();
                                String avatar = NewsApplication.getUser_info().getAvatar();
                                String nickName = NewsApplication.getUser_info().getNickName();

                                if (bufferUrl.indexOf("?") > 0) {
                                    bufferUrl.append("&");
                                } else {
                                    bufferUrl.append("?");
                                }
                                bufferUrl.append("mobile=").append(mobile).append("&").append("avatar=").append(avatar).append("&").append("nickName=").append(Uri.encode(nickName));
                                DispatchActivity.launchToWebActivity(bufferUrl.toString(), context, "Hide");
                            } else {
                                ToastUtils.show("" + returnResult.getString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        // Any exception here, including a parse failure or missing user info,
                        // shows the request-failed toast.
                        ToastUtils.show("数据请求失败,请稍后再试");
                    }


                }
            });
        }

    }

    /**
     * Opens the preview news detail with the bean's URL and id.
     */
    private static void getDetailData(Context context, String id, String url) {
        DispatchActivity.launchToPreViewNewsDetail(context, url, id);

    }

    /**
     * Opens the scanner through ARouter for a result tagged with REQUEST_CODE_SCAN, so the result
     * arrives in the activity's onActivityResult.
     */
    public static void intentScan(Activity activity,String source) {
        ARouter.getInstance().build("/mine/single_scan_activity")
                .withString("source",source)
                .navigation(activity,REQUEST_CODE_SCAN);
    }


    /**
     * Activity Result API variant of intentScan. A null launcher means nothing is started, and the
     * source travels as an intent extra.
     */
    public static void launchScan(ActivityResultLauncher scanResultLauncher,Context activity, String source) {
        Intent intent = new Intent(activity, SingleScanActivity.class);
        intent.putExtra("source",source);
        if (scanResultLauncher != null) {
            scanResultLauncher.launch(intent);
        }
    }

    /**
     * fastjson target for the decrypted payload. scanJump reads activityId, qrType and qrcode, and
     * compares expires as epoch seconds against the current time.
     */
    private static class QrContent{
        private Integer activityId;
        private String clocked;
        private Integer qrType;
        private String qrcode;
        private Integer expires;

        public Integer getActivityId() {
            return activityId;
        }

        public void setActivityId(Integer activityId) {
            this.activityId = activityId;
        }

        public Integer getQrType() {
            return qrType;
        }

        public void setQrType(Integer qrType) {
            this.qrType = qrType;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public Integer getExpires() {
            return expires;
        }

        public void setExpires(Integer expires) {
            this.expires = expires;
        }
    }

}
