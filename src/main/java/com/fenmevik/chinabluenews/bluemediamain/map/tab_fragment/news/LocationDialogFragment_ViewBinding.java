/*
 * Connects the location dialog's views to its fields and to its click handler, in the class form
 * ButterKnife resolves from the target's name plus _ViewBinding. The constructor looks up the
 * title and manual views, stores them in the fragment's fields, and routes taps on the manual and
 * cancel views to onViewClicked. unbind undoes every one of these steps.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tmfmini.sdk.R;

public class LocationDialogFragment_ViewBinding implements Unbinder {
    private LocationDialogFragment target;

    private View tvManualView;
    private View tvCancelView;

    /**
     * findRequiredView throws when the id is missing from the layout, so a layout without these
     * views fails at bind time rather than on the first click.
     */
    public LocationDialogFragment_ViewBinding(LocationDialogFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.tv_manual,
                "field 'tvManual' and method 'onViewClicked'");
        target.tvManual = Utils.castView(view, com.soldemex.trafficsound.R.id.tv_manual, "field 'tvManual'",
                TextView.class);
        tvManualView = view;
        // The debouncing listener ignores further clicks until the next frame, so a quick double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LocationDialogFragment target = this.target;
        // target is cleared first, so a second unbind throws instead of running the clean-up
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvManual = null;

        tvManualView.setOnClickListener(null);
        tvManualView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
