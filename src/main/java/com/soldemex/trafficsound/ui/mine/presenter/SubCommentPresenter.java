/*
 * Loads sub-comments for a SubCommentRequest through the shared HTTP client helper and reports
 * them to a SubCommentListener. subComment calls subComment on the helper singleton, observes on
 * the Android main thread and registers the subscriber with the base presenter through
 * addDisposable. A SubCommentResponse goes to subCommentSuccess. Any error is converted to a
 * CustomResponseException whose prompt text is passed to basicFailure.
 */
package com.soldemex.trafficsound.ui.mine.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.SubCommentRequest;
import cn.com.zenvifen.network.model.response.SubCommentResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.mine.listener.SubCommentListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class SubCommentPresenter extends BasePresenter {

    /**
     * Fixed at construction and used by both callbacks.
     */
    private final SubCommentListener listener;

    public SubCommentPresenter(SubCommentListener listener) {
        this.listener = listener;
    }

    public void subComment(SubCommentRequest request) {
        // observeOn puts onNext and onError on the Android UI thread.
        addDisposable(HttpClientHelper.getInstance().subComment(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<SubCommentResponse>() {
                    @Override
                    public void onNext(SubCommentResponse response) {
                        listener.subCommentSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener receives the prompt string and not the original Throwable.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));
    }


}
