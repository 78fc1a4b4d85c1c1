/*
 * Assigns the ID card screen's header bar and two input fields to the activity's fields, finding
 * each by id in the given root and casting it. unbind sets them to null. Only the first call
 * succeeds, because it clears the stored target and any later call throws IllegalStateException.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class UserIdCardActivity_ViewBinding implements Unbinder {
    private UserIdCardActivity target;

    public UserIdCardActivity_ViewBinding(final UserIdCardActivity target, View source) {
        this.target = target;

        target.hbTittle = Utils.findRequiredViewAsType(source, R.id.hb_tittle, "field 'hbTittle'", HeaderBar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIDCard = Utils.findRequiredViewAsType(source, R.id.et_ID_card, "field 'etIDCard'", EditText.class);
    }

    @Override
    public void unbind() {
        UserIdCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields is what lets the check above catch a repeated
        // unbind.
        this.target = null;

        target.hbTittle = null;
        target.etName = null;
        target.etIDCard = null;
    }
}
