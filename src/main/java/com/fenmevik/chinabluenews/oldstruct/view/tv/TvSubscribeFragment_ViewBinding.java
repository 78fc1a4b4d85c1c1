/*
 * Connects TvSubscribeFragment's RecyclerView and subscribe button to views under a supplied root
 * and sends button clicks, through a debouncing listener, to its onClick. The single constructor
 * needs the fragment's own view passed in. unbind clears both fields and the listener, and it
 * throws if called a second time.
 */
package com.fenmevik.chinabluenews.oldstruct.view.tv;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class TvSubscribeFragment_ViewBinding implements Unbinder {
    private TvSubscribeFragment target;

    private View view7f0906e2;

    @UiThread
    public TvSubscribeFragment_ViewBinding(final TvSubscribeFragment target, View source) {
        this.target = target;

        View view;
        target.leftRecycleView = Utils.findRequiredViewAsType(source, R.id.fragment_my_subscribe2_left_recycleviewId, "field 'leftRecycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.go_subscribe_btn, "field 'go_subscribe_btn' and method 'onClick'");
        // castView fails with the description string when the found view is not a RelativeLayout.
        target.go_subscribe_btn = Utils.castView(view, R.id.go_subscribe_btn, "field 'go_subscribe_btn'", RelativeLayout.class);
        view7f0906e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TvSubscribeFragment target = this.target;
        // A null target means unbind already ran, so a repeat call fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftRecycleView = null;
        target.go_subscribe_btn = null;

        // Removing the listener stops the button from keeping the fragment reachable.
        view7f0906e2.setOnClickListener(null);
        view7f0906e2 = null;
    }
}
