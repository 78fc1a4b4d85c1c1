/*
 * Shows a paged, pull-to-refresh list of subscribed broadcast channels. initView injects the
 * routed arguments and puts an adapter over mData. loadData, doRefresh, doLoadMore and onTry all
 * lead to requestData, which fetches page pageNum and passes the response to showListData, or to
 * noData on error. pageNum is the shared cursor: refresh resets it to 1, load-more raises it
 * before the request, and a failed later page lowers it again so the next load-more retries that
 * page. Page 1 replaces the list, and later pages append to it.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.subcribe;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BlueAppCommonListFragment;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.MyAllSubscribeAdapter;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class MyAllSubscribeListFragment extends BlueAppCommonListFragment {
    @Autowired
    String mType;

    @Autowired
    String mUrl;


    MyAllSubscribeAdapter adapter;


    List<SubscribeListBean.DataBean.BroadcastChannelListBean> mData;
    int pageNum = 1;

    @Override
    protected void initView() {
        super.initView();
        // Injection has to run before the adapter is built, because mType is part of the adapter's
        // tag string.
        ARouter.getInstance().inject(this);
        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter = new MyAllSubscribeAdapter(getActivity(), mData, "MyAllSubscribeListFragment_" + mType));
        // When the layout contains a fresh_header view, that view is removed and a ClassicsHeader
        // becomes the pull-to-refresh header.
        View view = mRootLayout.findViewById(R.id.fresh_header);
        if (view != null) {
            mRootLayout.removeView(view);
            mPullToRefreshRecyclerView.setRefreshHeader(new ClassicsHeader(mRootLayout.getContext()));
        }


        adapter.setOnItemClickListener((itemView, position, item) -> {
        });
    }

    @Override
    protected void loadData() {
        doRefresh();
    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        pageNum = 1;
        requestData();
    }

    @Override
    public void doLoadMore() {
        super.doLoadMore();
        pageNum += 1;
        requestData();
    }

    private void requestData() {
        // The page number is sent as a decimal string, so page 3 is sent as "3".
        CztvHttpRequest.getSubscribeList("" + pageNum, new JsonCallback<SubscribeListBean>() {

            @Override
            public void onSuccess(Response<SubscribeListBean> response) {
                showListData(response);
            }

            @Override
            public void onError(Response<SubscribeListBean> response) {
                super.onError(response);
                noData();
            }
        });
    }

    private void noData() {
        // A failure on the first page shows the error state. A failure on a later page rolls
        // pageNum back, so a failed page 3 leaves it at 2.
        if (pageNum == 1) {
            mRootLayout.showError();
        } else {
            stopLoadMore();
            pageNum -= 1;
        }
    }

    private void showListData(Response<SubscribeListBean> response) {
        showContent();
        mPullToRefreshRecyclerView.finishRefresh();
        stopLoadMore();
        if (response == null || response.body() == null || response.body().getData() == null) {
            if (pageNum == 1) {
                mRootLayout.showEmpty();
            }
            return;
        }
        List<SubscribeListBean.DataBean.BroadcastChannelListBean> result = response.body().getData().getBroadcastChannelList();
        if (result == null || result.size() == 0) {
            if (pageNum == 1) {
                showEmpty();
            }
            return;
        }

        // Page 1 clears the list before adding, so a refresh replaces the old rows instead of
        // duplicating them.
        if (pageNum == 1) {
            adapter.getmData().clear();
            adapter.getmData().addAll(result);
            adapter.notifyDataSetChanged();
        } else {
            adapter.getmData().addAll(result);
            // Appended rows start at the old size: with 20 shown and 10 arriving, the list grows
            // to 30 and rows 20 to 29 are reported as inserted.
            adapter.notifyItemRangeInserted(adapter.getmData().size() - result.size(), result.size());
        }
    }

    @Override
    protected void onTry() {
        super.onTry();
        showLoading();
        requestData();
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.blue_subscribe_empty;
    }


}
