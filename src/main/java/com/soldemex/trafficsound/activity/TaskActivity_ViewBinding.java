/*
 * Connects TaskActivity's header bar and list fields to the views with matching ids under a given
 * root view, and clears them again on unbind. A view that is missing or has the wrong type makes
 * the constructor throw.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class TaskActivity_ViewBinding implements Unbinder {

    private TaskActivity target;

    public TaskActivity_ViewBinding(TaskActivity target, View source) {
        this.target = target;

        target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_task, "field 'headerBar'",HeaderBar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_task, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        TaskActivity target = this.target;
        // A second call to unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.headerBar = null;
            target.listView = null;
        }
    }
}
