/*
 * Praises and deletes host dynamics through the shared HTTP client helper, reporting both outcomes
 * to one HostDynamicListener. hostDynaMicPraise sends a HostDynamicPraiseRequest and forwards the
 * response to hostDynamicPraiseSuccess. deleteHostDynamic builds its request body itself as a map
 * and, on success, calls deleteDynamicSuccess without passing on the response. Both methods
 * observe on the Android main thread and register their subscriber with the base presenter through
 * addDisposable. Errors from either become a CustomResponseException whose prompt text goes to
 * basicFailure.
 */
package com.soldemex.trafficsound.ui.mine.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.BaseResponse;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.HostDynamicPraiseRequest;
import cn.com.zenvifen.network.model.response.HostDynamicPraiseResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.mine.listener.HostDynamicListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

public class HostDynamicPresenter extends BasePresenter {

    /**
     * Shared by the praise and delete calls; failures from both arrive at the same basicFailure,
     * so the listener cannot tell which one failed.
     */
    private final HostDynamicListener listener;

    public HostDynamicPresenter(HostDynamicListener listener) {
        this.listener = listener;
    }

    public void hostDynaMicPraise(HostDynamicPraiseRequest request) {
        // Callbacks run on the Android UI thread because of observeOn.
        addDisposable(HttpClientHelper.getInstance().hostDynamicPraise(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<HostDynamicPraiseResponse>() {
                    @Override
                    public void onNext(HostDynamicPraiseResponse response) {
                        listener.hostDynamicPraiseSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));
    }

    public void deleteHostDynamic(String dynamicId){
        // The request body is a plain map instead of a request class; the key must stay exactly
        // dynamicId. For example, passing "42" sends a map holding one entry, dynamicId to "42". A
        // null id is stored as a null value, since HashMap accepts null values.
        HashMap<String,Object> map = new HashMap<>();
        map.put("dynamicId",dynamicId);
        // The result is typed as the generic BaseResponse and not a dedicated response class.
        addDisposable(HttpClientHelper.getInstance().deleteHostDynamic(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The BaseResponse is not passed on; the listener learns only that the
                        // delete succeeded.
                        listener.deleteDynamicSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with praise, only the prompt text from the converted exception
                        // reaches the listener.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));


    }
}
