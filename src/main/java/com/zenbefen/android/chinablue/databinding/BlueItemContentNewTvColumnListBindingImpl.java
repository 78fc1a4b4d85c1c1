/*
 * Concrete binding for the tv column list layout: it pulls the refresh layout, the RecyclerView
 * and the root LinearLayout out of the inflated tree and keeps the data variable. setVariable
 * routes id 4 to setData, which stores the value, sets dirty bit 0x1, notifies listeners of
 * property 4 and schedules a rebind. mDirtyFlags, guarded by synchronizing on this, is shared by
 * every method. executeBindings takes and clears the flags but pushes nothing into the views, so
 * mData is never read during a pass.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of blue_item_content_new_tv_column_list: it maps the layout's views to their
 * slots and keeps the variables set on it.
 */
public class BlueItemContentNewTvColumnListBindingImpl extends BlueItemContentNewTvColumnListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so the two ids take slots 1 and 2.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.horizontal_refresh_id, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.recycleview_id, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BlueItemContentNewTvColumnListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, horizontal_refresh_id at 1 and recycleview_id at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BlueItemContentNewTvColumnListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout; a mismatch fails with
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout) bindings[1]
            , (com.fenmevik.chinabluenews.ui.AutoPollRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root so it is not read as a binding tag again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view finds
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and replaces any pending data bit, since a full pass
                // covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the all-ones start value before construction
        // finishes.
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
        // Id 4 is the same id setData reports through notifyPropertyChanged; a value of another
        // type makes the cast throw ClassCastException, while null passes.
        if (4 == variableId) {
            setData((com.fenmevik.chinabluenews.oldstruct.model.tv.NewslistTvColumnBean.DataDTO) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmevik.chinabluenews.oldstruct.model.tv.NewslistTvColumnBean.DataDTO Data) {
        // The field is written before the flag and the notice, so a listener that calls getData
        // already sees the new value.
        this.mData = Data;
        synchronized(this) {
            // OR keeps any bit already pending, for example after invalidateAll the flags become
            // 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding hear about property 4 before the rebind is queued.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock means a setData that races with this pass sets
            // a fresh bit and gets a rebind of its own.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
