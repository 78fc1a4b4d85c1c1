/*
 * Shows the user's points records as a paged list with pull-to-refresh and load-more, fetched
 * through UserUtils.queryMyPointsList and parsed with fastjson into IntegralDetailBean. The shared
 * pageNum field drives everything: bindData, refresh and retry reset it to 1, load-more increments
 * it, and the response handlers read it to choose between replacing the adapter's list and
 * appending to it. On page 1, problems show the LoadingLayout's full-screen empty or error state.
 * On later pages they show only a toast or nothing, so rows already loaded stay visible. Views
 * must be bound in initView before onViewCreated configures them.
 */
package com.fenmevik.chinabluenews.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.CategoryAdapter;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.userlibrary.UserUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

public class UserIntegrationDetailFragment extends BaseFragment {

    @BindView(R.id.fragment_integration_loadingId)
    LoadingLayout loadingLayout;
    @BindView(R.id.fragment_integration_refreshId)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_integration_recycleViewId)
    RecyclerView recyclerView;
    /**
     * Chooses the second query argument: 0 sends 0, and any other value sends 1.
     */
    int position;
    private CategoryAdapter adapter;
    /**
     * One-based page counter. Page 1 means the response replaces the list rather than appending to
     * it.
     */
    private int pageNum = 1;

    @Override
    public void bindData() {
        // Restarting at page 1 makes the response clear and refill the adapter.
        pageNum = 1;
        requestData();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        ARouter.getInstance().inject(this);
        // Assigns the three @BindView fields; initViews dereferences them, so this must run first.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        loadingLayout.setEmptyImage(R.drawable.theme_empty_record_img);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the first page so that a successful retry replaces whatever was shown
                // before.
                loadingLayout.showLoading();
                pageNum = 1;
                requestData();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request is made. A network error rolls
                // it back; other failed or empty responses leave it advanced.
                pageNum++;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                requestData();
            }
        });

        // The adapter is created once here; showViewWithData mutates its backing list in place.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CategoryAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    private void requestData() {
        // The session id comes from the application-wide user info; the callback runs after the
        // request completes, possibly after the view is gone.
        UserUtils.queryMyPointsList(pageNum,position == 0 ? 0 : 1,NewsApplication.getUser_info().getSessionId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try{
                    // Once unbinding has set refreshLayout to null, the response is dropped
                    // instead of touching released views.
                    if (isDetached() || refreshLayout == null) {
                        return;
                    }
                    // Both indicators are stopped whichever gesture started the request, because
                    // one handler serves refresh and load-more.
                    loadingLayout.showContent();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if(response!=null&&response.body()!=null){
                        IntegralDetailBean integralDetailBean = JSON.parseObject(response.body(), IntegralDetailBean.class);
                        // The status code is compared as a string; only "200" goes on to read the
                        // list.
                        if(integralDetailBean!=null&&"200".equals(integralDetailBean.getCode())){
                            showViewWithData(integralDetailBean.getData().getList());
                        }else if(TextUtils.equals("35003",integralDetailBean.getCode())||TextUtils.equals("2006",integralDetailBean.getCode()) ){
                            if (pageNum == 1) {
                                loadingLayout.showEmpty();
                            } else {
                                ToastUtils.show("没有更多数据了", getActivity());
                            }
                        }else{
                            if (pageNum == 1) {
                                loadingLayout.showError();
                            }
                        }
                    }else {
                        if (pageNum == 1) {
                            loadingLayout.showError();
                        }
                    }
                }catch (Exception e){
                    if (pageNum == 1) {
                        loadingLayout.showError();
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (isDetached() || refreshLayout == null) {
                    return;
                }
                loadingLayout.showContent();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (pageNum == 1) {
                    loadingLayout.showError();
                } else {
                    // Undoes the load-more increment. For example, if page 3 fails, pageNum drops
                    // back to 2, so the next load-more asks for page 3 again.
                    pageNum--;
                }
            }
        });
    }

    private void showViewWithData(List<IntegralDetailBean.DataBean.ListBean> data) {
        // A null or empty list ends paging: an empty view on the first page, otherwise a "no more
        // data" toast.
        if(data==null||data.size()==0){
            if (pageNum == 1) {
                loadingLayout.showEmpty();
            } else {
                ToastUtils.show("没有更多数据了", getActivity());
            }
            return;
        }
        if (pageNum == 1) {
            adapter.getData().clear();
            adapter.getData().addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            // The existing size is the insert position. With 20 rows and 10 new ones, positions
            // 20–29 are notified.
            int lastSize = adapter.getData().size();
            adapter.getData().addAll(data);
            adapter.notifyItemRangeInserted(lastSize, data.size());
        }
    }

    @Override
    protected int getLayoutId() {
        // Inflated by initView.
        return R.layout.fragment_integration_detail;
    }
}
