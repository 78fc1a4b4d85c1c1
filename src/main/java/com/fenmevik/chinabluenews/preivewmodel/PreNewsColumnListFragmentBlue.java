package com.fenmevik.chinabluenews.preivewmodel;

import com.fenmevik.chinabluenews.base.BlueAppCommonListFragment;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.contract.NewsColumnListBlueContract;

/**
 * The one list of the browse-only mode (before the privacy terms are accepted): the preview column
 * loaded by PreNewsColumnListPresenter, its items opening the preview article page.
 */
public class PreNewsColumnListFragmentBlue extends BlueAppCommonListFragment<PreNewsColumnListPresenter> implements
        NewsColumnListBlueContract.View {

    @Override
    protected void initView() {
        super.initView();
        setPresenter(new PreNewsColumnListPresenter(this));
    }

    @Override
    public void showContent(boolean isNet) {
        showContentView();
    }
}
