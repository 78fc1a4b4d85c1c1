/*
 * Builds the item_alpha_video binding. ViewDataBinding.mapBindings collects the root and seven
 * views with ids into an eight-slot array, which is then passed to the base constructor. Because
 * nothing is bound, the dirty flags only track the rebind cycle: invalidateAll sets bit 0 and
 * schedules a rebind, executeBindings clears the flags, and hasPendingBindings reports whether
 * that has happened yet.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of item_alpha_video: it maps the layout's views to their slots.
 */
public class ItemAlphaVideoBindingImpl extends ItemAlphaVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so these ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.blue_adapter_play_video, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.blue_adapter_player_recover, 2);
        sViewsWithIds.put(com.soldemex.trafficsound.R.id.item_alpha_video_closeId, 3);
        sViewsWithIds.put(com.soldemex.trafficsound.R.id.item_alpha_video_imgId, 4);
        sViewsWithIds.put(com.soldemex.trafficsound.R.id.item_alpha_video_loadingId, 5);
        sViewsWithIds.put(com.soldemex.trafficsound.R.id.item_alpha_video_show_clickId, 6);
        sViewsWithIds.put(com.soldemex.trafficsound.R.id.item_alpha_video_whiteBgId, 7);
    }
    // views

    public ItemAlphaVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus the seven mapped ids. A new id needs both a map entry and a
        // larger count, or mapBindings has no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAlphaVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to itemAlphaVideoRootId, which is sixth in the base constructor's
        // order. The argument order is therefore slots 1, 2, 3, 4, 5, 0, 6, 7.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Clears the tag the layout left on the root before setRootTag stores this binding on it.
        this.itemAlphaVideoRootId.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run by now, because it runs right after super
        // returns. invalidateAll replaces its all-ones value with 0x1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards every read and write of mDirtyFlags. That matters because writes to
        // a Java long are not guaranteed atomic.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can make the binding dirty this way.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags. There are no expressions to evaluate, so a rebind leaves every
        // view as it is.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
