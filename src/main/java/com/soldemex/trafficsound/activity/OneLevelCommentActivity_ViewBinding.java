/*
 * Connects OneLevelCommentActivity's three view fields to the views with matching ids under the
 * given root, and clears them on unbind. Each lookup is required, so ButterKnife throws if a view
 * is missing or of another type. unbind may run once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class OneLevelCommentActivity_ViewBinding implements Unbinder {
    private OneLevelCommentActivity target;

    public OneLevelCommentActivity_ViewBinding(OneLevelCommentActivity target, View source) {
        this.target = target;

        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.headerBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headerBar'", HeaderBar.class);
    }

    @Override
    public void unbind() {
        OneLevelCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled before the fields are cleared, so any later call fails at the check
        // above.
        this.target = null;

        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
        target.headerBar = null;
    }
}
