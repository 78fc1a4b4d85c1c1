/*
 * Looks up each view under a root and assigns the two typed fields on the activity. It wires all
 * four clickable views through debouncing listeners that forward to onViewClicked. It keeps those
 * views in its own fields so unbind can detach their listeners later, and the target field doubles
 * as the bound or unbound flag.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

/**
 * Binds the views of UserFavActivity and sends clicks on tv_edit, rl_delete, tv_cancel and
 * go_back_btn to its onViewClicked; unbind undoes all of it exactly once.
 */
public class UserFavActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind clears it first, so a second call sees null and throws.
     */
    private UserFavActivity target;

    /**
     * Each clickable view is held here, even when the activity has no field for it, so unbind can
     * remove its listener.
     */
    private View tvEditView;
    private View rlDeleteView;
    private View goBackBtnView;
    private View tvCancelView;

    public UserFavActivity_ViewBinding(UserFavActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public UserFavActivity_ViewBinding(final UserFavActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description string
        // only feeds that error message.
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onViewClicked'");
        target.rlDelete = Utils.castView(view, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
        rlDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_cancel and go_back_btn only get a listener: the activity has no field for them, so
        // unbind has no field to null for these two.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
        goBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserFavActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEdit = null;
        target.rlDelete = null;

        tvEditView.setOnClickListener(null);
        tvEditView = null;
        rlDeleteView.setOnClickListener(null);
        rlDeleteView = null;
        goBackBtnView.setOnClickListener(null);
        goBackBtnView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
