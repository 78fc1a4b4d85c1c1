/*
 * Loads the news screen's two data sets, the banner with the top list and the middle news list,
 * through the shared HttpClientHelper. Both methods observe results on the Android main thread and
 * register their subscriptions through the base presenter's addDisposable. Each result goes to its
 * own GetNewsTopListener method. Errors from either request are converted to a
 * CustomResponseException, and only its prompt is passed to basicFailure, so the listener cannot
 * tell which of the two requests failed.
 */
package com.soldemex.trafficsound.ui.news.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.MiddleNewsListRequest;
import cn.com.zenvifen.network.model.response.MiddleNewsListResponse;
import cn.com.zenvifen.network.model.response.NewsBannerAndTopListResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.news.listener.GetNewsTopListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 新闻头条及中部新闻请求
 */
public class NewsPresenter extends BasePresenter {
    private final GetNewsTopListener listener;

    public NewsPresenter(GetNewsTopListener listener) {
        this.listener = listener;
    }

    public void getNewsTop(int type) {
        // The int type is passed straight to getNewsTop without any check, so its allowed range is
        // whatever the HTTP layer and server accept.
        addDisposable(HttpClientHelper.getInstance().getNewsTop(type).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NewsBannerAndTopListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(NewsBannerAndTopListResponse data) {
                        listener.getNewsTopSuccess(data);
                    }
                }));
    }

    public void getMiddleNews(MiddleNewsListRequest body) {
        // Each call starts a new subscription; an earlier call is not cancelled, so two calls in
        // quick succession can deliver results in either order.
        addDisposable(HttpClientHelper.getInstance().middleNews(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<MiddleNewsListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(MiddleNewsListResponse data) {
                        listener.getMiddleNewsSuccess(data);
                    }
                }));
    }
}
