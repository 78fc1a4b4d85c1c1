/*
 * Fills CardCouponFragment's mTabLayout from the view with id tab when constructed, and clears it
 * in unbind. Calling unbind a second time throws, because the target has already been released.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.soldemex.trafficsound.R;

public class CardCouponFragment_ViewBinding implements Unbinder {
    private CardCouponFragment target;

    public CardCouponFragment_ViewBinding(CardCouponFragment target, View source) {
        this.target = target;

        // If the view is missing or is not a TabLayout, ButterKnife throws, naming the field in
        // its message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        CardCouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
    }
}
