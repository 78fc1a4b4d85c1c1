package com.fenmevik.chinabluenews.interaction.snapshot.list;

import com.fenmevik.chinabluenews.base.AppCommonContract;

/**
 * Contract of the snapshot list (and its keyword search): the list page and its presenter.
 */
public interface SnapShotListContract {

    interface Presenter extends AppCommonContract.Presenter {
        void doSnapShotFavourite(boolean hasCollected, String uuid, int position);

        void doSnapShotPraise(boolean hasPraised, int position);
    }

    interface View extends AppCommonContract.View {
        void doShare(String title, String linkUrl, String img, String pubId);
    }
}
