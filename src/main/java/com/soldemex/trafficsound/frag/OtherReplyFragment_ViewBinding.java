/*
 * Connects OtherReplyFragment's three view fields to the views with matching IDs in the inflated
 * layout, and releases them later. unbind nulls the fields and clears target, so a second call
 * throws.
 */
package com.soldemex.trafficsound.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class OtherReplyFragment_ViewBinding implements Unbinder {

    private OtherReplyFragment target;

    public OtherReplyFragment_ViewBinding(OtherReplyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has another class; the
        // quoted field name goes into that error.
        target.commentbg = Utils.findRequiredViewAsType(source, R.id.comment_bg, "field 'commentbg'",
                LinearLayout.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'",
                SwipeToLoadLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'",
                RecyclerView.class);

    }

    @Override
    public void unbind() {
        OtherReplyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentbg = null;
        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
    }
}
