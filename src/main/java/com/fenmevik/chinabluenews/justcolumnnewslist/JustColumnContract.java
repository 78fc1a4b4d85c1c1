package com.fenmevik.chinabluenews.justcolumnnewslist;

import com.fenmevik.chinabluenews.base.AppCommonContract;

/**
 * Contract of the plain column list (JustColumnNewsListFragment and its presenter).
 */
public interface JustColumnContract {

    interface Presenter extends AppCommonContract.Presenter {
    }

    interface View extends AppCommonContract.View {
        void finishLoadMoreNoData();
    }
}
