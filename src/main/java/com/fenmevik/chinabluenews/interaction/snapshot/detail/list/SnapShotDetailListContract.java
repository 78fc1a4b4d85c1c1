package com.fenmevik.chinabluenews.interaction.snapshot.detail.list;

import com.fenmevik.chinabluenews.base.AppCommonContract;

/**
 * Contract of the snapshot detail page (the snapshot followed by its comments).
 */
public interface SnapShotDetailListContract {

    interface Presenter extends AppCommonContract.Presenter {
        void refreshCommentList();
    }

    interface View extends AppCommonContract.View {
        void afterGetData(SnapShotDetailBean bean);

        void noComments();
    }
}
