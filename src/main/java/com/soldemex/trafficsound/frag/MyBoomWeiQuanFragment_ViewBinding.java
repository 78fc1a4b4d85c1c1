/*
 * Fills the fragment's six view fields by looking up each id in the given root view, and sets them
 * back to null in unbind.
 */
package com.soldemex.trafficsound.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class MyBoomWeiQuanFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound, which unbind sets to null to mark the bindings as cleared.
     */
    private MyBoomWeiQuanFragment target;

    /**
     * findRequiredViewAsType throws if an id is missing or its view has another type, and the
     * quoted field name is used in that error message.
     */
    public MyBoomWeiQuanFragment_ViewBinding(MyBoomWeiQuanFragment target, View source) {
        this.target = target;

        target.boombg = Utils.findRequiredViewAsType(source, R.id.boomweiquan_bg, "field 'boombg'", LinearLayout.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_boom, "field 'radioGroup'", RadioGroup.class);
        target.left = Utils.findRequiredViewAsType(source, R.id.rb_left_boom, "field 'left'", RadioButton.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.rb_right_boom, "field 'right'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MyBoomWeiQuanFragment target = this.target;
        // A second call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        // After this, the fragment's view fields must not be used until they are bound again.
        target.boombg = null;
        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
        target.radioGroup = null;
        target.left = null;
        target.right = null;
    }
}
