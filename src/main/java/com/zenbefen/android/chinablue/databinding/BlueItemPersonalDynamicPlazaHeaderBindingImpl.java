/*
 * Implements the plaza header binding, where only the data variable affects the views. Its single
 * expression reads data.customIsProhibit and passes it to setProhibitSkin for both the image and
 * the title text. setData raises its dirty bit and requests a rebind. executeBindings takes and
 * clears the flags under the lock and reapplies the value when data has changed or a full
 * invalidation is pending. The handler and needHead setters only store their values.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BlueItemPersonalDynamicPlazaHeaderBindingImpl extends BlueItemPersonalDynamicPlazaHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All three views are reached through their binding tags, so mapBindings gets a null id
        // map and an array size of 3.
        sViewsWithIds = null;
    }

    public BlueItemPersonalDynamicPlazaHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BlueItemPersonalDynamicPlazaHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (skin.support.widget.SkinCompatLinearLayout) bindings[0]
            , (skin.support.widget.SkinCompatImageView) bindings[1]
            , (skin.support.widget.SkinCompatTextView) bindings[2]
            );
        this.bgId.setTag(null);
        this.img.setTag(null);
        this.personalDynamicHeadName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation flag. It falls inside the 0xc mask in
                // executeBindings, so a first or forced rebind applies the data expression.
                mDirtyFlags = 0x8L;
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
        // Only ids this layout does not declare return false.
        boolean variableSet = true;
        // 5: getMore, 11: needHead, 4: data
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
        // This stores the handler without raising a dirty bit or requesting a rebind, and
        // executeBindings never reads it.
        this.mGetMore = GetMore;
    }
    @Override
    public void setNeedHead(@Nullable java.lang.Boolean NeedHead) {
        this.mNeedHead = NeedHead;
    }
    @Override
    public void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Id 4 is the data entry in setVariable. Observers of that property are notified before
        // the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setData call made during the
            // binding pass raises a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data = mData;
        boolean dataCustomIsProhibit = false;

        // Mask 0xc covers data (0x4) and full invalidation (0x8). For example, after setData alone
        // the flags are 0x4, and 0x4 & 0xc = 0x4, so the expression runs. With data null, the
        // value passed stays false.
        if ((dirtyFlags & 0xcL) != 0) {



                if (data != null) {
                    // read data.customIsProhibit
                    dataCustomIsProhibit = data.isCustomIsProhibit();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setProhibitSkin(this.img, dataCustomIsProhibit);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setProhibitSkin(this.personalDynamicHeadName, dataCustomIsProhibit);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): getMore
        flag 1 (0x2L): needHead
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
