/*
 * Binds and clears the view fields of UserBirthdayActivity. The constructor looks up the header
 * and the date picker in the given view and fails if either id is missing or has another type.
 * unbind nulls both fields and the activity reference, so a second unbind throws
 * IllegalStateException.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class UserBirthdayActivity_ViewBinding implements Unbinder {

    private UserBirthdayActivity activity;

    public UserBirthdayActivity_ViewBinding (UserBirthdayActivity act , View view) {
        activity = act;
        act.title = Utils.findRequiredViewAsType(view, R.id.title , "field 'title'" , HeaderBar.class);
        act.datePicker = Utils.findRequiredViewAsType(view, R.id.datePicker , "field 'datePicker'" , DatePicker.class);
    }
    @Override
    public void unbind () {
        UserBirthdayActivity act = this.activity;
        if(act == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            act.title = null;
            act.datePicker = null;
        }
    }
}
