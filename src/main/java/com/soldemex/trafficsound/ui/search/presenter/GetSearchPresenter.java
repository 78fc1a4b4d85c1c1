/*
 * Runs keyword searches against the backend, with one method per content kind: news, video, live,
 * audio, program, official account and travel. Every method takes the same SearchRequest,
 * subscribes to the matching HttpClientHelper stream, gives the subscription to the base presenter
 * through addDisposable and moves delivery to the Android main thread. A result goes to the
 * listener method named for its kind. Every failure, whatever its kind, ends in the single
 * basicFailure callback with the prompt of the converted exception.
 */
package com.soldemex.trafficsound.ui.search.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.SearchRequest;
import cn.com.zenvifen.network.model.response.SearchAudioResponse;
import cn.com.zenvifen.network.model.response.SearchLiveResponse;
import cn.com.zenvifen.network.model.response.SearchNewsResponse;
import cn.com.zenvifen.network.model.response.SearchOfficialResponse;
import cn.com.zenvifen.network.model.response.SearchProgramResponse;
import cn.com.zenvifen.network.model.response.SearchTravelResponse;
import cn.com.zenvifen.network.model.response.SearchVideoResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.search.listener.GetSearchListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 搜索
 */
public class GetSearchPresenter extends BasePresenter {

    //listener
    private final GetSearchListener listener;


    /**
     * One listener serves all seven searches. It receives each kind through its own success
     * method, but failures from every kind come through the same basicFailure, with no sign of
     * which search failed.
     */
    public GetSearchPresenter(GetSearchListener listener) {
        this.listener = listener;
    }

    /**
     * 查询新闻
     *
     * @param searchRequest
     */
    public void searchNews(SearchRequest searchRequest) {
        // Each call opens its own subscription. Searching news twice, or news and video together,
        // keeps both requests in flight, and their responses reach the listener in whatever order
        // they complete.
        addDisposable(HttpClientHelper.getInstance().searchNews(searchRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<SearchNewsResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        // convertApiThrowable turns the raw throwable into a
                        // CustomResponseException, so its result message prompt can be passed on
                        // as plain text.
                        CustomResponseException e = CustomResponseException.convertApiThrowable(t);

                        // The failure is dropped without notice when the presenter was built with
                        // a null listener.
                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(SearchNewsResponse searchNewsResponse) {
                        // Delivers the whole SearchNewsResponse unchanged; any unpacking of its
                        // data is left to the listener.
                        listener.getNewsSuccess(searchNewsResponse);
                    }
                }));

    }


    /**
     * 查询视频
     *
     * @param searchRequest
     */
    public void searchVideo(SearchRequest searchRequest) {
        // Follows the same flow as searchNews, backed by HttpClientHelper.searchVideo.
        // SearchVideoAdapter binds the inner data beans of the response it delivers to list rows.
        addDisposable(HttpClientHelper.getInstance().searchVideo(searchRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<SearchVideoResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        CustomResponseException e = CustomResponseException.convertApiThrowable(t);

                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(SearchVideoResponse searchVideoResponse) {
                        // GetSearchListener gives getVideoSuccess an empty default, so a listener
                        // that does not override it ignores this result.
                        listener.getVideoSuccess(searchVideoResponse);
                    }
                }));

    }


    /**
     * 查询直播
     *
     * @param searchRequest
     */
    public void searchLive(SearchRequest searchRequest) {
        // Live search sends the same SearchRequest to HttpClientHelper.searchLive and reports the
        // SearchLiveResponse through getLiveSuccess.
        addDisposable(HttpClientHelper.getInstance().searchLive(searchRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<SearchLiveResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        CustomResponseException e = CustomResponseException.convertApiThrowable(t);

                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(SearchLiveResponse searchLiveResponse) {
                        listener.getLiveSuccess(searchLiveResponse);
                    }
                }));

    }


    /**
     * 查询音频
     *
     * @param searchRequest
     */
    public void searchAudio(SearchRequest searchRequest) {
        // Audio search calls HttpClientHelper.searchAudio and answers through getAudioSuccess; its
        // errors follow the shared basicFailure path.
        addDisposable(HttpClientHelper.getInstance().searchAudio(searchRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<SearchAudioResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        CustomResponseException e = CustomResponseException.convertApiThrowable(t);

                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(SearchAudioResponse searchAudioResponse) {
                        listener.getAudioSuccess(searchAudioResponse);
                    }
                }));

    }


    /**
     * 查询节目
     *
     * @param searchRequest
     */
    public void searchProgram(SearchRequest searchRequest) {
        // Program search calls HttpClientHelper.searchProgram and answers through
        // getProgramSuccess.
        addDisposable(HttpClientHelper.getInstance().searchProgram(searchRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<SearchProgramResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        CustomResponseException e = CustomResponseException.convertApiThrowable(t);

                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(SearchProgramResponse searchProgramResponse) {
                        listener.getProgramSuccess(searchProgramResponse);
                    }
                }));

    }


    /**
     * 查询官方号
     *
     * @param searchRequest
     */
    public void searchOfficial(SearchRequest searchRequest) {
        // Official account search calls HttpClientHelper.searchOfficial and answers through
        // getOfficialSuccess.
        addDisposable(HttpClientHelper.getInstance().searchOfficial(searchRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<SearchOfficialResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        CustomResponseException e = CustomResponseException.convertApiThrowable(t);

                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(SearchOfficialResponse searchOfficialResponse) {
                        listener.getOfficialSuccess(searchOfficialResponse);
                    }
                }));

    }


    /**
     * 查询出行
     *
     * @param searchRequest
     */
    public void searchTravel(SearchRequest searchRequest) {
        // Travel search calls HttpClientHelper.searchTravel and answers through getTravelSuccess.
        // As with the other kinds, nothing here cancels an earlier travel search that is still in
        // flight.
        addDisposable(HttpClientHelper.getInstance().searchTravel(searchRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<SearchTravelResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        CustomResponseException e = CustomResponseException.convertApiThrowable(t);

                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(SearchTravelResponse searchTravelResponse) {
                        listener.getTravelSuccess(searchTravelResponse);
                    }
                }));

    }
}
