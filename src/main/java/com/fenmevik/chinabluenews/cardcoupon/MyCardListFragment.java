/*
 * Shows the user's card list. initView creates the presenter and sets up the refresh header and
 * layout manager on views supplied by the base class. loadData starts the presenter and then asks
 * for an automatic refresh. Each refresh that goes through doRefresh is also reported to an
 * optional listener.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BlueAppCommonListFragment;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatImageView;

public class MyCardListFragment extends BlueAppCommonListFragment<GetListDataPresenter> {
    private GetListDataPresenter mPresenter;
    /**
     * Told of each doRefresh; when null, nobody is told.
     */
    onAutoRefreshListenner listenner;

    public static MyCardListFragment newInstance(String str1) {
        Bundle args = new Bundle();
        MyCardListFragment fragment = new MyCardListFragment();
        // The single argument is stored under key_str1.
        args.putString("key_str1", str1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        ARouter.getInstance().inject(this);
        setEmptyImage(R.mipmap.theme_empty_hudong);

        // Keeps the presenter both in the base class and in mPresenter; loadData reads mPresenter.
        setPresenter(mPresenter = new GetListDataPresenter(this));
        mPullToRefreshRecyclerView.setRefreshHeader(new ClassicsHeader(mRootLayout.getContext()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void setEmptyImage(int drawable) {
        View emptyImageView = mRootLayout.getEmptyImageView(R.id.empty_retry);
        // Only a skin-aware image view takes the drawable; any other view type keeps its current
        // empty-state image.
        if (emptyImageView instanceof SkinCompatImageView) {
            ((SkinCompatImageView) emptyImageView).setImageResource(drawable);
        }
    }

    @Override
    protected void loadData() {
        // Null until initView has run, in which case only the automatic refresh happens.
        if (mPresenter != null) {
            mPresenter.start();
        }
        autoRefresh();
    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        // Runs after the base refresh, so the listener is told only once that work has begun.
        if (listenner != null) {
            listenner.onAutoRefresh();
        }
    }

    @Override
    public void showContent() {
        super.showContent();
    }

    public void setOnAutoRefreshListenner(onAutoRefreshListenner listenner) {
        this.listenner = listenner;
    }

    public interface onAutoRefreshListenner {
        void onAutoRefresh();
    }
}
