/*
 * Fills the Banner831 binding's ten id views plus its root, and keeps no data of its own. A static
 * table maps each view id to a slot, mapBindings collects the views into an eleven-slot array, and
 * the private constructor passes slots 1 to 10 to the base class and keeps slot 0 as the root. The
 * dirty-flag methods still run the usual cycle, but executeBindings only clears the flag because
 * there are no expressions to evaluate.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of blue_item_content_new_banner831: it maps the layout's views to their slots.
 */
public class BlueItemContentNewBanner831BindingImpl extends BlueItemContentNewBanner831Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root LinearLayout, which has no entry
        // here; each id must map to a distinct slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.banner_item_title, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.banner_live_enter, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.banner_live_item, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.banner_live_thumb, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.banner_live_title, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.banner_view, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.banner_view_item, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.blue_adapter_play_video, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.blue_adapter_player_recover, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.slide_text_view_frame_layout, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BlueItemContentNewBanner831BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot 0 plus the ten id slots; the count must reach past the highest slot
        // index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BlueItemContentNewBanner831BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the base constructor. A view whose type differs from its cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.zhouwei.mzbanner.MzBannerView2) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags is all ones at this point; invalidateAll sets it to 0x1 and requests one
        // pass, which clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and any value, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; it makes hasPendingBindings return false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
