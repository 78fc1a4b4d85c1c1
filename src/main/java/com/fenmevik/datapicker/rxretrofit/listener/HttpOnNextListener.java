package com.fenmevik.datapicker.rxretrofit.listener;

import com.fenmevik.datapicker.rxretrofit.listener.exception.ApiException;

/**
 * The outcome of an HttpManager request, on the main thread.
 */
public interface HttpOnNextListener {

    /**
     * The answer body of the request named method.
     */
    void onNext(String resultString, String method);

    void onError(ApiException e);
}
