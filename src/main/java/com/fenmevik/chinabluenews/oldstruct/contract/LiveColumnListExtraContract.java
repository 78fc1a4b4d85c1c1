package com.fenmevik.chinabluenews.oldstruct.contract;

import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveColumnHomeItem;

/**
 * The live column: its banner and channel head above the list.
 */
public interface LiveColumnListExtraContract {

    interface View {
        void setBannerAndChannelView(LiveColumnHomeItem result);

        void showBannerAndChannelViewNoData();
    }
}
