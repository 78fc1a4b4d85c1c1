/*
 * Builds the activity_ai_center binding from an inflated view tree. mapBindings walks the tree and
 * puts each view whose id is in sViewsWithIds at the array index mapped to it, and the private
 * constructor hands those slots to the base class. The layout has no variables or observed fields,
 * so the dirty flag only records whether the first binding pass is still due: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of activity_ai_center: it maps the layout's views to their slots.
 */
public class ActivityAiCenterBindingImpl extends ActivityAiCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.drawer_layout, 0);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.ai_setting_menu, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.choice_file_root, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.choice_file_root2, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.right_info, 4);
    }

    public ActivityAiCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the slot count, indexes 0 to 4, and must be at least the largest mapped index
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAiCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the drawer layout that is also the root, goes to the fourth parameter because
        // the base constructor takes views in name order; zero local fields are observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.fenmevik.chinabluenews.ui.XDrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Clears the tag inflation left on the root; setRootTag then records this binding on the
        // root so later bind calls on that view can find it.
        this.drawerLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
