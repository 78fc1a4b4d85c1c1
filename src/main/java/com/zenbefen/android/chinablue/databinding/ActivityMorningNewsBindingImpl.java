/*
 * Binds the morning news screen layout to typed view references. mapBindings fills thirteen slots
 * from the id table, and every slot, including the root, is passed to the parent constructor.
 * mDirtyFlags is the only state: invalidateAll sets it and executeBindings clears it without
 * updating any view.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMorningNewsBindingImpl extends ActivityMorningNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root and has no entry. The ids take 1 to 12, hence the array size of 13
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.pinnedListView, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.topic_title, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.top_layout, 3);
        sViewsWithIds.put(com.soldemex.trafficsound.R.id.go_back_btn, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.iv_right, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.iv_daytime, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.day_year, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.item_float_1, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.item_float_2, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.item_morning_news_float_ai, 10);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.item_morning_news_float_ai_tip, 11);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.item_morning_news_float_ai_left_pad, 12);
    }

    public ActivityMorningNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must stay one above the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMorningNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 also goes to the parent, as the loading layout with back, so there is no separate
        // boundRoot field here.
        super(bindingComponent, root, 0
            , (com.fenmevik.chinabluenews.morningnews.MorningTopTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.fenmevik.chinabluenews.ui.LoadingLayoutWithBack) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag on the parent's loadingLayout view before the binding is attached to the
        // root.
        this.loadingLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules a rebind, and executeBindings later clears it.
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
            // Any nonzero bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written.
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
