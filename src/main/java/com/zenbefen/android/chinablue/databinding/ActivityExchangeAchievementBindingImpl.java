/*
 * Builds the binding for an inflated activity_exchange_achievement tree. mapBindings places the
 * LinearLayout root and seven id-bearing views into an eight-slot array, using the slot numbers in
 * the static id table. The private constructor casts slots 1 to 7 into the base fields, keeps slot
 * 0 as the root and marks the binding dirty. The layout has no variables or observed fields, so a
 * rebind only clears the flag.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of activity_exchange_achievement: it maps the layout's views to their slots.
 */
public class ActivityExchangeAchievementBindingImpl extends ActivityExchangeAchievementBinding  {

    /**
     * Null, as the layout includes no other layouts; only the id table below is filled.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the base field order; for example, R.id.loading maps to 4, and the
        // constructor casts bindings[4] to IosLoadingLayout.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.float_integral, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.float_integral_item, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.go_back, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.loading, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.recycler_view, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.rule, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.top_bg, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityExchangeAchievementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityExchangeAchievementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another class at one of these ids throws ClassCastException here, and an id
        // missing from the tree leaves its slot null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (com.fenmevik.chinabluenews.ui.IosLoadingLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that put the root into slot 0.
        this.mboundView0.setTag(null);
        // Records the binding on the root so that DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it replaces the all-ones initial value on the
                // constructor's call.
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
            // True for every id and value, with nothing stored, because no variables are declared.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; zeroing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
