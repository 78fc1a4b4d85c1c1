/*
 * Connects MeEightItemView's recyclerView field to the child with id me_eight_recyclerViewId in
 * the source view, and clears that field again on unbind.
 */
package com.fenmevik.chinabluenews.oldstruct.view.meeight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class MeEightItemView_ViewBinding implements Unbinder {
    private MeEightItemView target;

    public MeEightItemView_ViewBinding(MeEightItemView target) {
        this(target, target);
    }

    public MeEightItemView_ViewBinding(MeEightItemView target, View source) {
        this.target = target;

        // Throws, naming the field, if the child is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.me_eight_recyclerViewId, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MeEightItemView target = this.target;
        // A second unbind is rejected because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

    }
}
