/*
 * Binds the four view fields of MyFindShiwuFragment from an inflated layout and clears them again.
 * The constructor looks up each id as a required view of the stated type; unbind nulls those
 * fields and may run once, since a second call throws.
 */
package com.soldemex.trafficsound.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class MyFindShiwuFragment_ViewBinding implements Unbinder {
    private MyFindShiwuFragment target;

    public MyFindShiwuFragment_ViewBinding(MyFindShiwuFragment target, View source) {
        this.target = target;

        // A missing view or wrong type fails the lookup, and the quoted field name goes into the
        // error message.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.shiwuBg = Utils.findRequiredViewAsType(source, R.id.shiwu_bg, "field 'shiwuBg'", LinearLayout.class);
        target.shiwuList = Utils.findRequiredViewAsType(source, R.id.shiwu_list, "field 'shiwuList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyFindShiwuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.shiwuBg = null;
        target.shiwuList = null;
    }
}
