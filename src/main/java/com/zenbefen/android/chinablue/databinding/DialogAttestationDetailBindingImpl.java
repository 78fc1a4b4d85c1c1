/*
 * Fills the seven view fields of DialogAttestationDetailBinding from an inflated root. The root
 * takes slot 0 and six ids take slots 1 to 6. mapBindings returns the 7-entry array that the
 * private constructor casts from. No data is bound, so mDirtyFlags only tracks whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

public class DialogAttestationDetailBindingImpl extends DialogAttestationDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must be unique and below the array size of 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_content_itemd, 1);
        sViewsWithIds.put(R.id.cur_user_phone, 2);
        sViewsWithIds.put(R.id.edit_user_phone, 3);
        sViewsWithIds.put(R.id.edit_name, 4);
        sViewsWithIds.put(R.id.edit_userid, 5);
        sViewsWithIds.put(R.id.dialog_closeId, 6);
    }

    private long mDirtyFlags;

    public DialogAttestationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one root slot plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogAttestationDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Order follows the superclass parameters. For example, slot 4 (edit_name) becomes
        // editName, the fifth view argument, and slot 3 (edit_user_phone) becomes editUserPhone,
        // the sixth.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[6]
                , (LinearLayout) bindings[1]
                , (EditText) bindings[4]
                , (EditText) bindings[3]
                , (EditText) bindings[5]
        );
        // Starts with every bit set. invalidateAll three lines down replaces this with 1, so in
        // both cases hasPendingBindings reports true until executeBindings runs.
        this.mDirtyFlags = -1L;
        // adRootContent is the root from slot 0; this clears the tag it carried from the layout.
        this.adRootContent.setTag(null);
        this.setRootTag(root);
        // Schedules the first rebind, which only clears the dirty flag.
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
            mDirtyFlags = 1L;
        }
        // Scheduled outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate; this only resets the pending state.
            mDirtyFlags = 0;
        }
    }
}
