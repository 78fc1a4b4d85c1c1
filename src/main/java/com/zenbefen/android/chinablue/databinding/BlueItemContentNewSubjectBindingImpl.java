/*
 * Binds a list item made of an included header and a plain RecyclerView, passing a "more" click
 * handler and node-list data on to the nested header binding. Setters record a dirty bit and ask
 * for a rebind. executeBindings takes and clears those bits under the lock, pushes only the
 * affected values to the header and then runs the header's bindings straight away. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach the header, so the two bindings are
 * always refreshed together.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BlueItemContentNewSubjectBindingImpl extends BlueItemContentNewSubjectBinding {

private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root layout, 1 is the header's binding and 2 is the list view with an
        // id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The head layout is included under the root, and mapBindings puts its binding in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"blue_item_content_head"},
            new int[] {1},
            new int[] {com.zenbefen.android.chinablue.R.layout.blue_item_content_head});
        sViewsWithIds = new android.util.SparseIntArray();
        // The tophotlist view is mapped to slot 2, which the constructor casts to RecyclerView.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.tophotlist, 2);
    }

    public BlueItemContentNewSubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BlueItemContentNewSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is for the single observed child, the header (localFieldId 0).
        super(bindingComponent, root, 1
            , (skin.support.widget.SkinCompatLinearLayout) bindings[0]
            , (com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.bgId.setTag(null);
        // Without this, changes inside the header would not reach onFieldChange here.
        setContainedBinding(this.layoutHeader);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes both values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, the flags with 0x8, which both 0xc and 0xa contain,
                // so data and handler are both pushed on the next pass.
                mDirtyFlags = 0x8L;
        }
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header is checked too, because it can have pending work while this object's flags
        // are 0.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 4 are the same ids the setters report through notifyPropertyChanged; unknown
        // ids return false.
        if (5 == variableId) {
            setGetMore((com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler) variable);
        }
        else if (4 == variableId) {
            setData((com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGetMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler GetMore) {
        // The field is assigned before the bit is set, so a rebind that sees bit 0x2 reads the new
        // handler.
        this.mGetMore = GetMore;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same lifecycle owner as this binding.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding LayoutHeader, int fieldId) {
        // A whole-object change in the header sets bit 0; other field ids are reported as not
        // handled.
        if (fieldId == com.zenbefen.android.chinablue.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags under one lock keeps a concurrent setter's bit for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore = mGetMore;
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data = mData;

        // Data is pushed when bit 0x4 (setData) or 0x8 (invalidateAll) is set, e.g. flags 0x4 &
        // 0xc = 0x4.
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutHeader.setData(data);
        }
        // The handler is pushed for bit 0x2 or 0x8; with flags 0x4 only, 0x4 & 0xa is 0 and the
        // handler is left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutHeader.setMore(getMore);
        }
        // Flushes the header now, after it has received its new values.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): getMore
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
