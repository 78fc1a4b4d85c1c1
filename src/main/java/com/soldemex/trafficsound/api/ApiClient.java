package com.soldemex.trafficsound.api;

import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.prefs.SharedPrefs;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The user's default first page ("1" travel, "2" news): read and saved on the account server.
 * Callbacks get the raw JSON answer ({"code":"200","data":"1"}); errors are dropped.
 */
public class ApiClient {

    public static void fetchFirstPage(int userId, FirstPageCallback callback) {
        post("v1/account/getFirstPage", userId, null, callback);
    }

    public static void getFirstPage(int userId, FirstPageCallback callback) {
        fetchFirstPage(userId, callback);
    }

    public static void saveFirstPage(int userId, String selection, final SaveCallback callback) {
        post("v1/account/setFirstPage", userId, selection, new FirstPageCallback() {
            @Override
            public void onResponse(String response) {
                callback.onResponse(response);
            }
        });
    }

    private static void post(String path, int userId, String firstPage, final FirstPageCallback callback) {
        RequestParams params = new RequestParams(ApiConfig.BASE_URL + path);
        JSONObject body = new JSONObject();
        try {
            body.put("userId", userId);
            body.put("userToken", SharedPrefs.getString("token"));
            if (firstPage != null) {
                body.put("firstPage", firstPage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(body.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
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

    /**
     * Screens override either method; onSuccess hands on to onResponse.
     */
    public interface FirstPageCallback {
        default void onSuccess(String json) {
            onResponse(json);
        }

        default void onResponse(String response) {
        }
    }

    public interface SaveCallback {
        void onResponse(String response);
    }
}
