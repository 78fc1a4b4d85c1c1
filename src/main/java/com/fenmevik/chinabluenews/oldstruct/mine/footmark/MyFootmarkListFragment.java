/*
 * Shows a paged list of news entries fetched through CztvHttpRequest in a pull-to-refresh
 * RecyclerView backed by FootMarkAdapter. doRefresh resets to page 1 and doLoadMore advances the
 * page; both call requestData, whose callbacks pass the result to handlerSuccessData or
 * onRequestError. pageNum is shared state: it is set before each request and read when the
 * response arrives, to decide whether to clear the list, show the empty view or step back a page.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.footmark;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BlueAppCommonListFragment;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatImageView;

public class MyFootmarkListFragment extends BlueAppCommonListFragment {


    List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> list = new ArrayList<>();
    FootMarkAdapter adapter;
    int pageNum = 1;
    /**
     * A page returning fewer than pageSize entries is treated as the final one.
     */
    int pageSize = 30;
    /**
     * Chooses the endpoint in requestData: 0 uses recentHistory, and any other value uses
     * moreHistory.
     */
    int position;

    @Override
    protected void initView() {
        super.initView();
        ARouter.getInstance().inject(this);
        setEmptyImage(R.mipmap.theme_empty_footmark);
        mPullToRefreshRecyclerView.setRefreshHeader(new ClassicsHeader(mRootLayout.getContext()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The same list object is given to the adapter, and the field keeps the adapter for
        // handlerSuccessData.
        mRecyclerView.setAdapter(adapter = new FootMarkAdapter(getActivity(),list));
    }


    @Override
    protected void setEmptyImage(int imgRes) {
        // Only a skin-aware image view receives the picture; any other view found there is left as
        // is.
        View imageView = mRootLayout.getEmptyImageView(R.id.empty_retry);
        if (imageView instanceof SkinCompatImageView) {
            ((SkinCompatImageView) imageView).setImageResource(imgRes);
        }
    }
    @Override
    protected void loadData() {
        // The first load takes the same path as pull-to-refresh, starting from page 1 with
        // load-more enabled.
        doRefresh();
    }
    public void requestData() {

        if (position == 0) {

            CztvHttpRequest.recentHistory(pageNum, new JsonCallback<NewBlueNewsColumnListEntity>() {
                @Override
                public void onSuccess(Response<NewBlueNewsColumnListEntity> response) {
                    handlerSuccessData(response);
                }

                @Override
                public void onError(Response<NewBlueNewsColumnListEntity> response) {
                    super.onError(response);
                    onRequestError();
                }
            });
        } else {
            CztvHttpRequest.moreHistory(pageNum, new JsonCallback<NewBlueNewsColumnListEntity>() {
                @Override
                public void onSuccess(Response<NewBlueNewsColumnListEntity> response) {
                    handlerSuccessData(response);
                }

                @Override
                public void onError(Response<NewBlueNewsColumnListEntity> response) {
                    super.onError(response);
                    onRequestError();
                }
            });
        }
    }
    public void handlerSuccessData(Response<NewBlueNewsColumnListEntity> r) {
        // Both refresh and load-more indicators are finished before the body is checked, so a
        // response without data still stops the spinner.
        mRootLayout.showContent();
        mPullToRefreshRecyclerView.finishRefresh();
        mPullToRefreshRecyclerView.finishLoadMore();
        if (r != null && r.body() != null) {
            NewBlueNewsColumnListEntity entity = r.body();

                    if (entity.getData() != null && TextUtils.equals("0",entity.getStatus())
                            && entity.getData().getNodeList() != null
                            && entity.getData().getNodeList().size() != 0
                            && entity.getData().getNodeList().get(0).getContents() != null
                            && entity.getData().getNodeList().get(0).getContents().size() != 0
                    ) {
                        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> dataList = entity.getData().getNodeList().get(0).getContents();

                        // Clearing only on page 1 makes a refresh replace the rows while load-more
                        // appends to them.
                        if (pageNum == 1) {
                            adapter.getmData().clear();
                        }
                        // For example, with pageSize 30, a page of 12 entries gets the "last"
                        // marker appended, 13 rows are added, and load-more is switched off. A
                        // page of exactly 30 keeps load-more on.
                        if (dataList.size() <pageSize) {
                            // last page: append a "last" marker item and stop loading more
                            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean = new  NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                            bean.setDisplayType("last");
                            dataList.add(bean);
                            mPullToRefreshRecyclerView.finishLoadMoreWithNoMoreData();
                            mPullToRefreshRecyclerView.setEnableLoadMore(false);
                        }
                        adapter.getmData().addAll(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty later page leaves the existing rows in place, and pageNum keeps
                        // its advanced value.
                        if (pageNum == 1) {
                            mRootLayout.showEmpty();
                        }
                    }

        } else {
            // A missing response body shows the error view on any page, replacing the list.
            mRootLayout.showError();
        }
    }

    private void onRequestError() {
        // Stepping back makes the next load-more ask for the same page again. For example, if page
        // 3 fails, pageNum returns to 2, and the next doLoadMore requests 3 again.
        if (pageNum > 1) {
            pageNum--;
            mPullToRefreshRecyclerView.finishLoadMore(false);
        } else {
            mRootLayout.showError();
        }
    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        pageNum = 1;
        // Load-more is turned back on because reaching a final page earlier switched it off.
        mPullToRefreshRecyclerView.setEnableLoadMore(true);
        requestData();
    }

    @Override
    public void doLoadMore() {
        // pageNum is advanced before the request is sent, and onRequestError steps it back if the
        // request fails.
        pageNum++;
        requestData();
    }

}
