/*
 * Fills the activity's header bar and list fields with the required views found by id in the given
 * root view; unbind sets both fields to null and drops the reference to the activity.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class SetUpActivity_ViewBinding implements Unbinder {
    private SetUpActivity target;

    public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
        this.target = target;

        target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_setup, "field 'headerBar'", HeaderBar.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycle_setup, "field 'recycleview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SetUpActivity target = this.target;
        // A second unbind call throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBar = null;
        target.recycleview = null;
    }
}
