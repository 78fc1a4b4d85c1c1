/*
 * Binds a header row (icon, name and a "more" view) from a column node bean and sends clicks on
 * the more view to a MoreClickHandler. Setters store the value, set a dirty bit and request a
 * rebind. executeBindings reads cover, name and needMore from the bean, loads the icon, sets the
 * text, and shows the more view only when needMore unboxes to true. The click listener is attached
 * only in a full-invalidation pass. The callback reads the handler and bean fields when the click
 * happens, so later setMore or setData calls take effect without attaching the listener again.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BlueItemHotTopHeadBindingImpl extends BlueItemHotTopHeadBinding implements com.zenbefen.android.chinablue.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both maps are null, so all four views are found through their binding tags rather than
        // by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * One shared listener whose source id 1 is passed back to _internalCallbackOnClick when the
     * more view is clicked.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback25;

    public BlueItemHotTopHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BlueItemHotTopHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.headIcon.setTag(null);
        this.headMore.setTag(null);
        this.headName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built after the views are mapped and before invalidateAll, because the first bind pass
        // (bit 0x4) attaches this listener.
        mCallback25 = new com.zenbefen.android.chinablue.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation bit 0x4 enables both the listener block (mask 0x4) and the
                // view block (mask 0x6).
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
        // Id 10 feeds setMore and id 4 feeds setData, matching their notifyPropertyChanged calls;
        // unknown ids return false.
        if (10 == variableId) {
            setMore((com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler) variable);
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
    public void setMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler More) {
        this.mMore = More;
        synchronized(this) {
            // Bit 0x1 is not tested by any block in executeBindings, so changing the handler
            // updates no view; the click callback picks up mMore directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
        com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler more = mMore;
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data = mData;
        java.lang.Boolean dataNeedMore = null;
        java.lang.String dataCover = null;
        java.lang.String dataName = null;
        int dataNeedMoreViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean, cover and name stay null and needMore stays null, which leads
                // to GONE below.
                if (data != null) {
                    // read data.needMore()
                    dataNeedMore = data.needMore();
                    // read data.cover
                    dataCover = data.getCover();
                    // read data.name
                    dataName = data.getName();
                }


                // read ViewDataBinding.safeUnbox(data.needMore())
                boolean dataNeedMoreJavaLangBooleanFalse = false;
                // safeUnbox turns a null Boolean into false, so a bean whose needMore is null
                // hides the more view.
                dataNeedMoreJavaLangBooleanFalse = ViewDataBinding.safeUnbox(dataNeedMore);
            // Bits 0x8 and 0x10 are set only on the local copy and are not read again in this
            // method.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataNeedMoreJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewDataBinding.safeUnbox(data.needMore()) ? View.VISIBLE : View.GONE
                dataNeedMoreViewVISIBLEViewGONE = ((dataNeedMoreJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // True only after a full invalidation, so the listener is set once per invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.headMore.setOnClickListener(mCallback25);
        }
        // Example: setData with a bean whose needMore is true gives dirtyFlags 0x2, and 0x2 & 0x6
        // is nonzero, so the icon loads the cover URL, the name text is set and the more view
        // becomes VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoader(this.headIcon, dataCover);
            this.headMore.setVisibility(dataNeedMoreViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headName, dataName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Values are read when the click happens. A null handler means the click does nothing, and
        // a null bean is passed through unchanged.
        com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler more = mMore;
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data = mData;
        if (more != null) {
            more.onClick(view, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): more
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): data.needMore() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): data.needMore() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
