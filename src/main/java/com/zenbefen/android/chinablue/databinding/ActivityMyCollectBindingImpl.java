/*
 * Fills the view fields of ActivityMyCollectBinding from an inflated tree and keeps a single dirty
 * flag. mapBindings gathers the views into an eight-slot array, and the private constructor casts
 * each slot into a field. The only binding work is flag bookkeeping: invalidateAll sets the flag,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of activity_my_collect: it maps the layout's views to their slots.
 */
public class ActivityMyCollectBindingImpl extends ActivityMyCollectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here must match the indices cast in the private constructor. For example,
     * R.id.choose_all goes to slot 3 and so reaches chooseAll through bindings[3].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.activity_my_collect_magic_indicator, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.activity_my_collect_viewpager2, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.choose_all, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.delete, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.delete_item, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.edit, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.go_back, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 8 sizes the array: the root in slot 0 plus seven id slots, so it must exceed
        // the largest slot number, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observable local fields means nothing is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView) bindings[3]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout is captured in slot 0 and then its tag is cleared.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so later lookups by that view return this instance.
        setRootTag(root);
        // At this point mDirtyFlags already holds its all-ones initializer, which was assigned
        // right after super returned. This call narrows it to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which a scheduled pass and a caller on another thread may
        // touch at the same time.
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
        // Nothing is stored; every id and value, null included, yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is copied into views, so clearing the flag is the whole pass, and
        // hasPendingBindings stays false until the next invalidateAll.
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
