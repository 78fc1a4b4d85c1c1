/*
 * Shows a paged vote ranking for one channel: onCreate binds the views and, if mParam is present,
 * sets up the list and requests page 1. requestData asks the server for page pageNum. A successful
 * response goes through loadView, which uses getHandlerData to drop zero-vote entries and assign
 * tie-aware ranks, row types and the last-top flag, then replaces or appends rows while capping
 * the list at 999. pageNum is shared by pull-to-refresh, retry and load-more, which each set it
 * before calling requestData, and the failure paths roll it back. Tapping a row opens a detail
 * screen built from that row and mParam, and the share button opens a share dialog with a collect
 * toggle.
 */
package com.fenmevik.chinabluenews.votesubject.ranklist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.DoCollectUtil;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.votesubject.VoteSubjectDetailActivity;
import com.fenmevik.chinabluenews.votesubject.VoteSubjectNewsDetailActivity;
import com.fenmevik.chinabluenews.votesubject.bean.VoteDetailParam;
import com.fenmevik.chinabluenews.votesubject.bean.VoteRankBean;
import com.fenmevik.chinabluenews.votesubject.bean.VoteRankParam;
import com.fenmevik.chinabluenews.votesubject.widget.VoteRankListCustomLoadMoreView;
import com.fenmevik.chinabluenews.votesubject.widget.VoteSubjectFloatView;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * describe : 排行榜页面
 */
public class VoteSubjectRankListActivity extends BaseActivity {
    /**
     * The views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.activity_vote_subject_rank_recycleviewId)
    RecyclerView recyclerView;
    @BindView(R.id.activity_vote_subject_rank_refreshId)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_vote_subject_rank_loadingId)
    LoadingLayout loadingLayout;
    @BindView(R.id.activity_vote_subject_rank_votesubjectfloatId)
    VoteSubjectFloatView voteSubjectFloatView;

    /**
     * Page to request next. It is set to 1 for refresh or retry and incremented on load-more. It
     * is decremented when a later page fails or comes back empty, so the next load-more asks for
     * the same page again.
     */
    int pageNum = 1;// 第多少页

    // Identifies the latest request; responses from earlier requests are ignored.
    private int requestSerial;

    /**
     * Created once in initView, and only when the launch parameters carry topic extra info;
     * otherwise it stays null and the share dialog's collect action does nothing.
     */
    private DoCollectUtil mDoCollectUtils;

    VoteRankListAdapter adapter;

    /**
     * Launch parameters for the screen; onCreate stops before any setup when this is null.
     */
    VoteRankParam mParam;

    /**
     * Body of the last successful response, kept by loadView.
     */
    VoteRankBean mVoteRankBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_subject_rank_list);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // If mParam is still null after injection, nothing is initialised or requested and the
        // screen stays on its bare layout.
        if (mParam == null)
            return;
        initView();
        requestData();
    }

    private void requestData() {
        // Each call captures a new serial, so callbacks from an earlier call, such as a load-more
        // overtaken by a refresh, return without touching the views.
        final int serial = ++requestSerial;
        CztvHttpRequest.getVoteTopicRankingList(mParam.getBroadUrl(), mParam.getFatherChannelId(), mParam.getChannelId(), pageNum, new JsonCallback<VoteRankBean>() {

            @Override
            public void onSuccess(Response<VoteRankBean> response) {
                // The isDestroyed check keeps a late response from touching the views of a closed
                // activity.
                if (isDestroyed() || serial != requestSerial)
                    return;
                try {
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                    // Status "0" counts as success. Any other result sends page 1 to the error
                    // view, or on later pages rolls back pageNum and marks the load-more as
                    // failed.
                    if (response != null && response.body() != null && TextUtils.equals("0", response.body().getStatus())) {
                        loadView(response.body());
                    } else {
                        if (pageNum == 1) {
                            loadingLayout.showError();
                        } else {
                            pageNum--;
                            adapter.loadMoreFail();
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the body takes the same path as a network
                    // error, including the pageNum rollback.
                    onError(null);
                }
            }

            @Override
            public void onError(Response<VoteRankBean> response) {
                super.onError(response);
                if (isDestroyed() || serial != requestSerial)
                    return;
                if (pageNum == 1) {
                    loadingLayout.showError();
                    // After a failed first page the load-more footer state is reset as well as the
                    // error view being shown.
                    adapter.loadMoreComplete();
                } else {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                // The refresh indicator is stopped on every failure path so the pull gesture does
                // not stay spinning.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 处理数据
     *
     * @param voteRankBean
     */
    private void loadView(VoteRankBean voteRankBean) {
        this.mVoteRankBean = voteRankBean;
        // getHandlerData reads the adapter's current rows and pageNum, so it must run before
        // setNewData or addData changes them.
        List<VoteRankBean.DataDTO.DatasDTO> handlerData = getHandlerData(voteRankBean.getData().getDatas());
        if (handlerData == null || handlerData.size() == 0) {
            // An empty page 1 shows the empty view. An empty later page ends load-more and steps
            // pageNum back.
            if (pageNum == 1) {
                loadingLayout.showEmpty();
            } else {
                adapter.loadMoreEnd();
                pageNum--;
            }
        } else {
            if (pageNum == 1) {
                // Page 1 replaces all rows and re-enables load-more, which the refresh listener
                // had turned off.
                adapter.setEnableLoadMore(true);
                adapter.setNewData(handlerData);
                adapter.loadMoreComplete();
            } else {
                //currentNum > 999  loadMoreEnd
                //currentNum <= 999  loadMoreComplete
                int dataCurrentSize = adapter.getData().size();
                int dataSize = handlerData.size();
                // Example: with 990 rows shown and a page of 20 arriving, needSize = 11, so the
                // first 9 are added to reach exactly 999 and load-more ends. At 999 or more rows,
                // nothing is added.
                if (dataCurrentSize >= 999 || dataSize == 0) {
                    adapter.loadMoreEnd();
                } else if (dataCurrentSize + dataSize <= 999) {
                    adapter.addData(handlerData);
                    adapter.loadMoreComplete();
                } else {
                    int needSize = dataCurrentSize + dataSize - 999;
                    if (dataSize > needSize) {
                        adapter.addData(handlerData.subList(0, dataSize - needSize));
                    }
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    //自定义字段设置
    private List<VoteRankBean.DataDTO.DatasDTO> getHandlerData(List<VoteRankBean.DataDTO.DatasDTO> datas) {
        // A null list yields null, which loadView treats as an empty page.
        if (datas == null)
            return null;

        //移除没有票数的
        for (Iterator<VoteRankBean.DataDTO.DatasDTO> iterator = datas.iterator(); iterator.hasNext(); ) {
            VoteRankBean.DataDTO.DatasDTO next = iterator.next();
            // Entries with a zero vote count are removed from the response list in place, before
            // ranks are assigned, so they never take a position.
            if (next.getShowNumber().intValue() == 0)
                iterator.remove();
        }
        boolean isFirstPage = false;
        // The batch counts as the first page when pageNum is 1 or the adapter has no rows yet;
        // otherwise numbering continues from the adapter's last row.
        if (adapter.getData() == null || adapter.getData().size() == 0 || pageNum == 1) {
            isFirstPage = true;
        }
        for (int index = 0; index < datas.size(); index++) {
            VoteRankBean.DataDTO.DatasDTO currentData = datas.get(index);
            VoteRankBean.DataDTO.DatasDTO currentLastData;
            if (isFirstPage) {
                if (index > 0)
                    currentLastData = datas.get(index - 1);
                else
                    currentLastData = null;
            } else {
                // On later pages the first entry is compared with the last row already shown, so
                // ties and positions carry across the page boundary.
                currentLastData = index > 0 ? datas.get(index - 1) : adapter.getData().get(adapter.getData().size() - 1);
            }
            boolean isEqualCurrent = currentLastData != null && Objects.equals(currentLastData.getShowNumber(), currentData.getShowNumber());
            // customShowRankingSupport is the plain 1-based position, while customShowRanking
            // repeats the previous rank on a tie. For example, votes 50, 50, 40 give positions 1,
            // 2, 3 and ranks 1, 1, 3.
            currentData.setCustomShowRankingSupport(index == 0 && isFirstPage ? 1 : currentLastData.getCustomShowRankingSupport() + 1);
            if (index == 0) {
                if (isFirstPage) {
                    currentData.setCustomAdapterType(0);
                    currentData.setCustomShowRanking(1);
                } else {
                    currentData.setCustomShowRanking(isEqualCurrent ? currentLastData.getCustomShowRanking() : currentData.getCustomShowRankingSupport());
                    // With fewer than 2 rows already shown, the first entry of the new page still
                    // uses the top layout.
                    if (adapter.getData().size() < 2) {
                        currentData.setCustomAdapterType(0);
                    } else {
                        // A row keeps the top layout only while the previous row was top and has
                        // the same vote count; when that chain breaks, the previous row is flagged
                        // as the last top row.
                        boolean lastIsTop = currentLastData.getCustomAdapterType() == 0;
                        currentLastData.setCustomLastTop(lastIsTop && !isEqualCurrent);
                        currentData.setCustomAdapterType(lastIsTop && isEqualCurrent ? 0 : 1);
                    }
                }
            } else {
                currentData.setCustomShowRanking(isEqualCurrent ? currentLastData.getCustomShowRanking() : currentData.getCustomShowRankingSupport());
                // On the first page the first three entries are top rows whatever their votes.
                // After that, a tie with the row before extends the top block: votes 50, 40, 30,
                // 30, 20 give types 0, 0, 0, 0, 1 and ranks 1, 2, 3, 3, 5, and index 3 becomes the
                // last top row.
                if (!isFirstPage || index >= 3) {
                    boolean lastIsTop = currentLastData.getCustomAdapterType() == 0;
                    currentLastData.setCustomLastTop(lastIsTop && !isEqualCurrent);
                    currentData.setCustomAdapterType(lastIsTop && isEqualCurrent ? 0 : 1);
                } else {
                    currentData.setCustomAdapterType(0);
                }
            }
        }
        return datas;
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new VoteRankListAdapter(new ArrayList<>());
        adapter.setLoadMoreView(new VoteRankListCustomLoadMoreView());
        adapter.closeLoadAnimation();
        // Load-more fires once the list scrolls to within three rows of its end.
        adapter.setPreLoadNumber(3);
        recyclerView.setAdapter(adapter);

        loadingLayout.setEmptyImage(R.drawable.theme_empty_content_two);
        voteSubjectFloatView.setCandidate(mParam.getCandidateNumber(), mParam.getCandidateDesc());
        voteSubjectFloatView.setPraise(mParam.getPraiseNumber(), mParam.getPraiseDesc());
        voteSubjectFloatView.getRankView().setText(mParam.getToolUrlThird());
        ((TextView) findViewById(R.id.activity_vote_subject_rank_titleId)).setText(mParam.getToolUrlThird());
        voteSubjectFloatView.setBackImg(mParam.getToolBackground());
        // Collect state is only set up when the launch parameters carry topic extra info.
        if (mDoCollectUtils == null) {
            if (mParam != null && mParam.getTopicExtraInfoDTO() != null) {
                VoteRankParam.TopicExtraInfoDTO subjectTypeIntentInfBean = mParam.getTopicExtraInfoDTO();
                mDoCollectUtils = new DoCollectUtil(this, null, subjectTypeIntentInfBean.getPubId(), NewsType.VOTE_SUBJECT.getType() + "");
                mDoCollectUtils.setReportUseParams(subjectTypeIntentInfBean.getPubId(), subjectTypeIntentInfBean.getNewsChannelId(), null, subjectTypeIntentInfBean.getShareTitle(), subjectTypeIntentInfBean.getShareUrl());
            }
        }
        voteSubjectFloatView.addOnSelectListener(new VoteSubjectFloatView.OnClickListener() {
            @Override
            public void onIndexClick() {
                Intent result = new Intent();
                // RESULT_OK is returned to the caller before closing, so a screen that started
                // this one for a result can react to the index tap.
                setResult(RESULT_OK, result);
                finish();
            }

            @Override
            public void onRankClick() {

            }
        });

        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingLayout.showLoading();
                // Retry always restarts from page 1.
                pageNum = 1;
                requestData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // Load-more is disabled during a refresh so a scroll cannot request a later page
                // mid-refresh; loadView turns it back on when page 1 succeeds.
                adapter.setEnableLoadMore(false);
                requestData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is advanced before the request, and requestData's failure paths undo the
                // step.
                pageNum++;
                requestData();
            }
        }, recyclerView);


        adapter.setOnItemClickListener((a, v, position) -> {
            // Taps on positions with no item are ignored, as are taps while the activity is
            // finishing.
            if (a == null || a.getItem(position) == null)
                return;
            if (isFinishing()) {
                return;
            }
            VoteRankBean.DataDTO.DatasDTO listBean = adapter.getItem(position);
            VoteDetailParam param = new VoteDetailParam();
            param.setTitle(listBean.getTitle());
            param.setSort("" + listBean.getSortId());
            param.setPubId(listBean.getItemId());
            param.setId(listBean.getItemId());
            param.setChannelId(mParam.getChannelId());
            param.setFatherChannelId(mParam.getFatherChannelId());
            param.setVoteUrl(mParam.getVoteUrl());
            param.setSingleTotalUrl(mParam.getSingleTotalUrl());
            param.setToolUrlSecond(mParam.getToolUrlSecond());
            // The share title joins subject name, channel name and entry title: subject "A",
            // channel "B" and entry "C" give "A-B：C".
            param.setShareTitle(mParam.getSubjectName() + "-" + mParam.getChannelName() + "：" + listBean.getTitle());
            param.setShareUrl(mParam.getSubjectShareUrl());
            param.setInfoThumbUp(mParam.getInfoThumbUp());
            param.setToolBackgroundUrl(mParam.getToolBackground());
            param.setOnlyShowVoteStatus(mParam.getOnlyShowVoteStatus());
            param.setActivityStartTime(mParam.getActivityStartTime());
            param.setActivityEndTime(mParam.getActivityEndTime());
            param.setEnableYiDun(mParam.getEnableYiDun());
            param.setNewsType(listBean.getNewsType());
            param.setVoteType(mParam.getVoteType());
            param.setVoteMaxNum(mParam.getVoteMaxNum());
            param.setVoteTotalNumber(listBean.getShowNumber());
            // Entries whose news type matches the image-text type open
            // VoteSubjectNewsDetailActivity; every other news type opens
            // VoteSubjectDetailActivity.
            Intent intent = new Intent(this, VoteSubjectDetailActivity.class);
            if (TextUtils.equals(listBean.getNewsType(), String.valueOf(NewsType.IMAGE_TEXT.getType())))
                intent = new Intent(this, VoteSubjectNewsDetailActivity.class);
            intent.putExtra("data", param);
            intent.putExtra("position", position);
            startActivity(intent);
        });
    }

    @OnClick({R.id.activity_vote_subject_rank_go_backId, R.id.activity_vote_subject_rank_shareId})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_vote_subject_rank_go_backId:
                finish();
                break;
            case R.id.activity_vote_subject_rank_shareId:
                // Sharing needs the topic extra info; without it the tap is ignored.
                if (mParam == null || mParam.getTopicExtraInfoDTO() == null)
                    return;
                VoteRankParam.TopicExtraInfoDTO subjectTypeIntentInfBean = mParam.getTopicExtraInfoDTO();
                // The third argument is true only when getIsEn returns "1".
                ShareUtils shareUtils = new ShareUtils(this, getSupportFragmentManager(), TextUtils.equals("1", subjectTypeIntentInfBean.getIsEn()));
                shareUtils.setObjectId(subjectTypeIntentInfBean.getPubId());
                shareUtils.setReportUseParams(subjectTypeIntentInfBean.getPubId(), subjectTypeIntentInfBean.getNewsChannelId(), null, subjectTypeIntentInfBean.getShareTitle(), subjectTypeIntentInfBean.getShareUrl());
                shareUtils.setNeedThird(subjectTypeIntentInfBean.canShare());
                shareUtils.addShareStatisParam(subjectTypeIntentInfBean.getPubId(), NewsType.VOTE_SUBJECT.getType() + "", subjectTypeIntentInfBean.getNewsChannelId(), subjectTypeIntentInfBean.getSiteId());
                // The collect action toggles the state through DoCollectUtil. When the callback
                // reports the new state, it shows the collected or cancelled toast and updates the
                // dialog's collect state.
                shareUtils.setUserCollectOnClickListener(v -> {
//                    收藏
                    if (mDoCollectUtils != null) {
                        mDoCollectUtils.updateStatus(new DoCollectUtil.CollectStatusCallback() {
                            @Override
                            public void callback(boolean isCollect) {
                                CustomViewToastUtils.showCollectResult(VoteSubjectRankListActivity.this, isCollect ? "收藏成功" : "收藏已取消");
                                shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
                            }
                        });
                    }
                });
                // Pushes the current collect state into the dialog before it is shown.
                if (mDoCollectUtils != null) {
                    shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
                }
                if (subjectTypeIntentInfBean.canShare()) {
                    shareUtils.setUserBrowserOnClickListener(v -> {
                    });
                    shareUtils.setCopyOnClickListener(v -> {
                    });
                }
                // The share URL, the pretext (passed twice), the icon URL and the title all come
                // from the topic extra info.
                shareUtils.showShare(subjectTypeIntentInfBean.getShareUrl(), subjectTypeIntentInfBean.getSharePretext(),
                        subjectTypeIntentInfBean.getSharePretext(), subjectTypeIntentInfBean.getShareIconUrl(), subjectTypeIntentInfBean.getShareTitle());
                break;
        }
    }
}
