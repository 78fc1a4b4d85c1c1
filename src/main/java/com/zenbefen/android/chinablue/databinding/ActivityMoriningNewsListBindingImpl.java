/*
 * Binds the morning news list screen's layout to typed view references. A static table gives each
 * view id a slot, and mapBindings walks the root to fill a 20-slot array. The constructor hands
 * slots 1 to 19 to the parent class and keeps slot 0 as the root. There are no variables or
 * observed fields, so mDirtyFlags is the only state. invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMoriningNewsListBindingImpl extends ActivityMoriningNewsListBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its index in the bindings array. Index 0 is reserved for
        // the root, so the ids take 1 to 19, and the array size passed to mapBindings must stay
        // one above the highest index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.top_layout, 1);
        sViewsWithIds.put(com.soldemex.trafficsound.R.id.go_back_btn, 2);
        sViewsWithIds.put(com.tencent.tmfmini.sdk.R.id.tv_title, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.iv_subscribe_channel, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.iv_jump_main, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.loading_layout, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.go_morning_detail, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.iv_left_image, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.day_year, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.tv_item_title, 10);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.desc, 11);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.play_audio_root, 12);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.ic_audio_play_status, 13);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.tv_time_cur, 14);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.audio_seekbar_progress, 15);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.tv_time_end, 16);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.no_audio_play, 17);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.refreshLayout, 18);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.subject_list, 19);
    }
    // views
    @NonNull
    private final skin.support.widget.SkinCompatLinearLayout boundRoot;

    public ActivityMoriningNewsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the views once by walking the root, then delegates to the private constructor with
        // the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMoriningNewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order, and the leading 0
        // says no observable fields are tracked. A view of a different type at any slot fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[15]
            , (com.fenmevik.chinabluenews.morningnews.MorningTopTextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (skin.support.widget.SkinCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.fenmevik.chinabluenews.ui.LoadingLayout) bindings[6]
            , (skin.support.widget.SkinCompatImageView) bindings[17]
            , (skin.support.widget.SkinCompatRelativeLayout) bindings[12]
            , (me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (skin.support.widget.SkinCompatRelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (skin.support.widget.SkinCompatTextView) bindings[3]
            );
        // Slot 0 is the root view itself, kept here because the parent only receives the named
        // children.
        this.boundRoot = (skin.support.widget.SkinCompatLinearLayout) bindings[0];
        // Clear the root's tag before setRootTag stores this binding on the root view.
        this.boundRoot.setTag(null);
        setRootTag(root);
        // Marks the single flag dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on this so that invalidateAll, hasPendingBindings and executeBindings do not
        // interleave their reads and writes of mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and the value is ignored. Nothing is stored, so no rebind
        // follows.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (the count given to the parent is 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole batch: with no variables there is nothing to copy
            // into the views.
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
