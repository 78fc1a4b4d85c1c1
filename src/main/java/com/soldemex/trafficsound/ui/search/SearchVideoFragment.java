/*
 * Shows paged video search results for a keyword in a pull-to-refresh list, and opens the player
 * when an item is tapped. The keyword comes from the host SearchActivity on resume, or from an
 * EventBus EventResponse while the page is visible. Each path resets to page 1 and calls getData,
 * which sends a request through GetSearchPresenter. The presenter answers through getVideoSuccess
 * or basicFailure. Both read the shared pageNum and refreshState to decide whether to replace or
 * append to the list, roll back the page, and close the refresh or load-more animation.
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
import cn.com.zenvifen.network.model.request.SearchRequest;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.SearchVideoResponse;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.common.listener.FocusOfficialListener;
import com.soldemex.trafficsound.ui.search.adapter.SearchVideoAdapter;
import com.soldemex.trafficsound.ui.search.listener.GetSearchListener;
import com.soldemex.trafficsound.ui.search.presenter.GetSearchPresenter;
import com.soldemex.trafficsound.ui.video.VideoPlayActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchVideoFragment extends BaseLazyFragment implements GetSearchListener, FocusOfficialListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_size)
    TextView tvSize;
    Unbinder unbinder;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page to request next. It starts at 1, is reset to 1 on each refresh, and is stepped back by
     * basicFailure when a load-more fails.
     */
    private int pageNum = 1;
    // 1 = refresh, 2 = load more
    private int refreshState = 1;

    SearchVideoAdapter searchVideoAdapter;

    /**
     * Backing list shared with searchVideoAdapter. It is cleared and refilled in place rather than
     * replaced, so the adapter and the click handler always read the same items.
     */
    private final List<SearchVideoResponse.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Keyword sent with each request, set from the host activity on resume or from an
     * EventResponse.
     */
    private String editContent;
    private GetSearchPresenter getSearchPresenter;
    /**
     * Holds 0 until setUserVisibleHint is first called, then 1 while visible and 2 while hidden;
     * only 1 lets an EventResponse start a search.
     */
    private int isVisible;

    @Override
    protected void initView(View view) {
        // Views must be bound before initRecyclerView and initRefresh touch them. The EventBus
        // registration below is paired with unregister in onDestroyView; registering the same
        // subscriber twice makes EventBus throw.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        this.getSearchPresenter = new GetSearchPresenter(this);
        initRecyclerView();
        initRefresh();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down starts over from page 1 and marks the reply as one that replaces the
                // list.
                refreshState = 1;
                pageNum = 1;
                getData();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshState = 2;
                // The page advances before the request is sent. If the request fails, basicFailure
                // steps it back: pageNum 2 becomes 3, the request fails, it returns to 2, and the
                // next pull asks for 3 again.
                pageNum ++;
                getData();

            }
        });
    }

    private void initRecyclerView() {
        searchVideoAdapter = new SearchVideoAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(searchVideoAdapter);
        searchVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When isShortClick reports true, the tap is dropped without opening the player.
            if (MultipleClicksUtil.isShortClick())
                return;

            Bundle bundle = new Bundle();
            // position is the item's index in the shared list at tap time; source and id come from
            // that same item.
            bundle.putInt("source", list.get(position).getSource());
            bundle.putInt("position", position);
            bundle.putInt("id", list.get(position).getId());
            VideoPlayActivity.start(getActivity(), bundle);

        });

    }

    private void getData() {

        // The request carries type 5, the current user id, editContent as keyword, pageNum and a
        // fixed page size of 10. The reply arrives later in getVideoSuccess or basicFailure.
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.setType(5);
        searchRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        searchRequest.setKeyword(editContent);
        searchRequest.setPageNum(pageNum);
        searchRequest.setPageSize(10);
        getSearchPresenter.searchVideo(searchRequest);
    }



    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_result;
    }


    @Override
    public void basicFailure(String msg) {
        // Only a failed load-more rolls the page back; a failed refresh leaves pageNum at 1. The
        // pageNum > 1 check keeps it from dropping below 1.
        if (refreshState == 2 && pageNum > 1) {
            pageNum--;
        }
        // refreshLayout is null once unbind has run in onDestroyView, so a failure arriving after
        // the view is gone only does the rollback above.
        if (refreshLayout != null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void getVideoSuccess(SearchVideoResponse response) {
        // If data or its inner list is null, only the finishRefresh and finishLoadMore calls run.
        if (refreshLayout == null) {
            // refreshLayout is null after onDestroyView unbinds the views, so a late reply changes
            // nothing.
            return;
        }
        if (response.getData() != null && response.getData().getData() != null) {
            switch (refreshState) {
                case 1:
                    refreshLayout.finishRefresh();
                    // A refresh clears and refills the same list object, then hands it to the
                    // adapter so both keep sharing it.
                    list.clear();
                    list.addAll(response.getData().getData());
                    searchVideoAdapter.setList(list);
                    searchVideoAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    refreshLayout.finishLoadMore();
                    // A load-more appends the new page after the items already held.
                    list.addAll(response.getData().getData());
                    searchVideoAdapter.notifyDataSetChanged();
                    break;
            }
            // Load-more stays on while fewer items are held than the server total. With total 25,
            // the list holds 20 after pages 1 and 2, so it stays enabled; after page 3 it holds 25
            // and load-more is switched off.
            refreshLayout.setEnableLoadMore(list.size() < response.getData().getTotal());
            // Shows the server's total count, not the number of items loaded so far.
            tvSize.setText("共搜索出"+response.getData().getTotal()+"条结果~");
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and the null checks in the callbacks rely on that.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventResponse eventResponse) {
        editContent = eventResponse.getMessage();
        // recyclerView is null before binding and after unbinding, so an event outside the view's
        // life only stores the keyword.
        if (recyclerView != null) {
            // A page not marked visible only stores the new keyword and sends no request.
            if (isVisible == 1) {
                refreshState = 1;
                pageNum = 1;
                getData();
            }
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
        // The host must be SearchActivity, or this cast throws. The request starts again from the
        // first page as a refresh.
        editContent = ((SearchActivity) getActivity()).content;
        refreshState = 1;
        pageNum = 1;
        getData();
    }

    @Override
    public void focusOfficialSuccess(AddPlayCountResponse response) {

    }
}
