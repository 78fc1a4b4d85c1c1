/*
 * Locates the fourteen id-bearing views of the attestation dialog layout and its root, and passes
 * them to the DialogAttestationBinding constructor so callers can reach them as typed fields. The
 * static id table fixes each view's slot. mapBindings fills a 15-slot array from the inflated
 * root, and the private constructor reads the views out of that array by index. No variables or
 * observable fields are bound, so the dirty flag only records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

public class DialogAttestationBindingImpl extends DialogAttestationBinding {

    /**
     * Null because this binding maps no included layouts; it is passed unchanged to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps each view id to its slot in the bindings array; slot 0 is the root. Ids from
        // com.soldemex.trafficsound.R share this table, so an id value equal to an earlier key
        // would overwrite that slot.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.dialog_content_itemd, 1);
        sViewsWithIds.put(R.id.cur_user_phone, 2);
        sViewsWithIds.put(R.id.edit_user_phone, 3);
        sViewsWithIds.put(R.id.edit_verify_code, 4);
        sViewsWithIds.put(R.id.get_verify_code, 5);
        sViewsWithIds.put(R.id.edit_name, 6);
        sViewsWithIds.put(R.id.edit_userid, 7);
        sViewsWithIds.put(R.id.agreement_rootId, 8);
        sViewsWithIds.put(com.soldemex.trafficsound.R.id.agreement_checkboxId, 9);
        sViewsWithIds.put(com.soldemex.trafficsound.R.id.user_agreement2, 10);
        sViewsWithIds.put(R.id.do_confure, 11);
        sViewsWithIds.put(R.id.dialog_closeId, 12);
        sViewsWithIds.put(R.id.loadinglayoutId_itemId, 13);
        sViewsWithIds.put(R.id.iosloadinglayoutId, 14);
    }

    public DialogAttestationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is one root slot plus the fourteen ids in sViewsWithIds. It must stay one
        // larger than the highest slot in that table, or a mapped view has no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DialogAttestationBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments follow the superclass constructor's order, not slot order. For example, slot 9
        // (the agreement checkbox) is the second view argument and slot 1 is the fifth. The 0
        // means no observable local fields, which matches onFieldChange always returning false.
        super(
                bindingComponent,
                root,
                0,
                (RelativeLayout) bindings[0],
                (androidx.appcompat.widget.AppCompatImageView) bindings[9],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.TextView) bindings[2],
                (androidx.appcompat.widget.AppCompatImageView) bindings[12],
                (android.widget.LinearLayout) bindings[1],
                (top.onecity.lxh.baselibrary.widget.shadowlayout.RoundedShadowLayout) bindings[11],
                (androidx.appcompat.widget.AppCompatEditText) bindings[6],
                (androidx.appcompat.widget.AppCompatEditText) bindings[3],
                (androidx.appcompat.widget.AppCompatEditText) bindings[7],
                (androidx.appcompat.widget.AppCompatEditText) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (com.fenmevik.chinabluenews.ui.IosIndicatorView) bindings[14],
                (android.widget.FrameLayout) bindings[13],
                (android.widget.TextView) bindings[10]
        );
        // Clears the tag the root carried from the inflated layout, now that mapBindings has
        // finished reading it.
        adRootContent.setTag(null);

        // Attaches this binding to the root view so later lookups from that view return it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    // The layout declares no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        // The lock on this keeps the flag write from interleaving with executeBindings or
        // hasPendingBindings on another thread.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called after the lock is released, so scheduling the rebind does not happen while this
        // binding is still locked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding step because there are no expressions to
        // evaluate. After this, hasPendingBindings returns false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
