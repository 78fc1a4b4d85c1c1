/*
 * Runs three road condition requests through HttpClientHelper for one RouteConditionListener,
 * handing each subscription to addDisposable and observing on the main thread. postRouteCondition
 * and getRoadConditionList use AbstractCustomSubscriber, which turns errors into a basicFailure
 * prompt; getRoadConditionFromThirdPart uses plain lambdas and passes on only usable data.
 */
package com.soldemex.trafficsound.ui.travel.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.GetRoadConditionRequest;
import cn.com.zenvifen.network.model.request.RouteConditionRequest;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;
import cn.com.zenvifen.network.model.response.GetRoadConditionResponse;
import cn.com.zenvifen.network.model.response.ThirdPartRoadConditionBean;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.travel.listener.RouteConditionListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class RouteConditionPresenter extends BasePresenter {

    private final RouteConditionListener listener;

    public RouteConditionPresenter(RouteConditionListener listener) {
        this.listener = listener;
    }

    /**
     * Success carries no data: the AddPlayCountResponse is not read, and only
     * postRouteConditionSuccess is called.
     */
    public void postRouteCondition(RouteConditionRequest request) {
        addDisposable(HttpClientHelper.getInstance().postRouteCondition(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<AddPlayCountResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        // The same conversion as the other error handlers; basicFailure is skipped
                        // when no listener was given.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(t);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(AddPlayCountResponse response) {
                        listener.postRouteConditionSuccess();
                    }
                }));
    }

    /**
     * Forwards the whole GetRoadConditionResponse, leaving it to the listener to pick fields out
     * of it.
     */
    public void getRoadConditionList(GetRoadConditionRequest request) {
        addDisposable(HttpClientHelper.getInstance().getRoadCondition(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<GetRoadConditionResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(t);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(GetRoadConditionResponse response) {
                        listener.getRoadConditionsListSuccess(response);
                    }
                }));
    }

    /**
     * Errors reach a handler with an empty body, so on failure no listener method is called,
     * unlike the two requests above.
     */
    public void getRoadConditionFromThirdPart(){
        // The filter keeps only a response with code 200 and a non-null, non-empty data list; for
        // example, code 200 with an empty list emits nothing, so no callback runs, and map then
        // passes on just the data object.
        addDisposable(HttpClientHelper.getInstance().getRoadConditionsFromThirdPart()
                .filter(t -> t.getCode()==200&&t.getData()!=null&&t.getData().getList()!=null&&!t.getData().getList().isEmpty())
                .map(ThirdPartRoadConditionBean::getData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        dataBean -> listener.getRoadConditionFromThirdPartSuccess(dataBean.getList()),
                        throwable -> {

                        }
                )

        );
    }
}
