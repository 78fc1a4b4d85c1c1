/*
 * Implements the morning_activity_share_bill binding, whose only job is to collect views, since it
 * has no variables or observed fields. A static table maps each of twenty view ids to a slot from
 * 1 to 20. mapBindings walks the root's tree into a 21-slot array using that table, with slot 0
 * for the root LinearLayout. The private constructor casts the slots into the base class's fields
 * and then marks the binding dirty. executeBindings writes nothing to the views and only clears
 * that flag.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of morning_activity_share_bill: it maps the layout's views to their slots.
 */
public class MorningActivityShareBillBindingImpl extends MorningActivityShareBillBinding  {

    /**
     * No included layouts, so this stays null while the views are matched by id through
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes into the bindings array. For example,
        // R.id.bill_recycle_view maps to 5, and slot 5 is cast to RecyclerView and passed as
        // billRecycleView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.Morning_post_ext_field, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.Morning_post_ext_field_item, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.bill_img, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.bill_img_blur, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.bill_recycle_view, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.bill_root, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.bill_title, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.data1_item, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.data1_txt, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.data2_item, 10);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.data2_txt, 11);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.img_qr_bill, 12);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.middle_data_item, 13);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.rl_exit_text_view, 14);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.top_item, 15);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.tv_history, 16);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.tv_month, 17);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.tv_old_date, 18);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.tv_week, 19);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.tv_year, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MorningActivityShareBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one slot for the root plus the twenty id entries; the largest index in
        // sViewsWithIds must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MorningActivityShareBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in index order 1 to 20, matching the parameter order of the base
        // constructor; each cast must match the view type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 is the root and is kept privately, not exposed as a public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the binding tag from the root view now that the mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that hasPendingBindings reports true until the scheduled
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping and stands for a full rebind.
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
        // No fields are observed, because the super call passed a count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so resetting the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
