/*
 * Assigns the hobby screen's header bar and tag grid to the activity's fields, finding each by id
 * in the given root and casting it. unbind clears both fields. It works only once, because a
 * second call finds the target already cleared and throws.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class UserHobbyActivity_ViewBinding implements Unbinder {
    private UserHobbyActivity target;

    public UserHobbyActivity_ViewBinding(final UserHobbyActivity target, View source) {
        this.target = target;

        target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_hobby, "field 'headerBar'", HeaderBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_hobby, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UserHobbyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBar = null;
        target.recyclerView = null;
    }
}
