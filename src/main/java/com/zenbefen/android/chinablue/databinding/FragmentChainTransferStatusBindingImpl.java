/*
 * Wires the twenty id-bearing views of the fragment_chain_transfer_status layout into the
 * binding's typed fields. The public constructor has mapBindings walk the inflated tree into a
 * 21-slot array, with the root LinearLayout at slot 0 and each id's view at the slot given by
 * sViewsWithIds. The private constructor casts each slot and hands it to the base class. A single
 * dirty-flag word, guarded by this object's lock, records whether a binding pass is pending:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it. The class holds no
 * variables or observed fields, so a pass only resets the flag.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of fragment_chain_transfer_status: it maps the layout's views to their slots.
 */
public class FragmentChainTransferStatusBindingImpl extends FragmentChainTransferStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include entries to resolve here.
        sIncludes = null;
        // Slot 0 is kept for the root, so ids start at slot 1. Each slot number must match the
        // index cast in the private constructor, or a view lands in the wrong field or the cast
        // fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.accept_complete_btn, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.accept_complete_btn_item, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.accept_complete_look_detail_btn, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.accept_time, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.accept_time_item, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.accept_user, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.accept_user_item, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.bottom_item, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.card_top_space, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.chain_transfer_card_view, 10);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.refuse_time, 11);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.refuse_time_item, 12);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.status_desc, 13);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.status_icon, 14);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.status_name, 15);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.transfer_content, 16);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.transfer_content_item, 17);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.transfer_loading_btn_item, 18);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.transfer_time, 19);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.transfer_time_item, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChainTransferStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 21 is the root slot plus the twenty ids mapped above, whose highest slot is
        // 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentChainTransferStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked. The arguments follow
        // slot order 1 to 20, each cast to the type of the base class field it fills, for example
        // slot 10 to ChainTransferCardView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (com.fenmevik.chinabluenews.msgchain.transfer.ChainTransferCardView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it, before setRootTag links the root
        // view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a pass, so executeBindings runs once even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets flag 0, the only flag this binding has; the lock orders this write with the reads
        // in hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until a pass runs, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and stores nothing, since the class has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No local fields are observed, so a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Binds no view; the pass only zeroes the dirty word, so hasPendingBindings reports false
     * until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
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
