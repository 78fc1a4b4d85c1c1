/*
 * Binds the fragment's list, date indicator and close button fields by id from the source view.
 * findRequiredViewAsType fails when a view is missing or of the wrong type. unbind nulls those
 * fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMagicIndicator;
import com.soldemex.trafficsound.R;

public class BroadcastProgramListFragment2_ViewBinding implements Unbinder {
    private BroadcastProgramListFragment2 target;

    public BroadcastProgramListFragment2_ViewBinding(BroadcastProgramListFragment2 target, View source) {
        this.target = target;

        target.programList = Utils.findRequiredViewAsType(source, R.id.program_list, "field 'programList'", RecyclerView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicIndicator'", SkinMagicIndicator.class);
        target.mHideList = Utils.findRequiredViewAsType(source, R.id.cancelId, "field 'mHideList'", ImageView.class);
    }

    @Override
    public void unbind() {
        BroadcastProgramListFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields is what lets a repeated unbind be detected by the
        // check above.
        this.target = null;

        target.programList = null;
        target.magicIndicator = null;
        target.mHideList = null;
    }
}
