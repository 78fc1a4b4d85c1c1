/*
 * Concrete binding for bgf_information_item_content, which declares no variables and binds no
 * expressions. The constructor maps the tree into 8 slots, passes the views to the base class and
 * clears the root's tag. invalidateAll and executeBindings only set and clear a single dirty bit,
 * which is what hasPendingBindings reports.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

public class BgfInformationItemContentBindingImpl extends BgfInformationItemContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // itemRoot and lineId take slots 1 and 2, the bgfInformation entries 3 to 7, and the root
        // bgId is slot 0, so 8 slots are used.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_root, 1);
        sViewsWithIds.put(R.id.lineId, 2);
        sViewsWithIds.put(R.id.bgf_information0, 3);
        sViewsWithIds.put(R.id.bgf_information1, 4);
        sViewsWithIds.put(R.id.bgf_information2, 5);
        sViewsWithIds.put(R.id.bgf_information3, 6);
        sViewsWithIds.put(R.id.bgf_information4, 7);
    }

    public BgfInformationItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BgfInformationItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order: the bgfInformation slots 3 to 7
        // come before itemRoot and lineId, which sit in slots 1 and 2.
        super(bindingComponent, root, 0
            , (skin.support.widget.SkinCompatRelativeLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (skin.support.widget.SkinCompatView) bindings[2]
            );
        // Only the root's tag is cleared, because the other seven views were found by id.
        this.bgId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the pending pass, and it stays set until executeBindings
                // clears it.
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
        // Returns true for every id and stores nothing.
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
            // Only resets the dirty bit, and no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
