/*
 * Shows a paged list of subscribed broadcast channels in a pull-to-refresh list, loaded from a
 * server request keyed by page number and a type value. Refresh resets to page 1 and load-more
 * moves to the next page. Both call the same request, whose callback either replaces the adapter's
 * list (page 1) or appends to it. Only page-1 results set the empty or error state; later pages
 * just extend the list.
 */
package com.fenmevik.chinabluenews.oldstruct.view.tv;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BlueAppCommonListFragment;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.MySubscribeRightAdapter;
import com.fenmevik.chinabluenews.oldstruct.model.MySubscribeRightBean;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class TvSubscribeListFragment extends BlueAppCommonListFragment {

    MySubscribeRightAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        ARouter.getInstance().inject(this);
        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MySubscribeRightAdapter(getActivity(), mData,"TvSubscribeListFragment");
        mRecyclerView.setAdapter(adapter);
        // If the layout has a view with this id, it is removed and a ClassicsHeader is set as the
        // refresh header instead; layouts without it keep their header.
        View mHeader = mRootLayout.findViewById(R.id.fresh_header);
        if (mHeader != null) {
            mRootLayout.removeView(mHeader);
            mPullToRefreshRecyclerView.setRefreshHeader(new ClassicsHeader(mRootLayout.getContext()));
        }
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.blue_subscribe_empty;
    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        // Resetting to 1 makes the callback treat the response as a replacement of the whole list.
        pageNum = 1;
        requestData();
    }

    @Override
    public void doLoadMore() {
        super.doLoadMore();
        // The page is bumped before the request, and onError steps it back so the same page is
        // asked for again.
        pageNum++;
        requestData();
    }

    int pageNum = 1;
    List<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> mData;
    /**
     * Sent unchanged as the type argument of every request.
     */
    String mType;

    private void requestData() {
        CztvHttpRequest.getSubscribeByType(pageNum + "", mType, new JsonCallback<MySubscribeRightBean>() {

            @Override
            public void onSuccess(Response<MySubscribeRightBean> response) {
                // The refresh and load-more indicators stop on every success, before the body is
                // checked.
                showContent();
                mPullToRefreshRecyclerView.finishRefresh();
                stopLoadMore();
                if (response == null || response.body() == null || response.body().getData() == null) {
                    if (pageNum == 1) {
                        mRootLayout.showEmpty();
                    }
                    return;
                }
                List<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> mSubList = response.body().getData().getBroadcastChannelList();
                if (mSubList == null || mSubList.size() == 0) {
                    if (pageNum == 1) {
                        showEmpty();
                    }
                } else {
                    if (pageNum == 1) {
                        adapter.getmData().clear();
                        adapter.getmData().addAll(mSubList);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.getmData().addAll(mSubList);
                        // Example: with 20 items shown and 10 arriving, the size becomes 30, so
                        // the inserted range starts at 20 with a count of 10.
                        adapter.notifyItemRangeInserted(adapter.getmData().size() - mSubList.size(), mSubList.size());
                    }
                }
            }


            @Override
            public void onError(Response<MySubscribeRightBean> response) {
                super.onError(response);
                mPullToRefreshRecyclerView.finishRefresh();
                stopLoadMore();
                // Errors are shown only for page 1; a failed later page keeps the current list
                // and is asked for again on the next load-more.
                if (pageNum == 1) {
                    mRootLayout.showError();
                } else {
                    pageNum -= 1;
                }
            }
        });
    }

    @Override
    protected void onTry() {
        super.onTry();
        // The retry requests the current page, which is 1 whenever the error view was shown.
        showLoading();
        requestData();
    }

}
