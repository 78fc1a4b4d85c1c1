/*
 * Concrete binding for ai_morning_activity_share_bill that finds the layout's twelve views by id
 * and passes them to the base constructor in slot order. A static table maps each id to a slot
 * from 1 to 12, and slot 0 holds the root LinearLayout. The constructor maps the tree, tags the
 * root, then marks the binding dirty. executeBindings only clears the flags, since nothing is
 * bound by expression.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of ai_morning_activity_share_bill: it maps the layout's views to their slots.
 */
public class AiMorningActivityShareBillBindingImpl extends AiMorningActivityShareBillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must equal the index cast in the private constructor. For example,
        // R.id.img_qr_bill is slot 7, which becomes imgQrBill.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.bill_img, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.bill_img_item, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.bill_recycle_view, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.bottom_view, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.ic_paper_left, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.ic_paper_right, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.img_qr_bill, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.rl_exit_text_view, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.top_item, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.tv_month, 10);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.tv_week, 11);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.tv_year, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AiMorningActivityShareBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover the root at index 0 and the twelve ids at indices 1 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AiMorningActivityShareBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // The root layout is held privately and is not exposed as a field of the base type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the mapping step read from the root layout.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view, so it can be found again from that view.
        setRootTag(root);
        // The field initialiser has already set mDirtyFlags to all ones. This call lowers it to
        // 0x1 and schedules the first pass.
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
            // Reports pending whenever any bit is set, which holds from construction until
            // executeBindings clears it.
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
            // Clearing the flags is the whole pass, because no view value is computed here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
