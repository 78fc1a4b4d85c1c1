/*
 * Initialises the IM SDK, logs the app into it and fans every connection and login event out to
 * registered ImInitCallBack observers. initSdk reuses an existing SDK session when its user
 * matches the app's logged-in user. Otherwise loginIM fetches a user signature from the app
 * server, for the user ID or the device UUID of a guest, and logs in with it, updating the IM
 * profile through ImManager on success. The SDK listener is built in the constructor so it exists
 * before initSdk passes it, and signature expiry triggers a fresh loginIM.
 */
package com.fenmevik.chinabluenews.im_vertical_video;

import android.text.TextUtils;

import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.xinlan.utilstools.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ImLoginManager {
    /**
     * Custom-profile key for the skin avatar URL: ImManager writes it and IMVerLiveAdapter reads
     * it from fetched profiles.
     */
    public static final String IM_CUSTOM_SKIN_AVATAR = "sAvatar";
    private static final String TAG = "ImLoginManager";

    private V2TIMSDKListener v2TIMSDKListener;
    /**
     * Observers are called in registration order; adding through addAppLoginObserver keeps out
     * duplicates.
     */
    private List<ImInitCallBack> appLoginObservers = new ArrayList<>();

    public ImLoginManager(){
        initIMSDKObserver();
    }

    /**
     * The holder creates the instance on the first getInstance call, relying on class
     * initialisation; the constructor is still public, and any other instance gets its own
     * observer list.
     */
    private static class TUILoginHolder{
        private static final ImLoginManager loginInstance = new ImLoginManager();
    }

    public static ImLoginManager getInstance(){
        return TUILoginHolder.loginInstance;
    }

    public void initSdk(){
        final V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();
        // If initSDK returns false, observers get initOnError with code 0 and no message.
        if(V2TIMManager.getInstance().initSDK(NewsApplication.getAppContext(), ConfigBeanManager.getInstance().getImAppId(), v2TIMSDKConfig, v2TIMSDKListener)){
            String curId = NewsApplication.getmUserID();
            //如果本地已经登录，直接返回成功
            if(TextUtils.equals(curId,V2TIMManager.getInstance().getLoginUser()) && StringUtil.isNotEmpty(curId)){
                for (ImInitCallBack observer : appLoginObservers) {
                    observer.onLoginSuccess();
                }
            }else{
                //如果本地未登录，去获取带有签名的UserId进行登录
                loginIM();
            }
        }else{
            //初始化失败，通知监听器
            for (ImInitCallBack observer : appLoginObservers) {
                observer.initOnError(0,null);
            }
        }
    }

    /**
     * Only onLoginSuccess must be implemented; the other callbacks default to doing nothing.
     */
    public interface ImInitCallBack {
        default void initOnSuccess(){};
        default void initOnConnecting(){};
        default void initOnError(int code, String errorMsg){};
        default void initOnUserSigExpired(){};
        void onLoginSuccess();
        default void onLoginError(int code, String errorMsg){};
        default void onLoginSignSuccess(){};
        default void onLoginSignError(){};

    }

    //登录IM
    private void loginIM(){
        String uId = NewsApplication.getmUserID();
        uId = StringUtil.isEmpty(uId)? NewsApplication.getUUID(): uId;
        final String sigUserId = uId;
        // The app ID is sent as its decimal string.
        CztvHttpRequest.getImUserSig(String.valueOf(ConfigBeanManager.getInstance().getImAppId()), uId, new JsonCallback<CztvHttpRequest.SimpleResponse>() {
            @Override
            public void onSuccess(Response<CztvHttpRequest.SimpleResponse> response) {
                //获取签名成功后，使用签名登录IM
                if(response != null && response.body() != null && TextUtils.equals("0", response.body().getStatus()) && StringUtil.isNotEmpty(response.body().getData())){
                    // Log in with the same ID the signature was requested for.
                    String lId = sigUserId;
                    lId = StringUtil.isEmpty(lId)? NewsApplication.getUUID(): lId;
                    String sig = response.body().getData();
                    V2TIMManager.getInstance().login(lId, sig, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            //登录成功后，更新IM个人信息
                            ImManager.getInstance().updateImUserInfo();
                            for (ImInitCallBack observer : appLoginObservers) {
                                observer.onLoginSuccess();
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                            for (ImInitCallBack observer : appLoginObservers) {
                                observer.onLoginError(code, desc);
                            }
                        }
                    });
                }else{
                    onError(null);
                }
            }

            @Override
            public void onError(Response<CztvHttpRequest.SimpleResponse> response) {
                for (ImInitCallBack observer : appLoginObservers) {
                    observer.onLoginError(0, response!=null && response.body()!=null?response.body().getMsg():null);
                }
            }
        });
    }

    //监听IM SDK连接状态
    private void initIMSDKObserver() {
        // The null check keeps the listener passed to initSDK from being replaced.
        if(v2TIMSDKListener == null){
            v2TIMSDKListener = new V2TIMSDKListener() {
                @Override
                public void onConnecting() {
                    for (ImInitCallBack observer : appLoginObservers) {
                        observer.initOnConnecting();
                    }
                }

                @Override
                public void onConnectSuccess() {
                    for (ImInitCallBack observer : appLoginObservers) {
                        observer.initOnSuccess();
                    }
                }

                @Override
                public void onConnectFailed(int code, String error) {
                    for (ImInitCallBack observer : appLoginObservers) {
                        observer.initOnError(code, error);
                    }
                }

                @Override
                public void onUserSigExpired() {
                    for (ImInitCallBack observer : appLoginObservers) {
                        observer.initOnUserSigExpired();
                    }
                    // Observers are told first, then a new signature is fetched and login repeated
                    // with the same user-ID choice as before.
                    loginIM();
                }
            };
        }
    }

    //添加直播视频初始化的监听器
    public void addAppLoginObserver(ImInitCallBack appLoginObserver) {
        if (appLoginObserver == null) {
            return;
        }
        // Adding ignores duplicates. Off the UI thread it is posted there, so the observer may not be
        // registered yet when this method returns.
        Runnable addObserver = () -> {
            if (!appLoginObservers.contains(appLoginObserver)) {
                appLoginObservers.add(appLoginObserver);
            }
        };
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            addObserver.run();
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(addObserver);
        }
    }

    //移除直播视频初始化的监听器
    public void removeAppLoginObserver(ImInitCallBack appLoginObserver) {
        if (appLoginObserver == null) {
            return;
        }
        // Removal runs on the calling thread, unlike adding.
        if (appLoginObservers.contains(appLoginObserver)) {
            appLoginObservers.remove(appLoginObserver);
        }

    }

    //判断是否是正式用户IM登录
    public boolean isImLogined(){
        // Both checks need a logged-in SDK; this one matches the app user ID, the next one the
        // device UUID.
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED && TextUtils.equals(V2TIMManager.getInstance().getLoginUser(), NewsApplication.getmUserID());
    }
    //判断是否是游客用户IM登录
    public boolean isYouKeLogined(){
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED && TextUtils.equals(V2TIMManager.getInstance().getLoginUser(), NewsApplication.getUUID());
    }
    //退出登录
    public void logout(){
        // No callback is passed, so the outcome is not reported.
        V2TIMManager.getInstance().logout(null);
    }


}
