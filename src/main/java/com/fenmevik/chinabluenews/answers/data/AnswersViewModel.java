/*
 * Keeps the quiz screens' server results in LiveData. Each load method starts a CztvHttpRequest
 * call, and its JsonCallback puts the parsed AnswersEntity into that method's own LiveData, so a
 * screen observes a getter and then calls the matching load. getData and getSingleData raise
 * loadingLiveData before the request and lower it on success; getQaConfigData leaves it alone.
 * LiveData.setValue must run on the main thread, so the load methods and their callbacks have to
 * run there too.
 */
package com.fenmevik.chinabluenews.answers.data;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;

/**
 * Loads a quiz round: the match against an opponent (getData), the single player round
 * (getSingleData) and the round rules shown before a single round starts (getQaConfigData).
 */
public class AnswersViewModel extends ViewModel {
    /**
     * Match result of getData, kept apart from answersSingleData so the match and single screens
     * each see only their own round.
     */
    private final MutableLiveData<AnswersEntity> answersData = new MutableLiveData<>();
    private final MutableLiveData<AnswersEntity> answersSingleData = new MutableLiveData<>();
    private final MutableLiveData<AnswersEntity> answersConfigData = new MutableLiveData<>();
    /**
     * Not lowered when getData fails; that path reports through endAnserData instead.
     */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> endAnserData = new MutableLiveData<>();

    public MutableLiveData<AnswersEntity> getAnswersData() {
        return answersData;
    }

    public MutableLiveData<AnswersEntity> getAnswersSingleData() {
        return answersSingleData;
    }

    public MutableLiveData<AnswersEntity> getAnswersConfigData() {
        return answersConfigData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    /** The message to leave the match with, when it cannot be started. */
    public MutableLiveData<String> getEndAnserData() {
        return endAnserData;
    }

    /** A match: the questions and the opponent. */
    public void getData(String qaTypeId, String activityId, String answerId, String source) {
        loadingLiveData.setValue(true);
        CztvHttpRequest.getAnswersData(qaTypeId, activityId, answerId, source, new JsonCallback<AnswersEntity>() {
            @Override
            public void onSuccess(Response<AnswersEntity> response) {
                answersData.setValue(response.body());
                loadingLiveData.setValue(false);
            }

            @Override
            public void onError(Response<AnswersEntity> response) {
                super.onError(response);
                // Loading stays true on this path; observers of endAnserData get a fixed message,
                // and nothing else changes.
                endAnserData.setValue("发起失败或对手已离开，即将退出答题");
            }
        });
    }

    /** A single player round. */
    public void getSingleData(String qaTypeId, String activityId, String answerId, String source) {
        loadingLiveData.setValue(true);
        CztvHttpRequest.getSingleAnswersData(qaTypeId, activityId, answerId, source, new JsonCallback<AnswersEntity>() {
            @Override
            public void onSuccess(Response<AnswersEntity> response) {
                answersSingleData.setValue(response.body());
                loadingLiveData.setValue(false);
            }

            @Override
            public void onError(Response<AnswersEntity> response) {
                super.onError(response);
                // Unlike getData, a failed single round only clears loading and sets no message,
                // so answersSingleData keeps whatever it held before.
                loadingLiveData.setValue(false);
            }
        });
    }

    /** The rules and look of a round (data.qaType), without questions. */
    public void getQaConfigData(String qaTypeId, String answerId) {
        // No loading flag and no onError override: a failed config load leaves answersConfigData
        // unchanged.
        CztvHttpRequest.getQaConfig(qaTypeId, answerId, new JsonCallback<AnswersEntity>() {
            @Override
            public void onSuccess(Response<AnswersEntity> response) {
                answersConfigData.setValue(response.body());
            }
        });
    }
}
