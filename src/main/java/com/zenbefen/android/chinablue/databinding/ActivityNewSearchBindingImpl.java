/*
 * Fills the activity_new_search holder. mapBindings walks the root into a four-slot array, slots 1
 * to 3 become the back button, indicator and pager, and slot 0 is kept as the root. invalidateAll
 * sets the dirty flag and executeBindings clears it without writing any view.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityNewSearchBindingImpl extends ActivityNewSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers match the array positions cast in the private constructor, with 0
        // reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.activityMyCoverBack, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.activityMyCoverMagicIndicator, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.activityMyCoverViewpager2, 3);
    }
    // views
    @NonNull
    private final skin.support.widget.SkinCompatLinearLayout boundRoot;

    public ActivityNewSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 4 covers the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNewSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, then the three views in the parent constructor's order.
        super(bindingComponent, root, 0
            , (skin.support.widget.SkinCompatImageView) bindings[1]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMagicIndicator) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.boundRoot = (skin.support.widget.SkinCompatLinearLayout) bindings[0];
        // Clear the root's tag, then setRootTag stores this binding on the root.
        this.boundRoot.setTag(null);
        setRootTag(root);
        // Starts life with one pending rebind that has nothing to apply.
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
            // Set from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view changes.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
