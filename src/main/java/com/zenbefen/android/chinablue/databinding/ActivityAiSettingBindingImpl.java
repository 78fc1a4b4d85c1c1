/*
 * Builds the activity_ai_setting binding from an inflated view tree. mapBindings fills a 12-slot
 * array: slot 0 is the root LinearLayout, kept privately as mboundView0, and slots 1 to 11 hold
 * the views whose ids sViewsWithIds maps to those indexes. The private constructor passes slots 1
 * to 11 to the base class in field order. There are no variables or observed fields, so the dirty
 * flag only tells whether the first binding pass has run.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of activity_ai_setting: it maps the layout's views to their slots.
 */
public class ActivityAiSettingBindingImpl extends ActivityAiSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes are slots in the bindings array and start at 1, since slot 0 holds the layout
        // root.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.cur_sel, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.go_service_deal, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.more_talk, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.new_talk, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.question_record_list, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.root_id, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.search_ai_history, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.show_sel_list, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.user_icon, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.user_name, 10);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.voice_list, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAiSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one root slot plus eleven mapped ids; a count below the largest index plus one
        // would put a slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAiSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.fenmevik.chinabluenews.ui.ScrollSelfImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.fenmevik.chinabluenews.ui.ScrollSelfRecyclerView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.fenmevik.chinabluenews.ui.SkinAvatarView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the inflation tag on the root after its slot is read; setRootTag then records
        // this binding on the root so bind on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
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
        // Any id is accepted and nothing is stored, because this binding holds no variables.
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
            // Clearing the flag is the whole pass, as there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
