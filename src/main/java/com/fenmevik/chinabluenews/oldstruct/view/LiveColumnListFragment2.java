/*
 * Shows the live column list in a SmartRefreshLayout, with its arguments injected by ARouter and
 * its data fetched page by page through CztvHttpRequest.getNewBroadcast. onViewCreated injects the
 * arguments, binds the views and wires the listeners in initView. bindData then posts autoRefresh,
 * and the refresh listener resets page to 1 and calls loadData. Later pages send the nextUrl of
 * the last item received as a cursor. A page of fewer than pageSize items ends load-more, and a
 * failed later page lowers page so the next load-more asks for it again.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.bluemediamain.map.NewsFragmentHeightManager;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.RefreshSecondFloorHelper;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.right_slide.LivingRightSlideUtils;
import com.fenmevik.chinabluenews.oldstruct.adapter.LiveColumnListAdapter;
import com.fenmevik.chinabluenews.oldstruct.model.livecolumnlist.LiveColumnListEntity;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * 直播频道页面fragment
 */

public class LiveColumnListFragment2 extends BaseFragment {


    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;

    @BindView(R.id.main_act_recyclerview)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 自定义获取路由参数注解
     */
    @Autowired(name = "navigation_id")
    public String mNavigationId;

    /**
     * Forwarded as the last argument of every getNewBroadcast call.
     */
    @Autowired(name = "needUser")
    public boolean mNeedUser = false;
    @Autowired(name = "Colorful")
    public boolean mColorful;
    /**
     * Applied to the root view in onViewCreated through NewsFragmentHeightManager.
     */
    @Autowired(name = "margin_to_top")
    int mMarginToTop;
    @Autowired(name = "source")
    public String mSource;


    private int page = 1;
    /**
     * A page with at least this many modules means more data may follow.
     */
    private int pageSize = 10;
    /**
     * Cursor taken from the last module of the latest page. It is sent only for pages after the
     * first; page 1 sends null.
     */
    String mNextUrl;
    LiveColumnListAdapter adapter;
    Unbinder unbinder;
    RefreshSecondFloorHelper refreshSecondFloorHelper ;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before initView, which reads mNavigationId and mColorful.
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this, view);
        initView();
        NewsFragmentHeightManager.marginToTopRoot(getView(),mMarginToTop);
    }

    private void initView() {

        // Created once per view, and only when the config enables the second floor.
        if (ConfigBeanManager.getInstance().isOpenSecondFlow()&&refreshSecondFloorHelper == null) {
            refreshSecondFloorHelper = new RefreshSecondFloorHelper(getActivity(),mRootView,mNavigationId,refreshLayout);
            if(getUserVisibleHint()){
                refreshSecondFloorHelper.setUserVisibleHint(getActivity(),true);
            }
            refreshSecondFloorHelper.setOnTwoLevelListenner(new RefreshSecondFloorHelper.OnTwoLevelListenner() {
                @Override
                public void openTwoLevel() {
                    // Opening the second floor marks this fragment hidden, and the override below
                    // forwards that state to the helper.
                    setUserVisibleHint(false);
                }

                @Override
                public void closeTwoLevel() {
                    setUserVisibleHint(true);
                }
            });
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Turns load-more back on after a refresh, in case an earlier page had ended the
                // list.
                refreshLayout.setEnableLoadMore(true);
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });

        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                mLoadingLayout.showLoading();
                loadData();
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        adapter = new LiveColumnListAdapter(getActivity());
        adapter.setColorful(mColorful);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        // Change animations take zero time, so rows redraw in place without a fade.
        recyclerView.getItemAnimator().setChangeDuration(0);

    }

    @Override
    public void bindData() {

        // post defers the refresh to a later main-thread pass instead of running it during
        // bindData.
        refreshLayout.post(() -> {
            refreshLayout.autoRefresh();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_column_list2;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // The helper hears the visibility change before the base class handles it.
        if(refreshSecondFloorHelper != null) {
            refreshSecondFloorHelper.setUserVisibleHint(getActivity(),isVisibleToUser);
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    private void loadData() {
        CztvHttpRequest.getNewBroadcast(page, pageSize, page == 1 ? null : mNextUrl, new JsonCallback<LiveColumnListEntity>() {
            @Override
            public void onSuccess(Response<LiveColumnListEntity> response) {

                // Hides the refresh indicators at once, assuming more data; the final no-more-data
                // state is set further down.
                hidingRefreshView(true);

                // A missing body, a status other than "0" or a missing module list count as
                // failure. Only page 1 shows the error view, and page is not lowered on this path.
                if (response == null || response.body() == null || !response.body().getStatus().equals("0") || response.body().getData() == null || response.body().getData().getModuleList()  == null) {
                    if(page == 1) mLoadingLayout.showError();
                    return ;
                }

                List<LiveColumnListEntity.DataBean.ModuleListBean> data = response.body().getData().getModuleList();
                LivingRightSlideUtils.getInstance().setDataList(null);

                // An empty first page shows the empty view; an empty later page marks the list as
                // finished.
                if (data.size() == 0) {
                    if (page == 1)
                        mLoadingLayout.showEmpty();
                    else
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    return ;
                }

                boolean hasMoreData = false;

                if (page == 1) {

                    //加载二楼
                    if (refreshSecondFloorHelper != null) {
                        refreshSecondFloorHelper.loadTwoLevel(getActivity(), refreshLayout);
                    }

                    // Flags the last module of the first page with setMore(true) before the rows
                    // are replaced.
                    data.get(data.size() - 1).setMore(true);

                    adapter.clear();
                    adapter.getData().addAll(data);
                    adapter.notifyDataSetChanged(false, 0);
                } else {
                    // Rows already present give the start position of the appended range.
                    int posStart = adapter.getData().size();
                    adapter.getData().addAll(data);
                    adapter.notifyDataSetChanged(true, posStart);
                }

                // Example: with pageSize 10, a page of 10 keeps load-more on, and a page of 7 ends
                // it.
                hasMoreData = data.size() >= pageSize;

                hidingRefreshView(hasMoreData);

                mNextUrl = data.get(data.size() - 1).getNextUrl();
            }

            @Override
            public void onError(Response<LiveColumnListEntity> response) {
                super.onError(response);
                hidingRefreshView(true);
                // Lowering page on a later failure makes the next load-more ask for the same page
                // again.
                if (page == 1) mLoadingLayout.showError();
                else page--;
            }
        }, mNeedUser);
    }

    /**
     * 隐藏刷新布局 len 是否还有更多数据
     */
    private void hidingRefreshView(boolean len) {
        // Always switches to the content view first; callers that then show the error or empty
        // view replace it.
        mLoadingLayout.showContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (!len)
            refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next initView creates a helper bound to the new root view and refresh
        // layout.
        refreshSecondFloorHelper = null;
    }

    public void refresh() {
        // The null checks cover calls made before the views are bound.
        if(refreshLayout != null && recyclerView != null) {
            recyclerView.getLayoutManager().scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }
}
