/*
 * Shows unchecked news items for review in a paged list with pull-to-refresh and load-more,
 * reloading page 1 on every resume. Each response goes into list as raw beans, and each bean is
 * also converted into a NewsListEntity in messageList, which is what the adapter displays. list is
 * kept so its size can be compared with the server total. Tapping a row sends a read-status update
 * and opens WebSiteActivity for review. The update callback then sets read status 2 on the row
 * remembered in currentPosition.
 */
package com.soldemex.trafficsound.ui.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenvifen.network.model.request.BaseRequest;
import cn.com.zenvifen.network.model.request.UpdateReadStatusRequest;
import cn.com.zenvifen.network.model.response.UnCheckNewsResponse;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.message.adapter.ReviewerAdapter;
import com.soldemex.trafficsound.ui.message.listener.GetUncheckNewsListener;
import com.soldemex.trafficsound.ui.message.listener.GetUpdateReadStatusListener;
import com.soldemex.trafficsound.ui.message.presenter.GetUncheckNewsPresenter;
import com.soldemex.trafficsound.ui.message.presenter.GetUpdateReadStatusPresenter;
import com.soldemex.trafficsound.ui.news.model.NewsListEntity;
import com.soldemex.trafficsound.ui.web.WebSiteActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核员消息
 */

public class ReviewerFragment extends BaseLazyFragment implements GetUncheckNewsListener, GetUpdateReadStatusListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ReviewerAdapter reviewerAdapter;
    //数据集合
    private final List<UnCheckNewsResponse.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Display entities handed to the adapter; its indices match adapter positions.
     */
    private final List<NewsListEntity> messageList = new ArrayList<>();
    //页码
    private int pageNum = 1;
    /**
     * 1 replaces the data (refresh or resume), 2 appends the next page (load-more).
     */
    private int refreshState = 1;
    private GetUncheckNewsPresenter getUncheckNewsPresenter;
    private GetUpdateReadStatusPresenter getUpdateReadStatusPresenter;
    private View noDtaView;
    /**
     * Position of the last tapped row, used by getUpdateReadStatusSuccess.
     */
    private int currentPosition;
    Unbinder unbinder;

    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        // The listeners set up here reach the presenters only when they fire, so the presenters
        // can be created after them.
        initRecyclerView();
        initRefresh();
        getUpdateReadStatusPresenter = new GetUpdateReadStatusPresenter(this);
        getUncheckNewsPresenter = new GetUncheckNewsPresenter(this);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshState = 2;
                // pageNum is raised before the request; basicFailure lowers it again if the load
                // fails.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshState = 1;
                pageNum = 1;
                getData();
            }
        });

    }

    private void initRecyclerView() {
        reviewerAdapter = new ReviewerAdapter(messageList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        noDtaView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        recyclerView.setAdapter(reviewerAdapter);
        reviewerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps for which MultipleClicksUtil.isShortClick returns true are ignored, so neither
            // request nor navigation happens.
            if (MultipleClicksUtil.isShortClick()) {
                return;
            }
            currentPosition = position;
            // The update request uses the row's news id, approve id and user message id; the page
            // opens without waiting for the response.
            UpdateReadStatusRequest request = new UpdateReadStatusRequest();
            request.setNewsId(messageList.get(position).getId());
            request.setApproveId(messageList.get(position).getApproveId());
            request.setUserMessageId(messageList.get(position).getUserMessageId());
            getUpdateReadStatusPresenter.updateReadStatus(request);
            Bundle bundle = new Bundle();
            // Extras for WebSiteActivity: the news id, a fixed jump type and the row's review URL.
            bundle.putInt("news_id", messageList.get(position).getId());
            bundle.putString("jump_type", "newsReview");
            bundle.putString("check_url", messageList.get(position).getCheckH5url());
            WebSiteActivity.start(getActivity(), bundle);
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_reviewer;
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Unlike MessageFragment, this fetches on every resume, reloading from the first page.
        refreshState = 1;
        pageNum = 1;
        getData();
    }

    private void getData() {
        BaseRequest request = new BaseRequest();
        request.setPageNum(pageNum);
        request.setPageSize(10);
        // The request carries only page number and size, with 10 rows per page.
        getUncheckNewsPresenter.getUncheckNews(request);

    }

    @Override
    public void getUncheckNewsSuccess(UnCheckNewsResponse unCheckNewsResponse) {
        // refreshLayout is null after unbinding, so a late response is dropped.
        if (refreshLayout == null) {
            return;
        }
        switch (refreshState) {
            case 1: {
                refreshLayout.finishRefresh();
                list.clear();
                messageList.clear();
                list.addAll(unCheckNewsResponse.getData().getData());
                // Each bean becomes one entity, so list and messageList keep the same length and
                // order.
                for (int i = 0; i < list.size(); i++) {
                    NewsListEntity entity = new NewsListEntity();
                    entity.setApproveId(list.get(i).getApproveId());
                    entity.setUserMessageId(list.get(i).getUserMessageId());
                    entity.setCheckH5url(list.get(i).getCheckH5url());
                    entity.setEditor(list.get(i).getEditor());
                    entity.setEditorUserId(list.get(i).getEditorUserId());
                    entity.setImgList(list.get(i).getImgList());
                    // Example: imgType 1 with type 3 gives item type 4; imgType 1 with type 2
                    // keeps item type 1, as does any other imgType with any type.
                    if (list.get(i).getImgType() == 1 && list.get(i).getType() == 3) {
                        entity.setItemType(4);
                    } else {
                        entity.setItemType(list.get(i).getImgType());
                    }
                    entity.setName(list.get(i).getName());
                    // The entity id is the bean's news id, which the click handler later sends as
                    // newsId and passes to the web page.
                    entity.setId(list.get(i).getNewsId());
                    entity.setReadStatus(list.get(i).getReadStatus());
                    entity.setType(list.get(i).getType());
                    messageList.add(entity);
                }
                // An empty first page shows noDtaView instead of setting the list.
                if (list.size() > 0) {
                    reviewerAdapter.setList(messageList);
                } else {
                    reviewerAdapter.setEmptyView(noDtaView);
                }
                reviewerAdapter.notifyDataSetChanged();
            }
            reviewerAdapter.notifyDataSetChanged();
            break;
            case 2: {
                refreshLayout.finishLoadMore();
                // only the newly loaded page is appended to the display list
                int start = list.size();
                list.addAll(unCheckNewsResponse.getData().getData());
                // Example: with 10 rows held and 10 arriving, i runs from 10 to 19, so only the
                // new beans are converted.
                for (int i = start; i < list.size(); i++) {
                    NewsListEntity entity = new NewsListEntity();
                    entity.setApproveId(list.get(i).getApproveId());
                    entity.setUserMessageId(list.get(i).getUserMessageId());
                    entity.setCheckH5url(list.get(i).getCheckH5url());
                    entity.setEditor(list.get(i).getEditor());
                    entity.setEditorUserId(list.get(i).getEditorUserId());
                    entity.setImgList(list.get(i).getImgList());
                    if (list.get(i).getImgType() == 1 && list.get(i).getType() == 3) {
                        entity.setItemType(4);
                    } else {
                        entity.setItemType(list.get(i).getImgType());
                    }
                    entity.setName(list.get(i).getName());
                    entity.setId(list.get(i).getNewsId());
                    entity.setReadStatus(list.get(i).getReadStatus());
                    entity.setType(list.get(i).getType());
                    messageList.add(entity);
                }

                reviewerAdapter.notifyDataSetChanged();

            }
        }
        refreshLayout.finishRefresh();
        // Example: with a total of 15, the first page leaves 10 < 15 and load-more stays on; the
        // second page brings the list to 15 and turns it off.
        refreshLayout.setEnableLoadMore(list.size() < unCheckNewsResponse.getData().getTotal());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void basicFailure(String message) {
        if (refreshLayout != null) {
            // The Loading state means a load-more was in flight, so the page raised in onLoadMore
            // is undone. Example: 2 goes back to 1, and a failed refresh leaves pageNum at 1.
            if (refreshLayout.getState() == RefreshState.Loading) {
                pageNum--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void getUpdateReadStatusSuccess() {
        // Sets read status 2 on the remembered row and redraws only that row.
        messageList.get(currentPosition).setReadStatus(2);
        reviewerAdapter.notifyItemChanged(currentPosition);
    }
}
