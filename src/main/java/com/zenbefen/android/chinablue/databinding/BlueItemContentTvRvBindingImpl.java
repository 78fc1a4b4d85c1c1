/*
 * Binds a list-item layout made of a root container, an included header binding and a
 * RecyclerView, and forwards its two variables (a more-click handler and a column node bean) to
 * the header. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes a snapshot of the bits and clears them under the lock, then passes only
 * the changed values into the included header before running the header's own pending bindings.
 * invalidateAll and hasPendingBindings also reach into the header, so the two bindings refresh
 * together.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BlueItemContentTvRvBindingImpl extends BlueItemContentTvRvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the three-slot bindings array given to mapBindings; the header layout
        // is included under the root (slot 0) and lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"blue_item_content_head"},
            new int[] {1},
            new int[] {com.zenbefen.android.chinablue.R.layout.blue_item_content_head});
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, and it goes into slot 2, which the constructor
        // casts to RecyclerView.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.tophotlist, 2);
    }

    public BlueItemContentTvRvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BlueItemContentTvRvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields; field 0 is the header binding, which
        // onFieldChange routes to onChangeLayoutHeader.
        super(bindingComponent, root, 1
            , (skin.support.widget.SkinCompatLinearLayout) bindings[0]
            , (com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.bgId.setTag(null);
        // Registers the header as a child binding, so changes to it reach this binding through
        // onFieldChange.
        setContainedBinding(this.layoutHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full invalidation; the masks 0xc and 0xa in executeBindings both
                // include it, so this one bit re-sends both data and getMore to the header.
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
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 4 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, which tells the caller the variable was not consumed.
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
        // Only fieldId 0, a whole-object change of the header, marks bit 0x1; other field ids are
        // ignored and return false.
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
        // The bits are copied and zeroed in one locked step, so a setter that runs during binding
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore = mGetMore;
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data = mData;

        // 0xc is the data bit 0x4 plus the full-invalidate bit 0x8. For example, after only
        // setData, dirtyFlags is 0x4, so the header's setData runs and setMore (mask 0xa) is
        // skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutHeader.setData(data);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutHeader.setMore(getMore);
        }
        // Runs the header's pending bindings right away in the same pass, so it shows the values
        // just forwarded to it.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): getMore
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
