package com.fenmevik.datapicker.rxretrofit.api;

import com.lzy.okgo.OkGo;

import okhttp3.Response;

/**
 * A request run by HttpManager: its name (getMethod, passed back with the answer) and what to
 * fetch. By default execute() GETs getUrl() (through OkGo, so the app's interceptors add the
 * session headers); a subclass may instead override execute() to call the app's HTTP helper.
 * execute() runs on a worker thread.
 */
public abstract class BaseApi {

    private final String mMethod;

    protected BaseApi(String method) {
        mMethod = method;
    }

    protected BaseApi() {
        this(null);
    }

    /**
     * The name of the request; the class name when none was given.
     */
    public String getMethod() {
        return mMethod != null ? mMethod : getClass().getSimpleName();
    }

    /**
     * The full address to GET (null when execute() is overridden).
     */
    public String getUrl() {
        return null;
    }

    /**
     * Makes the request; returns the answer body (null counts as a failure) or throws.
     */
    public String execute() throws Exception {
        String url = getUrl();
        if (url == null) {
            return null;
        }
        try (Response response = OkGo.<String>get(url).tag(getMethod()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new com.fenmevik.datapicker.rxretrofit.listener.exception.ApiException(null, response.code(), "请求失败");
            }
            return response.body().string();
        }
    }
}
