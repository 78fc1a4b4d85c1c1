/*
 * Binds a section header row: it shows the section name in its title color, shows or hides a more
 * button depending on the data, applies a skin-prohibit flag to three views and lets the header
 * adapter act on the whole data object. Clicks on the more button go through one listener created
 * in the constructor, which calls back into this binding. The handler and data are read at click
 * time, so setMore alone needs no view update. Dirty bits from setMore, setData and invalidateAll
 * decide which views executeBindings touches.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.generated.callback.OnClickListener;

public class ItemTopHotHolder2HeaderBindingImpl extends ItemTopHotHolder2HeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id; all four slots are found by tag, with slot 0 the root
        // relative layout.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public ItemTopHotHolder2HeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTopHotHolder2HeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (skin.support.widget.SkinCompatTextView) bindings[3]
            , (skin.support.widget.SkinCompatTextView) bindings[1]
            , (skin.support.widget.SkinCompatRelativeLayout) bindings[0]
            );
        this.headMore.setTag(null);
        this.headMoreTxt.setTag(null);
        this.headName.setTag(null);
        this.rlHead.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full invalidation bit and the only one that attaches the click
                // listener, so the listener is set once per full invalidation rather than on every
                // data change.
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
        // Id 10 is the handler and 4 the data; other ids return false.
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
            // No code in executeBindings tests 0x1, because the click callback reads mMore
            // directly; the bit still makes hasPendingBindings return true.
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
        // Local copies fix the values for this pass, even if a setter runs during it.
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data = mData;
        int dataNeedMoreViewVISIBLEViewGONE = 0;
        java.lang.String nameVarStyleTitleColor = null;
        boolean dataCustomIsProhibit = false;
        java.lang.Boolean dataNeedMore = null;
        java.lang.String dataName = null;
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.StyleBean dataStyle = null;

        // Mask 0x6 is data or full invalidation. A null data leaves name and style null, the
        // prohibit flag false and needMore null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.customIsProhibit
                    dataCustomIsProhibit = data.isCustomIsProhibit();
                    // read data.style
                    dataStyle = data.getStyle();
                    // read data.needMore
                    dataNeedMore = data.needMore();
                    // read data.name
                    dataName = data.getName();
                }

                // read data.style.titleColor
                nameVarStyleTitleColor = (dataStyle) != null ? dataStyle.getTitleColor() : null;
                // read data.needMore.booleanValue()
                boolean dataNeedMoreBoolean = androidx.databinding.ViewDataBinding.safeUnbox(dataNeedMore);
            if((dirtyFlags & 0x6L) != 0) {
                if(dataNeedMoreBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read data.needMore.booleanValue() ? View.VISIBLE : View.GONE
                dataNeedMoreViewVISIBLEViewGONE = ((dataNeedMoreBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.headMore.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility comes from safeUnbox: needMore null or false gives GONE, and only true
            // gives VISIBLE.
            this.headMore.setVisibility(dataNeedMoreViewVISIBLEViewGONE);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setProhibitSkin(this.headMoreTxt, dataCustomIsProhibit);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setProhibitSkin(this.headName, dataCustomIsProhibit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headName, dataName);
            // Title color comes from data.style and is null when either data or style is null.
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setTextColor(this.headName, nameVarStyleTitleColor);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setProhibitSkin(this.rlHead, dataCustomIsProhibit);
            // The adapter receives the data object itself, null included, and decides on the
            // header from it.
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setShowHeader(this.rlHead, data);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Handler and data are read when the click happens, so the latest values set apply without
        // a rebind.
        com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler more = mMore;
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data = mData;

        boolean moreJavaLangObjectNull = false;

        moreJavaLangObjectNull = (more) != (null);
        // With no handler the click is ignored; otherwise the clicked view and the current data,
        // which may be null, go to onClick.
        if (moreJavaLangObjectNull) {

            more.onClick(callbackArg_0, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): more
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): data.needMore.booleanValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): data.needMore.booleanValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
