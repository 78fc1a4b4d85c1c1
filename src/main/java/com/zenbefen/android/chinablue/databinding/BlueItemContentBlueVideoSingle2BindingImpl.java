/*
 * Binds a layout whose root linear layout holds an included head layout and an auto-polling
 * recycler view, and passes its two variables, a more-click handler and a node-list bean, down to
 * the head binding. Each setter sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes a copy of the bits, clears them, and pushes only the changed values into the head
 * binding before running the head's own bindings. Bit 0x1 marks the handler, 0x2 the data and 0x4
 * a full invalidation.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenbefen.android.chinablue.R;

public class BlueItemContentBlueVideoSingle2BindingImpl extends BlueItemContentBlueVideoSingle2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has room for the three mapped views. Slot 0, the root, holds the head
        // layout, which mapBindings stores at index 1 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"blue_item_content_head"},
            new int[] {1},
            new int[] {R.layout.blue_item_content_head});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view has no bound expression. It is found by id only and stored at index 2,
        // and the constructor casts that entry to AutoPollRecyclerView.
        sViewsWithIds.put(R.id.recycler_singleId, 2);
    }
    // views
    @NonNull
    private final com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding mboundView0;

    public BlueItemContentBlueVideoSingle2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BlueItemContentBlueVideoSingle2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding watches no observable fields, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (skin.support.widget.SkinCompatLinearLayout) bindings[0]
            , (com.fenmevik.chinabluenews.ui.AutoPollRecyclerView) bindings[2]
            );
        this.bgId.setTag(null);
        this.mboundView0 = (com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding) bindings[1];
        // Makes this binding the container of the head binding, so the head is run through
        // executeBindingsOn here and does not schedule passes on its own.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // The first pass must apply every expression even if no setter is ever called. This call
        // replaces the all-ones starting value of mDirtyFlags with the full-invalidation bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4 rather than OR-ing it in. Both masks in executeBindings include
                // that bit: 0x4 & 0x6 and 0x4 & 0x5 are both non-zero, so data and handler are
                // both pushed.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The head's pending work counts too, so flushing this binding also flushes the included
        // views.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 5 is routed to setGetMore and id 4 to setData. Any other id returns false, which
        // tells the caller this layout has no such variable.
        boolean variableSet = true;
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
        this.mGetMore = GetMore;
        synchronized(this) {
            // The OR keeps earlier bits. Setting both variables before the next frame leaves 0x3,
            // and a single pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during the pass
            // then sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore = mGetMore;
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data = mData;
        // 0x6 is the data bit or the full bit. After only setGetMore the flags are 0x1, and 0x1 &
        // 0x6 = 0, so the head's data is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView0.setData(data);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            mboundView0.setMore(getMore);
        }
        // Runs the head's pending bindings now, so the included views change in the same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
