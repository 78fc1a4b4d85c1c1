/*
 * An OkHttp interceptor that detects an expired login session inside an HTTP 200 response, fetches
 * a new session id and replays the request with it. intercept first lets the request through. It
 * then asks isValid whether this is a logged-in call worth checking, and isSessionIdExpired
 * whether the JSON body signals expiry. refreshSessionId makes a blocking OkGo call, stores the
 * new id in the user info and returns it. It returns "logout" when the login was replaced, and
 * that sends the user to a logout dialog. The retried request carries the id as a header and,
 * where the URL already has one, as a query parameter.
 */
package com.fenmevik.chinabluenews;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.oldstruct.model.SessionIdBean;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.BufferedSource;

import top.onecity.lxh.baselibrary.utils.NetworkUtils;

public class RefreshSessionIdInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) {
        Request request = chain.request();
        Response oldResponse = null;
        try {
            // The first attempt always goes through; the checks below only inspect its result.
            oldResponse = chain.proceed(request);
            //判断是否需要处理sessionId失效
            if (!isValid(request))return oldResponse;
            // Only HTTP 200 responses are inspected, because expiry is reported in the JSON body,
            // not by status code.
            if (oldResponse.code() == 200 && isSessionIdExpired(request, oldResponse)) {
                String sessionId = refreshSessionId();
                // A null or empty id from refreshSessionId falls through, and the original
                // response is returned.
                if (TextUtils.equals(sessionId, "logout")) {
                    return logout(request, oldResponse);
                } else if (StringUtil.isNotEmpty(sessionId)) {
                    // The retry's response is returned as it is, so one interception replays a
                    // request at most once.
                    return chain.proceed(addParam(addHeader(request, sessionId), sessionId));
                }
            }
        } catch (Exception e) {
            // Only a failure of the first proceed reaches this branch, and it becomes a synthetic
            // 504 with an empty body. A failure after a response exists returns that response
            // instead.
            if (oldResponse == null) {
                Response response = new Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .code(504)
                        .message("java.net.SocketException:Socket closed")
                        .body(Util.EMPTY_RESPONSE)
                        .build();
                return response;
            }
        }
        return oldResponse;
    }

    // 判断返回结果是否表示sessionId已失效
    private boolean isSessionIdExpired(Request request, Response response) {
        try {

            String checkUrl =request.url().toString();
            // The body is peeked, not consumed, so the caller can still read it. A body that is
            // not JSON, or that lacks code, throws an unchecked exception here; intercept catches
            // it and returns the original response.
            JSONObject jsonObject = JSONObject.parseObject(getResponseBody(response.body()));
            //强制刷新sessionId
            if (OverallConfig.getInstance().isForceRefreshSessionId()) {
                // The force flag is cleared before returning, so it triggers one refresh only.
                OverallConfig.getInstance().setForceRefreshSessionId(false);
                return true;
            }
            if (StringUtil.isNotEmpty(OverallConfig.getInstance().getVoteUrl())&& checkUrl.contains(OverallConfig.getInstance().getVoteUrl())){
                // Vote requests also treat code 2003 as expiry, and every request treats 2005 and
                // 401 as expiry.
                if (jsonObject.getString("code").equals("2003")){
                    return true;
                }
            }
            return jsonObject.getString("code").equals("2005")
                    || jsonObject.getString("code").equals("401");

        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    //跳转登录
    private Response logout(Request request, Response oldResponse) {
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(NewsApplication.getAppContext(), R.anim.anim_none, R.anim.anim_none);
        AppCompatActivity pushTopActivity = NewsApplication.getPushUseTopActivity();
        if (pushTopActivity != null) {
            // The dialog is started from the top activity when there is one, and otherwise without
            // an explicit context.
            ARouter.getInstance().build("/app/logout_dialog_activity").withOptionsCompat(optionsCompat).navigation(pushTopActivity);
        } else {
            ARouter.getInstance().build("/app/logout_dialog_activity").withOptionsCompat(optionsCompat).navigation();
        }
        // For these comment and account endpoints the caller receives an empty body in place of
        // the expiry payload; other requests get the original response unchanged.
        if (request!=null&&request.url()!=null&&(request.url().toString().contains("api/comment/add")
                ||request.url().toString().contains("api/comment/closeMyComment")||request.url().toString().contains("api/uc/closeMyAccount")
                ||request.url().toString().contains("api/uc/updateByUser"))){
            return oldResponse.newBuilder().body(Util.EMPTY_RESPONSE).build();
        }else {
            return oldResponse;
        }
    }

    /**
     * 是否需要刷新sessionId
     */
    private boolean isValid(Request request) {
        if (request != null && request.url() != null && NewsApplication.isLogin()) {
            String host = request.url().host();

            String checUrl = request.url().toString();
            // Only exact matches are excluded, so the same endpoint with a query string is checked
            // normally.
            if (TextUtils.equals(checUrl, "http://api.example/api/points/doAction")
                    ||TextUtils.equals(checUrl,"http://api.example/api/uc/logout")
            ||TextUtils.equals(checUrl,"http://api.example/api/points/today/action"))
                return false;
            // Vote URLs qualify on a substring match alone, without needing a sessionId header.
            if (StringUtil.isNotEmpty(OverallConfig.getInstance().getVoteUrl())&& checUrl.contains(OverallConfig.getInstance().getVoteUrl())){
                return true;
            }
            String mskHost = "http://api.example/".substring(7);
            String preHost = "http://api.example/".substring(7);
            if (mskHost.contains(host) || preHost.contains(host)) {
                //请求头带有sessionId时才需要刷新
                Headers headers = request.headers();
                // On this path, a request without a sessionId header is never refreshed.
                if (headers != null && !StringUtil.isEmpty(headers.get("sessionId"))) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * 重新获取后台返回的最新sessionId
     */
    private String refreshSessionId() {
        // When offline, no refresh is tried, and the null makes intercept return the original
        // response.
        if (!NetworkUtils.isConnected(NewsApplication.getAppContext())) {
            return null;
        }
        try {
            String host = CztvHttpRequest.SEVER + "/portal/api/getSessionId";
            Map<String, String> params = new HashMap<>();
            params.put("userId", NewsApplication.getmUserID());
            params.put("clientVersion", NewsApplication.getAppVersion());
            params.put("uuid", NewsApplication.getUUID());
            params.put("umid", NewsApplication.getUMID());
            // The old session id is sent along, or null when no user info is stored.
            params.put("sessionId", NewsApplication.getUser_info() != null ? NewsApplication.getUser_info().getSessionId() : null);
            Response response = OkGo.<String>get(host)
                    .params(params).execute();
            if (response.code() == 200) {
                // Reading the body consumes it; a parse failure lands in the catch below and
                // yields null.
                SessionIdBean sessionIdBean = new Gson().fromJson(response.body().string(), SessionIdBean.class);
                // Success needs status "0" and a non-empty id; a missing data object throws here
                // and is caught.
                if (TextUtils.equals("0", sessionIdBean.getStatus()) && StringUtil.isNotEmpty(sessionIdBean.getData().getSessionId())) {
                    // "logout" is the sentinel that intercept checks, and the stored session is
                    // left untouched in that case.
                    if (sessionIdBean.getData().isReplacedLogin()) {
                        return "logout";
                    } else {
                        //成功刷新后保存最新sessionId到user_info
                        UserInfoModel.UserInfoBean user_info = NewsApplication.getUser_info();
                        user_info.setSessionId(sessionIdBean.getData().getSessionId());
                        // The new id is written into the user info object and saved through
                        // UserInfoUtil before it is returned.
                        UserInfoUtil.setUser_info(user_info);
                        return sessionIdBean.getData().getSessionId();
                    }
                }
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Request addHeader(Request oldRequest, String sessionId) {
        // Removing first leaves exactly one sessionId header, even if the original request carried
        // several.
        return oldRequest.newBuilder()
                .removeHeader("sessionId")
                .addHeader("sessionId", sessionId)
                .build();
    }

    private Request addParam(Request oldRequest, String sessionId) {
        //重设url
        Request newRequest;
        String url = oldRequest.url().toString();
        // Only a URL that already carries the parameter is rewritten, with sessionId= checked
        // before sessionid=; any other URL is rebuilt unchanged.
        if (StringUtil.isNotEmpty(url) && (url.contains("sessionId=") || url.contains("sessionid="))) {
            HttpUrl newHttpUrl = null;
            if (url.contains("sessionId=")) {
                newHttpUrl = HttpUrl.parse(StringUtil.replaceOrAddParam(oldRequest.url().toString(), "sessionId", sessionId));
            } else if (url.contains("sessionid=")) {
                newHttpUrl = HttpUrl.parse(StringUtil.replaceOrAddParam(oldRequest.url().toString(), "sessionid", sessionId));
            }
            // Rebuilds the parsed URL with its own scheme, host and port, otherwise leaving it as
            // replaceOrAddParam produced it.
            HttpUrl newFullUrl = newHttpUrl.newBuilder()
                    .scheme(newHttpUrl.scheme())
                    .host(newHttpUrl.host())
                    .port(newHttpUrl.port())
                    .build();
            // Method and body are carried over, so a POST is replayed with the same payload.
            newRequest = oldRequest.newBuilder()
                    .method(oldRequest.method(), oldRequest.body())
                    .url(newFullUrl)
                    .build();
        } else {
            newRequest = oldRequest.newBuilder()
                    .method(oldRequest.method(), oldRequest.body())
                    .url(oldRequest.url().newBuilder().build())
                    .build();
        }
        return newRequest;
    }

    public String getResponseBody(ResponseBody body) throws IOException {
        BufferedSource peek = body.source();
        // Requesting Long.MAX_VALUE bytes buffers the whole body. Reading from a clone of that
        // buffer leaves the source unread for the next consumer.
        peek.request(Long.MAX_VALUE);
        okio.Buffer buffer = peek.buffer().clone();
        // Decodes as UTF-8 whatever charset the response declares.
        return buffer.readString(Charset.forName("UTF-8"));
    }

}
