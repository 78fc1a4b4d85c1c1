/*
 * Wires the header bar and image grid of UserSafeCardActivity from the inflated layout by id, and
 * each lookup requires its view to exist with the stated type. unbind nulls both fields and throws
 * if the bindings were already cleared.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class UserSafeCardActivity_ViewBinding implements Unbinder {
    private UserSafeCardActivity target;

    public UserSafeCardActivity_ViewBinding(UserSafeCardActivity target, View source) {
        this.target = target;

        target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", HeaderBar.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UserSafeCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tittle = null;
        target.image = null;
    }
}
