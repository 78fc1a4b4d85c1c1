/*
 * Looks up the four views LiveShowFragment uses by id in the inflated layout and assigns them to
 * its fields, and unbind sets them back to null. findRequiredViewAsType fails when an id is
 * missing or has the wrong type, and the description passed in names the field for that error.
 */
package com.soldemex.trafficsound.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class LiveShowFragment_ViewBinding implements Unbinder {
    private LiveShowFragment target;

    public LiveShowFragment_ViewBinding(LiveShowFragment target, View source) {
        this.target = target;

        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.rl_no_gz = Utils.findRequiredViewAsType(source, R.id.rl_no_gz, "field 'rl_no_gz'", RelativeLayout.class);
        target.tv_no_gz = Utils.findRequiredViewAsType(source, R.id.tv_no_gz, "field 'tv_no_gz'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveShowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind hits the check above and throws
        // IllegalStateException.
        this.target = null;

        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
        target.rl_no_gz = null;
        target.tv_no_gz = null;
    }
}
