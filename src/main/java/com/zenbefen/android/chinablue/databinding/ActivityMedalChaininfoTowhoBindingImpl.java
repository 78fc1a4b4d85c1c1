/*
 * Builds the concrete binding for activity_medal_chaininfo_towho. The public constructor maps the
 * view tree into a six-slot array, with slot 0 the root LinearLayout and slots 1 to 5 the views
 * listed in sViewsWithIds. It then casts slots 1 to 5, among them an X5WebView and a
 * FragmentContainerView, to the types the superclass constructor takes. One dirty flag tracks
 * whether a rebind is pending. invalidateAll sets it and calls requestRebind, executeBindings
 * clears it, and hasPendingBindings reads it. With no variables or observed fields, rebinding sets
 * no view.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of activity_medal_chaininfo_towho: it maps the layout's views to their slots.
 */
public class ActivityMedalChaininfoTowhoBindingImpl extends ActivityMedalChaininfoTowhoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is the slot it fills. For example, chain_medal_wb is slot 2 and is cast
        // to X5WebView, so that id must belong to a view of that type.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.chain_medal_infor, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.chain_medal_wb, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.top_layout, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.towho, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.wb_root, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMedalChaininfoTowhoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: the root at index 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMedalChaininfoTowhoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in slot order, and a view whose type differs from its cast throws
        // ClassCastException before the binding exists.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.fenmevik.chinabluenews.web.x5.X5WebView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared after mapping, and setRootTag records this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // Returns true for every id and keeps nothing, since this binding has no variable
            // fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, because the local field count passed to the
        // superclass is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind only resets the flag to 0, so hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
