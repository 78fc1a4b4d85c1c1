/*
 * Issues the channel-related requests through the shared HttpClientHelper: the user's channels,
 * all columns, recommended channels, adding a column, and city columns. Each public method is
 * independent and can be called in any order. Each one subscribes on the main thread, registers
 * the subscription with the base presenter's addDisposable, and routes the result to the matching
 * GetMyChannelListener method. All five share one error path: the Throwable is converted to a
 * CustomResponseException and its prompt text is passed to basicFailure. A success passes the
 * typed response to the listener, except for addChannel.
 */
package com.soldemex.trafficsound.ui.news.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.AddNewsCloumnRequest;
import cn.com.zenvifen.network.model.response.ChannelRecommendResponse;
import cn.com.zenvifen.network.model.response.CityColumnResponse;
import cn.com.zenvifen.network.model.response.NewsColumnResponse;
import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.news.listener.GetMyChannelListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 频道相关请求
 */
public class GetMyChannelPresenter extends BasePresenter {
    private final GetMyChannelListener listener;

    public GetMyChannelPresenter(GetMyChannelListener listener) {
        this.listener = listener;
    }

    public void getMyChannel() {
        // Fetches the user's own channel list; on success the NewsColumnResponse goes to
        // getMyChannelSuccess.
        addDisposable(HttpClientHelper.getInstance().myChannel().observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NewsColumnResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // The listener is checked before use here, so an error arriving with no
                        // listener is silently dropped.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(NewsColumnResponse data) {
                        listener.getMyChannelSuccess(data);
                    }
                }));
    }

    public void getAllColumn() {
        // Uses the same NewsColumnResponse type as getMyChannel but reports through
        // getAllColumnSuccess, which lets the listener tell the two lists apart.
        addDisposable(HttpClientHelper.getInstance().getAllColumn().observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NewsColumnResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(NewsColumnResponse data) {
                        listener.getAllColumnSuccess(data);
                    }
                }));
    }

    public void channelRecommend() {
        // Fetches recommended channels and forwards the ChannelRecommendResponse to
        // getChannelRecommendSuccess.
        addDisposable(HttpClientHelper.getInstance().channelRecommend().observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<ChannelRecommendResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(ChannelRecommendResponse data) {
                        listener.getChannelRecommendSuccess(data);
                    }
                }));
    }

    public void addChannel(AddNewsCloumnRequest request) {
        // Sends the request object for the new column as it is given; any validation of its
        // contents is left to the server side.
        addDisposable(HttpClientHelper.getInstance().addNewsColumn(request).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NormalResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(NormalResponse data) {
                        // The NormalResponse content is dropped, so the listener learns only that
                        // the add call completed without an error.
                        listener.addChannelSuccess();
                    }
                }));
    }

    public void getColumnCity() {
        // Fetches the city columns and passes the CityColumnResponse to getColumnCitySuccess.
        addDisposable(HttpClientHelper.getInstance().getColumnCity().observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<CityColumnResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(CityColumnResponse data) {
                        listener.getColumnCitySuccess(data);
                    }
                }));
    }

}
