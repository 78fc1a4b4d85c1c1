/*
 * Drives the discover page's list. start builds the FindAdapter, hands it to the view, turns
 * load-more off and runs the first refresh. onRefresh fetches the nodes at mView.mUrl for page
 * "1", then either replaces all rows with them or shows the empty or failed state. onLoadMore only
 * stops the view's load-more indicator. start must run first, since onRefresh and
 * setIVideoStatusChange return early while mAdapter is null.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.discover;

import com.fenmevik.chinabluenews.base.AppCommonContract;
import com.fenmevik.chinabluenews.bluemediamain.BlueNewsListController;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.mvp.BasePresenter;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * The discover page: one request for the page's address gives its nodes (header, channels,
 * subscriptions, video blocks), one row each; the page has no further pages.
 */
public class FindColumnListPresenter extends BasePresenter<AppCommonContract.View> implements AppCommonContract.Presenter {

    private final FindMainColumnListFragmentBlue mView;
    /**
     * Null until start; the early returns below depend on that.
     */
    private FindAdapter mAdapter;

    public FindColumnListPresenter(FindMainColumnListFragmentBlue view) {
        attachView(view);
        mView = view;
    }

    @Override
    public void start() {
        mAdapter = new FindAdapter(mView.getContext());
        mView.setRecyclerViewAdapter(mAdapter);
        mView.setEnableLoadMore(false);
        onRefresh();
    }

    /**
     * Taps on the rows go to the list controller (it opens the news and plays the videos).
     */
    public void setIVideoStatusChange(BlueNewsListController controller) {
        // Called before start, this does nothing and the controller is never attached.
        if (mAdapter != null) {
            mAdapter.setIBindingItemClickListener(controller);
        }
    }

    @Override
    public void onRefresh() {
        if (mAdapter == null) {
            return;
        }
        CztvHttpRequest.getMoreColumnNews(mView.mUrl, "1", null, new JsonCallback<NewBlueNewsColumnListEntity>() {
            @Override
            public void onSuccess(Response<NewBlueNewsColumnListEntity> response) {
                if (!isViewAttached()) {
                    return;
                }
                NewBlueNewsColumnListEntity body = response.body();
                List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> nodes = body == null || body.getData() == null ? null : body.getData().getNodeList();
                // stopRefresh receives the node count, for example 0 for an empty reply and 5 for
                // five nodes.
                mView.stopRefresh(nodes == null ? 0 : nodes.size());
                if (nodes == null || nodes.isEmpty()) {
                    mView.showEmpty();
                    return;
                }
                // Replaces all rows with the new nodes, so a refresh never adds to the old rows.
                mAdapter.resetAll(nodes);
                mView.showContent();
            }

            @Override
            public void onError(Response<NewBlueNewsColumnListEntity> response) {
                if (!isViewAttached()) {
                    return;
                }
                // -1 passes a failure to stopRefresh, kept apart from the 0 of an empty reply.
                mView.stopRefresh(-1);
                mView.getDataFail();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // There is no page after the first, so a load-more gesture only ends the indicator.
        mView.stopLoadMore();
    }
}
