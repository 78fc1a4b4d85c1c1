/*
 * Asks for the blue-media channels of one map region and gives the view either an adapter over
 * them or a noData call. The region name is read from the view's bundle; with no bundle, null is
 * sent as the region. start and onLoadMore are empty, so loading happens only when the view calls
 * onRefresh.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.bluemap;

import com.fenmevik.chinabluenews.bluemediamain.bean.BlueLocationColumnEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.mvp.BasePresenter;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Loads the blue-media channels of the region the view names (one request, no further pages).
 */
public class BlueLocationListPresenter extends BasePresenter<LocationContract.View> {

    /**
     * Kept as the concrete fragment because setting the adapter needs its getContext as well as
     * the contract's methods.
     */
    private final BlueLocationColumnListFragment mView;

    public BlueLocationListPresenter(BlueLocationColumnListFragment view) {
        attachView(view);
        mView = view;
    }

    @Override
    public void start() {
    }

    /**
     * Status "0" with at least one channel fills the strip; anything else, errors included, is
     * reported as no data.
     */
    @Override
    public void onRefresh() {
        String region = mView.getBundle() == null ? null : mView.getBundle().getString("key_str1");
        CztvHttpRequest.getBlueMediaByRegion(region, new JsonCallback<BlueLocationColumnEntity>() {
            @Override
            public void onSuccess(Response<BlueLocationColumnEntity> response) {
                // A reply arriving after unSubscribe finds no attached view and is dropped.
                if (!isViewAttached()) {
                    return;
                }
                BlueLocationColumnEntity body = response.body();
                // Example: a reply with status "1", or with status "0" but null data, gives list =
                // null, so noData runs.
                List<BlueLocationColumnEntity.DataBean.BlueMediaListBean> list = body == null || !"0".equals(body.getStatus())
                        || body.getData() == null ? null : body.getData().getBlueMediaList();
                if (list == null || list.isEmpty()) {
                    mView.noData();
                    return;
                }
                // Each successful refresh builds a new adapter instead of updating the old one.
                mView.setChannelListAdapter(new BlueLocationColumnListAdapter(mView.getContext(), list));
            }

            @Override
            public void onError(Response<BlueLocationColumnEntity> response) {
                // A failed request is shown the same way as an empty region.
                if (isViewAttached()) {
                    mView.noData();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
    }
}
