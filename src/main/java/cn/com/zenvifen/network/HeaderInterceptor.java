package cn.com.zenvifen.network;

import android.text.TextUtils;

import cn.com.zenvifen.AppUserInfoManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the signed-in user's access token with every request; without a login the request goes
 * out unchanged.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = AppUserInfoManager.getInstance().getAccessToken();
        Request request = chain.request();
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder().header("Authorization", token).build();
        }
        return chain.proceed(request);
    }
}
