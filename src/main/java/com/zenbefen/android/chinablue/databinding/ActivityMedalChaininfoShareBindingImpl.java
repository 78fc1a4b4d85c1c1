/*
 * Concrete binding for the activity_medal_chaininfo_share layout that only finds views: it has no
 * variables and no observed fields. The static table maps each id to a slot in bindings[]. The
 * private constructor passes those slots to the superclass in its parameter order. invalidateAll
 * sets the single flag and requests a rebind, and executeBindings simply clears it, because
 * nothing is bound to data.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMedalChaininfoShareBindingImpl extends ActivityMedalChaininfoShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so this stays null.
        sIncludes = null;
        // Slots 1 to 14 come from ids. Slot 0 is the root RelativeLayout, which is found without
        // an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.top_layout, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.medal_share_root, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.medal_name, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.wb_root, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.chain_medal_wb, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.to_big, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.medal_from_label, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.medal_from, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.medal_getTime, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.medal_number, 10);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.medal_share_qr, 11);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.medal_share_qr_line, 12);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.share_b, 13);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.activity_share_bill_recycleViewId, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityMedalChaininfoShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indices 0 to 14. Fewer would make the constructor's read of bindings[14]
        // go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMedalChaininfoShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.fenmevik.chinabluenews.web.x5.X5WebView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the tag that was used to find the root, once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the one flag set, so the binding reports pending work until its first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0, the only flag in use.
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
        // No variable is stored, but the method still returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the flag is the whole pass. Afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
