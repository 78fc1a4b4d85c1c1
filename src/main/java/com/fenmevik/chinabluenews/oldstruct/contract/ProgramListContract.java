package com.fenmevik.chinabluenews.oldstruct.contract;

import com.fenmevik.chinabluenews.ui.LoadingLayout;

import java.util.List;

/**
 * A programme list of type T, with the loading layout that shows its states.
 */
public interface ProgramListContract {

    interface View<T> {
        void setProgramList(List<T> list);

        LoadingLayout getLoadingLayout();

        android.view.View getTablayoutMask();
    }
}
