/*
 * Fetches the list of interest categories with a parameterless HttpClientHelper.getPreferList call
 * and passes the PreferListResponse to a PreferListListener. Failures go to the same listener as a
 * prompt string. Both outcomes are observed on the main thread, and each call's subscriber is
 * handed to addDisposable.
 */
package com.soldemex.trafficsound.ui.login.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.response.PreferListResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.login.listener.PreferListListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class PreferListPresenter extends BasePresenter {

    /**
     * Assigned in the constructor only. onError checks it for null while onNext does not, so a
     * listener must be supplied.
     */
    private final PreferListListener listener;

    public PreferListPresenter(PreferListListener listener) {
        super();
        this.listener = listener;
    }

    /**
    * 查询分类感兴趣列表
    */
    public void getPreferList() {
        // No arguments are sent; the same list endpoint is queried on every call.
        addDisposable(HttpClientHelper.getInstance().getPreferList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<PreferListResponse>() {
                    @Override
                    public void onNext(PreferListResponse preferListResponse) {
                        listener.getPreferListSuccess(preferListResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any error is reduced to the prompt text of the converted exception, and
                        // the rest is dropped.
                        CustomResponseException e = CustomResponseException.convertApiThrowable(throwable);
                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
