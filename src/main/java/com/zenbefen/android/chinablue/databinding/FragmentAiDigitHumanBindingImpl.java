/*
 * Fills the fragment_ai_digit_human binding from a root view. The public constructor has
 * ViewDataBinding.mapBindings walk the root once, putting each view whose id is in sViewsWithIds
 * at its index. The private constructor then passes indexes 1 to 15 to the base class and keeps
 * index 0 as the root LinearLayout. The layout has no variables or observed fields, so the bind
 * cycle only moves mDirtyFlags: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reads it, and executeBindings clears it without writing to any view.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of fragment_ai_digit_human: it maps the layout's views to their slots.
 */
public class FragmentAiDigitHumanBindingImpl extends FragmentAiDigitHumanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array indexes; for example R.id.video_view maps to 15, so bindings[15]
        // becomes videoView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.ai_assistant, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.ai_bbt, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.ai_day_report_root, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.ai_digit_human, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.ai_hot_rank, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.ai_iq_search, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.creative_assistant, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.creative_assistant_gif, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.creative_assistant_recycler_view, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.creative_assistant_root, 10);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.life_assistant, 11);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.life_assistant_gif, 12);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.life_assistant_recycler_view, 13);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.life_assistant_root, 14);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.video_view, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAiDigitHumanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: index 0 for the root plus the 15 mapped ids, so adding an id needs
        // a new map entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAiDigitHumanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (com.fenmevik.chinabluenews.ai.AiDayReportView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[14]
            , (com.tencent.liteav.demo.superplayer.PreviewPlayerView) bindings[15]
            );
        // Index 0 is the root, which must be a LinearLayout or this cast fails.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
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
            // Any nonzero value counts, including the all-ones start value of mDirtyFlags before
            // the constructor's invalidateAll sets it to 0x1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, nothing is stored and every id reports true.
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
