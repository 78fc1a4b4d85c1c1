/*
 * Shows one kind of search result as a paged list with pull-to-refresh, and reloads it when the
 * keyword changes. getData builds a request from editContent and pageNum and sends it through
 * GetSearchPresenter. The answer arrives in getAudioSuccess or basicFailure, which replace or
 * append to the shared list according to refreshState. The keyword comes from the hosting
 * SearchActivity when the fragment resumes, or from an EventResponse posted on EventBus while the
 * fragment is visible. The EventBus registration made in initView is undone in onDestroyView,
 * together with the view bindings.
 */
package com.soldemex.trafficsound.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.SearchRequest;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.SearchAudioResponse;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.audio.AudioPlayActivity;
import com.soldemex.trafficsound.ui.search.adapter.SearchAudioAdapter;
import com.soldemex.trafficsound.ui.search.listener.GetSearchListener;
import com.soldemex.trafficsound.ui.search.presenter.GetSearchPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAudioFragment extends BaseLazyFragment implements GetSearchListener {
    /**
     * Page to request, starting at 1; load more raises it before fetching, and a failed load more
     * lowers it again.
     */
    private int pageNum = 1;
    private String editContent;
    private GetSearchPresenter getSearchPresenter;
    /**
     * 1 means the next answer replaces the list (first load or pull-down refresh); 2 means it is
     * appended (load more).
     */
    private int refreshState = 1;
    /**
     * The adapter receives this same list instance, so changes here show only after a notify call.
     */
    private final List<SearchAudioResponse.DataBeanX.DataBean> list = new ArrayList<>();
    private SearchAudioAdapter searchAudioAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * 0 until the first visibility hint, then 1 when visible and 2 when hidden; only 1 lets
     * keyword events start a fetch.
     */
    private int isVisible;

    @Override protected int getLayoutRes() {
        return R.layout.fragment_search_result;
    }

    @Override protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        getSearchPresenter = new GetSearchPresenter(this);
        initRecyclerView();
        initRefresh();
    }

    private void initRefresh(){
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
                pageNum++;
                getData();
            }
        });
    }

    private void initRecyclerView() {
        searchAudioAdapter = new SearchAudioAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(searchAudioAdapter);
        // Opens the player for the tapped item by its id, with from_type 5; taps for which
        // MultipleClicksUtil.isShortClick returns true are ignored.
        searchAudioAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (MultipleClicksUtil.isShortClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("id", list.get(position).getId());
            bundle.putInt("from_type", 5);
            startActivity(new Intent(getActivity(), AudioPlayActivity.class).putExtras(bundle));
        });
    }

    private void getData() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.setType(6);
        searchRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        searchRequest.setKeyword(editContent);
        searchRequest.setPageNum(pageNum);
        searchRequest.setPageSize(10);
        getSearchPresenter.searchAudio(searchRequest);
    }

    @Override public void getAudioSuccess(SearchAudioResponse body) {
        // A missing data block or item list stops the refresh indicators and returns early,
        // leaving the list and the count text untouched.
        if (null == body.getData() || null == body.getData().getData()) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        switch (refreshState) {
            case 1:
                refreshLayout.finishRefresh();
                list.clear();
                list.addAll(body.getData().getData());
                searchAudioAdapter.setList(list);
                searchAudioAdapter.notifyDataSetChanged();
                break;
            case 2:
                refreshLayout.finishLoadMore();
                list.addAll(body.getData().getData());
                searchAudioAdapter.notifyDataSetChanged();
                break;
        }
        // Load more stays on while the list holds fewer items than the server total. With a total
        // of 25 and pages of 10, it stays on after 10 and 20 items and turns off once 25 are held.
        refreshLayout.setEnableLoadMore(list.size() < body.getData().getTotal());
        tvSize.setText("共搜索出" + body.getData().getTotal() + "条结果~");
    }

    @Override public void basicFailure(String errorMessage) {
        // Only a failed load more undoes its page increment, so the next load more asks for the
        // same page again.
        if (refreshState == 2) {
            pageNum--;
        }
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistered here because initView registered it; the bound view fields are already null
        // at this point.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventResponse event) {
        editContent = event.getMessage();
        // recyclerView is null once the view is unbound, so events arriving after onDestroyView do
        // not fetch. The request starts again from page one and replaces the list.
        if (null != recyclerView && isVisible == 1) {
            refreshState = 1;
            pageNum = 1;
            getData();
        }
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = 1;
        } else {
            isVisible = 2;
        }
    }

    @Override protected void onFragmentResume() {
        super.onFragmentResume();
        // Each resume reads the keyword directly from the hosting SearchActivity, so the fragment
        // must be attached to that activity; the fetch then restarts from page one.
        editContent=((SearchActivity)getActivity()).content;
        refreshState = 1;
        pageNum = 1;
        getData();
    }
}
