package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.AppCommonContract;

/**
 * Contract of a news column list: the list page and its presenter.
 */
public interface NewsColumnListBlueContract {

    interface Presenter extends AppCommonContract.Presenter {
        void getListData();

        RecyclerView.Adapter getAdapter();
    }

    interface View extends AppCommonContract.View {
        default RecyclerView getRecyclerView() {
            return null;
        }

        default void refresh() {
        }
    }
}
