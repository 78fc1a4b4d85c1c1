/*
 * Fills the twelve view fields of DialogfragmentSignMonthBinding and keeps the root FrameLayout
 * itself. sViewsWithIds gives each id a slot from 1 to 12. mapBindings fills a 13-slot array from
 * the root, and the private constructor casts each slot for the superclass. Nothing is bound to
 * data, so mDirtyFlags only tracks whether a rebind is pending: invalidateAll sets it to 1 and
 * executeBindings resets it to 0.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenbefen.android.chinablue.R;

import skin.support.widget.SkinCompatLinearLayout;

public class DialogfragmentSignMonthBindingImpl extends DialogfragmentSignMonthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are the indexes read in the private constructor. For example, close is
        // slot 12 and becomes the first view argument.
        sViewsWithIds.put(R.id.guide1, 1);
        sViewsWithIds.put(R.id.guide2, 2);
        sViewsWithIds.put(R.id.monthSelectItem, 3);
        sViewsWithIds.put(R.id.previousMonth, 4);
        sViewsWithIds.put(R.id.currentMonthTxt, 5);
        sViewsWithIds.put(R.id.nextMonth, 6);
        sViewsWithIds.put(R.id.signRemainCount, 7);
        sViewsWithIds.put(R.id.weekItem, 8);
        sViewsWithIds.put(R.id.viewpager2, 9);
        sViewsWithIds.put(R.id.tip, 10);
        sViewsWithIds.put(R.id.ruler, 11);
        sViewsWithIds.put(R.id.close, 12);
    }

    /**
     * The root is not a superclass field, so this class keeps it to clear its tag.
     */
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    public DialogfragmentSignMonthBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 13 is the root slot plus twelve ids. It must exceed the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogfragmentSignMonthBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Views follow superclass parameter order, not slot order. Both Guidelines come from slots
        // 1 and 2, and previousMonth (slot 4) follows nextMonth (slot 6).
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[12]
                , (skin.support.widget.SkinCompatTextView) bindings[5]
                , (Guideline) bindings[1]
                , (Guideline) bindings[2]
                , (SkinCompatLinearLayout) bindings[3]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[4]
                , (skin.support.widget.SkinCompatTextView) bindings[11]
                , (skin.support.widget.SkinCompatTextView) bindings[7]
                , (com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView) bindings[10]
                , (ViewPager2) bindings[9]
                , (LinearLayout) bindings[8]
        );
        // Overwritten with 1 by invalidateAll. Both values count as pending.
        this.mDirtyFlags = -1L;
        // Cast to FrameLayout, so the layout's root must be a FrameLayout.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Requests the first rebind, which only clears the flag.
        this.invalidateAll();
    }

    // The layout declares no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Requested after releasing the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so this never marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated; resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
