/*
 * Bridges one RxJava stream to an ApiCallback. onSubscribe shows the optional dialog, and each
 * onNext value goes to onSuccess. Either terminal event, error or completion, dismisses the
 * dialog, and an error is also passed to onError.
 */
package com.soldemex.trafficsound.https;

import android.content.Context;

import com.soldemex.trafficsound.widget.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request that hands the result to an ApiCallback and, when asked, shows a
 * loading spinner until the request ends.
 */
public class ApiRequestHandler<T> implements Observer<T> {

    private final ApiCallback<T> callback;
    private final LoadingDialog loadingDialog;

    /**
     * The two-argument form always shows the loading dialog.
     */
    public ApiRequestHandler(Context context, ApiCallback<T> callback) {
        this(context, callback, true);
    }

    public ApiRequestHandler(Context context, ApiCallback<T> callback, boolean showLoading) {
        this.callback = callback;
        // The dialog exists only when showLoading is true. A null field makes every show and
        // dismiss a no-op.
        this.loadingDialog = showLoading ? new LoadingDialog(context) : null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (loadingDialog != null) {
            loadingDialog.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Dismissing first means the spinner is already gone when the callback's onError runs.
        dismiss();
        callback.onError(e);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }
}
