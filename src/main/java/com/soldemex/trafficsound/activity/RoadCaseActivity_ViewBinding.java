/*
 * Binds RoadCaseActivity's header and detail text fields to views in the given layout, throwing if
 * either id is missing or has the wrong type.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class RoadCaseActivity_ViewBinding implements Unbinder {
    private RoadCaseActivity target;

    public RoadCaseActivity_ViewBinding(RoadCaseActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HeaderBar.class);
        target.lkDetail = Utils.findRequiredViewAsType(source, R.id.lk_detail, "field 'lkDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        RoadCaseActivity target = this.target;
        // target is set to null first, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.lkDetail = null;
    }
}
