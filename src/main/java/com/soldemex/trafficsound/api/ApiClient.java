/*
 * Builds each older-app request as a JSONObject from alternating keys and values, posts it with
 * xUtils to a path under ApiConfig.BASE_URL, and passes the answer text to the callback's
 * onSuccess. The first-page methods read the stored token on each call and go through the same
 * post. getService instead builds a Retrofit service with Gson conversion and RxJava2 calls, for
 * screens that use ApiService.
 */
package com.soldemex.trafficsound.api;

import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.https.ApiService;
import com.soldemex.trafficsound.prefs.SharedPrefs;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Requests of the older screens: a JSON body posted to the API base, the raw JSON answer
 * ({"code":"200","result":"...","data":...}) handed to the callback; failures are dropped, as the
 * screens expect. Also the user's default first page ("1" travel, "2" news), and the Retrofit
 * service of the injected screens.
 */
public class ApiClient {

    private ApiService service;

    /**
     * Built on the first call and kept, so every later call on this instance returns the same
     * service.
     */
    public ApiService getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(ApiConfig.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    public static void fetchFirstPage(int userId, FirstPageCallback callback) {
        post("v1/account/getFirstPage",
                body("userId", userId, "userToken", SharedPrefs.getString("token")), callback);
    }

    public static void getFirstPage(int userId, FirstPageCallback callback) {
        fetchFirstPage(userId, callback);
    }

    public static void saveFirstPage(int userId, String selection, final SaveCallback callback) {
        post("v1/account/setFirstPage", body("userId", userId, "userToken", SharedPrefs.getString("token"),
                "firstPage", selection), new ResultCallback() {
            @Override
            public void onResponse(String result) {
                callback.onResponse(result);
            }
        });
    }

    /**
     * A JSON object of the given key, value pairs.
     */
    public static JSONObject body(Object... keysAndValues) {
        JSONObject body = new JSONObject();
        try {
            // Arguments must come as pairs with String keys. For example, body("id", 7, "type", 1)
            // gives {"id":7,"type":1}. An odd count makes i + 1 run past the end of the array.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                body.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    public static void post(String path, JSONObject body, final ResultCallback callback) {
        RequestParams params = new RequestParams(ApiConfig.BASE_URL + path);
        params.setBodyContent(body.toString());
        // Allows 10000 ms to connect; no read timeout is set here.
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null callback is allowed, and the answer is then ignored.
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public interface FirstPageCallback extends ResultCallback {
    }

    public interface SaveCallback {
        void onResponse(String response);
    }
}
