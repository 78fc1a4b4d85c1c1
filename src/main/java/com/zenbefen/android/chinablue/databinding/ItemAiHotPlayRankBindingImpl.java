/*
 * Connects a view tree from item_ai_hot_play_rank to its twelve typed fields. The id table assigns
 * slots 1 to 12, and mapBindings fills a thirteen-slot array with the root LinearLayout in slot 0.
 * The constructor casts slots 1 to 12 into the parent's fields, moves the root tag to this binding
 * and marks it dirty. No variables are bound: one flag is set by invalidateAll and cleared by
 * executeBindings, and hasPendingBindings reports it.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of item_ai_hot_play_rank: it maps the layout's views to their slots.
 */
public class ItemAiHotPlayRankBindingImpl extends ItemAiHotPlayRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes cast in the private constructor. For example,
        // do_like at 5 becomes the ImageView argument, so a view of another class there throws
        // ClassCastException.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.blue_adapter_play_video, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.blue_adapter_player_recover, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.blur_img, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.desc, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.do_like, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.img, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.item_hot_head_rank_heatvalue_id, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.item_hot_head_rank_heatvalue_img_id, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.like_item_id, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.pv, 10);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.show_like_count, 11);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.title, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAiHotPlayRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is slot 0 for the root plus the twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemAiHotPlayRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count is 0 because nothing observable is bound, which is also why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker from the root's tag; setRootTag then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x1, so a pass is pending until
                // executeBindings.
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
            // Zeroing here, under the same lock hasPendingBindings uses, ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
