/*
 * Lists search results that open live or playback screens, paged with pull-to-refresh and load
 * more. getData sends a request built from editContent and pageNum through GetSearchPresenter.
 * getLiveSuccess and basicFailure then finish the refresh indicators and replace or append to the
 * shared list, depending on refreshState. The keyword is read from the hosting SearchActivity on
 * resume, or taken from an EventResponse on EventBus while the fragment is visible.
 * focusOfficialSuccess flips the isFocus flag of the first list item.
 */
package com.soldemex.trafficsound.ui.search;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.SearchRequest;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.SearchLiveResponse;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.common.listener.FocusOfficialListener;
import com.soldemex.trafficsound.ui.live.LivePlaybackActivity;
import com.soldemex.trafficsound.ui.live.LivingHorizontalActivity;
import com.soldemex.trafficsound.ui.live.LivingVerticalActivity;
import com.soldemex.trafficsound.ui.search.adapter.SearchLiveAdapter;
import com.soldemex.trafficsound.ui.search.listener.GetSearchListener;
import com.soldemex.trafficsound.ui.search.presenter.GetSearchPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchLiveFragment extends BaseLazyFragment implements GetSearchListener, FocusOfficialListener {
    private int pageNum = 1;
    private String editContent;
    private GetSearchPresenter getSearchPresenter;
    /**
     * 1 replaces the list on the next answer and 2 appends to it; the value is set by the refresh
     * and load-more listeners, by keyword events and by resume.
     */
    private int refreshState = 1;
    private final List<SearchLiveResponse.DataBeanX.DataBean> list = new ArrayList<>();
    private SearchLiveAdapter searchLiveAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_size)
    TextView tvSize;
    Unbinder unbinder;
    /**
     * Stays 0 before the first visibility hint; keyword events fetch only when it is 1.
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

    /**
     * The adapter is built on this same list, so later additions need only a notify call.
     */
    private void initRecyclerView() {
        searchLiveAdapter = new SearchLiveAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(searchLiveAdapter);
        searchLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (MultipleClicksUtil.isShortClick()) {
                return;
            }
            // Screen 1 opens the horizontal live activity and screen 2 the vertical one for status
            // 2. Status 3 on either screen opens playback, and any other screen or status does
            // nothing. Each target receives only the item id.
            if (list.get(position).getScreen() == 1) {
                if (list.get(position).getStatus() == 2) {
                    startActivity(new Intent(getActivity(), LivingHorizontalActivity.class).putExtra("id", list.get(position).getId()));
                } else if (list.get(position).getStatus() == 3) {
                    startActivity(new Intent(getActivity(), LivePlaybackActivity.class).putExtra("id", list.get(position).getId()));
                }
            } else if (list.get(position).getScreen() == 2) {
                if (list.get(position).getStatus() == 2) {
                    startActivity(new Intent(getActivity(), LivingVerticalActivity.class).putExtra("id", list.get(position).getId()));
                } else if (list.get(position).getStatus() == 3) {
                    startActivity(new Intent(getActivity(), LivePlaybackActivity.class).putExtra("id", list.get(position).getId()));
                }
            }
        });
    }

    private void getData() {
        SearchRequest searchRequest = new SearchRequest();
        // Asks for search type 2, ten items per page, using the current keyword and page.
        searchRequest.setType(2);
        searchRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        searchRequest.setKeyword(editContent);
        searchRequest.setPageNum(pageNum);
        searchRequest.setPageSize(10);
        getSearchPresenter.searchLive(searchRequest);
    }

    @Override public void getLiveSuccess(SearchLiveResponse body) {
        // Answers that arrive after the view is unbound find refreshLayout null and are dropped.
        if (null == refreshLayout) {
            return;
        }
        if (null == body.getData() || null == body.getData().getData()) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        // The count shows the server total, not the number of items held.
        tvSize.setText("共搜索出" + body.getData().getTotal() + "条结果~");
        switch (refreshState) {
            case 1:
                refreshLayout.finishRefresh();
                list.clear();
                list.addAll(body.getData().getData());
                searchLiveAdapter.setList(list);
                searchLiveAdapter.notifyDataSetChanged();
                break;
            case 2:
                refreshLayout.finishLoadMore();
                list.addAll(body.getData().getData());
                searchLiveAdapter.notifyDataSetChanged();
                break;
        }
        // With a total of 12, the first page of 10 leaves load more on; the second page brings the
        // list to 12 and turns it off.
        refreshLayout.setEnableLoadMore(list.size() < body.getData().getTotal());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventResponse event) {
        editContent = event.getMessage();
        if (null != recyclerView  && isVisible == 1) {
            refreshState = 1;
            pageNum = 1;
            getData();
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which the null checks in the success, failure
        // and event handlers rely on.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override public void basicFailure(String errorMessage) {
        if (null == refreshLayout) {
            return;
        }
        if (refreshState == 2) {
            // Undoes the load-more increment without going below 1; passing false reports the
            // attempt to the layout as unsuccessful.
            if (pageNum > 1) {
                pageNum--;
            }
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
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
        // Resume reads the keyword from the hosting SearchActivity, so this fragment must sit in
        // that activity; it then reloads page one.
        editContent=((SearchActivity)getActivity()).content;
        refreshState = 1;
        pageNum = 1;
        getData();
    }

    @Override public void focusOfficialSuccess(AddPlayCountResponse body) {
        // Toggles isFocus between the strings "0" and "1" on the first item only, and any value
        // other than "0" becomes "0"; the list must hold at least one item.
        if ("0".equals(list.get(0).getIsFocus())) {
            list.get(0).setIsFocus("1");
        } else {
            list.get(0).setIsFocus("0");
        }
        // Redraws just that row rather than the whole list.
        searchLiveAdapter.notifyItemChanged(0);
    }
}
