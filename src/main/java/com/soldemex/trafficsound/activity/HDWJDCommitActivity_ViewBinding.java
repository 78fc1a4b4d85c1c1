/*
 * Fills the activity's three @BindView fields by looking up required views of the expected types
 * in a source view, and clears them again on unbind. The constructor keeps the target so unbind
 * can null the same fields.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class HDWJDCommitActivity_ViewBinding implements Unbinder {
    private HDWJDCommitActivity target;

    public HDWJDCommitActivity_ViewBinding(HDWJDCommitActivity target, View source) {
        this.target = target;

        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebar'", HeaderBar.class);
    }

    @Override
    public void unbind() {
        HDWJDCommitActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.titlebar = null;
    }
}
