package com.fenmevik.chinabluenews.scrollnews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.newsdetail.NewsSurveyBean;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * The options of a news survey inside the page, one SurveyItemView each. Before the user joined,
 * a tap on an option votes for it; once the vote is accepted the submit listener gets its id.
 * After joining every option shows its support rate.
 */
public class SurveyItemListView extends LinearLayout {

    public interface OnSubmitSuccessListener {
        void onSubmitSuccess(String id);
    }

    private OnSubmitSuccessListener mOnSubmitSuccessListener;
    private String mPubId;

    public SurveyItemListView(Context context) {
        this(context, null);
    }

    public SurveyItemListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSubmitSuccessListener(OnSubmitSuccessListener listener) {
        mOnSubmitSuccessListener = listener;
    }

    /**
     * Shows the survey's options: the rows are rebuilt when their number changed, otherwise
     * refreshed in place (isAnimation animates the rate bars).
     */
    public void loadOrRefreshView(NewsSurveyBean bean, boolean isAnimation) {
        if (bean == null || bean.getData() == null || bean.getData().getNewsSurveyOptions() == null) {
            return;
        }
        mPubId = bean.getPubId();
        List<NewsSurveyBean.DataDTO.NewsSurveyOptionsDTO> options = bean.getData().getNewsSurveyOptions();
        if (getChildCount() != options.size()) {
            removeAllViews();
            for (int i = 0; i < options.size(); i++) {
                SurveyItemView itemView = new SurveyItemView(getContext());
                itemView.mListener = this::submit;
                addView(itemView);
            }
        }
        for (int i = 0; i < options.size(); i++) {
            ((SurveyItemView) getChildAt(i)).loadData(bean.getData().getIsJoin(), options.get(i), isAnimation);
        }
    }

    private void submit(String optionId) {
        CztvHttpRequest.setNewsSurvey(mPubId, optionId, new JsonCallback<NewsSurveyBean>() {
            @Override
            public void onSuccess(Response<NewsSurveyBean> response) {
                if (response != null && response.body() != null && "0".equals(response.body().getStatus())
                        && mOnSubmitSuccessListener != null) {
                    mOnSubmitSuccessListener.onSubmitSuccess(optionId);
                }
            }
        });
    }
}
