/*
 * Builds the binding for an inflated activity_chain_transfer_user_list tree. It maps the root and
 * eight id-bearing views into a nine-slot array, casts each to its field type and passes them to
 * the base constructor. The static id table decides which slot each view lands in, and the
 * constructor reads those slots in the same order. invalidateAll then marks the binding dirty.
 * With no variables or observed fields, a rebind only clears that flag.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of activity_chain_transfer_user_list: it maps the layout's views to their
 * slots.
 */
public class ActivityChainTransferUserListBindingImpl extends ActivityChainTransferUserListBinding  {

    /**
     * Stays null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered 1 to 8 in the order of the base fields, and slot 0 holds the root; for
        // example, the view with R.id.search_input goes to bindings[6], which the constructor
        // casts to ClearEditText.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.followers_recyclerview, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.followers_refresh_layout, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.go_back, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.loading, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.root_id, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.search_input, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.search_loading, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.search_recyclerview, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChainTransferUserListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChainTransferUserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in slot order; a layout view of another class throws ClassCastException, and
        // an id absent from the tree leaves its slot null.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (com.fenmevik.chinabluenews.ui.LoadingLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (com.fenmevik.chinabluenews.ui.ClearEditText) bindings[6]
            , (com.fenmevik.chinabluenews.ui.LoadingLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag that led mapBindings to put this view in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding on that view can
        // return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single defined flag; the constructor's call replaces the all-ones starting
                // value.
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
            // Accepts any id and value, null included, storing nothing, because the layout has no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing observed can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
