package com.fenmevik.chinabluenews.cityservice;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.soldemex.trafficsound.R;

/**
 * The load-more row of the app's lists: loading, failed (tap to retry) and no-more states.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.custom_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.custom_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.custom_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.custom_load_more_end;
    }
}
