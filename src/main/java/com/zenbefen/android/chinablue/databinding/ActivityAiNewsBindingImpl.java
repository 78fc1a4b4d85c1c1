/*
 * Builds the activity_ai_news binding from an inflated view tree. mapBindings fills a 13-slot
 * array: slot 0 is the root LinearLayout, kept here as mboundView0 and not exposed, and slots 1 to
 * 12 hold the views whose ids sViewsWithIds maps to those indexes. The private constructor hands
 * slots 1 to 12 to the base class in field order. With no variables or observed fields, the dirty
 * flag only tracks whether the first binding pass is still due.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of activity_ai_news: it maps the layout's views to their slots.
 */
public class ActivityAiNewsBindingImpl extends ActivityAiNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index is the view's slot in the bindings array; the mapped indexes start at 1
        // because slot 0 holds the layout root.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.aiLongRecord, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.ai_playornot, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.bgroot_view, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.do_query, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.edit_query, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.mv_back, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.press_to_audio, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.relation_item_root, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.relation_item_root_tip, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.service_list, 10);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.stop_query, 11);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.use_key_audio, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAiNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one root slot plus the twelve mapped ids; a smaller count would leave an index out
        // of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAiNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.fenmevik.chinabluenews.ai.ToggleImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.fenmevik.chinabluenews.ai.AILongRecordTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (com.fenmevik.chinabluenews.ui.AutoPollRecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the inflation tag on the root once its slot is read, then setRootTag records this
        // binding on the root for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the first pass as due and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
        // Returns true for any id without storing anything, as this binding holds no variables.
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
