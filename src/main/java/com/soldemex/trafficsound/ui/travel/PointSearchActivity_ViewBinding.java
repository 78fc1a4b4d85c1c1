/*
 * Links PointSearchActivity's search box and result list to their views. The one-argument
 * constructor searches the activity's window and the other searches any given root, failing with a
 * message naming the field if a view is missing or of the wrong type. unbind clears both fields
 * and throws if it is called a second time.
 */
package com.soldemex.trafficsound.ui.travel;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class PointSearchActivity_ViewBinding implements Unbinder {
    private PointSearchActivity target;

    public PointSearchActivity_ViewBinding(PointSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PointSearchActivity_ViewBinding(PointSearchActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PointSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.recyclerView = null;
    }
}
