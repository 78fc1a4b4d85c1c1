/*
 * ButterKnife binding that finds R.id.loading_layout in the inflated view and assigns it to the
 * fragment's mLoadingLayout. The lookup fails when that view is missing or has another type.
 * unbind clears the field and the stored target, so a second call throws.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class BroadcastOnDemandListFragment_ViewBinding implements Unbinder {
    private BroadcastOnDemandListFragment target;

    public BroadcastOnDemandListFragment_ViewBinding(BroadcastOnDemandListFragment target, View source) {
        this.target = target;

        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        BroadcastOnDemandListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingLayout = null;
    }
}
