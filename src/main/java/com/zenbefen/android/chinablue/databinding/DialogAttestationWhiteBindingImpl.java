/*
 * Finds twelve id-bearing views of the white attestation dialog layout and its root, then passes
 * them, cast to their widget classes, to the DialogAttestationWhiteBinding constructor.
 * sViewsWithIds gives each id a slot from 1 to 12. mapBindings fills a 13-slot array with the root
 * at index 0, and the private constructor reads it by index. Nothing is bound to data. The dirty
 * flag goes from all ones to 1 in the constructor and to 0 in executeBindings, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

import skin.support.widget.SkinCompatLinearLayout;

import top.onecity.lxh.baselibrary.widget.shadowlayout.RoundedShadowLayout;

public class DialogAttestationWhiteBindingImpl extends DialogAttestationWhiteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 match the indexes the private constructor reads. Moving an entry here
        // means changing the matching cast as well.
        sViewsWithIds.put(R.id.dialog_content_itemd, 1);
        sViewsWithIds.put(R.id.cur_user_phone, 2);
        sViewsWithIds.put(R.id.edit_user_phone, 3);
        sViewsWithIds.put(R.id.edit_verify_code, 4);
        sViewsWithIds.put(R.id.get_verify_code, 5);
        sViewsWithIds.put(R.id.edit_name, 6);
        sViewsWithIds.put(R.id.edit_userid, 7);
        sViewsWithIds.put(R.id.agreement_rootId, 8);
        // These two ids come from com.soldemex.trafficsound.R; a value equal to another key would
        // overwrite its slot.
        sViewsWithIds.put(com.soldemex.trafficsound.R.id.agreement_checkboxId, 9);
        sViewsWithIds.put(com.soldemex.trafficsound.R.id.user_agreement2, 10);
        sViewsWithIds.put(R.id.do_confure, 11);
        sViewsWithIds.put(R.id.dialog_closeId, 12);
    }

    private long mDirtyFlags;

    public DialogAttestationWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one root slot plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogAttestationWhiteBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Here the root in slot 0 is a LinearLayout and the confirm view in slot 11 is a
        // RoundedShadowLayout. Each cast must match the actual view class at that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[12]
                , (SkinCompatLinearLayout) bindings[1]
                , (RoundedShadowLayout) bindings[11]
                , (EditText) bindings[6]
                , (EditText) bindings[3]
                , (EditText) bindings[7]
                , (EditText) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
        );
        // Immediately narrowed to 1 by invalidateAll below. Either value makes hasPendingBindings
        // return true.
        this.mDirtyFlags = -1L;
        // Clears the root's layout tag after mapBindings has read it.
        this.adRootContent.setTag(null);
        // Links the root view back to this binding.
        this.setRootTag(root);
        this.invalidateAll();
    }

    // The layout declares no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit, since there are no variables or observable fields to track.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writes, so a concurrent executeBindings is seen
            // consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag completes the rebind. No view is changed.
            mDirtyFlags = 0;
        }
    }
}
