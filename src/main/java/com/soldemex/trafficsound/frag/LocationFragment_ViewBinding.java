/*
 * Assigns LocationFragment's text view and image view from the inflated layout by id, failing if
 * either is missing or of another type. unbind sets both fields back to null and throws
 * IllegalStateException if called a second time.
 */
package com.soldemex.trafficsound.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class LocationFragment_ViewBinding implements Unbinder {
    private LocationFragment target;

    public LocationFragment_ViewBinding(LocationFragment target, View source) {
        this.target = target;

        target.tvLocationShowLocation = Utils.findRequiredViewAsType(source, R.id.tv_location_showLocation, "field 'tvLocationShowLocation'", TextView.class);
        target.imageLocation = Utils.findRequiredViewAsType(source, R.id.image_location, "field 'imageLocation'", ImageView.class);
    }

    @Override
    public void unbind() {
        LocationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind is caught by the check above.
        this.target = null;

        target.tvLocationShowLocation = null;
        target.imageLocation = null;
    }
}
