/*
 * Concrete binding for the activity_medal_chaininfo layout whose only job is to find views: it has
 * no variables and no observed fields. The static id table tells mapBindings the slot each view
 * fills, and the private constructor passes the slots to the superclass in parameter order.
 * invalidateAll sets the single dirty flag and requests a rebind. executeBindings only clears that
 * flag, since there is no data to apply.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMedalChaininfoBindingImpl extends ActivityMedalChaininfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so null goes to mapBindings.
        sIncludes = null;
        // Slots 1 to 14 come from ids. Slot 0 is the root LinearLayout, which is found without an
        // id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.top_layout, 1);
        sViewsWithIds.put(com.galrimex.data.R.id.content, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.chain_info_root, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.medal_pic, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.medal_name, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.wb_root, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.chain_medal_wb, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.to_big, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.medal_from_label, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.medal_from, 10);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.medal_saveTime, 11);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.medal_seri, 12);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.do_medal_share, 13);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.chain_info_list, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMedalChaininfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indices 0 to 14. A smaller count would push the constructor's read of
        // bindings[14] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMedalChaininfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (com.fenmevik.chinabluenews.web.x5.X5WebView) bindings[7]
            , (com.fenmevik.chinabluenews.web.SystemWebView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that was used to find the root, once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one flag, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0, the only flag.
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
        // Nothing is stored, yet every call returns true, whatever the id or object.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is the whole pass. After it,
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
