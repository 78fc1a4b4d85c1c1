/*
 * Declares the two callbacks a view implements: one shows the channel list, the other a no-network
 * state.
 */
package com.fenmevik.chinabluenews.oldstruct.contract;

import com.fenmevik.chinabluenews.oldstruct.datamodel.OnDemandListItem;

/**
 * The on-demand (replay) channels page.
 */
public interface OnDemandContract {

    interface View {
        void setView(OnDemandListItem obj);

        void showNoNetWork();
    }
}
