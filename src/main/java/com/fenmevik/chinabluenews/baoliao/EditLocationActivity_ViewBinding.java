/*
 * Binds EditLocationActivity's edit field and save icon by id and sends clicks on the save icon
 * and the back button to onViewClicked through debouncing listeners. Both clickable views are kept
 * here so unbind can detach their listeners; unbind clears the activity's fields and works only
 * once.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class EditLocationActivity_ViewBinding implements Unbinder {
    private EditLocationActivity target;

    private View view2131300923;
    private View view2131298001;

    public EditLocationActivity_ViewBinding(EditLocationActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public EditLocationActivity_ViewBinding(final EditLocationActivity target, View source) {
        this.target = target;

        View view;
        target.etLocal = Utils.findRequiredViewAsType(source, R.id.et_local, "field 'etLocal'", EditText.class);
        // The save icon is both a field and a click target, so it is looked up once, cast to
        // ImageView, and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_save_location, "field 'mTvSaveLocation' and method 'onViewClicked'");
        target.mTvSaveLocation = Utils.castView(view, R.id.tv_save_location, "field 'mTvSaveLocation'", ImageView.class);
        view2131300923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button has a listener but no field, so only this binding holds it.
        view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
        view2131298001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditLocationActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLocal = null;
        target.mTvSaveLocation = null;

        // Removing the listeners stops the views from keeping the activity reachable after unbind.
        view2131300923.setOnClickListener(null);
        view2131300923 = null;
        view2131298001.setOnClickListener(null);
        view2131298001 = null;
    }
}
