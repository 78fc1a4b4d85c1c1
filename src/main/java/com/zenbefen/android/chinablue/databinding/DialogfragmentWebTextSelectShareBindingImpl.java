/*
 * Binds an inflated web-text share dialog to its six named views and tracks a single dirty flag.
 * mapBindings fills a seven-slot array: slot 0 holds the root LinearLayout, and each registered id
 * takes the slot it is mapped to. The private constructor casts slots 1 to 6 to their widget types
 * and passes them to the base type in parameter order. Nothing is observed, so the binding cycle
 * only clears the flag.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of dialogfragment_web_text_select_share: it maps the layout's views to their
 * slots.
 */
public class DialogfragmentWebTextSelectShareBindingImpl extends DialogfragmentWebTextSelectShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot. For example, R.id.qr is mapped to 5, so bindings[5] is
        // cast to ImageView and arrives as qr. These numbers must stay in step with the casts in
        // the private constructor.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.share_pic, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.close, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.content, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.title, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.qr, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.share_recycler_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogfragmentWebTextSelectShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one slot for the root plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogfragmentWebTextSelectShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast must match the widget type in the layout, or construction throws
        // ClassCastException. For instance, slot 3 must hold a TextView because it becomes
        // content.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // The layout's root has to be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The 0x1 dirty bit and requestRebind make sure an initial binding pass is scheduled.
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
