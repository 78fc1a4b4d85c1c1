/*
 * Fills the fragment_chain_transfer_confirm binding from its root view. mapBindings walks the root
 * once and puts each view whose id is in sViewsWithIds at that index of a 13-slot array. The
 * private constructor casts indexes 1 to 12 into the base fields and keeps index 0 as the root
 * LinearLayout. There are no variables or observed fields, so the bind cycle only sets, reads and
 * clears mDirtyFlags.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of fragment_chain_transfer_confirm: it maps the layout's views to their slots.
 */
public class FragmentChainTransferConfirmBindingImpl extends FragmentChainTransferConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes follow field order; for example R.id.card_item maps to 5, so bindings[5] becomes
        // cardItem.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.accept_user_back_btn, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.accept_user_confirm_btn, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.accept_user_item, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.accept_user_worn, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.card_item, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.transfer_use_confirm, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.transfer_user_item, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.wen_xin_worn, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.wen_xin_worn1_txt, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.wen_xin_worn2_txt, 10);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.wen_xin_worn3, 11);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.wen_xin_worn3_txt, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChainTransferConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the 12 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentChainTransferConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.fenmevik.chinabluenews.msgchain.transfer.ChainTransferCardView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Any root type other than LinearLayout fails this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can be looked up from that view later.
        setRootTag(root);
        // Runs after the fields are set; it marks flag 0 and schedules the first rebind.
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
            // Any nonzero value counts, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true comes back for every id.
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
            // Clearing the flags is the whole bind step; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
