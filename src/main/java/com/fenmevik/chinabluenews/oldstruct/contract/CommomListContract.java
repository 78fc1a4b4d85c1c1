package com.fenmevik.chinabluenews.oldstruct.contract;

import java.util.List;

/**
 * A screen that shows a list of T: the loaded items, the empty and no-network states, and a retry.
 */
public interface CommomListContract {

    interface View<T> extends BaseView {
        void addToList(T item);

        void setList(T item);

        void setList(List<T> list);

        void showView();

        void retry();

        void showNoData();

        void showNoNetwork();
    }
}
