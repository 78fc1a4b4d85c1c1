/*
 * Connects the driver-card screen's views to a UserDriverCardActivity. The constructor looks up
 * each view by id inside the given root, casts it to the field's type and assigns it. It also
 * routes taps on the two clickable rows to the activity's onClick. unbind undoes this, and only
 * the first call succeeds because that call clears the stored target.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class UserDriverCardActivity_ViewBinding implements Unbinder {
    private UserDriverCardActivity target;

    /**
     * These two views are kept only so that unbind can detach their click listeners later.
     */
    private View showCardView;
    private View showCarView;

    public UserDriverCardActivity_ViewBinding(final UserDriverCardActivity target, View source) {
        this.target = target;

        View view;
        target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", HeaderBar.class);
        target.inputCard = Utils.findRequiredViewAsType(source, R.id.inputCard, "field 'inputCard'", EditText.class);
        target.inputNo = Utils.findRequiredViewAsType(source, R.id.inputNo, "field 'inputNo'", EditText.class);
        // The view is looked up as a plain View first because the same view fills the showCard
        // field and also receives the click listener.
        view = Utils.findRequiredView(source, R.id.showCard, "field 'showCard' and method 'onClick'");
        target.showCard = Utils.castView(view, R.id.showCard, "field 'showCard'", LinearLayout.class);
        showCardView = view;
        // The debounced listener merges rapid repeated taps into one. Both rows send their taps to
        // the same onClick, which has to tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.showCar, "field 'showCar' and method 'onClick'");
        target.showCar = Utils.castView(view, R.id.showCar, "field 'showCar'", LinearLayout.class);
        showCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.showCardType = Utils.findRequiredViewAsType(source, R.id.show_CardType, "field 'showCardType'", TextView.class);
        target.showCarType = Utils.findRequiredViewAsType(source, R.id.show_CarType, "field 'showCarType'", TextView.class);
    }

    @Override
    public void unbind() {
        UserDriverCardActivity target = this.target;
        // A repeated unbind fails here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tittle = null;
        target.inputCard = null;
        target.inputNo = null;
        target.showCard = null;
        target.showCar = null;
        target.showCardType = null;
        target.showCarType = null;

        // Removing the listeners stops the retained views from calling back into the released
        // activity.
        showCardView.setOnClickListener(null);
        showCardView = null;
        showCarView.setOnClickListener(null);
        showCarView = null;
    }
}
