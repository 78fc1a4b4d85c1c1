/*
 * Binds a video-subject item layout that has no variables: it only resolves ten views (the root
 * and nine children found by id) and hands them to the base class. invalidateAll sets dirty bit
 * 0x1, and executeBindings clears it without updating any view. hasPendingBindings is therefore
 * true only between an invalidation and the next bind pass.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BlueItemContentVideoSubjectBindingImpl extends BlueItemContentVideoSubjectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only resolves the id-based slots listed below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id fills a fixed slot of the 10-entry bindings array, and the constructor casts
        // slots by these numbers, so any change here must match the cast order there.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.guideline, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.cardview, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.blue_adapter_player_recover, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.thumb, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.blue_adapter_play_video, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.video_subject_mask_img, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.recyclerview, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.video_subject_play_icon, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.enterColumn, 9);
    }

    public BlueItemContentVideoSubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BlueItemContentVideoSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0
            , (skin.support.constraint.SkinCompatConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[1]
            , (com.fenmevik.chinabluenews.oldstruct.view.VideoSubjectRecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (skin.support.widget.SkinCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            );
        this.bgId.setTag(null);
        // Records this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the only state this binding tracks; no setter ever sets
                // it.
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
        // No variables are declared, and every id returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending bit; there are no expressions to evaluate and no views to
        // update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
