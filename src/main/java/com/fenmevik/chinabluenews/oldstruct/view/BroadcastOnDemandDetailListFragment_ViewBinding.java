/*
 * ButterKnife binding that finds R.id.loading_layout in the inflated view and assigns it to the
 * fragment's mLoadingLayout. findRequiredViewAsType fails when that view is missing or has another
 * type. unbind clears both the field and the stored target, so it may run only once.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class BroadcastOnDemandDetailListFragment_ViewBinding implements Unbinder {
    private BroadcastOnDemandDetailListFragment target;

    public BroadcastOnDemandDetailListFragment_ViewBinding(BroadcastOnDemandDetailListFragment target, View source) {
        this.target = target;

        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        BroadcastOnDemandDetailListFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingLayout = null;
    }
}
