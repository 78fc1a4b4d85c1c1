/*
 * Fills the service block from a NodeListBean and sends clicks on mboundView4 to a
 * MoreClickHandler. setData raises bit 0x1, which drives the cover image, the name text and the
 * visibility of mboundView4. setGetMore raises bit 0x2, which no branch of executeBindings reads,
 * because the handler is looked up only when a click arrives. One OnClickListener with source id 1
 * is built in the constructor, attached on the full-refresh pass, and calls back into
 * _internalCallbackOnClick, which reads the current handler and bean at that moment.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of blue_item_content_service: it maps the layout's views to their slots and
 * keeps the variables set on it.
 */
public class BlueItemContentServiceBindingImpl extends BlueItemContentServiceBinding implements com.zenbefen.android.chinablue.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only serviceList is found by id; it lands in slot 1, the slot the constructor passes to
        // the base class.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.service_list, 1);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public BlueItemContentServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, serviceList at 1, and the image and two text views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BlueItemContentServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // The listener forwards to this object with source id 1; it is created once and reused for
        // the life of the binding.
        mCallback1 = new com.zenbefen.android.chinablue.generated.callback.OnClickListener(this, 1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and both masks used in executeBindings contain it.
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
        // Id 4 selects setData and id 5 selects setGetMore; any other id returns false and leaves
        // the state unchanged.
        if (4 == variableId) {
            setData((com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean) variable);
        }
        else if (5 == variableId) {
            setGetMore((com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setGetMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler GetMore) {
        this.mGetMore = GetMore;
        synchronized(this) {
            // No view is refreshed by this bit, since the click callback reads mGetMore at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data = mData;
        // data.getCover()
        java.lang.String dataCover = null;
        // data.getName()
        java.lang.String dataName = null;
        // data.needMore()
        java.lang.Boolean dataNeedMore = null;
        // data.needMore() ? View.VISIBLE : View.GONE
        int dataNeedMoreViewVISIBLEViewGONE = 0;


        // 0x5 is the data bit or full refresh; a setGetMore call alone leaves the flags at 0x2 and
        // skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // For a null bean, cover, name and dataNeedMore all stay null.
                if (data != null) {
                    // read data.getCover()
                    dataCover = data.getCover();
                    // read data.getName()
                    dataName = data.getName();
                    // read data.needMore()
                    dataNeedMore = data.needMore();
                }
                // read data.needMore() ? View.VISIBLE : View.GONE
                dataNeedMoreViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(dataNeedMore)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh, which after construction happens once unless
            // invalidateAll is called again; setData does not reattach it.
            this.mboundView4.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoader(this.mboundView2, dataCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataName);
            // safeUnbox turns a null needMore() result, or a null bean, into false, so mboundView4
            // is GONE; only true makes it VISIBLE.
            this.mboundView4.setVisibility(dataNeedMoreViewVISIBLEViewGONE);
        }
    }

    /**
     * sourceId is not consulted because this layout has just listener 1. Handler and bean are read
     * at click time, so the latest setGetMore and setData apply even before a rebind has run.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // getMore
        com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore = mGetMore;
        // data
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data = mData;
        // With no handler set the click does nothing; a null bean is passed on to the handler as
        // null.
        if (getMore != null) {
            getMore.onClick(callbackArg_0, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): getMore
        flag 2 (0x4L): null
    flag mapping end*/
}
