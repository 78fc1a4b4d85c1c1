/*
 * Relays requests from an in-app mini program to native features of the news app and sends the
 * answers back. initBridge registers a sticky, never-removed observer on the "mini_program_main"
 * channel. Each AppletParamBean's action type selects a branch that checks login or activity
 * state, then opens a screen or dialog or calls a network or SDK API. Answers go back through
 * sendToMiniProgram, which posts a BridgeData tagged with a reply type on "mini_program_child"
 * across processes. Asynchronous answers (scan, address, share) use static observers that each new
 * request replaces. The shared curMiniProgram string and the "from_mini_program" flag let
 * dismissed guess dialogs reopen the mini program.
 */
package com.fenmevik.chinabluenews.txapplet;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fenmevik.chinabluenews.RefreshTokenInterceptor;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.guess.H5GuessDialogFragment;
import com.fenmevik.chinabluenews.guess.MyH5GuessDialogFragment;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interaction.activity.ActivityDetailBean;
import com.fenmevik.chinabluenews.interaction.snapshot.upload.UploadFilesEntity;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.msgchain.AttestationDialogFragmentWhite;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.oldstruct.model.SessionIdBean;
import com.fenmevik.chinabluenews.oldstruct.view.ALiPayDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.view.manager.soprts.SportsManager;
import com.fenmevik.chinabluenews.ui.ExportedLicenseDialogFragment;
import com.fenmevik.chinabluenews.ui.WebViewLongClickDialogFragment;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.AppUpdateUtils;
import com.fenmevik.chinabluenews.utils.NewFileSaveUtils;
import com.fenmevik.chinabluenews.utils.QrJumpUtils;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.aliyunoss.LocalOssCallback;
import com.fenmevik.chinabluenews.utils.aliyunoss.MyOssUtils;
import com.fenmevik.chinabluenews.utils.photopicker.PhotoPickUtils;
import com.fenmevik.chinabluenews.web.DataHolder;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.mobsec.WatchMan;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityToken;

import org.json.JSONObject;

import top.onecity.lxh.baselibrary.utils.KVUtils;
import top.onecity.lxh.baselibrary.utils.PermissionUtils;

/**
 * Every member the bridge itself uses is static; only the two shareBill overloads are instance
 * methods and need an instance to be called.
 */
public class CustomTxBridgeNews {

    /**
     * Pending listener for one scan result; kept static so a later scan request can unregister the
     * earlier one before adding its own.
     */
    private static Observer<Object> mAndroidObserver;
    /**
     * Listener for the address-list result, replaced on each CBNopenMyAddressList request so that
     * only the latest request receives the answer.
     */
    private static Observer<Object> mMyAddressAndroidObserver;
    /**
     * Listener for share results, replaced by initShareAndroidObserverCallBack each time a bill
     * share is started.
     */
    static Observer<Object> mShareAndroidObserver;
    /**
     * Target that startMiniProgram hands to UrlUtil.decodeUrl when a guess dialog closes; nothing
     * in this class assigns it.
     */
    public static String curMiniProgram = "";

    /**
     * Must run once with the main activity. Each further call adds another forever-observer, so
     * every request would then be handled more than once.
     */
    public static void initBridge(MainActivity mainActivity) {
        // Sticky delivery means a request posted before this registration is still handled as soon
        // as the observer is added. observeForever is not tied to any lifecycle, so the handler
        // outlives the activity; this is why many branches check isDestroyed first.
        LiveEventBus.get("mini_program_main", AppletParamBean.class).observeStickyForever(requestEvent -> {
            // A return inside a case leaves only the handling of this one event. The outer catch
            // swallows any exception, so a failing branch sends no reply unless it has its own
            // error path.
            try {
                switch (requestEvent.getActionType()) {
                    // A user who is already logged in gets no reply. Otherwise the login screen
                    // opens and the flag records that the mini program started the flow.
                    case "CBNneedLogin":
                        if (NewsApplication.isLogin()) {
                            return;
                        }
                        OneKeyLoginActivity.start();
                        KVUtils.get().putBoolean("from_mini_program", true);
                        break;
                    // Replies with an empty string when no user is cached. Otherwise it replies
                    // with the user bean serialized by fastjson after adding the device UUID, app
                    // version and auth token.
                    case "CBNneedUserInfo":
                        UserInfoModel.UserInfoBean user_info = NewsApplication.getUser_info();
                        if (user_info == null) {
                            sendToMiniProgram("CBNneedUserInfo", "");
                            return;
                        }
                        // These setters change the cached user object itself, so the extra fields
                        // stay on it after the reply is sent.
                        user_info.setUuid(NewsApplication.getUUID());
                        user_info.setClientVersion(NewsApplication.getAppVersion());
                        user_info.setToken(OverallConfig.getInstance().getToken());
                        sendToMiniProgram("CBNneedUserInfo", JSON.toJSONString(user_info));
                        break;
                    // The NetEase token is fetched asynchronously; the reply carries only the
                    // token, and the code and msg arguments are ignored.
                    case "CBNneedYiDun":
                        // 获取token
                        WatchMan.getToken((code, msg, token) -> {
                            sendToMiniProgram("CBNneedYiDun", token);
                        });
                        break;
                    // Both action types treat the data as a link that UrlUtil.decodeUrl routes to
                    // a native page.
                    case "CBNopenAFunction":
                    case "CBNABlank":
                        // 跳转到对应的页面
                        UrlUtil.decodeUrl(mainActivity, requestEvent.getData());
                        // Set after navigating, so screens opened here can tell that the mini
                        // program was the origin.
                        KVUtils.get().putBoolean("from_mini_program", true);
                        break;
                    // The data is passed unchanged as the user id of the profile screen.
                    case "CBNuserHomePage":
                        // 进入到用户主页
                        ARouter.getInstance()
                                .build("/mine/cztv/user_center_activity")
                                .withString("user_id", requestEvent.getData())
                                .navigation();
                        break;
                    // Needs login (loginCheck may itself redirect) and a live activity, because
                    // the dialog is shown with the activity's fragment manager.
                    case "CBNshowMyGuessDialog":
                        // 用户竞猜记录
                        if (!LoginInterceptor.loginCheck()) {
                            return;
                        }
                        if (mainActivity.isDestroyed()) {
                            return;
                        }
                        KVUtils.get().putBoolean("from_mini_program", true);
                        MyH5GuessDialogFragment fragment = (MyH5GuessDialogFragment) ARouter.getInstance().build("/common/my_h5_guess_dialogfragment").withString("activity_id", requestEvent.getData()).navigation();
                        // The listener is set after show(); on dismissal startMiniProgram reopens
                        // curMiniProgram and clears the flag.
                        fragment.show(mainActivity.getSupportFragmentManager(), "MyH5GuessDialogFragment");
                        fragment.setOnDismissListener(() -> startMiniProgram(mainActivity));
                        break;
                    // Same flow as CBNshowMyGuessDialog, with the guess dialog route instead of
                    // the record dialog.
                    case "CBNshowGuessDialog":
                        // 竞猜
                        if (!LoginInterceptor.loginCheck()) {
                            return;
                        }
                        if (mainActivity.isDestroyed()) {
                            return;
                        }
                        KVUtils.get().putBoolean("from_mini_program", true);
                        H5GuessDialogFragment h5GuessDialogFragment = (H5GuessDialogFragment) ARouter.getInstance()
                                .build("/common/h5_guess_dialogfragment")
                                .withString("activity_id", requestEvent.getData())
                                .navigation();
                        h5GuessDialogFragment.show(mainActivity.getSupportFragmentManager(), "H5GuessDialogFragment");
                        // Only onCancel of this listener is overridden, and it returns the user to
                        // the mini program.
                        h5GuessDialogFragment.setOnDismissListener(new H5GuessDialogFragment.OnDismissListener() {
                            @Override
                            public void onCancel() {
                                startMiniProgram(mainActivity);
                            }
                        });
                        break;
                    // Opens a WeChat mini program. The request data is a URL whose "c" parameter
                    // is the origin id and whose "path" parameter is the page.
                    case "CBNweChat":
                        if (mainActivity.isDestroyed()) {
                            return;
                        }
                        ActivityDetailBean.DataBean.WeChatInfoBean weChatInfo = new ActivityDetailBean.DataBean.WeChatInfoBean();
                        String data = requestEvent.getData();
                        // With a cached user, the current sessionId is written into the URL before
                        // parsing, so the target receives it as a parameter.
                        if (NewsApplication.getUser_info() != null) {
                            data = StringUtil.replaceOrAddParam(data, "sessionId", NewsApplication.getUser_info().getSessionId());
                        }
                        // Android's Uri.getQueryParameter throws on opaque URIs (a scheme with no
                        // "/" after it), so such data is dropped before the lookups below.
                        Uri uri2 = Uri.parse(data);
                        if (uri2.isOpaque()) {
                            return;
                        }
                        String c2 = uri2.getQueryParameter("c");
                        String path2 = uri2.getQueryParameter("path");
                        // Everything after the first "path=" replaces the decoded value, so an
                        // unencoded path keeps its own query. For example,
                        // "x?c=gh&path=p/index?id=1&s=2" gives "p/index?id=1&s=2" here, while
                        // getQueryParameter gives "p/index?id=1".
                        try {
                            if (data.contains("path=")) {
                                path2 = data.substring(data.indexOf("path=") + 5);
                            }
                        } catch (Exception e) {
                        }
                        weChatInfo.setOriginId(c2);
                        weChatInfo.setPath(path2);
                        UrlUtil.jumpApplet(mainActivity, weChatInfo);
                        break;
                    // Shows a confirmation dialog first. Only a confirm opens Alipay with the raw
                    // request data and closes the dialog; no reply is sent in either case.
                    case "CBNalipay":
                        if (mainActivity.isDestroyed()) {
                            return;
                        }
                        ALiPayDialogFragment aliPayFragment = (ALiPayDialogFragment) ARouter.getInstance().build("/mine/alipay_tip_fragment").navigation();
                        String data1 = requestEvent.getData();
                        aliPayFragment.setOnConfirmListenner(() -> {
                            UrlUtil.openALiPay(mainActivity, data1);
                            aliPayFragment.dismiss();
                        });
                        aliPayFragment.show(mainActivity.getSupportFragmentManager(), "ALIPAY_DIALOG");
                        break;
                    // Shows a license dialog for the given id. Confirm replies with the user's
                    // nickname, mobile, avatar and userId as a JSON object, a missing user gives a
                    // re-login message, and cancel gives a cancel message.
                    case "CBNshowMerchantLicense":
                        if (mainActivity.isDestroyed()) {
                            return;
                        }
                        ExportedLicenseDialogFragment exportedLicenseDialogFragment = (ExportedLicenseDialogFragment) ARouter.getInstance().build("/common/exported_license_dialogfragment").withString("id", requestEvent.getData()).navigation(mainActivity);
                        exportedLicenseDialogFragment.show(mainActivity.getSupportFragmentManager(), "EXPORT_LICENSE_DIALOG");
                        exportedLicenseDialogFragment.setOnDialogSelectListener(new ExportedLicenseDialogFragment.onDialogSelectListener() {
                            @Override
                            public void onConfirm() {
                                // JSONObject.put can throw JSONException; any exception is
                                // answered with its message under the same reply type.
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    UserInfoModel.UserInfoBean userInfoBean = NewsApplication.getUser_info();
                                    if (userInfoBean != null) {
                                        jsonObject.put("nickName", userInfoBean.getNickName());
                                        jsonObject.put("mobile", userInfoBean.getMobile());
                                        jsonObject.put("avatar", userInfoBean.getAvatar());
                                        jsonObject.put("userId", userInfoBean.getUserId());
                                        // Here the reply data is an org.json JSONObject and not a
                                        // string, unlike the other branches of this action.
                                        sendToMiniProgram("CBNshowMerchantLicense", jsonObject);
                                    } else {
                                        sendToMiniProgram("CBNshowMerchantLicense", "用户失效或请重新登录");
                                    }
                                } catch (Exception e) {
                                    sendToMiniProgram("CBNshowMerchantLicense", e.getMessage());
                                }
                            }

                            @Override
                            public void onCancel() {
                                sendToMiniProgram("CBNshowMerchantLicense", "用户取消");
                            }
                        });
                        break;
                    // After starting the scanner, the observer for "ANDROID_SCRIPT_scan" is
                    // swapped, so only the newest request gets the result.
                    case "CBNscanQRCode":
                        //扫码
                        if (!LoginInterceptor.loginCheck()) {
                            return;
                        }
                        // Launched on the top-most activity and not on mainActivity;
                        // "AndroidScript" is the tag the scanner is given for this source.
                        QrJumpUtils.intentScan(NewsApplication.getUseLastTopActivity(), "AndroidScript");
                        if (mAndroidObserver != null) {
                            LiveEventBus.get("ANDROID_SCRIPT_scan", Object.class).removeObserver(mAndroidObserver);
                        }
                        // The observer removes itself after the first value, so each scan request
                        // is answered once.
                        mAndroidObserver = value -> {
                            sendToMiniProgram("CBNscanQRCode", value);
                            LiveEventBus.get("ANDROID_SCRIPT_scan", Object.class).removeObserver(mAndroidObserver);
                        };
                        LiveEventBus.get("ANDROID_SCRIPT_scan", Object.class).observeForever(mAndroidObserver);
                        break;
                    // Both actions refresh the session on the server; the first replies with the
                    // new sessionId only, the second with the whole refreshed user bean. Every
                    // reply of both uses the type "CBNGetSessionId".
                    case "CBNGetSessionId":
                    case "CBNgetUserInfoAndRefreshSessionId":
                        //客户端实时更新sessionId or更新userInfo
                        if (!NewsApplication.isLogin()) {
                            sendToMiniProgram("CBNGetSessionId", "用户未登录");
                            return;
                        }
                        // Stored in a final local so the asynchronous callback can tell which of
                        // the two actions started it.
                        final String type = requestEvent.getActionType();
                        CztvHttpRequest.refreshSessionId(NewsApplication.getmUserID(), NewsApplication.getUser_info().getSessionId(), new JsonCallback<SessionIdBean>() {
                            @Override
                            public void onSuccess(Response<SessionIdBean> response) {
                                // Checked again because the user may log out while the request is
                                // pending; in that case nothing is sent.
                                if (!NewsApplication.isLogin()) {
                                    return;
                                }
                                // Any null response or body, or a status other than "0", is
                                // answered with the server's msg, or with a generic failure text
                                // when there is no body.
                                if (response == null || response.body() == null
                                        || !TextUtils.equals("0", response.body().getStatus())) {
                                    sendToMiniProgram("CBNGetSessionId", response != null && response.body() != null ? response.body().getMsg() : "请求失败");
                                    return;
                                }
                                SessionIdBean bean = response.body();
                                // If the server reports that the login was taken over by another
                                // sign-in, a logout dialog activity opens without animation and
                                // the mini program gets no reply.
                                if (bean.getData().isReplacedLogin()) {
                                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(NewsApplication.getAppContext(), R.anim.anim_none, R.anim.anim_none);
                                    ARouter.getInstance()
                                            .build("/app/logout_dialog_activity")
                                            .withOptionsCompat(compat)
                                            .navigation();
                                } else {
                                    if ("CBNgetUserInfoAndRefreshSessionId".equals(type)) {
                                        /**
                                         * 更新userInfo
                                         */
                                        UserInfoModel.UserInfoBean userInfo = NewsApplication.getUser_info();
                                        // The new sessionId is stored through
                                        // UserInfoUtil.setUser_info before the version, token and
                                        // UUID are added for the reply.
                                        userInfo.setSessionId(bean.getData().getSessionId());
                                        UserInfoUtil.setUser_info(userInfo);
                                        userInfo.setClientVersion(NewsApplication.getAppVersion());
                                        userInfo.setToken(OverallConfig.getInstance().getToken());
                                        userInfo.setUuid(NewsApplication.getUUID());
                                        sendToMiniProgram("CBNGetSessionId", JSON.toJSONString(userInfo));
                                    } else {
                                        /**
                                         * 更新sessionId
                                         */
                                        sendToMiniProgram("CBNGetSessionId", bean.getData().getSessionId());
                                    }

                                }
                            }

                            // Network errors become a "try later" message, unless the user has
                            // logged out in the meantime.
                            @Override
                            public void onError(Response<SessionIdBean> response) {
                                super.onError(response);
                                if (!NewsApplication.isLogin()) {
                                    return;
                                }
                                sendToMiniProgram("CBNGetSessionId", "稍后再试");
                            }
                        });
                        break;
                    // Opens the points-exchange screen on mainActivity with the data as activity
                    // id, and marks the mini program as the origin.
                    case "CBNgoToPointExchangeVC":
                        //跳转积分兑换
                        if (mainActivity.isDestroyed()) {
                            return;
                        }
                        KVUtils.get().putBoolean("from_mini_program", true);
                        ARouter.getInstance().build("/mine/cztv/exchange_integral_activity")
                                .withString("activity_id", requestEvent.getData())
                                .navigation(mainActivity);
                        break;
                    // Asks the server whether the user's identity has been verified. A true data
                    // field leads to the consent dialog, false leads to the verification dialog,
                    // and a status other than "0" sends no reply.
                    case "CBNneedIdentityInformation":
                        CztvHttpRequest.getUserAttestationData(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    // A null response or body also ends here with no reply.
                                    if (response != null && response.body() != null) {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        if (!"0".equals(jsonObject.getString("status"))) {
                                            return;
                                        }

                                        // getBoolean throws if "data" is missing or not a boolean;
                                        // the catch below turns that into the error reply.
                                        if (jsonObject.getBoolean("data")) {
                                            // The same license dialog as CBNshowMerchantLicense,
                                            // switched into the identity mode by "is_boolead" and
                                            // given the consent text to show.
                                            ExportedLicenseDialogFragment exportedLicenseDialogFragment = (ExportedLicenseDialogFragment) ARouter.getInstance().build("/common/exported_license_dialogfragment")
                                                    .withBoolean("is_boolead", true)
                                                    .withString("right_str", "”，获取您的姓名、身份证号、手机号登信息")
                                                    .withString("id", requestEvent.getData()).navigation(mainActivity);
                                            exportedLicenseDialogFragment.show(mainActivity.getSupportFragmentManager(), "EXPORT_LICENSE_DIALOG");
                                            exportedLicenseDialogFragment.setOnDialogSelectListener(new ExportedLicenseDialogFragment.onDialogSelectListener() {
                                                @Override
                                                public void onConfirm(JSONObject jsonObject) {
                                                    sendToMiniProgram("CBNneedIdentityInformation", jsonObject.toString());
                                                }

                                                @Override
                                                public void onCancel() {
                                                    onError(null);
                                                }

                                                @Override
                                                public void onFail() {
                                                    onError(null);
                                                }
                                            });
                                        } else {
                                            // In this branch the verification dialog has no
                                            // listener, so the mini program gets no reply from it.
                                            AttestationDialogFragmentWhite dialogFragment = (AttestationDialogFragmentWhite) ARouter.getInstance()
                                                    .build("/news/white_attestation_update_dialogfragment")
                                                    .navigation(mainActivity);
                                            dialogFragment.show(mainActivity.getSupportFragmentManager(), "attestation_white");
                                        }
                                    }
                                } catch (Exception e) {
                                    // Parsing failures are sent through this callback's own error
                                    // path with a null response, which yields the generic failure
                                    // text.
                                    onError(null);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // Replies with the exception message when the framework provides
                                // one, otherwise with a generic failure text.
                                sendToMiniProgram("CBNneedIdentityInformation",
                                        response != null && response.getException() != null
                                                ? response.getException().getMessage() : "请求失败");
                            }
                        });
                        break;
                    // Opens the verification dialog and forwards whatever value its listener
                    // reports as the reply.
                    case "CBNneedAuthentication":
                        if (mainActivity.isDestroyed()) {
                            return;
                        }
                        AttestationDialogFragmentWhite dialogFragment = (AttestationDialogFragmentWhite) ARouter.getInstance()
                                .build("/news/white_attestation_update_dialogfragment")
                                .navigation(mainActivity);
                        dialogFragment.setOnDialogListener(value -> sendToMiniProgram("CBNneedAuthentication", value));
                        dialogFragment.show(mainActivity.getSupportFragmentManager(), "attestation_white");
                        break;
                    // Opens the address list tagged with the channel name on which that screen
                    // posts its result, then listens on that channel.
                    case "CBNopenMyAddressList":
                        //打开我的地址列表
                        if (mainActivity.isDestroyed()) {
                            return;
                        }
                        ARouter.getInstance().build("/mine/my_address_activity")
                                .withString("source", "ANDROID_SCRIPT_MY_ADDRESS")
                                .navigation(mainActivity);
                        // The earlier observer is removed so repeated requests do not send several
                        // replies for one selection.
                        if (mMyAddressAndroidObserver != null) {
                            LiveEventBus.get("ANDROID_SCRIPT_MY_ADDRESS", Object.class).removeObserver(mMyAddressAndroidObserver);
                        }
                        // The selected value is serialized with Gson before it is sent, so the
                        // mini program receives a JSON string.
                        mMyAddressAndroidObserver = value -> sendToMiniProgram("CBNopenMyAddressList", new Gson().toJson(value));
                        // Tied to mainActivity's lifecycle, so the observer is dropped when the
                        // activity is destroyed; it does not remove itself after a value.
                        LiveEventBus.get("ANDROID_SCRIPT_MY_ADDRESS", Object.class).observe(mainActivity, mMyAddressAndroidObserver);
                        break;
                    // Not being logged in, refused permission and failure all reply with the
                    // string "0", while success replies with the step count as a long.
                    case "CBNgetSportsStep":
                        if (!NewsApplication.isLogin()) {
                            sendToMiniProgram("CBNgetSportsStep", "0");
                            return;
                        }
                        SportsManager.Companion.getInstance().getSteps(mainActivity, false, new SportsManager.SportsDataListener() {
                            @Override
                            public void onData(long steps) {
                                sendToMiniProgram("CBNgetSportsStep", steps);
                            }

                            @Override
                            public void onPermissionRefused() {
                                sendToMiniProgram("CBNgetSportsStep", "0");
                            }

                            @Override
                            public void onFail() {
                                sendToMiniProgram("CBNgetSportsStep", "0");

                            }
                        });
                        break;
                    // The request data is passed as the sign to
                    // RefreshTokenInterceptor.getSafeHeader, and only the "token" entry of the
                    // returned map is sent back.
                    case "CBNgetSecurityToken":
                        String cbnSign = requestEvent.getData();
                        sendToMiniProgram("CBNgetSecurityToken", RefreshTokenInterceptor.getSafeHeader(cbnSign).get("token"));
                        break;
                    // The two flags are passed to AppUpdateUtils.checkUpdate unchanged; no reply
                    // is sent.
                    case "CBNupdateNewVersion":
                        //小程序更新检查
                        AppUpdateUtils.checkUpdate(mainActivity, true, false);
                        break;
                    case "CBNgoToWallpaper":
                        //小程序跳转至壁纸页面
                        if (mainActivity.isDestroyed()) {
                            return;
                        }
                        // The screen is launched from the top-most activity, although the
                        // destroyed check is made on mainActivity.
                        ARouter.getInstance()
                                .build("/interaction/wallpaper_activity")
                                .withString("id", requestEvent.getData())
                                .navigation(NewsApplication.getUseLastTopActivity());
                        break;
                    // Opens the long-press options dialog for the image URL given as data; no
                    // reply is sent.
                    case "CBNlongPressPicture":
                        if (mainActivity.isDestroyed()) {
                            return;
                        }
                        WebViewLongClickDialogFragment webViewLongClickFragment = (WebViewLongClickDialogFragment) ARouter.getInstance().build("/common/webview_long_click_dialogfragment").withString("url", requestEvent.getData()).navigation();
                        webViewLongClickFragment.show(mainActivity.getSupportFragmentManager(), "WEBVIEW_LONG_CLICK");
                        break;
                    // The data is a JSON string read by shareBillCallback, which also sets up the
                    // listener for the share result.
                    case "CBNshareBill":
                        //小程序跳转至分享
                        if (mainActivity.isDestroyed()) {
                            return;
                        }
                        shareBillCallback(mainActivity, requestEvent.getData());
                        break;
                    case "CBNneedALiDun":
                        //客户端阿里盾返回给小程序
                        if (mainActivity.isDestroyed()) {
                            return;
                        }
                        // Reads the device token synchronously from the Alibaba security SDK. The
                        // token is passed on only when its code equals 10000; any other code
                        // replies with a fixed failure marker.
                        SecurityToken deviceToken = SecurityDevice.getInstance().getDeviceToken();
                        if (deviceToken.code == 10000) {
                            sendToMiniProgram("CBNneedALiDun", deviceToken.token);
                        } else {
                            sendToMiniProgram("CBNneedALiDun", "get_token_fail");
                        }
                        break;
                    // Decodes a base64 image from the data, saves it to a file, uploads it to OSS
                    // and replies with a JSON description of the uploaded file. An upload failure
                    // gives a failure text; a refused permission or a failed decode gives no
                    // reply.
                    case "CBNh5UploadImageData":
                        if (mainActivity.isDestroyed()) {
                            return;
                        }
                        //用小程序H5让客户端上传图片
                        mainActivity.runOnUiThread(() -> {
                            // Runs on the UI thread because the permission request shows system UI
                            // and needs a live activity.
                            PermissionUtils.requestStoragePermission(mainActivity, new PermissionUtils.IPermissionGrant() {
                                @Override
                                public void granted() {
                                    // Only the bitmap callback is used; the image-path callback is
                                    // left empty.
                                    NewFileSaveUtils.base64ToBitmap(mainActivity, requestEvent.getData(), new NewFileSaveUtils.OnCallBackListener() {
                                        @Override
                                        public void onCallBackBitmap(Bitmap bitmap) {
                                            // Checked again at each asynchronous step because the
                                            // activity may be destroyed while decoding or
                                            // uploading.
                                            if (mainActivity.isDestroyed()) {
                                                return;
                                            }
                                            // The bitmap is written to a local file under the
                                            // "h5_base64" name, because the OSS upload below takes
                                            // a file path.
                                            String savedImagePath = NewFileSaveUtils.saveBitmap(mainActivity, "h5_base64", bitmap);
                                            // The object name is built from a generated key plus
                                            // the suffix of the saved file, and the same two
                                            // values are used again for the reply's file name.
                                            final String baseObjectName = MyOssUtils.calculateObjectKey();
                                            final String objectNameSuffix = MyOssUtils.getSuffix(savedImagePath);
                                            final Calendar cal = Calendar.getInstance();
                                            int day = cal.get(Calendar.DAY_OF_MONTH);
                                            // Calendar.MONTH counts from 0, hence the +1.
                                            int month = cal.get(Calendar.MONTH) + 1;
                                            // Month and day are joined with no separator; for
                                            // example, month 3 and day 14 give the folder segment
                                            // "314", placed under the four-digit year.
                                            String path = "bluenews/user_uploaded/" + cal.get(Calendar.YEAR) + "/" + month + day + "/";
                                            ArrayList<Object> listOrder = new ArrayList<>();
                                            // The upload result is added to a local list; its
                                            // callbacks fill in and send the reply.
                                            listOrder.add(MyOssUtils.getInstance().upload(path + baseObjectName + "." + objectNameSuffix, savedImagePath, new LocalOssCallback() {
                                                @Override
                                                public void onUploadSuccess() {
                                                    if (mainActivity.isDestroyed()) {
                                                        return;
                                                    }
                                                    // The entity describes the uploaded object: name,
                                                    // suffix, size in bytes, folder path, type and tag.
                                                    UploadFilesEntity uploadFilesEntity = new UploadFilesEntity();
                                                    uploadFilesEntity.setFileName(baseObjectName + "." + objectNameSuffix);
                                                    uploadFilesEntity.setFileSuffix(MyOssUtils.getSuffix(savedImagePath));
                                                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                                    try {
                                                        File file = new File(savedImagePath);
                                                        // The size is read before the metadata retriever
                                                        // runs, so it is set even when frame extraction
                                                        // below throws.
                                                        uploadFilesEntity.setFileSize(Long.toString(Utils.getFileSize(file)));
                                                        mmr.setDataSource(file.getAbsolutePath());
                                                        Bitmap bitmap = mmr.getFrameAtTime();
                                                        // Width and height come from a frame that
                                                        // MediaMetadataRetriever extracts, and are set only
                                                        // when the suffix is one of
                                                        // PhotoPickUtils.VIDEO_TYPE; any exception is logged
                                                        // and the reply is still sent.
                                                        if (PhotoPickUtils.VIDEO_TYPE.contains(uploadFilesEntity.getFileSuffix().toLowerCase())) {
                                                            uploadFilesEntity.setWidth(bitmap.getWidth() + "");
                                                            uploadFilesEntity.setHeight(bitmap.getHeight() + "");
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    } finally {
                                                        try {
                                                            mmr.release();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    // Type "2" marks a suffix listed in VIDEO_TYPE and
                                                    // "1" any other, compared in lower case.
                                                    uploadFilesEntity.setFileType(PhotoPickUtils.VIDEO_TYPE.contains(uploadFilesEntity.getFileSuffix().toLowerCase()) ? "2" : "1");
                                                    uploadFilesEntity.setTags("small");
                                                    uploadFilesEntity.setFilePath(path);
                                                    sendToMiniProgram("CBNh5UploadImageData", new Gson().toJson(uploadFilesEntity));
                                                    // The local copy is deleted only after a successful
                                                    // upload and reply.
                                                    NewFileSaveUtils.deleteFile(savedImagePath);
                                                }

                                                @Override
                                                public void onUploadFail() {
                                                    // On failure a text reply is sent and the saved file
                                                    // is left in place.
                                                    if (mainActivity.isDestroyed()) {
                                                        return;
                                                    }
                                                    sendToMiniProgram("CBNh5UploadImageData", "生成失败");
                                                }

                                                @Override
                                                public void onProgressCallback(PutObjectRequest request, long currentSize, long totalSize) {

                                                }
                                            }));
                                        }

                                        @Override
                                        public void onCallBackImagePath(String imagePath) {
                                        }
                                    });
                                }
                            });
                        });
                        break;

                }

            } catch (Exception e) {
            }
        });

    }

    /**
     * Used as the dismiss action of both guess dialogs: it routes back to curMiniProgram and
     * clears the flag that the guess branches had set.
     */
    public static void startMiniProgram(AppCompatActivity mainActivity) {
        UrlUtil.decodeUrl(mainActivity, curMiniProgram);
        KVUtils.get().putBoolean("from_mini_program", false);
    }

    /**
     * 分享账单
     *
     * @param mainActivity
     * @param imagePath
     * @param topTitle
     */
    public void shareBill(AppCompatActivity mainActivity, String imagePath, String topTitle) {
        // Returns quietly when the activity is gone, and shows a toast when the image path is
        // empty; both checks are repeated in the four-argument overload.
        if (mainActivity.isDestroyed()) {
            return;
        }
        if (StringUtil.isEmpty(imagePath)) {
            ToastUtils.show("数据异常，请重试");
            return;
        }
        // A null share-type list is passed on as the "shareType" extra.
        shareBill(mainActivity, imagePath, topTitle, null);
    }

    /**
     * 分享账单
     *
     * @param mainActivity
     * @param imagePath
     * @param topTitle
     * @param shareTypeArray 可分享的平台
     */
    public void shareBill(AppCompatActivity mainActivity, String imagePath, String topTitle, String shareTypeArray) {
        // Same guards as the three-argument overload, so this overload can be called directly.
        if (mainActivity.isDestroyed()) {
            return;
        }
        if (StringUtil.isEmpty(imagePath)) {
            ToastUtils.show("数据异常，请重试");
            return;
        }
        // The image path goes through the DataHolder singleton under the "image" key, not as a
        // route extra, so the share screen reads it from there.
        DataHolder.getInstance().setData2("image", imagePath);
        // "type" is the JUST_PIC_BILL value as a string; the screen slides in and out from the
        // bottom.
        ARouter.getInstance().build("/news/share_bill_activity")
                .withString("type", "" + NewsType.JUST_PIC_BILL.getType())
                .withString("top_title", topTitle)
                .withString("shareType", shareTypeArray)
                .withTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out)
                .navigation();
    }

    //小程序分享账单
    public static void shareBillCallback(AppCompatActivity mainActivity, String data) {
        // Parses the mini program's share request, opens the bill-share screen with its fields,
        // then listens for the outcome.
        if (mainActivity.isDestroyed()) {
            return;
        }
        try {

            // The cast assumes the data is a JSON object. Any exception here or below, such as a
            // parse error, a wrong type or a missing object, is answered with "fail" under
            // "CBNshareBill".
            com.alibaba.fastjson.JSONObject jsonObject = (com.alibaba.fastjson.JSONObject) com.alibaba.fastjson.JSONObject.parse(data);
            String sharePic = jsonObject.getString("sharePic");
            String shareTitle = jsonObject.getString("shareTitle");
            String shareTypeArr = jsonObject.getString("shareTypeArr");
            String pubId = jsonObject.getString("pubId");
            String shareChannelId = jsonObject.getString("shareChannelId");
            String newsType = jsonObject.getString("newsType");
            String siteId = jsonObject.getString("siteId");
            // A missing or empty siteId falls back to CztvHttpRequest.SITE_ID; the other fields
            // are passed on as read, and absent keys give null extras.
            siteId = TextUtils.isEmpty(siteId) ? CztvHttpRequest.SITE_ID : siteId;

            // Like shareBill, the image path is handed over through DataHolder.
            DataHolder.getInstance().setData2("image", sharePic);
            // "source" set to "AndroidScript" is passed as a route extra, alongside the
            // publication, channel, news-type and site ids.
            ARouter.getInstance().build("/news/share_bill_activity")
                    .withString("type", "" + NewsType.JUST_PIC_BILL.getType())
                    .withString("top_title", shareTitle)
                    .withString("shareType", shareTypeArr)
                    .withString("source", "AndroidScript")
                    .withString("pub_id", pubId)
                    .withString("channel_id", shareChannelId)
                    .withString("news_type", newsType)
                    .withString("site_id", siteId)
                    .withTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out)
                    .navigation();
            // Registered after navigation, so the share result for this request reaches the
            // observer installed here.
            initShareAndroidObserverCallBack(mainActivity);
        } catch (Exception e) {
            sendToMiniProgram("CBNshareBill", "fail");
        }
    }

    /**
     * 分享结果回调初始化
     */
    private static void initShareAndroidObserverCallBack(AppCompatActivity mainActivity) {
        // Observing with a destroyed lifecycle owner would not deliver anything, so setup is
        // skipped.
        if (mainActivity.isDestroyed()) {
            return;
        }
        // Only one share listener exists at a time; a new share replaces the previous one.
        if (mShareAndroidObserver != null) {
            LiveEventBus.get("ANDROID_SCRIPT_SHARE", Object.class).removeObserver(mShareAndroidObserver);
        }
        // The share result is forwarded unchanged. The listener does not remove itself, so it also
        // receives later share results until it is replaced or the activity is destroyed.
        mShareAndroidObserver = value -> {
            if (mainActivity.isDestroyed()) {
                return;
            }
            sendToMiniProgram("CBNshareBill", value);
        };
        // Bound to the activity's lifecycle, so the observer is removed automatically when the
        // activity is destroyed.
        LiveEventBus.get("ANDROID_SCRIPT_SHARE", Object.class).observe(mainActivity, mShareAndroidObserver);

    }

    /**
     * Each reply has the same shape: the action name as type and a payload that may be a string, a
     * number, a JSONObject or another object.
     */
    private static void sendToMiniProgram(String type, Object data) {
        BridgeData bridgeData = new BridgeData();
        bridgeData.type = type;
        bridgeData.data = data;
        // postAcrossProcess broadcasts the event to other processes of the app, where the mini
        // program's side listens on "mini_program_child".
        LiveEventBus.get("mini_program_child").postAcrossProcess(bridgeData);
    }
}
