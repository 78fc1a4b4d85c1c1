/*
 * Fetches the survey for one publication id and shows it either inline in the activity's survey
 * list or as a dialog fragment, with mTarget as the button that reopens it. getSurveyInfo starts
 * the flow, and each response goes through requestNetData's callback into initNewStyleData or
 * initData. The mUpdateData flag and mSelectedIndex are set by a tap on the target, by joining in
 * the dialog or by an inline submit, and they steer the next response toward refreshing or opening
 * the dialog. When the user has not joined, a 5-second delayed runnable opens the dialog
 * automatically, and removeCallback cancels it.
 */
package com.fenmevik.chinabluenews.utils;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.newsdetail.NewsSurveyBean;
import com.fenmevik.chinabluenews.scrollnews.SurveyItemListView;
import com.fenmevik.chinabluenews.utils.dialog.SurveyDialogFragment;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class SurveyInfoUtils {
    /**
     * Null until the first successful response; getSurveyInfo reuses it instead of fetching again.
     */
    private NewsSurveyBean mNewsSurveyBean;
    /**
     * mTarget is hidden while the dialog is open; mTargetRoot is only made visible again when the
     * dialog is dismissed.
     */
    private View mTarget, mTargetRoot;
    private String mPubId;
    /**
     * When true, initData opens or refreshes the dialog instead of taking the join-state path; it
     * is reset once that is handled.
     */
    private boolean mUpdateData;
    private WeakReference<FragmentActivity> mActivityWeakReference;
    /**
     * -1 means no option is selected; the value is passed to the dialog's setUpData.
     */
    private int mSelectedIndex = -1;
    private SurveyDialogFragment mSurveyDialogFragment;
    private boolean mHavedShow=false;
    /**
     * Passes null for root and page name, so the style is decided only by the first option's
     * color. An inline submit maps the option id to an index and then refetches.
     */
    public SurveyInfoUtils(FragmentActivity activity, String pubId, View target) {
        this(activity, pubId, target, null,null);

        if(getmSurveyListView()!=null){
            getmSurveyListView().setOnSubmitSuccessListener(id ->{
                mSelectedIndex = getIndexById(id);

                requestNetData();
            });
        }
    }

    /**
     * Once showSurveyDialog returns true, mHavedShow stays true and later posts do nothing; a
     * false return leaves it open for another try.
     */
    private Runnable mShowSurveyDialogCallBack = () -> {
        if(!mHavedShow){
            mHavedShow=showSurveyDialog();
        }
    };
    boolean isNewStyle = false;
    private String mSourcePageName;
    public SurveyInfoUtils(FragmentActivity activity, String pubId, View target, View root,String currentPageName) {
        init(activity, pubId, target);
        this.mSourcePageName = currentPageName;
        // A null root leaves mTargetRoot null, which onDismiss checks for.
        if (root != null) {
            this.mTargetRoot = root;
        }

    }

    private void init(FragmentActivity activity, String pubId, View target) {
        this.mPubId = pubId;
        // The activity is held weakly; every use checks isActivityDestroyed first.
        this.mActivityWeakReference = new WeakReference<>(activity);
        this.mTarget = target;
        // A tap sets the update flag before fetching, so the response opens or refreshes the
        // dialog.
        this.mTarget.setOnClickListener(view -> {
            this.mUpdateData = true;
            requestNetData();
        });
    }

    public void getSurveyInfo() {
        // Cancels a pending auto-show first, so repeated calls do not queue several runnables.
        removeCallback();
        if (this.mNewsSurveyBean == null) {
            requestNetData();
        } else {
            initData();
        }
    }

    /**
     * 请求调查内容
     */
    private void requestNetData() {
        CztvHttpRequest.getNewsSurvey(mPubId, new JsonCallback<NewsSurveyBean>() {
            @Override
            public void onSuccess(Response<NewsSurveyBean> response) {
                // Responses can arrive after the activity is gone, and then nothing is touched.
                if(isActivityDestroyed()) return;
                // Success needs non-null data and status "0"; anything else is handled as
                // onError(null).
                if (response != null && response.body().getData() != null && TextUtils.equals("0", response.body().getStatus())) {
                    mNewsSurveyBean = response.body();
                    mNewsSurveyBean.setPubId(mPubId);
                    // These two page names always use the dialog style.
                    if (TextUtils.equals(mSourcePageName, "NewsLiveFragment")
                            || TextUtils.equals(mSourcePageName, "VerVideoFragment")) {
                        isNewStyle = false;
                    } else {
                        try {
                            // New style is used when the first option's extra color is non-empty.
                            // A missing or empty option list or a null extra throws, and
                            // isNewStyle then keeps its previous value.
                            isNewStyle = StringUtil.isNotEmpty(mNewsSurveyBean.getData().getNewsSurveyOptions().get(0).getExtraBean().getColor());
                        } catch (Exception e) {
                        }
                    }
                    if (isNewStyle) {
                        initNewStyleData();
                    } else {
                        initData();
                    }
                } else {
                    onError(null);
                }
            }

            @Override
            public void onError(Response<NewsSurveyBean> response) {
                if(isActivityDestroyed()) return;
                mTarget.setVisibility(View.GONE);
                View itemView = getmSurveyItemView();
                SurveyItemListView surveyListView = getmSurveyListView();
                if (itemView != null) {
                    // The inline item is hidden only when the list exists and has no children; if
                    // the list view is not found, the item stays visible.
                    if (surveyListView != null && surveyListView.getChildCount() == 0) {
                        itemView.setVisibility(View.GONE);
                    } else {
                        itemView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 数据处理
     */
    private void initData() {
        if (isNewStyle) {
            return;
        }
        // For a disabled survey, nothing changes.
        if (mNewsSurveyBean.getData().getEnabled()){
            if (mUpdateData) {
                // An attached dialog is updated in place with the new data and selection;
                // otherwise a new dialog is opened.
                if(mSurveyDialogFragment != null && mSurveyDialogFragment.isAdded()){
                    mSurveyDialogFragment.setUpData(mNewsSurveyBean, mSelectedIndex);
                }else{
                    showSurveyDialog();
                }
                mUpdateData = false;
            }else{
                // A user who has joined gets the reopen button; otherwise the dialog opens
                // automatically after 5000 ms.
                if(mNewsSurveyBean.getData().getIsJoin()){
                    mTarget.setVisibility(View.VISIBLE);
                }else{
                    mTarget.postDelayed(mShowSurveyDialogCallBack, 5 * 1000);
                }
            }
        }
    }

    /**
     * 新样式：在页面内的调查列表中展示
     */
    private void initNewStyleData() {
        View itemView = getmSurveyItemView();
        SurveyItemListView surveyListView = getmSurveyListView();
        TextView titleView = getmSurveyTitleView();
        if (itemView != null) {
            itemView.setVisibility(View.VISIBLE);
        }
        if (surveyListView != null && mNewsSurveyBean != null) {
            surveyListView.loadOrRefreshView(mNewsSurveyBean, true);
        }
        if (titleView != null && mNewsSurveyBean != null && mNewsSurveyBean.getData() != null) {
            titleView.setText(mNewsSurveyBean.getData().getQuestionTitle());
        }
        // The survey is already shown inline, so any pending auto-dialog is cancelled.
        removeCallback();
    }


    /**
     * 显示调查弹窗
     */
    public boolean showSurveyDialog(){
        // Returns true only when the dialog was actually shown, which the delayed runnable stores
        // in mHavedShow.
        if(isActivityDestroyed()){
            removeCallback();
            return false;
        }
        // In picture-in-picture mode it returns without rescheduling.
        if (AppPlayerManager.isInPictureInPictureMode) {
            return false;
        }
        //LeBoPush 弹窗可见时延后再显示

        Fragment pushFragment = mActivityWeakReference.get().getSupportFragmentManager().findFragmentByTag("LeBoPush");
        if(pushFragment != null && pushFragment.isVisible()){
            // Reposts the same runnable, so it retries every 5 s while that fragment stays
            // visible.
            mTarget.postDelayed(mShowSurveyDialogCallBack,5*1000);
            return false;
        }
        // Only SCREEN_ORIENTATION_LANDSCAPE blocks the dialog, and there is no retry.
        if(mActivityWeakReference.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            return false;
        }
        // Built through the ARouter path with the bean passed as "data"; the cast expects that
        // route to yield a SurveyDialogFragment.
        mSurveyDialogFragment = (SurveyDialogFragment) ARouter.getInstance()
                .build("/news/survey_update_dialogfragment")
                .withSerializable("data",mNewsSurveyBean)
                .navigation(mActivityWeakReference.get());
        mSurveyDialogFragment.setOnJoinSurveyListener(new SurveyDialogFragment.OnJoinSurveyListener() {
            @Override
            public void onJoinSurvey(int position) {
                // Joining routes the refetch into initData's update branch, which calls setUpData
                // on the open dialog with the chosen position.
                mUpdateData = true;
                mSelectedIndex = position;
                requestNetData();
            }

            @Override
            public void onDismiss() {
                mTarget.setVisibility(View.VISIBLE);
                if (mTargetRoot != null) {
                    mTargetRoot.setVisibility(View.VISIBLE);
                }
            }
        });
        mSurveyDialogFragment.show(mActivityWeakReference.get().getSupportFragmentManager(), "survey");
        mTarget.setVisibility(View.GONE);
        return true;
    }

    public void removeCallback(){
        if(mShowSurveyDialogCallBack!=null){
            // Cancels only posts made on mTarget, which is where every delayed show is queued.
            mTarget.removeCallbacks(mShowSurveyDialogCallBack);
        }
    }



    /**
     * 通过id获取position
     *
     */
    private int getIndexById(String id) {
        // Linear search for the first option whose id matches. For option ids [a, b, c], "b"
        // returns 1; no bean, no options or no match returns -1.
        if (mNewsSurveyBean != null && mNewsSurveyBean.getData() != null &&
                mNewsSurveyBean.getData().getNewsSurveyOptions() != null) {
            List<NewsSurveyBean.DataDTO.NewsSurveyOptionsDTO> newsSurveyOptions = mNewsSurveyBean.getData().getNewsSurveyOptions();
            for (int i = 0; i < newsSurveyOptions.size(); i++) {
                if (TextUtils.equals(id, newsSurveyOptions.get(i).getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    private View getmSurveyItemView() {
        if (isActivityDestroyed()) {
            return null;
        }
        // Looked up in the activity on every call; returns null once the activity is destroyed or
        // if the layout has no such view.
        return mActivityWeakReference.get().findViewById(R.id.survey_itemId);
    }

    private SurveyItemListView getmSurveyListView() {
        if (isActivityDestroyed()) {
            return null;
        }
        return mActivityWeakReference.get().findViewById(R.id.survey_list);
    }

    private TextView getmSurveyTitleView() {
        if (isActivityDestroyed()) {
            return null;
        }
        return mActivityWeakReference.get().findViewById(R.id.survey_title);
    }

    private boolean isActivityDestroyed() {
        return mActivityWeakReference == null || mActivityWeakReference.get() == null || mActivityWeakReference.get().isDestroyed();
    }
}
