/*
 * An OkHttp interceptor that makes sure a usable API token exists before each request and then
 * rebuilds the request headers around it. On each call it reads the stored expiry from the
 * OverallConfig singleton. If the expiry is empty or already passed, it fetches a new token
 * synchronously through getNewToken. saveToken decrypts the server's token into JSON, stores its
 * expiry, stores an encrypted copy as the token, and keeps the decrypted text. setHeader then
 * signs each request with the token, a timestamp and a nonce, and for listed endpoints swaps in a
 * per-request token. The static helpers reuse the same stored state outside the interceptor.
 */
package com.fenmevik.chinabluenews;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.appscrit.JAppData;
import com.fenmevik.chinabluenews.appscrit.JUtils;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.TokenBean;
import com.fenmevik.chinabluenews.utils.AppVersionUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.userlibrary.ServerRequest;
import com.xinlan.utilstools.MD5Utls;
import com.xinlan.utilstools.SecuritySHA1Utils;
import com.xinlan.utilstools.StringUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityToken;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import top.onecity.lxh.baselibrary.utils.AppUtil;
import top.onecity.lxh.baselibrary.utils.Base64Util;
import top.onecity.lxh.baselibrary.utils.RSAUtil;

/**
 * 拦截器，用来刷新token
 */

public class RefreshTokenInterceptor implements Interceptor {
    /**
     * Read once when the class loads. It selects the debug or release server and key material for
     * every method here.
     */
    private static final boolean mDebug = AppUtil.isDebug(NewsApplication.getAppContext());

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Starts from the original request. setHeader later replaces this builder's whole header
        // set, but only when a token is stored.
        Request.Builder requestBuilder = chain.request().newBuilder();
        Request ableRequest = chain.request();
        // 请求新服务器
        String newApiToken = CztvHttpRequest.SEVER.substring(CztvHttpRequest.SEVER.indexOf("//") + 2);
        String oldApiToken = CztvHttpRequest.PREV_SEVER.substring(CztvHttpRequest.PREV_SEVER.indexOf("//") + 2);
        String cur_host = chain.request().url().host();
        if (cur_host.contains(oldApiToken)) {
            // 旧服务器
        } else if (cur_host.contains(newApiToken)) {

        }
        // The expiry is a millisecond epoch string. If it fails to parse, the exception is caught,
        // no refresh happens and the request goes ahead with the current token.
        if (!TextUtils.isEmpty(OverallConfig.getInstance().getExpireTime())) {
            try {
                Long lastTime = Long.parseLong(OverallConfig.getInstance().getExpireTime());
                if (lastTime <= System.currentTimeMillis()) {
                    //token过期
                    getNewToken();
                }
            } catch (Exception e) {
            }
        } else {
            // An empty expiry is handled the same way as an expired one.
            getNewToken();
        }

        // getNewToken has already finished at this point, because it blocks, so setHeader reads
        // the freshly saved token.
        setHeader(requestBuilder, ableRequest);
        Response response = chain.proceed(requestBuilder.build());

        return response;
    }

    /**
     * 请求获取新的token
     */
    public static void getNewToken() {

        // When the UUID is the literal "no", no request is made and the stored token state is left
        // as it is.
        if ("no".equals(NewsApplication.getUUID())) {
            return;
        }
        // A fresh client with no interceptors, so this token request does not pass back through
        // this interceptor.
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(getRequestServer() + "/portal/api/newApiToken")
                .addHeader("terminal", "1")
                .addHeader("clientVersion", AppVersionUtils.getVersionCode(NewsApplication.getAppContext()))
                .post(ServerRequest.getRequestBody(getRequestParams())).build();
        try {
            // Blocking call. Any network, body or parse exception is printed and ignored. The
            // token is saved only when the response status is "0".
            Response response = client.newCall(request).execute();
            String s = response.body().string();
            TokenBean bean = JSON.parseObject(s, TokenBean.class);

            if ("0".equals(bean.getStatus())) {
                saveToken(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取服务器连接地址
     */
    public static String getRequestServer() {
        // mDebug alone decides which base address the token request goes to.
        return mDebug ? "http://newsapp-api-cn.example" : "https://newsapp-api.example";
    }

    /**
     * 请求获取token的参数
     */
    public static HashMap<String, Object> getRequestParams() {
        // 计算签名
        String appSecretSign = RSAUtil.encryptByPublic(JUtils.getAppATS(mDebug), JUtils.getAppSPTSK(mDebug));

        String uuid = NewsApplication.getUUID();
        String sign = JUtils.getSi(CztvHttpRequest.APP_KEY, appSecretSign, uuid);
        HashMap<String, Object> params = new HashMap<>(5);
        params.put("appKey", CztvHttpRequest.APP_KEY);
        params.put("uuid", uuid);
        params.put("sign", sign);
        params.put("appSecretSign", appSecretSign);
        return params;
    }

    /**
     * Asynchronous version of getNewToken. It reports the end to callBack on success, on error and
     * on a setup exception.
     */
    public static void getToken(ITokenCallBack callBack) {
        try {
            CztvHttpRequest.getNewToken(new Observer<String>() {
                Disposable mDisposable;
                // Set when onNext fails, so that onComplete does not call end a second time.
                boolean mEnded;

                @Override
                public void onSubscribe(Disposable d) {
                    mDisposable = d;
                }

                @Override
                public void onNext(String s) {
                    try {
                        if (!TextUtils.isEmpty(s)) {
                            TokenBean bean = JSON.parseObject(s, TokenBean.class);
                            saveToken(bean);
                        }
                    } catch (Exception e) {
                        mEnded = true;
                        if (callBack != null) callBack.end();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (callBack != null) callBack.end();
                }

                @Override
                public void onComplete() {
                    // Releases the subscription before notifying the caller.
                    if (mDisposable != null) {
                        mDisposable.dispose();
                        mDisposable = null;
                    }
                    if (callBack != null && !mEnded) callBack.end();
                }
            });
        } catch (Exception e) {
            if (callBack != null) callBack.end();
        }
    }

    /**
     * The token field is RSA-decrypted with the getAppPTSK key into JSON, and its "expire" field
     * becomes the value intercept compares. The decrypted text is encrypted again with the
     * getAppSPTSK key and stored as the token. The plain text is kept for getSafeToken and
     * getSafeHeader. If any step throws, the setters after it are skipped. For example, a failed
     * decrypt leaves all three values unchanged.
     */
    private static void saveToken(TokenBean tokenBean) {
        try {
            String tokenEntry = tokenBean.getData().getToken();
            String mAppDecrypt = RSAUtil.decrypt(tokenEntry, JUtils.getAppPTSK(mDebug));
            JSONObject object = JSON.parseObject(mAppDecrypt);
            OverallConfig.getInstance().setExpireTime(object.getString("expire"));
            // 本地存储
            String token = RSAUtil.encryptByPublic(mAppDecrypt, JUtils.getAppSPTSK(mDebug));
            OverallConfig.getInstance().setToken(token);
            OverallConfig.getInstance().setmAppDecrypt(mAppDecrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setHeader(Request.Builder requestBuilder, Request request) {
        String token = OverallConfig.getInstance().getToken();
        // Without a stored token, the builder keeps the request's original headers untouched.
        if (StringUtil.isEmpty(token)) {
            // 如果本地token为空 请求时候就不需要加密
            return;
        }
        // 加密时间戳
        long timestamp = System.currentTimeMillis();
        try {
            // Only the endpoints listed in getSafeToken get a per-request token. Every other
            // request is signed with the stored token.
            String newToken = getSafeToken(request.url().toString());
            if (StringUtil.isNotEmpty(newToken)) {
                token = newToken;
            }
        } catch (Exception e) {

        }
        // 加密随机串
        String nonce = MD5Utls.encodeByMD5(NewsApplication.getUUID() + timestamp + Utils.generateShortUUID());
        // 加密签名
        String sign = "";
        try {
            // The SHA-1 input is token, timestamp, nonce and key concatenated in that order. The
            // result is then Base64-encoded before being sent.
            sign = SecuritySHA1Utils.shaEncode(token + timestamp + nonce + JAppData.appSPTSK(mDebug));
        } catch (Exception e) {
            e.printStackTrace();
        }
        sign = Base64Util.encode(sign.getBytes());
        Headers originalHeaders = request.headers();
        // Builds from the caller's headers, so they are kept. add appends, which is why
        // clientVersion and sessionId are removed first so each keeps a single value.
        Headers.Builder builder = originalHeaders.newBuilder();

        if (isRiskTokenUrl(request)) {
            SecurityToken securityToken = SecurityDevice.getInstance().getDeviceToken();
            // A riskToken header is added only for the login URLs and only when the device token's
            // code is 10000.
            if (null != securityToken && securityToken.code == 10000) {
                builder.add("riskToken", securityToken.token);
            }
        }
        builder.add("token", token);
        builder.add("appKey", CztvHttpRequest.APP_KEY);
        builder.add("timestamp", timestamp + "");

        builder.add("nonce", nonce);
        builder.add("sign", sign);
        builder.add("terminal", "1");
        builder.add("sourceId", "93");
        builder.removeAll("clientVersion");


        builder.add("clientVersion", AppVersionUtils.getVersionCode(NewsApplication.getAppContext()));
        // sessionId is replaced only for a logged-in user whose session id is non-empty. Otherwise
        // any caller-supplied sessionId stays.
        if (NewsApplication.getUser_info() != null && !TextUtils.isEmpty(NewsApplication.getUser_info().getSessionId())) {
            builder.removeAll("sessionId");
            builder.add("sessionId", "" + NewsApplication.getUser_info().getSessionId());
        }

        // 将 Headers 设置到新的请求
        requestBuilder.headers(builder.build());

    }

    /**
     * 加密token
     */
    private String getSafeToken(String path) {
        try {
            boolean isVote = false;
            // Matching is by substring of the full URL. The vote URL is checked only when one is
            // configured, and the first flag in this order picks the url value. For example,
            // ".../portal/api/v2/config?x=1" yields "/api/v2/config".
            if (StringUtil.isNotEmpty(OverallConfig.getInstance().getVoteUrl()))
                isVote = path.contains(OverallConfig.getInstance().getVoteUrl());
            boolean isAnswerSubmit = path.contains("/portal/api/answerSubmit");
            boolean isWriteOffCoupon = path.contains("/portal/api/writeOffCoupon");
            boolean isConfig = path.contains("/portal/api/v2/config");
            boolean isAddCertification = path.contains("/portal/api/addUserCertification");
            boolean isUserBindQrcodeAccount1 = path.contains("/portal/api/getTemplate");
            boolean isUserBindQrcodeAccount = path.contains("/portal/api/getSessionId");
            String url = "";
            if (isVote) {
                url = OverallConfig.getInstance().getVoteUrl();
            } else if (isAnswerSubmit) {
                url = "/api/answerSubmit";
            } else if (isWriteOffCoupon) {
                url = "/api/writeOffCoupon";
            } else if (isConfig) {
                url = "/api/v2/config";
            } else if (isAddCertification) {
                url = "/api/addUserCertification";
            } else if (isUserBindQrcodeAccount1) {
                url = "/api/getTemplate";
            } else if (isUserBindQrcodeAccount) {
                url = "/api/getSessionId";
            }
            if (isVote || isAnswerSubmit || isWriteOffCoupon || isConfig || isAddCertification || isUserBindQrcodeAccount1 || isUserBindQrcodeAccount) {
                long time = System.currentTimeMillis();
                // The stored decrypted token JSON is extended with url, the current time "t" and,
                // when logged in, userId. It is then encrypted with the getAppSPTSK key, so each
                // call produces a different token.
                JSONObject object = JSON.parseObject(OverallConfig.getInstance().getmAppDecrypt());
                object.put("url", url);
                object.put("t", time + "");
                if (NewsApplication.isLogin()) {
                    object.put("userId", NewsApplication.getmUserID());
                }
                String spt = JUtils.getAppSPTSK(mDebug);
                path = RSAUtil.encryptByPublic(object.toString(), spt);
                return path;

            }
        } catch (Exception e) {
        }
        // Returned when no endpoint matches or any step throws. The caller then keeps the stored
        // token.
        return null;
    }


    /**
     * Returns only the stored token header, or an empty header set when no token is stored.
     */
    public static Headers getHeader() {
        Headers.Builder builder = new Headers.Builder();
        String token = OverallConfig.getInstance().getToken();
        if (StringUtil.isEmpty(token)) {
            return builder.build();
        }
        builder.add("token", token);

        return builder.build();
    }

    /**
     * Same per-request token as getSafeToken, but the caller's path is used as the url unchanged.
     * If encryption throws, the stored token is sent instead.
     */
    public static Headers getSafeHeader(String path) {
        Headers.Builder builder = new Headers.Builder();
        String token = OverallConfig.getInstance().getToken();
        if (StringUtil.isEmpty(token)) {
            return builder.build();
        }
        try {
            long time = System.currentTimeMillis();
            JSONObject object = JSON.parseObject(OverallConfig.getInstance().getmAppDecrypt());
            object.put("url", path);
            object.put("t", time + "");
            if (NewsApplication.isLogin()) {
                object.put("userId", NewsApplication.getmUserID());
            }
            String spt = JUtils.getAppSPTSK(mDebug);
            token = RSAUtil.encryptByPublic(object.toString(), spt);
        } catch (Exception e) {
        }
        builder.add("token", token);
        return builder.build();
    }

    private boolean isRiskTokenUrl(Request request) {
        if (null == request || null == request.url()) {
            return false;
        }

        // The whole URL, including scheme and any query string, must equal one of the listed
        // strings exactly. An added query string therefore means no match.
        String url = request.url().toString();
        boolean isRiskTokenUrl = false;
        switch (url) {

            case "http://newsapp-hdapi.example//api/uc/login":
            case "http://newsapp-hdapi.example/api/uc/loginByVerifyCode":
            case "http://newsapp-hdapi.example/api/uc/news/login":
            case "http://newsapp-hdapi.example/api/uc/uniSdkValidate":
                isRiskTokenUrl = true;
                break;
            default:
                break;
        }

        return isRiskTokenUrl;
    }


    /**
     * Signals that getToken has finished, whether or not a token was saved.
     */
    public interface ITokenCallBack {
        void end();
    }
}
