/*
 * Binds MyShareFragment's swipe layout and list views from the inflated layout by id, requiring
 * each to exist with the given type, and nulls them on unbind. A second unbind throws because the
 * first one clears the target reference.
 */
package com.soldemex.trafficsound.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class MyShareFragment_ViewBinding implements Unbinder {
    private MyShareFragment target;

    public MyShareFragment_ViewBinding(MyShareFragment target, View source) {
        this.target = target;

        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyShareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
    }
}
