/*
 * Builds the typed holder for the personal detail screen. mapBindings walks the root into a
 * 16-slot array. The constructor passes slots 1 to 15 to the parent in its parameter order and
 * keeps slot 0 as the root. Two views get their tags cleared before the binding is attached to the
 * root. With no variables and no observed fields, mDirtyFlags alone records whether a rebind is
 * owed, and executeBindings only clears it.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPersonalDeatilBindingImpl extends ActivityPersonalDeatilBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids start at slot 2. Slot 1 has no id here, so this table does not fill it, yet
        // bindings[1] still goes to the parent as the FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.container, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.loading, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.refresh, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.recyclerView, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.bgId, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.statusId, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.name, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.count, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.desc, 10);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.praiseSubscrible, 11);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.avatar, 12);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.toolbar, 13);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.ll_top, 14);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.goBack, 15);
    }
    // views
    @NonNull
    private final skin.support.widget.SkinCompatRelativeLayout boundRoot;

    public ActivityPersonalDeatilBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0, slot 1, and the ids at 2 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalDeatilBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slots appear out of order, slot 12
        // first and slot 13 last. A view of the wrong type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (skin.support.widget.SkinCompatTextView) bindings[9]
            , (skin.support.widget.SkinCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.fenmevik.chinabluenews.ui.LoadingLayout) bindings[3]
            , (skin.support.widget.SkinCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (com.fenmevik.chinabluenews.ui.SkinStatusBarHeightView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            );
        // Clears the tag on the parent's bottomId view, as is done for the root below.
        this.bottomId.setTag(null);
        this.boundRoot = (skin.support.widget.SkinCompatRelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root.
        this.boundRoot.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set and requests the first rebind.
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
            // Nonzero until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and drops the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all it does; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
