/*
 * Maps the integral-rules dialog layout into DialogfragmentIntegralRulerBinding: the text view
 * with contentId goes to slot 1, the close button to slot 2 and the root LinearLayout to slot 0.
 * Unlike the dialogs that keep their root privately, here the root is passed to the superclass,
 * which exposes it as rootId. The dirty flag has no data behind it: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldemex.trafficsound.R;

/**
 * R here is com.soldemex.trafficsound.R; only the close id comes from com.zenbefen.android.chinablue.R.
 */
public class DialogfragmentIntegralRulerBindingImpl extends DialogfragmentIntegralRulerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because no included layouts are mapped.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentId, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.close, 2);
    }

    private long mDirtyFlags;

    public DialogfragmentIntegralRulerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 3 slots: the root at 0 and the two ids at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogfragmentIntegralRulerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The view arguments in order are the close button (slot 2), the content text view (slot
        // 1) and the root (slot 0).
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (skin.support.widget.SkinCompatTextView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
        );
        // Replaced by 1 in invalidateAll three lines below.
        this.mDirtyFlags = -1L;
        // rootId holds the slot 0 root, so this clears the root view's layout tag.
        this.rootId.setTag(null);
        this.setRootTag(root);
        // Requests the first rebind.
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
        // Called after the lock is released.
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
        // Always false, since no observable fields exist.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag ends the pending state until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
