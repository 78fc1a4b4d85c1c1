/*
 * Connects a view tree built from item_activity_exchange_new_mode to its nine typed fields.
 * mapBindings walks the tree into a ten-slot array using the id table, with slot 0 holding the
 * root LinearLayout. The constructor passes slots 1 to 9 to the parent in order, moves the root's
 * tag over to this binding and marks it dirty. Having no variables, it keeps a single flag that
 * invalidateAll sets and executeBindings clears, and hasPendingBindings reports whether that flag
 * is still set.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of item_activity_exchange_new_mode: it maps the layout's views to their slots.
 */
public class ItemActivityExchangeNewModeBindingImpl extends ItemActivityExchangeNewModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot from 1 to 9 in the order the constructor casts them; a slot holding
        // a view of another class would throw ClassCastException there.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.ios_loading, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.item_activity_exchange_new_mode_card_view, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.item_activity_exchange_new_mode_confirm, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.item_activity_exchange_new_mode_constraint_layout, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.item_activity_exchange_new_mode_go_back_btn, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.item_activity_exchange_new_mode_img, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.item_activity_exchange_new_mode_intro, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.item_activity_exchange_new_mode_title, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.item_activity_exchange_new_mode_top_bg, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemActivityExchangeNewModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slot 0 for the root plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemActivityExchangeNewModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing observable is bound, hence the 0 count and an onFieldChange that always returns
        // false.
        super(bindingComponent, root, 0
            , (com.fenmevik.chinabluenews.ui.IosLoadingLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker from the root tag; setRootTag then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with just 0x1, the only flag defined below.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags under the lock is what makes hasPendingBindings return false after
            // a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
