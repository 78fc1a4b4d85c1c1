/*
 * Concrete binding for blue_fragment_category that finds seven views and evaluates no expressions.
 * The static table gives each of six ids a slot from 1 to 6, and mapBindings fills a seven-element
 * array from the inflated tree. The private constructor casts those slots up to the parent's
 * fields and keeps slot 0, the root LinearLayout. Dirty tracking uses one bit: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of blue_fragment_category: it maps the layout's views to their slots.
 */
public class BlueFragmentCategoryBindingImpl extends BlueFragmentCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots in field order, for example back_to_top to 1 and top_fixed_view to 6;
        // slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.back_to_top, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.base_loading_view, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.blue_fragment_list_item_id, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.recycler_view, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.refresh_layout, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.top_fixed_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BlueFragmentCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is one more than the top slot, 6, leaving room for the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BlueFragmentCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast requires the view with that id to have the listed class, or construction fails
        // with ClassCastException; slot 3 is cast to plain View, so any view passes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (top.onecity.lxh.baselibrary.widget.LoadingLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            );
        // The root at slot 0 must be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag used for mapping before the binding tag is set.
        this.mboundView0.setTag(null);
        // Puts this binding on the root so that DataBindingUtil.getBinding returns it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // rebind.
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
            // Nonzero from invalidateAll until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables here, so any id is reported as set and then dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so false reports that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind has no views to update; it only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
