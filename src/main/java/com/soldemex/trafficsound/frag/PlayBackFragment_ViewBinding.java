/*
 * Binds the three views PlayBackFragment needs for its share list and empty-state panel, and nulls
 * them on unbind so the fragment no longer holds the destroyed view tree. Each lookup throws if
 * its id is absent from the source view or has another type.
 */
package com.soldemex.trafficsound.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class PlayBackFragment_ViewBinding implements Unbinder {
    private PlayBackFragment target;

    public PlayBackFragment_ViewBinding(PlayBackFragment target, View source) {
        this.target = target;

        target.sharebg = Utils.findRequiredViewAsType(source, R.id.share_bg, "field 'sharebg'", LinearLayout.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PlayBackFragment target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sharebg = null;
        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
    }
}
