/*
 * Shows official-account search results ten per page, with pull-to-refresh, load-more and a follow
 * toggle on each row. Searches run through getData, with keyword, page and refresh state set
 * beforehand by onFragmentResume, onMessageEvent or the refresh listener, and replies land in
 * getOfficialSuccess or basicFailure. Unlike the news tab, list is itself the adapter's data, so
 * results are replaced or appended in place. A follow tap sends the opposite of the row's isFocus
 * value and, on success, flips that row locally.
 */
package com.soldemex.trafficsound.ui.search;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.FocusOfficialRequest;
import cn.com.zenvifen.network.model.request.SearchRequest;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.SearchOfficialResponse;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.common.listener.FocusOfficialListener;
import com.soldemex.trafficsound.ui.common.presenter.FocusOfficialPresenter;
import com.soldemex.trafficsound.ui.offcial.OfficialActivity;
import com.soldemex.trafficsound.ui.search.adapter.SearchOfficialAdapter;
import com.soldemex.trafficsound.ui.search.listener.GetSearchListener;
import com.soldemex.trafficsound.ui.search.presenter.GetSearchPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchOfficialFragment extends BaseLazyFragment implements GetSearchListener, FocusOfficialListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    private String editContent;
    private int pageNum = 1;
    private int refreshState = 1;  // 刷新状态 1下拉刷新 2加载更多
    /**
     * 0 until the first setUserVisibleHint call, then 1 while shown and 2 while hidden. Only the
     * value 1 lets an EventResponse start a search.
     */
    private int isVisible;
    private SearchOfficialAdapter searchOfficialAdapter;
    /**
     * Both the raw results and the adapter's data. A refresh replaces its contents and a load-more
     * appends to it.
     */
    private final List<SearchOfficialResponse.DataBeanX.DataBean> list = new ArrayList<>();
    private GetSearchPresenter getSearchPresenter;
    private FocusOfficialPresenter focusOfficialPresenter;
    /**
     * This is the row whose follow toggle was last tapped. A follow request's own listener sets it
     * back to that request's row before focusOfficialSuccess reads it.
     */
    private int currentPosition;

    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        focusOfficialPresenter = new FocusOfficialPresenter(this);
        getSearchPresenter = new GetSearchPresenter(this);
        initRecyclerView();
        initRefresh();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshState = 1;
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshState = 2;
                pageNum += 1;
                getData();
            }
        });
    }

    private void initRecyclerView(){
        searchOfficialAdapter = new SearchOfficialAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(searchOfficialAdapter);
        // Opens the account page for the tapped row, passing its id.
        searchOfficialAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (MultipleClicksUtil.isShortClick())
                return;
            Bundle bundle = new Bundle();
            bundle.putInt("id", list.get(position).getId());
            OfficialActivity.openActivity(getActivity(), bundle);
        });

        searchOfficialAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // This is set after the short-click check, so a dropped tap does not move it.
            if (MultipleClicksUtil.isShortClick())
                return;
            currentPosition = position;
            focusOfficial(position);
        });
    }

    /**
     * 关注公众号
     */
    private void focusOfficial(int position){
        FocusOfficialRequest focusOfficialRequest = new FocusOfficialRequest();
        // Example: isFocus "0" sends "1". Any other value, null included, sends "0".
        focusOfficialRequest.setIsFocus("0".equals(list.get(position).getIsFocus()) ? "1" : "0");
        focusOfficialRequest.setOfficialNumberId(list.get(position).getId());
        // Each request answers to its own listener, so its response flips the row it was made for
        // even when another row was tapped before it returned.
        new FocusOfficialPresenter(new FocusOfficialListener() {
            @Override
            public void basicFailure(String prompt) {
                SearchOfficialFragment.this.basicFailure(prompt);
            }

            @Override
            public void focusOfficialSuccess(AddPlayCountResponse play) {
                currentPosition = position;
                SearchOfficialFragment.this.focusOfficialSuccess(play);
            }
        }).focusOfficial(focusOfficialRequest);
    }

    private void getData(){
        SearchRequest request = new SearchRequest();
        // Same request shape as the news tab but with type 3, sent through searchOfficial.
        request.setType(3);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        request.setKeyword(editContent);
        request.setPageNum(pageNum);
        request.setPageSize(10);
        getSearchPresenter.searchOfficial(request);
    }

    @Override
    public void basicFailure(String faileurMessaage) {
        if (refreshLayout != null){
            // The isLoading check stops a follow failure, or any failure while no load-more is
            // running, from rolling back the page.
            if (refreshState == 2 && refreshLayout.isLoading()) {
                pageNum--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void getOfficialSuccess(SearchOfficialResponse response) {
        if (refreshLayout != null && response.getData() != null && response.getData().getData() != null) {
            switch (refreshState){
                case 1:
                    refreshLayout.finishRefresh();
                    list.clear();
                    list.addAll(response.getData().getData());
                    // setList is given the same instance the adapter was built with.
                    searchOfficialAdapter.setList(list);
                    searchOfficialAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    refreshLayout.finishLoadMore();
                    // Appending to the adapter's own list needs only a notify.
                    list.addAll(response.getData().getData());
                    searchOfficialAdapter.notifyDataSetChanged();
                    break;
            }
            // Example: with a total of 15, list holds 10 after page 1 and load-more stays on.
            // After page 2 it holds 15 and load-more is turned off.
            refreshLayout.setEnableLoadMore(list.size() < response.getData().getTotal());
            tvSize.setText("共搜索出" + response.getData().getTotal() + "条结果~");
        } else if (refreshLayout != null) {
            // Both indicators are finished because this path does not know which one was running.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Paired with the register in initView, since EventBus throws when the same subscriber
        // registers twice.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventResponse eventResponse) {
        editContent = eventResponse.getMessage();
        // Same gate as the news tab: the keyword is always kept, but only a bound, visible tab
        // searches, starting again from page 1.
        if (recyclerView != null && isVisible == 1) {
            refreshState = 1;
            pageNum = 1;
            getData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = 1;
        } else {
            isVisible = 2;
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Needs SearchActivity as host, or the cast throws ClassCastException. Every resume
        // searches again from page 1.
        editContent = ((SearchActivity)getActivity()).content;
        refreshState = 1;
        pageNum = 1;
        getData();
    }

    @Override
    public void focusOfficialSuccess(AddPlayCountResponse addPlayCountResponse) {
        // The row at currentPosition is flipped locally, with no new fetch. That row is the one
        // whose request this response answers.
        if ("0".equals(list.get(currentPosition).getIsFocus()))
            list.get(currentPosition).setIsFocus("1");
        else
            list.get(currentPosition).setIsFocus("0");
        // Only that row is redrawn.
        searchOfficialAdapter.notifyItemChanged(currentPosition);
    }
}
