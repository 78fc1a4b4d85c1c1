/*
 * Maps the every-day dialog layout's web view and close button into
 * DialogfragmentEveryDayHdBinding, and keeps the root NestedScrollView itself. mapBindings fills a
 * 3-slot array: the root at 0, the web view at 1 and the close button at 2. No data is bound, so
 * the flag only tracks whether a rebind is pending between invalidateAll and executeBindings.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

public class DialogfragmentEveryDayHdBindingImpl extends DialogfragmentEveryDayHdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.close, 2);
    }

    /**
     * The root is not passed to the superclass, so this class holds it. Only its tag is ever
     * touched.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    private long mDirtyFlags;

    public DialogfragmentEveryDayHdBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogfragmentEveryDayHdBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The close button goes first and the web view second, the reverse of slot order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.fenmevik.chinabluenews.web.x5.X5WebView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // Assigned after super returns, because the superclass constructor does not take the root.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and requests a rebind, which only clears the flag.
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
        // The rebind is requested outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is no expression work, so clearing the flag is all that happens.
            mDirtyFlags = 0;
        }
    }
}
