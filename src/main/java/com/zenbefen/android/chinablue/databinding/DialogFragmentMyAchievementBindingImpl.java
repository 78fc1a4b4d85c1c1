/*
 * Implements the dialog_fragment_my_achievement binding. A nine-entry id table tells mapBindings
 * where to put each tagged view in a ten-slot array. The private constructor casts slots 1 to 9
 * into the parent's fields, including CardView and IosLoadingLayout slots, and keeps slot 0 as the
 * root LinearLayout. With no variables, the only runtime state is a dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of dialog_fragment_my_achievement: it maps the layout's views to their slots.
 */
public class DialogFragmentMyAchievementBindingImpl extends DialogFragmentMyAchievementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the table order with 0 reserved for the root. For example, R.id.ios_loading
        // maps to slot 7, which is cast to IosLoadingLayout.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.button, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.button_card_view, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.close, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.desc, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.gongxi, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.img, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.ios_loading, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.time, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.title, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogFragmentMyAchievementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine mapped ids plus the root. The array is built in the argument because
        // this(...) must be the first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogFragmentMyAchievementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the class of the view in the layout, or construction throws
        // ClassCastException. Slot 2, for instance, must be a CardView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.fenmevik.chinabluenews.ui.IosLoadingLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The layout root is expected to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Clears all flags except bit 0 left by the initializer, and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only flag 0 is defined, so invalidation sets exactly that bit under the monitor.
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
