/*
 * Connects MorningNewsListActivity's view fields to views found by id in a source view, and
 * forwards debounced clicks on the home view to the activity's onClick. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set. unbind clears the fields and the click listener, and a binding can be cleared only once.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class MorningNewsListActivity_ViewBinding implements Unbinder {
    private MorningNewsListActivity target;

    private View view7f0800c5;

    public MorningNewsListActivity_ViewBinding(MorningNewsListActivity target) {
        // A required id that is absent from the source view makes the lookup throw instead of
        // leaving a null field.
        this(target, target.getWindow().getDecorView());
    }

    public MorningNewsListActivity_ViewBinding(final MorningNewsListActivity target, View source) {
        this.target = target;

        target.go_back_btn = Utils.findRequiredViewAsType(source,R.id.go_back_btn,"field 'go_back_btn'",ImageView.class);
        // The iv_jump_main view is also kept in a binding field, so unbind can still detach its
        // listener after the activity's field is nulled.
        View view7f0800c5 = Utils.findRequiredView(source, R.id.iv_jump_main, "field 'mHomeView' and method 'onClick'");
        target.mHomeView = view7f0800c5;
        this.view7f0800c5 = view7f0800c5;
        view7f0800c5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_right_subscribe = Utils.findRequiredViewAsType(source, R.id.iv_subscribe_channel, "field 'iv_right_subscribe'", ImageView.class);
    }

    @Override
    public void unbind() {
        MorningNewsListActivity target = this.target;
        // A second unbind call throws here instead of touching state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.go_back_btn = null;
        target.mHomeView = null;
        target.iv_right_subscribe  = null;

        view7f0800c5.setOnClickListener(null);
        view7f0800c5 = null;

    }
}
