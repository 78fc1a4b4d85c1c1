/*
 * Binds the activity's annotated view fields to views found by id under the given source view;
 * each view must exist and have the declared type. It also routes clicks on the comment input to
 * oneComment through a debouncing listener. unbind undoes this once: it nulls the fields and
 * removes the click listener, and a second call throws IllegalStateException.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.OvalCornerImageView;

public class HDThreeComActivity_ViewBinding implements Unbinder {
    private HDThreeComActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View commentContentView;

    public HDThreeComActivity_ViewBinding(final HDThreeComActivity target, View source) {
        this.target = target;

        View view;
        target.head_bar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'head_bar'", HeaderBar.class);
        target.iv_user_pic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'iv_user_pic'", OvalCornerImageView.class);
        // Looked up once and cast separately because the same view serves both the field and the
        // click binding.
        view = Utils.findRequiredView(source, R.id.dialog_comment_content, "field 'comment_content' and method 'oneComment'");
        target.comment_content = Utils.castView(view, R.id.dialog_comment_content, "field 'comment_content'", TextView.class);
        commentContentView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.oneComment();
            }
        });
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HDThreeComActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target marks the binding as released, which makes a second unbind fail at the
        // check above.
        this.target = null;

        target.head_bar = null;
        target.iv_user_pic = null;
        target.comment_content = null;
        target.name_tv = null;
        target.content_tv = null;
        target.tv_time = null;
        target.swipeToLoadLayout = null;
        target.swipeTarget = null;

        commentContentView.setOnClickListener(null);
        commentContentView = null;
    }
}
