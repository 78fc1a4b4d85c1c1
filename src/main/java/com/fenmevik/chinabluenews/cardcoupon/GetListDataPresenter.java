/*
 * Drives one coupon tab's paged list. start reads the tab status from the fragment bundle and
 * installs the adapter; onRefresh and onLoadMore set mPage and call requestData; the response
 * callback fills the adapter and tells the fragment how to end its refresh or load-more state.
 * mPage is shared between request and callback, and the callback reads it when the response
 * arrives to decide whether it is handling the first page. Until start has set mAdapter,
 * successful responses are dropped.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import android.text.TextUtils;

import com.fenmevik.chinabluenews.bluemediamain.map.mvp.BasePresenter;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * Pages of my card coupons for one tab; the fragment's "key_str1" is the tab's write-off status
 * ("0" to use, "1" used, "9" all).
 */
public class GetListDataPresenter extends BasePresenter<MyCardListFragment> {
    private final MyCardListFragment mView;
    private GetListDataAdapter mAdapter;
    private String mStatus;
    /**
     * 1-based page of the last request. A load-more that fails or returns nothing steps it back,
     * so the next load-more asks for the same page again.
     */
    private int mPage = 1;

    public GetListDataPresenter(MyCardListFragment view) {
        attachView(view);
        mView = view;
    }

    @Override
    public void start() {
        // A null bundle and a missing key both give "9".
        mStatus = mView.getFragmentBundle() == null ? "9" : mView.getFragmentBundle().getString("key_str1", "9");
        mAdapter = new GetListDataAdapter(mView.getContext(), R.layout.mycard_item_content);
        mView.setRecyclerViewAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        mPage++;
        requestData();
    }

    private void requestData() {
        CztvHttpRequest.getMyCouponList(mStatus, mPage, new JsonCallback<CardCouponEntity>() {
            @Override
            public void onSuccess(Response<CardCouponEntity> response) {
                // A response that arrives after the view detached, or before start built the
                // adapter, is ignored.
                if (!isViewAttached() || mAdapter == null) return;
                CardCouponEntity body = response.body();
                // A missing body or any status other than "0" goes through onError, so the page
                // bookkeeping is undone there too.
                if (body == null || !TextUtils.equals("0", body.getStatus())) {
                    onError(response);
                    return;
                }
                List<CardCouponEntity.DataBean.ActivityUserCouponVoListBean> list =
                        body.getData() == null ? null : body.getData().getActivityUserCouponVoList();
                // A null list counts as empty.
                int size = list == null ? 0 : list.size();
                if (mPage == 1) {
                    mAdapter.resetAll(list);
                    mView.stopRefresh(size);
                    if (size == 0) mView.showEmpty();
                    else mView.showContent();
                } else {
                    mAdapter.addAll(list);
                    // An empty later page rolls the counter back and turns load-more off. For
                    // example, page 3 comes back empty, so mPage returns to 2.
                    if (size == 0) mPage--;
                    mView.stopLoadMore();
                    mView.setEnableLoadMore(size > 0);
                }
            }

            @Override
            public void onError(Response<CardCouponEntity> response) {
                if (!isViewAttached()) return;
                if (mPage == 1) {
                    // On a failed first page the fragment gets -2 instead of an item count, then
                    // its failure view.
                    mView.stopRefresh(-2);
                    mView.getDataFail();
                } else {
                    // A failed load-more undoes its increment, so a retry requests the same page.
                    mPage--;
                    mView.stopLoadMore();
                }
            }
        });
    }
}
