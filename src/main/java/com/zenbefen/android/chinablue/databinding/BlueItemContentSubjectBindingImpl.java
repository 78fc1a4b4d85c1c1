/*
 * Binds a subject block made of an included header layout, a horizontal refresh layout and a list.
 * The outer binding holds a more-click handler and node list data and forwards them to the
 * included header binding in executeBindings, then runs the header's own pass so both settle
 * together. Dirty bits: 0x1 header changed, 0x2 handler, 0x4 data, 0x10 full invalidation.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenbefen.android.chinablue.R;

public class BlueItemContentSubjectBindingImpl extends BlueItemContentSubjectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the head layout, whose binding object lands in slot 1 of the
        // 4-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"blue_item_content_head"},
            new int[] {1},
            new int[] {R.layout.blue_item_content_head});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.subject_list, 3);
    }

    public BlueItemContentSubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BlueItemContentSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, the included header binding, tracked as field 0 so its
        // changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (skin.support.widget.SkinCompatLinearLayout) bindings[0]
            , (BlueItemContentHeadBinding) bindings[1]
            , (me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.bgId.setTag(null);
        // Registering the header as a contained binding routes rebind requests from the header
        // through this binding.
        setContainedBinding(this.layoutHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The header is invalidated as well, so a full pass redraws both layouts.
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
        // Pending work in the header also counts, because this binding flushes the header during
        // its own pass.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setGetMore((com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler) variable);
        }
        else if (4 == variableId) {
            setData((com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean) variable);
        }
        else if (3 == variableId) {
            setCover((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGetMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler GetMore) {
        this.mGetMore = GetMore;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Only stores the cover: nothing marks it dirty and executeBindings never reads it.
     */
    public void setCover(@Nullable java.lang.String Cover) {
        this.mCover = Cover;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so both bindings observe under one owner.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((BlueItemContentHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(BlueItemContentHeadBinding LayoutHeader, int fieldId) {
        // Field id 0 stands for a change of all properties of the header; the bit set here
        // triggers a rebind pass, and that pass always ends by running the header's bindings.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // getMore
        com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore = mGetMore;
        // data
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data = mData;

        // Both masks include 0x10, so after invalidateAll the data and handler are pushed to the
        // header even if never set, in which case null is passed.
        if ((dirtyFlags & 0x14L) != 0) {
                layoutHeader.setData(data);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                layoutHeader.setMore(getMore);
        }
        // Runs on every pass, so the header applies its own dirty bits right after receiving the
        // new values.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
