/*
 * Shows the logged-in user's addresses in a paged pull-to-refresh list. doRefresh, retry and
 * doLoadMore set the shared page counter and call loadData. Its callback replaces the rows through
 * setList on page 1 and appends them through addMore on later pages. The adapter is created on the
 * first non-empty page 1, and at that moment mSource fixes what a row tap does: return the entry
 * to the caller, post it on an event bus, or nothing beyond the edit button.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.CommSwipeListFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.entity.AddressListBean;
import com.fenmevik.userlibrary.entity.BaseEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class MyAddressFragment extends CommSwipeListFragment {
    public final static int EDIT_ADDRESS_REQUEST_CODE = 678;//修改地址的请求码



    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    /**
     * This is the 1-based page number sent to the server. doRefresh and retry reset it to 1, and
     * doLoadMore increments it before requesting.
     */
    int page = 1;
    /**
     * This is the page size; in addMore, a page shorter than this marks the end of the list.
     */
    int limit = 20;
    MyAddressAdapter adapter;

    /**
     * ARouter.inject in initView fills this from the "source" extra, so the injection must run
     * before the first load, because setList reads it when it builds the adapter.
     */
    @Autowired(name = "source")
    String mSource;//兑换问题说道页面过来的，

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
        mLoadingLayout.setEmptyImage(R.drawable.theme_empty_address);
        mLoadingLayout.setOnRetryClickListener(v -> retry());
        return rootView;
    }
    public void retry(){
        mLoadingLayout.showLoading();
        page = 1;
        loadData();
    }

    @Override
    public void bindData() {
        doRefresh();
    }

    private void loadData() {
        // Without a logged-in user, no request is made and no callback runs.
        if (!NewsApplication.isLogin()) return;
        UserUtils.list(page + "", limit + "", NewsApplication.getUser_info().getSessionId(), NewsApplication.getmUserID(),
                new JsonCallback<BaseEntity<AddressListBean>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<AddressListBean>> response) {
                        // Refresh and load-more indicators are stopped before the body is checked,
                        // so they end even when the response is a failure.
                        mLoadingLayout.showContent();
                        mPullToRefreshRecyclerView.finishRefresh();
                        mPullToRefreshRecyclerView.finishLoadMore();
                        if (response == null ||
                                response.body() == null ||
                                !response.body().isSuccess() ||
                                response.body().getData() == null) {
                            mLoadingLayout.showError();
                            return;
                        }
                        ArrayList<AddressListBean.ListBean> list = response.body().getData().getList();
                        // An empty page 1 means the user has no addresses. An empty later page
                        // means the previous page was the last one.
                        if (list == null || list.size() == 0) {
                            if (page == 1) {
                                mLoadingLayout.showEmpty();
                            } else {
                                mPullToRefreshRecyclerView.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        if (page == 1) {
                            setList(list);
                        } else {
                            addMore(list);
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity<AddressListBean>> response) {
                        super.onError(response);
                        mLoadingLayout.showError();
                    }
                });
    }

    /**
     * For example, with limit 20, a page of 7 rows is appended and load-more is switched off,
     * while a full page of 20 leaves it on.
     */
    private void addMore(List<AddressListBean.ListBean> list) {
        int addCnt = list.size();
        adapter.getmData().addAll(list);
        notifyDataSetChanged(true, addCnt);
        if (addCnt < limit) {
            mPullToRefreshRecyclerView.finishLoadMoreWithNoMoreData();
        }
    }

    private void setList(List<AddressListBean.ListBean> list) {
        // Clears the old rows so a page-1 result replaces the list instead of extending it.
        if (adapter != null && adapter.getmData() != null) adapter.getmData().clear();
        if (adapter == null) {
            adapter = new MyAddressAdapter(getActivity(), list);
            adapter.setOnBindClickListener(new MyAddressAdapter.OnBindClickListener() {
                @Override
                public void bindClickListener(AddressListBean.ListBean data) {
                    // Opens the edit screen with the tapped entry under "data", for a result with
                    // EDIT_ADDRESS_REQUEST_CODE, whatever mSource is.
                    ARouter.getInstance().build("/mine/edit_address_activity")
                            .withString("type", "edit")
                            .withParcelable("data", data)
                            .navigation(getActivity(), EDIT_ADDRESS_REQUEST_CODE);

                }
            });
            if(TextUtils.equals(mSource,"ExchangeCardCouponActivity")){
                // Stores the composed address (region parts each followed by a space, then the
                // street) in customAddress. It then returns the entry under "data" with RESULT_OK
                // and finishes the activity.
                adapter.setOnItemClickListener((view, position, data) -> {
                    Intent intent = new Intent();
                    StringBuilder builder = new StringBuilder();
                    if (StringUtil.isNotEmpty(data.getRecvProvince())){
                        builder.append(data.getRecvProvince()+" ");
                    }
                    if (StringUtil.isNotEmpty(data.getRecvCity())) {
                        builder.append(data.getRecvCity()+" ");
                    }
                    if (StringUtil.isNotEmpty(data.getRecvCounty())){
                        builder.append(data.getRecvCounty()+" ");
                    }
                    data.setCustomAddress(builder.toString()+data.getRecvAddr());
                    intent.putExtra("data", data);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                });
            }else if(TextUtils.equals(mSource,"ANDROID_SCRIPT_MY_ADDRESS")){
                // Trims the street first and composes the same address. It then posts the entry on
                // the LiveEventBus channel named "ANDROID_SCRIPT_MY_ADDRESS" instead of setting an
                // activity result.
                adapter.setOnItemClickListener((view, position, data) -> {
                    if (data.getRecvAddr()!=null){
                        data.setRecvAddr(data.getRecvAddr().trim());
                    }
                    StringBuilder builder = new StringBuilder();
                    if (StringUtil.isNotEmpty(data.getRecvProvince())){
                        builder.append(data.getRecvProvince()+" ");
                    }
                    if (StringUtil.isNotEmpty(data.getRecvCity())) {
                        builder.append(data.getRecvCity()+" ");
                    }
                    if (StringUtil.isNotEmpty(data.getRecvCounty())){
                        builder.append(data.getRecvCounty()+" ");
                    }
                    data.setCustomAddress(builder+data.getRecvAddr());

                    LiveEventBus
                            .get("ANDROID_SCRIPT_MY_ADDRESS")
                            .post(data);

                    getActivity().finish();
                });
            }
            setAdapter(adapter);
        } else {
            // The adapter already exists and its rows were cleared above, so this refills it with
            // the new page-1 rows.
            adapter.getmData().addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doRefresh() {
        // Calls arriving before the list view exists are ignored.
        if (null == mPullToRefreshRecyclerView) return;
        // An earlier last page may have switched load-more off, so a refresh turns it back on.
        mPullToRefreshRecyclerView.setEnableLoadMore(true);
        page = 1;
        loadData();
    }

    @Override
    public void doLoadMore() {
        page++;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_address;
    }
}
