/*
 * Binds a styled column header with an icon, a name, and a "more" group that has its own icon and
 * text, all taken from a node bean and its style object. Clicks on the whole header row go to a
 * MoreClickHandler. executeBindings reads the bean fields first and the style fields second, so a
 * null bean or a null style leaves the matching values null or false. It then applies image loads,
 * text, text colors and a skin-prohibit flag through DataBindingAdapter helpers. The more group is
 * visible only when needMore unboxes to true. The listener is attached only on full invalidation,
 * and at click time it passes the current handler and bean.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BlueItemLiveContentHeadBindingImpl extends BlueItemLiveContentHeadBinding implements com.zenbefen.android.chinablue.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both maps are null, so all six views are found through binding tags rather than ids.
        sViewsWithIds = null;
    }
    /**
     * The more-group icon image, held here because the base class does not expose it; it is filled
     * by imageLoader1.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    /**
     * Shared click listener; its source id 1 comes back in _internalCallbackOnClick for clicks on
     * the header row.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback25;

    public BlueItemLiveContentHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BlueItemLiveContentHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 is the icon, 3 the more group, 2 the name, 0 the root row, 4 the more
        // text, and 5 the icon field set below.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView) bindings[2]
            , (skin.support.widget.SkinCompatRelativeLayout) bindings[0]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView) bindings[4]
            );
        this.headIcon.setTag(null);
        this.headMore.setTag(null);
        this.headName.setTag(null);
        this.headerItemId.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll because the first pass, with bit 0x4, attaches it to the
        // row.
        mCallback25 = new com.zenbefen.android.chinablue.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; together with mask 0x6 it makes the first pass
                // bind every view and the listener.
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
            // Bit 0x1 is not tested by any block in executeBindings, so a new handler changes no
            // view; clicks read mMore directly.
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
        boolean dataIsCustomIsProhibit = false;
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.StyleBean dataStyle = null;
        java.lang.Boolean dataNeedMore = null;
        java.lang.String dataName = null;
        java.lang.String dataStyleTitleColor = null;
        java.lang.String dataStyleMoreIcon = null;
        java.lang.String dataStyleIcon = null;
        int dataNeedMoreViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // If the bean is null, isCustomIsProhibit stays false, so the skin is not
                // prohibited, and the style stays null.
                if (data != null) {
                    // read data.isCustomIsProhibit()
                    dataIsCustomIsProhibit = data.isCustomIsProhibit();
                    // read data.style
                    dataStyle = data.getStyle();
                    // read data.needMore()
                    dataNeedMore = data.needMore();
                    // read data.name
                    dataName = data.getName();
                }


                // The style is read only after the bean; if the style is null, the title color,
                // the more icon and the icon URL all stay null.
                if (dataStyle != null) {
                    // read data.style.titleColor
                    dataStyleTitleColor = dataStyle.getTitleColor();
                    // read data.style.moreIcon
                    dataStyleMoreIcon = dataStyle.getMoreIcon();
                    // read data.style.icon
                    dataStyleIcon = dataStyle.getIcon();
                }


                // read ViewDataBinding.safeUnbox(data.needMore())
                boolean dataNeedMoreJavaLangBooleanFalse = false;
                // A null needMore unboxes to false, which hides the more group.
                dataNeedMoreJavaLangBooleanFalse = ViewDataBinding.safeUnbox(dataNeedMore);
            // The 0x8 and 0x10 bits change only the local copy and are not read again in this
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
        // Example: setData with a bean that has a style and needMore true gives 0x2, so both icons
        // load from style URLs and the more group becomes VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoader(this.headIcon, dataStyleIcon);
            this.headMore.setVisibility(dataNeedMoreViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headName, dataName);
            // The same prohibit flag goes to the name, the row and the more text. The single style
            // titleColor colors both the name and the more text.
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setProhibitSkin(this.headName, dataIsCustomIsProhibit);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setTextColor(this.headName, dataStyleTitleColor);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setProhibitSkin(this.headerItemId, dataIsCustomIsProhibit);
            // Gets the raw bean, which may be null, rather than a field read from it.
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setShowHeader(this.headerItemId, data);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoader1(this.mboundView5, dataStyleMoreIcon);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setProhibitSkin(this.moreText, dataIsCustomIsProhibit);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setTextColor(this.moreText, dataStyleTitleColor);
        }
        // The listener goes on the whole header row (headerItemId), not on the more group, so a
        // tap anywhere on the row triggers the handler.
        if ((dirtyFlags & 0x4L) != 0) {
            this.headerItemId.setOnClickListener(mCallback25);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // The handler and bean are read when the click happens. A null handler means no action,
        // and a null bean is passed through unchanged.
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
