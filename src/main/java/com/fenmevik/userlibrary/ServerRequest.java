package com.fenmevik.userlibrary;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * How requests to the server are made: JSON request bodies, and OkGo requests filled from
 * name/value pairs (a Map value adds all its entries, a File value is uploaded, null values are
 * left out).
 */
public class ServerRequest {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody getRequestBody(Map<String, Object> params) {
        return RequestBody.create(JSON_TYPE, JSON.toJSONString(params));
    }

    @SuppressWarnings("rawtypes")
    public static <R extends Request> R params(R request, Object... params) {
        for (int i = 0; i + 1 < params.length; i += 2) {
            Object value = params[i + 1];
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    if (entry.getValue() != null) request.params(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            } else if (value instanceof File && request instanceof com.lzy.okgo.request.PostRequest) {
                ((com.lzy.okgo.request.PostRequest) request).params((String) params[i], (File) value);
            } else if (value != null) {
                request.params((String) params[i], String.valueOf(value));
            }
        }
        return request;
    }

    /** Sends the request; without a callback the answer is dropped. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void send(Request request, Callback<?> callback, Object... params) {
        params(request, params).execute(callback != null ? callback : new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

    /** Sends the request on this thread; the answer body, or null when the call fails. */
    @SuppressWarnings("rawtypes")
    public static String sync(Request request, Object... params) {
        try (okhttp3.Response response = params(request, params).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
