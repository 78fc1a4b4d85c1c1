/*
 * Pairs a Presenter, which loads, refreshes and supplies the list adapter, with a View that
 * switches between loading, content, empty, error and header states and closes refresh and
 * load-more indicators.
 */
package com.fenmevik.chinabluenews.bluemediamain.bluemedia;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Contract of a blue-media channel page: its channel header and news list.
 */
public interface NewsColumnContract {

    interface Presenter {
        void getData();

        void refresh();

        RecyclerView.Adapter getAdapter();
    }

    interface View {
        Context getContext();

        void showLoading();

        void showContent();

        void showEmpty();

        /**
         * Takes a resource id, not a message string, so the view resolves the text itself.
         */
        void showError(int errorResId);

        void showHeaderContent();

        void finishRefresh();

        void finishLoadMore();

        void getDataFail();
    }
}
