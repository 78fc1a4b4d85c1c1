/*
 * Binds the fragment's image view by id when constructed and clears it on unbind. The target
 * reference is nulled first, so a second unbind throws IllegalStateException instead of clearing
 * twice.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.coverpic;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class CoverImageItemFragment_ViewBinding implements Unbinder {

    private CoverImageItemFragment target;

    public CoverImageItemFragment_ViewBinding(CoverImageItemFragment target, View source) {
        this.target = target;

        // Throws if the layout has no image view with this id, so the field is non-null after
        // binding.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imgId, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CoverImageItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
