package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenbefen.android.chinablue.R;

public class BlueItemContentGridListBindingImpl extends BlueItemContentGridListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the header layout, which is stored at bindings index 1. The
        // grid list is found by id at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_top_hot_holder2_header"},
            new int[] {1},
            new int[] {R.layout.item_top_hot_holder2_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.grid_list, 2);
    }

    public BlueItemContentGridListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BlueItemContentGridListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for watching the header binding. Changes there
        // come back through onFieldChange case 0.
        super(bindingComponent, root, 1
            , (skin.support.widget.SkinCompatLinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.zenbefen.android.chinablue.databinding.ItemTopHotHolder2HeaderBinding) bindings[1]
            );
        this.bgId.setTag(null);
        // Makes this binding the container of the header, so the header is run through
        // executeBindingsOn in this pass rather than scheduling its own.
        setContainedBinding(this.layoutHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit, and both masks in executeBindings contain it.
                // For example, 0x10 & 0x18 and 0x10 & 0x12 are both non-zero, so both header
                // setters run.
                mDirtyFlags = 0x10L;
        }
        // The header is invalidated too, so its listeners and derived values are rebuilt in the
        // same pass.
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
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 goes to setGetMore, id 11 to setNeedHead and id 4 to setData. Any other id returns
        // false.
        if (5 == variableId) {
            setGetMore((com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler) variable);
        }
        else if (11 == variableId) {
            setNeedHead((java.lang.Boolean) variable);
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
            // ORs in bit 0x2 and keeps any other pending bits, so several setter calls before the
            // next frame are handled by one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setNeedHead(@Nullable java.lang.Boolean NeedHead) {
        this.mNeedHead = NeedHead;
    }
    @Override
    public void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 marks the data. notifyPropertyChanged(4) tells observers of this binding,
            // and requestRebind schedules executeBindings rather than running it now.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the header binding as to this one.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.zenbefen.android.chinablue.databinding.ItemTopHotHolder2HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.zenbefen.android.chinablue.databinding.ItemTopHotHolder2HeaderBinding LayoutHeader, int fieldId) {
        // Only field id 0 from the header sets bit 0x1 and returns true, which makes the base
        // class request a rebind. Any other field id is ignored.
        if (fieldId == 0) {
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
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore = mGetMore;
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data = mData;
        // 0x18 is the data bit 0x8 or the full bit 0x10. After only setGetMore the flags are 0x2:
        // 0x2 & 0x18 = 0, so the data is skipped, while 0x2 & 0x12 = 0x2, so the handler is
        // pushed.
        if ((dirtyFlags & 0x18L) != 0) {
            this.layoutHeader.setData(data);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.layoutHeader.setMore(getMore);
        }
        // This runs even when only bit 0x1 is set and neither setter fired, so the header still
        // applies its own pending changes.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
