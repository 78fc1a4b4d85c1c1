/*
 * Binds a report list item: it maps seven id-bearing views, stores the adapter and data variables,
 * and turns a data change into a call that loads the item's title into the expandable text view.
 * Each setter stores its value, sets its own dirty bit under the lock and calls requestRebind;
 * executeBindings later takes and clears all bits at once and acts only when the data bit or the
 * invalidate-all bit is set.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of report_item: it maps the layout's views to their slots and keeps the
 * variables set on it.
 */
public class ReportItemBindingImpl extends ReportItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.expand_text_view, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.fl_video, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.iv_adapter, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.iv_one_large_pic, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.ll_layout, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.rv_images, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.video_cover, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ReportItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root at slot 0 plus seven ids makes the array length of 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReportItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ms.square.android.expandabletextview.ExpandableTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After field initialization mDirtyFlags is all ones; invalidateAll sets it to 0x4, which
        // still passes the 0x6 test, so the first pass binds the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
        // false and stores nothing.
        if (2 == variableId) {
            setAdapter((top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter) variable);
        }
        else if (4 == variableId) {
            setData((com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean.DataBean.NodeListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // OR-ing keeps the bits set by other setters that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // The adapter bit 0x1 lies outside the 0x6 mask, so a pass triggered by this setter alone
        // updates no view.
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean.DataBean.NodeListBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        // For example, flags of 0x2 after this call give 0x2 & 0x6 = 0x2, so the next pass reads
        // the title.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a setter running during the pass
            // sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean.DataBean.NodeListBean data = mData;
        // data.getTitle()
        java.lang.String dataTitle = null;


        // 0x6 covers data and invalidate-all: flags of 0x1 give 0 and skip the read, while 0x2 or
        // 0x4 proceed.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves dataTitle null, and that null is still handed to
                // expandTextLoader below.
                if (data != null) {
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.expandTextLoader(this.expandTextView, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
