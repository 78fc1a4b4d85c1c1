/*
 * Shows keyword search results for programs in a two-column grid, with pull-to-refresh and paged
 * load-more. The keyword comes from the host SearchActivity on resume, or from an EventResponse
 * posted on EventBus. Each fetch goes through getData to GetSearchPresenter, which answers through
 * getProgramSuccess or basicFailure. The fields pageNum, refreshState and list are shared by these
 * paths: refreshState decides whether a reply replaces or extends list, and pageNum is stepped
 * back when a load-more fails. initView must run first, since it binds the views, registers for
 * events and creates the presenter.
 */
package com.soldemex.trafficsound.ui.search;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.SearchRequest;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.SearchProgramResponse;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.search.adapter.SearchProgramAdapter;
import com.soldemex.trafficsound.ui.search.listener.GetSearchListener;
import com.soldemex.trafficsound.ui.search.presenter.GetSearchPresenter;
import com.soldemex.trafficsound.ui.web.WebSiteActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchProgramFragment extends BaseLazyFragment implements GetSearchListener {

    /**
     * Page requested next, counted from 1; onRefresh resets it to 1 and onLoadMore advances it
     * before fetching.
     */
    private int pageNum = 1;
    private final int pageSize = 10;
    private SearchProgramAdapter searchProgramAdapter;
    /**
     * 1,下拉 2,上拉
     */
    private int refreshState = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_size)
    TextView tvSize;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private GetSearchPresenter getSearchPresenter;
    /**
     * Backing list handed to the adapter; the click handler reads ids from it by position, so it
     * must stay in step with what the grid shows.
     */
    private final List<SearchProgramResponse.DataBeanX.DataBean> list = new ArrayList<>();
    private String editContent;
    /**
     * 0 until setUserVisibleHint is first called, then 1 while visible and 2 while hidden;
     * onMessageEvent fetches only at 1.
     */
    private int isVisible;

    @Override
    protected void initView(View view) {
        // Binding comes first because initRecyclerView and initRefresh use the bound views; the
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        getSearchPresenter = new GetSearchPresenter(this);
        initRecyclerView();

        initRefresh();


    }

    /**
     * 初始化刷新
     */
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
                // The page is advanced before the request and basicFailure undoes it, so after a
                // failed load of page 3 the next load-more asks for page 3 again.
                pageNum++;
                getData();
            }
        });
    }

    private void initRecyclerView() {
        searchProgramAdapter = new SearchProgramAdapter(list);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(searchProgramAdapter);
        searchProgramAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicks that isShortClick reports as too quick are dropped, so the page is not opened
            // twice.
            if (MultipleClicksUtil.isShortClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // The program id, a fixed route and a jump type together tell WebSiteActivity which
            // page to show.
            bundle.putInt("program_id", list.get(position).getId());
            bundle.putString("LINK_URL", "/#/other/program");
            bundle.putString("jump_type", "program");
            WebSiteActivity.start(getActivity(), bundle);

        });
    }

    private void getData() {
        SearchRequest searchRequest = new SearchRequest();
        // Type 4 selects the program search; the user id, keyword and paging go with every
        // request.
        searchRequest.setType(4);
        searchRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        searchRequest.setKeyword(editContent);
        searchRequest.setPageNum(pageNum);
        searchRequest.setPageSize(pageSize);
        getSearchPresenter.searchProgram(searchRequest);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void basicFailure(String message) {
        // Only a load-more moved pageNum forward, so only that case steps it back.
        if (refreshState == 2) {
            pageNum--;
        }
        // Both spinners are stopped whichever one is running; the view may already be unbound,
        // hence the null check.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void getProgramSuccess(SearchProgramResponse searchProgramResponse) {
        // A reply without data leaves the list and the count text unchanged and only stops the
        // spinners.
        if (refreshLayout != null && searchProgramResponse.getData() != null && searchProgramResponse.getData().getData() != null) {
            switch (refreshState) {
                case 1:
                    refreshLayout.finishRefresh();
                    list.clear();
                    list.addAll(searchProgramResponse.getData().getData());
                    searchProgramAdapter.setList(list);
                    searchProgramAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    refreshLayout.finishLoadMore();
                    list.addAll(searchProgramResponse.getData().getData());
                    searchProgramAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            // Load-more stays on until the list holds the reported total. For example, with a
            // total of 23 and a page size of 10, it turns off once the third page brings the list
            // to 23.
            refreshLayout.setEnableLoadMore(!(list.size() >= searchProgramResponse.getData().getTotal()));
            // The count shows the server's total, not the number of rows loaded so far.
            tvSize.setText("共搜索出" + searchProgramResponse.getData().getTotal() + "条结果~");
        } else if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventResponse event) {

        editContent = event.getMessage();
        // A keyword change refetches only when the view exists and the tab is visible; otherwise
        // the keyword is kept for the next resume.
        if (recyclerView != null && isVisible == 1) {
            refreshState = 1;
            pageNum = 1;
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the presenter callbacks check
        // refreshLayout for null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = 1;
        } else {//相当于Fragment的onPause
            isVisible = 2;
        }

    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // The host must be a SearchActivity or the cast throws. Every resume refetches from page 1
        // and replaces the list.
        editContent = ((SearchActivity) getActivity()).content;
        refreshState = 1;
        pageNum = 1;
        getData();
    }

}
