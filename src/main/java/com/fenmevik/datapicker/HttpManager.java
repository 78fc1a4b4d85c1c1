/*
 * Runs a blocking BaseApi.execute() inside an RxJava Observable that subscribes on the io
 * scheduler and observes on the Android main thread, then routes the body or the error to the one
 * listener. A null body becomes an ApiException with CODE_UNKNOWN, and any other throwable is
 * wrapped, so onError only ever receives an ApiException.
 */
package com.fenmevik.datapicker;

import com.fenmevik.datapicker.rxretrofit.api.BaseApi;
import com.fenmevik.datapicker.rxretrofit.listener.HttpOnNextListener;
import com.fenmevik.datapicker.rxretrofit.listener.exception.ApiException;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a BaseApi on a worker thread and hands the answer (or the failure) to the listener on the
 * main thread; with an activity, nothing is delivered after the activity is destroyed.
 */
public class HttpManager {

    private final HttpOnNextListener mListener;
    private final RxAppCompatActivity mActivity;

    public HttpManager(HttpOnNextListener listener, RxAppCompatActivity activity) {
        mListener = listener;
        mActivity = activity;
    }

    public void doHttpDeal(BaseApi api) {
        if (api == null) {
            return;
        }
        // fromCallable defers execute() until the subscribe call below, so the request starts
        // then, on an io thread.
        Observable<String> observable = Observable.fromCallable(() -> {
            String body = api.execute();
            if (body == null) {
                throw new ApiException(null, ApiException.CODE_UNKNOWN, "请求失败");
            }
            return body;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (mActivity != null) {
            observable = observable.compose(mActivity.<String>bindToLifecycle());
        }
        observable.subscribe(body -> {
            if (mListener != null) {
                // Passing getMethod() lets one listener tell several requests apart.
                mListener.onNext(body, api.getMethod());
            }
        }, error -> {
            if (mListener != null) {
                mListener.onError(error instanceof ApiException ? (ApiException) error : new ApiException(error));
            }
        });
    }
}
