/*
 * Runs a keyword search for vote topics and shows the results as cards in a two-column staggered
 * grid. LoadingLayout moves between loading, content, empty and error states as each search runs
 * and returns. The host passes in the tool label, the vote-status flag, the selection map and the
 * vote allowance, and is told through OnSearchCheckedChange whenever the selection changes.
 * Tapping a card opens a detail activity, and the vote total it returns is written back into that
 * card. The praise button casts one vote, and the check icon adds or removes the item in the
 * adapter's multi-select map.
 */
package com.fenmevik.chinabluenews.votesubject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.utils.MultipleHttpHandlerUtils;
import com.fenmevik.chinabluenews.votesubject.bean.MultipleVoteBean;
import com.fenmevik.chinabluenews.votesubject.bean.VoteDetailParam;
import com.fenmevik.chinabluenews.votesubject.bean.VoteSubjectProjectParam;
import com.fenmevik.chinabluenews.votesubject.bean.VoteTopicSearchBean;
import com.fenmevik.chinabluenews.votesubject.widget.CustomStaggeredGridLayoutManager;
import com.fenmevik.chinabluenews.votesubject.widget.VoteSubjectCustomLoadMoreView;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoteSubjectSearchFragment extends BaseFragment {

    /**
     * ButterKnife fills this and loadingLayout when initView binds the inflated layout, and unbind
     * sets both back to null.
     */
    @BindView(R.id.fragment_vote_search_recycleviewId)
    public RecyclerView recyclerView;
    @BindView(R.id.fragment_vote_search_loadingId)
    LoadingLayout loadingLayout;
    /**
     * This is only the starting list handed to the adapter; each search swaps in the response list
     * through setNewData.
     */
    List<VoteTopicSearchBean.DataDTO> list = new ArrayList<>();
    VoteSearchCardAdapter mAdapter;
    /**
     * After each check-icon toggle, this receives the adapter's whole selection map.
     */
    OnSearchCheckedChange callBack;
    /**
     * The click handlers read this without a null check, so it must be set before the user can tap
     * a card.
     */
    VoteSubjectProjectParam mParam;
    String mToolUrlSecond;
    String mKeywords;
    String mOnlyShowVoteStatus;
    /**
     * Set by refreshSelectedMap; while it is false, the check icon refuses every toggle, and
     * removing an item is refused too.
     */
    boolean mIsAllowVote;
    /**
     * Registered in onCreate because a result launcher has to be registered before the fragment is
     * started.
     */
    private ActivityResultLauncher<Intent> startActivityLaunch;

    /**
     * Upper limit on the number of entries in the adapter's selection map.
     */
    int maxNumber;
    int voteType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult activityResult) {
                // The detail screen returns the card position and its new total; a missing extra
                // reads as -1.
                if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult != null && activityResult.getData() != null) {
                    int position = activityResult.getData().getIntExtra("position", -1);
                    int number = activityResult.getData().getIntExtra("number", -1);
                    if (mAdapter != null) {
                        VoteTopicSearchBean.DataDTO itemData = mAdapter.getItem(position);
                        // Only a positive number replaces the total; a number of 0 or -1 leaves
                        // the card unchanged, and a null item skips the update.
                        if (itemData != null && number > 0) {
                            itemData.setCustomVoteTotalNumber(number);
                            // initViews turns off change animations, so this redraws the single
                            // card in place.
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListener();
    }

    /**
     * Runs the search again only when keywords are already stored, for example after doRefresh has
     * been called once.
     */
    @Override
    public void bindData() {
        if (StringUtil.isNotEmpty(mKeywords)) {
            doRefresh(mKeywords);
        }
    }

    /**
     * The keywords are stored here so that the retry button and bindData can reuse them.
     */
    public void doRefresh(String keywords) {
        mKeywords = keywords;
        loadingLayout.showLoading();
        requestData();
    }

    private void requestData() {

        // With empty keywords, no request is sent; the code shows a toast saying the search text
        // can't be empty and puts the content view back.
        if (StringUtil.isEmpty(mKeywords)) {
            ToastUtils.show("搜索内容不能为空", getActivity());
            loadingLayout.showContent();
            return;
        }

        // Always asks for page 1; load-more stays off, so no other page is ever requested.
        MultipleHttpHandlerUtils.getSearchVoteListData(mParam, mKeywords, 1, new MultipleHttpHandlerUtils.Callback<VoteTopicSearchBean>() {
            @Override
            public void onSuccess(VoteTopicSearchBean response) {
                // Drops the response if the fragment has been detached in the meantime.
                if (isDetached()) return;
                handlerData(response);
            }

            @Override
            public void onError(String msg) {
                if (isDetached()) return;
                loadingLayout.showError();
            }
        });

    }

    /**
     * Status "0" with a non-empty list shows the cards, status "0" with an empty list shows the
     * empty state, and any other status or a null response shows the error state.
     */
    private void handlerData(VoteTopicSearchBean response) {
        loadingLayout.showContent();
        if (response != null && TextUtils.equals(response.getStatus(), "0")) {

            if (response.getData() != null &&
                    response.getData().size() > 0) {
                // Runs before setNewData so the cards are bound with the current label, status
                // flag and voteType.
                mAdapter.setData(mToolUrlSecond, mOnlyShowVoteStatus, voteType);
                mAdapter.setNewData(response.getData());
                // Marks the list as complete, so the load-more footer asks for nothing further.
                mAdapter.loadMoreEnd();
            } else {
                loadingLayout.showEmpty();
            }
        } else {
            loadingLayout.showError();
        }
    }

    private void initViews() {

        loadingLayout.setEmptyImage(R.drawable.theme_empty_content_two);
        loadingLayout.setTopView(60);

        // Two columns laid out vertically.
        StaggeredGridLayoutManager layoutManager = new CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The cast assumes the RecyclerView's default DefaultItemAnimator; together with the zero
        // change duration it makes notifyItemChanged update a card without a fade.
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);

        // The adapter must exist before initListener runs, because that method registers listeners
        // on mAdapter.
        mAdapter = new VoteSearchCardAdapter(R.layout.item_vote_subject_recycleview_card, list, mParam);
        mAdapter.closeLoadAnimation();
        mAdapter.setLoadMoreView(new VoteSubjectCustomLoadMoreView());
        mAdapter.setEnableLoadMore(false);
        recyclerView.setAdapter(mAdapter);
    }

    private void initListener() {

        // Retry repeats the search with the last stored keywords.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showLoading();
                doRefresh(mKeywords);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter == null || adapter.getItem(position) == null) return;
                VoteTopicSearchBean.DataDTO itemData = (VoteTopicSearchBean.DataDTO) adapter.getItem(position);
                switch (view.getId()) {

                    case R.id.item_vote_subject_praise_text_containerId:

                        // If the activity has not started yet or has already ended, voting is
                        // blocked and the status text is shown as a toast.
                        if (TextUtils.equals("活动未开始", mParam.getActivityStatus()) ||
                                TextUtils.equals("活动已结束", mParam.getActivityStatus())) {
                            com.hjq.toast.ToastUtils.show(mParam.getActivityStatus());
                            return;
                        }

                        // Starts a single vote for this item; the listener reports success, a
                        // verification step or an error.
                        VoteVerifyUtil.getInstance().voteSingle((AppCompatActivity) getActivity(), mParam.getVoteUrl(),
                                mParam.getFatherChannelId(), mParam.getChannelId(), itemData.getId(),
                                mParam.getEnableYiDun(),null,null
                        ).setOnVoteVerifyListener(new VoteVerifyUtil.VoteVerifyListener() {
                            @Override
                            public void onSuccess(MultipleVoteBean data) {
                                try {
                                    if (data == null || isDetached()) return;
                                    if (mAdapter == null) return;
                                    String msg = "";
                                    // A vote counts as successful when the code is 200 or the
                                    // status is "0"; the local total then goes up by one (12
                                    // becomes 13), points are requested for the item's pubId, and
                                    // the toast shows the tool label followed by "成功".
                                    if (data.getCode() == 200 || TextUtils.equals(data.getStatus(), "0")) {
                                        CztvHttpRequest.getIntegral(mParam.getFatherChannelId(), itemData.getPubId());
                                        itemData.setCustomVoteTotalNumber(itemData.getCustomVoteTotalNumber() + 1);
                                        mAdapter.notifyItemChanged(position);
                                        msg = mAdapter.getmToolUrlSecond() + "成功";
                                    } else {
                                        msg = data.getMsg();
                                    }
                                    VoteVerifyUtil.getInstance().showToast(getActivity(), msg);
                                } catch (Exception e) {
                                    ;
                                }
                            }

                            @Override
                            public void onVerify(String initJson, String finalVerifyJson, HashMap<String, Integer> maxMap) {
                                if (isDetached()) return;
                                // The verification dialog needs an AppCompatActivity, so for any
                                // other host the step is skipped.
                                if(getActivity() instanceof AppCompatActivity){
                                    VoteVerifyUtil.getInstance().showVerifyDialogSingle(
                                            (AppCompatActivity) getActivity(),initJson,mParam.getFatherChannelId(),mParam.getChannelId(),itemData.getId()
                                    );
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                if (isDetached()) return;
                                VoteVerifyUtil.getInstance().showToast(getActivity(), msg);
                            }
                        });

                        break;
                    case R.id.item_vote_subject_select_check:

                        if (view instanceof ImageView) {
                            // The checks run in this order: login, then today's allowance, then
                            // the selection cap.
                            if (!LoginInterceptor.loginCheck()) return;
                            if (!mIsAllowVote) {
                                ToastUtils.show("今日已无" + mToolUrlSecond + "次数", getActivity());
                                return;
                            }
                            //判断是否已选择超过限制
                            if (!mAdapter.getMultipleSelectedMap().containsKey(itemData.getId()) &&
                                    mAdapter.getMultipleSelectedMap().size() >= maxNumber) {
                                ToastUtils.show("最多可选" + maxNumber + "项", getActivity());
                                return;
                            }

                            if (mAdapter.getMultipleSelectedMap().containsKey(itemData.getId())) {//选中改未选中
                                mAdapter.getMultipleSelectedMap().remove(itemData.getId());
                            } else {
                                // The value stored is the item's current vote total.
                                mAdapter.getMultipleSelectedMap().put(itemData.getId(), itemData.getCustomVoteTotalNumber());
                            }

                            // The host is told after the map has changed, and only then is the
                            // icon redrawn from the map.
                            if (callBack != null) {
                                callBack.onChange(mAdapter.getMultipleSelectedMap());
                            }

                            ((ImageView) view).setImageResource(mAdapter.getMultipleSelectedMap().containsKey(itemData.getId()) ?
                                    R.drawable.vote_selected : R.drawable.vote_unselected);
                        }

                        break;
                }
            }
        });

        // Copies the card and the activity settings into a VoteDetailParam for the detail screen.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter == null || adapter.getItem(position) == null) return;
                VoteTopicSearchBean.DataDTO itemData = (VoteTopicSearchBean.DataDTO) adapter.getItem(position);
                VoteDetailParam param = new VoteDetailParam();
                param.setTitle(itemData.getTitle());
                // The sort is set only when newsChannelVo is present, and it comes from newsSort
                // as a string.
                param.setSort(itemData.getNewsChannelVo() != null ? itemData.getNewsSort() + "" : null);
                param.setPubId(itemData.getPubId());
                param.setId(itemData.getId());
                param.setVoteTotalNumber(itemData.getCustomVoteTotalNumber());
                param.setVoteUrl(mParam.getVoteUrl());
                param.setChannelId(mParam.getChannelId());
                param.setFatherChannelId(mParam.getFatherChannelId());
                param.setSingleTotalUrl(mParam.getSingleTotalUrl());
                param.setToolUrlSecond(mAdapter.getmToolUrlSecond());
                param.setInfoThumbUp(mParam.getInfoThumbUp());
                param.setToolBackgroundUrl(mParam.getToolBackgroundUrl());
                param.setOnlyShowVoteStatus(mOnlyShowVoteStatus);
                param.setActivityStartTime(mParam.getActivityStartTime());
                param.setActivityEndTime(mParam.getActivityEndTime());
                param.setEnableYiDun(mParam.getEnableYiDun());
                param.setNewsType(itemData.getNewsType());
                param.setVoteType(voteType);
                param.setVoteMaxNum(maxNumber);
                Intent intent = new Intent(getActivity(), VoteSubjectDetailActivity.class);
                // Image-text news opens the news detail activity, and every other type opens
                // VoteSubjectDetailActivity.
                if (TextUtils.equals(itemData.getNewsType(), NewsType.IMAGE_TEXT.getType() + "")) {
                    intent = new Intent(getActivity(), VoteSubjectNewsDetailActivity.class);
                }
                intent.putExtra("data", param);
                // The position travels with the intent so the result can be matched back to this
                // card.
                intent.putExtra("position", position);
                if (startActivityLaunch != null) {
                    startActivityLaunch.launch(intent);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vote_subject_search;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, injects ARouter fields, and binds the annotated views, which
        // initViews needs in onViewCreated.
        View mContentView = inflater.inflate(getLayoutId(), container, false);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    public void setData(String toolUrlSecond, String onlyShowVoteStatus) {
        mToolUrlSecond = toolUrlSecond;
        mOnlyShowVoteStatus = onlyShowVoteStatus;
    }

    public void setOnSearchCheckedChange(OnSearchCheckedChange callBack) {
        this.callBack = callBack;
    }

    /**
     * The allowance flag is stored even when no adapter exists yet, but the map is applied only to
     * an existing adapter.
     */
    public void refreshSelectedMap(HashMap<String, Integer> mMultipleSelectedMap, boolean mIsAllowVote) {
        this.mIsAllowVote = mIsAllowVote;
        if (mAdapter != null) mAdapter.setMultipleSelectedMap(mMultipleSelectedMap);
    }

    /**
     * Implemented by the host to receive the selection map after each toggle.
     */
    public interface OnSearchCheckedChange {
        void onChange(HashMap<String, Integer> mMultipleSelectedMap);
    }
}
