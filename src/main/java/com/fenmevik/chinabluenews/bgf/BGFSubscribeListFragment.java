/*
 * Shows a paged list of channels fetched with getBGFSubscribe in a BGFSubscribeAdapter and opens a
 * channel's detail route on tap. pageNum holds the paging state: doRefresh resets it to 1,
 * doLoadMore increments it, requestData sends it, and a failed later page steps it back. Results
 * for page 1 replace the list and later pages are appended. A failed or empty first page switches
 * the root view to its error or empty state.
 */
package com.fenmevik.chinabluenews.bgf;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BlueAppCommonListFragment;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.MySubscribeRightBean;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class BGFSubscribeListFragment extends BlueAppCommonListFragment {

    String mType;

    String mUrl;


    List<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> mData;


    BGFSubscribeAdapter adapter;
    /**
     * 1-based page number sent as a string with every request.
     */
    int pageNum = 1;

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.blue_subscribe_empty;
    }

    @Override
    protected void initView() {
        super.initView();

        // Injection runs before the adapter is built, so any injected mType becomes part of the
        // source page string.
        ARouter.getInstance().inject(this);
        mData=new ArrayList<>();
        mRecyclerView.setLayoutManager( new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter( adapter = new BGFSubscribeAdapter(getActivity(), mData,
                "bgfSubscribeListFragment_"+mType));
        View view = mRootLayout.findViewById(R.id.fresh_header);
        // A fresh_header view is removed and replaced by a classic refresh header only when the
        // layout has one.
        if (view != null){
            mRootLayout.removeView(view);
            mPullToRefreshRecyclerView.setRefreshHeader(new ClassicsHeader(mRootLayout.getContext()));
        }
        adapter.setOnItemClickListener((clickView, position, data) -> {
            MySubscribeRightBean.DataDTO.BroadcastChannelListDTO  bean= data;
            ARouter.getInstance().build("/news/personal_news_detail_activity")
                    .withString("id", bean.getChannelId())
                    .withString("site_id", bean.getSiteId())
                    .navigation(getActivity());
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
        pageNum++;
        requestData();
    }



    private void requestData() {
        // Skipped until initView has built the adapter.
        if(adapter==null){
            return;
        }
        // Puts the adapter into divider-less mode before any result is bound.
        adapter.setDividerGone();
        CztvHttpRequest.getBGFSubscribe(""+pageNum, new JsonCallback<MySubscribeRightBean>() {
            @Override
            public void onSuccess(Response<MySubscribeRightBean> response) {
                showListData(response);
            }

            @Override
            public void onError(Response<MySubscribeRightBean> response) {
                super.onError(response);
                noData();
            }
        });
    }

    private void noData() {
        // A failed first page shows the error view. A failed later page rolls pageNum back so the
        // next load-more asks for the same page; for example, if page 3 fails, pageNum returns to
        // 2 and the retry requests 3 again.
        if (pageNum == 1) {
            mRootLayout.showError();
        } else {
            stopLoadMore();
            pageNum--;
        }
    }

    private void showListData(Response<MySubscribeRightBean> response) {
        // Both indicators are stopped before the checks, so they end whether or not data arrived.
        showContent();
        mPullToRefreshRecyclerView.finishRefresh();
        stopLoadMore();
        if ((response == null) ||(response.body()==null) || (response.body().getData() == null)) {
            // Empty results change the view only on page 1; later pages keep the rows already
            // shown.
            if (pageNum== 1) {
                mRootLayout.showEmpty();
            }
            return;
        }
        List<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> broadcastChannelList = response.body().getData().getBroadcastChannelList();
        if ((broadcastChannelList == null)||(broadcastChannelList.size()==0)) {
            if (pageNum==1) {
                showEmpty();
            }
            return;
        }
        if (pageNum == 1) {
            adapter.getmData().clear();
            adapter.getmData().addAll(broadcastChannelList);
            adapter.notifyDataSetChanged();
        } else {
            adapter.getmData().addAll(broadcastChannelList);
            adapter.notifyItemRangeInserted(adapter.getmData().size() - broadcastChannelList.size(), broadcastChannelList.size());
        }
    }


    @Override
    protected void onTry() {
        // Retries the current pageNum without resetting it to 1.
        super.onTry();
        showLoading();
        requestData();
    }
}
