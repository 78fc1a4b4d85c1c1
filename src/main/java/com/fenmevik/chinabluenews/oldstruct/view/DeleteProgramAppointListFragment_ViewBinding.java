/*
 * Connects DeleteProgramAppointListFragment's loading layout field to the view with that id in the
 * inflated layout, and clears the field again on unbind. It holds its target until unbind, and
 * unbinding twice throws IllegalStateException.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class DeleteProgramAppointListFragment_ViewBinding implements Unbinder {

    private DeleteProgramAppointListFragment target;

    public DeleteProgramAppointListFragment_ViewBinding(DeleteProgramAppointListFragment target, View source) {
        this.target = target;

        // ButterKnife throws if the layout lacks this id or the view is not a LoadingLayout.
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        DeleteProgramAppointListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingLayout = null;
    }
}
