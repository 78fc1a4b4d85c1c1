/*
 * Binds a column header row to a content item and a click handler. Each setter records which input
 * changed as a bit in mDirtyFlags and requests a rebind. executeBindings later reads the item's
 * style fields and pushes the icons, text color and skin-prohibit setting into the header views. A
 * click on the header container reaches _internalCallbackOnClick through a callback created with
 * source id 1, which forwards the clicked view and the current item to the handler. The
 * constructor ends with invalidateAll so that the first pass also installs that click listener.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenbefen.android.chinablue.R;

public class JustColumnLiveContentHeadBindingImpl extends JustColumnLiveContentHeadBinding implements com.zenbefen.android.chinablue.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only head_more is looked up by id, and it lands in slot 5 of the bindings array. The
        // other five views are found through their binding tags, which the constructor clears
        // afterwards.
        sViewsWithIds.put(R.id.head_more, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView moreImage;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public JustColumnLiveContentHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array for slots 0 to 5 that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private JustColumnLiveContentHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot the layout assigned to that view; slot 5 is the head_more
        // view registered in the static block.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView) bindings[2]
            , (skin.support.widget.SkinCompatRelativeLayout) bindings[0]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView) bindings[3]
            );
        // Clearing the binding tags after mapping frees each view's tag, while setRootTag stores
        // this binding on the root so it can be found from the view later.
        this.headIcon.setTag(null);
        this.headName.setTag(null);
        this.headerItemId.setTag(null);
        // Slot 4 is kept in this subclass because the parent constructor does not take it; it
        // shows the style's more icon.
        this.moreImage = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.moreImage.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.zenbefen.android.chinablue.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no variable and lies inside both the 0x6 and 0x4 masks in
                // executeBindings, so the next pass resets every styled view and reattaches the
                // click listener.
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
        // Ids 10 and 4 select the handler and the item; any other id changes nothing and returns
        // false so the caller knows the variable is not used by this layout.
        if (10 == variableId) {
            setMore((com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler) variable);
        }
        else if (4 == variableId) {
            setData((com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) variable);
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
            // Bit 0x1 is outside both the 0x6 and 0x4 masks, so a new handler redraws no view; the
            // click callback reads mMore fresh each time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass rereads every style field of the
            // new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so a field change never triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter running during this pass
        // sets new bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // more
        com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler more = mMore;
        // data
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data = mData;
        // data.style
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.StyleBean dataStyle = null;
        // data.customIsProhibit
        boolean dataCustomIsProhibit = false;
        // data.style.titleColor
        java.lang.String dataStyleTitleColor = null;
        // data.style.moreIcon
        java.lang.String dataStyleMoreIcon = null;
        // data.style.icon
        java.lang.String dataStyleIcon = null;

        // After setData alone dirtyFlags is 0x2, and 0x2 & 0x6 is 0x2, so this block runs; after
        // setMore alone it is 0x1, and the block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item or a null style, the strings stay null and the prohibit flag
                // stays false, and these defaults are still passed to the adapters below.
                if (data != null) {
                    // read data.style
                    dataStyle = data.getStyle();
                    // read data.customIsProhibit
                    dataCustomIsProhibit = data.isCustomIsProhibit();
                }


                if (dataStyle != null) {
                    // read data.style.titleColor
                    dataStyleTitleColor = dataStyle.getTitleColor();
                    // read data.style.moreIcon
                    dataStyleMoreIcon = dataStyle.getMoreIcon();
                    // read data.style.icon
                    dataStyleIcon = dataStyle.getIcon();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoader(this.headIcon, dataStyleIcon);
            // The same prohibit flag goes to the name, header container and more text, while the
            // title color applies to both text views.
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setProhibitSkin(this.headName, dataCustomIsProhibit);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setTextColor(this.headName, dataStyleTitleColor);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setProhibitSkin(this.headerItemId, dataCustomIsProhibit);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoader1(this.moreImage, dataStyleMoreIcon);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setProhibitSkin(this.moreText, dataCustomIsProhibit);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setTextColor(this.moreText, dataStyleTitleColor);
        }
        // Only the first pass or one after invalidateAll sets the listener; later data changes
        // keep the same mCallback2 attached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.headerItemId.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data = mData;
        // more != null
        boolean moreJavaLangObjectNull = false;
        // more
        com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler more = mMore;



        // A null handler makes the click do nothing, while a null item is still passed to the
        // handler as it is.
        moreJavaLangObjectNull = (more) != (null);
        if (moreJavaLangObjectNull) {


            more.onJustColumnClick(callbackArg_0, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): more
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
