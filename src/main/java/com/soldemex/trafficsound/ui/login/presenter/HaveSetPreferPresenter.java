/*
 * Holds two independent server calls. haveSetPrefer asks whether the logged-in user has submitted
 * interest categories and reports the HaveSetPreferResponse, or a failure prompt, to a
 * HaveSetPreferListener on the main thread. bindPushState sends a BindingRequest for the push
 * on/off switch and ignores the outcome completely. Neither call depends on the other, and each
 * registers its subscriber with addDisposable.
 */
package com.soldemex.trafficsound.ui.login.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.BindingRequest;
import cn.com.zenvifen.network.model.response.BindingResponse;
import cn.com.zenvifen.network.model.response.HaveSetPreferResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.login.listener.HaveSetPreferListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class HaveSetPreferPresenter extends BasePresenter {

    /**
     * Used only by haveSetPrefer. bindPushState never touches it, so that call works whatever
     * listener was supplied.
     */
    private final HaveSetPreferListener listener;

    public HaveSetPreferPresenter(HaveSetPreferListener listener) {
        super();
        this.listener = listener;
    }

    /**
    * 登录者是否提交了分类感兴趣信息
    */
    public void haveSetPrefer() {
        // Parameterless request, so which user is checked is decided outside this class.
        addDisposable(HttpClientHelper.getInstance().haveSetPrefer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<HaveSetPreferResponse>() {
                    @Override
                    public void onNext(HaveSetPreferResponse haveSetPreferResponse) {
                        // The raw response is passed on unchanged; reading whether preferences
                        // exist is left to the listener.
                        listener.haveSetPrefer(haveSetPreferResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        CustomResponseException e = CustomResponseException.convertApiThrowable(throwable);
                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }
                }));
    }

    /**
     * 用户推送开关接口
     */
    public void bindPushState(BindingRequest request) {
        // Fire-and-forget: the result is not delivered anywhere.
        addDisposable(HttpClientHelper.getInstance().bindPushState(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<BindingResponse>() {
                    // The BindingResponse is discarded, so callers cannot learn the switch state
                    // from this presenter.
                    @Override
                    public void onNext(BindingResponse bindingResponse) {

                    }

                    // Failures are swallowed without conversion or notification.
                    @Override
                    public void onError(Throwable throwable) {}
                }));
    }
}
