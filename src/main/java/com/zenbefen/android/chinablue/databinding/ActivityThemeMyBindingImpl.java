/*
 * Concrete binding for activity_theme_my that finds the layout's views by id and passes them to
 * the base constructor in a fixed slot order. It also tracks whether a rebind is pending. A static
 * table maps each view id to a slot from 1 to 12, and slot 0 holds the root LinearLayout. The
 * constructor maps the tree, tags the root, then marks the binding dirty through invalidateAll.
 * executeBindings later only clears the flags, because no expression is bound in this layout.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of activity_theme_my: it maps the layout's views to their slots.
 */
public class ActivityThemeMyBindingImpl extends ActivityThemeMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the bindings index cast in the private constructor. For
        // example, R.id.deep_color_mode goes to slot 3, which arrives as the deepColorMode
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.activity_theme_skin_magic_indicator, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.activity_theme_view_pager, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.deep_color_mode, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.deep_color_mode_check, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.go_back_btn, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.light_color_mode, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.light_color_mode_check, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.loading_layout, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.skin_loading_layout, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.system_color_mode, 10);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.system_color_mode_check, 11);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.top_mode_item, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityThemeMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: slot 0 for the root plus slots 1 to 12 from the table above. It
        // must reach the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityThemeMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.fenmevik.chinabluenews.ui.IosLoadingLayout) bindings[8]
            , (com.fenmevik.chinabluenews.oldstruct.view.SkinLoadingLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[12]
            );
        // The root layout is kept private; callers reach it through the binding's root view
        // instead.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout after mapping has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups from that view return this same
        // object.
        setRootTag(root);
        // The field initialiser for mDirtyFlags has already run by this point, since it runs after
        // super returns. This call therefore replaces its all-ones start value with 0x1 and
        // requests a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, because executeBindings clears it under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. After construction the value is 0x1 until
            // executeBindings runs.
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
            // Clearing every bit marks the binding as current. There is nothing further to apply
            // to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
