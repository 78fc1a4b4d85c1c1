/*
 * Binds the header and the archive-number input of UserCarCardActivity by id, and construction
 * fails if either view is missing or has another type. unbind clears both fields and the activity
 * reference; calling it a second time throws IllegalStateException.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class UserCarCardActivity_ViewBinding implements Unbinder {
    private UserCarCardActivity activity;

    public UserCarCardActivity_ViewBinding (UserCarCardActivity act , View view) {
        activity = act;
        act.tittle = Utils.findRequiredViewAsType(view, R.id.tittle , "field 'tittle'" , HeaderBar.class);
        act.etNo = Utils.findRequiredViewAsType(view, R.id.et_No , "field 'etNo'" , EditText.class);
    }
    @Override
    public void unbind () {
        UserCarCardActivity act = this.activity;
        if(act == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            act.tittle = null;
            act.etNo = null;
        }
    }
}
