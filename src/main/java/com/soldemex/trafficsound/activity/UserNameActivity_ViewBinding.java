/*
 * Wires the three views of UserNameActivity from the inflated layout by resource id. Each lookup
 * fails if its view is missing or of another type. unbind clears the three fields, and it may run
 * only once per binding.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class UserNameActivity_ViewBinding implements Unbinder {
    private UserNameActivity target;

    public UserNameActivity_ViewBinding(UserNameActivity target, View source) {
        this.target = target;

        target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_username, "field 'headerBar'", HeaderBar.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.et_edit_username, "field 'username'", EditText.class);
        target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserNameActivity target = this.target;
        // The target is nulled on the first unbind, so a second call throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBar = null;
        target.username = null;
        target.iv_clear = null;
    }
}
