/*
 * Binds one content item to a video list row: the cover thumbnail, the title, and the visibility
 * of the bottom divider. setData stores the item and marks bit 0x1, and invalidateAll marks bit
 * 0x2. executeBindings reads the item only when one of those bits is set, then applies the three
 * values together. The player container, like controls, like count and share view are only located
 * and exposed as fields; nothing here binds them.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenbefen.android.chinablue.R;

public class JustcolumnVideoBigPicBindingImpl extends JustcolumnVideoBigPicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven views are found by id into slots 5 to 11, so the array size 12 passed below covers
        // slots 0 to 11; slots 0 to 4 come from binding tags.
        sViewsWithIds.put(R.id.blue_adapter_player_recover, 5);
        sViewsWithIds.put(R.id.newslive_play_icon, 6);
        sViewsWithIds.put(R.id.blue_adapter_play_video, 7);
        sViewsWithIds.put(R.id.like_itemId, 8);
        sViewsWithIds.put(R.id.do_like, 9);
        sViewsWithIds.put(R.id.show_like_count, 10);
        sViewsWithIds.put(R.id.item_hot_play_rank_shareId, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundLayout;

    public JustcolumnVideoBigPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private JustcolumnVideoBigPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot the layout gave that view; slot 3 is not passed to the
        // parent.
        super(bindingComponent, root, 0
            , (skin.support.widget.SkinCompatLinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView) bindings[1]
            , (skin.support.widget.SkinCompatView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.fenmevik.chinabluenews.ui.ShareCountView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (skin.support.widget.SkinCompatTextView) bindings[10]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView) bindings[2]
            );
        this.bgId.setTag(null);
        this.blueTvVideoNewsImage.setTag(null);
        this.bottomThinLineId.setTag(null);
        // The layout in slot 3 is kept in this subclass and only has its tag cleared.
        this.boundLayout = (android.widget.LinearLayout) bindings[3];
        this.boundLayout.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable but lies in the 0x3 mask, so the first pass applies the
                // thumbnail, title and divider even before setData.
                mDirtyFlags = 0x2L;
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
        // Only id 4, the item, is accepted; any other id returns false.
        if (4 == variableId) {
            setData((com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread the title, thumbnail and underline flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps bits from a concurrent setData for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Data.thumbnail
        java.lang.String Data_thumbnail = null;
        // Data.haveDisplayUnderline ? View.VISIBLE : View.INVISIBLE
        int androidxDatabindingViewDataBindingSafeUnbox = 0;
        // Data.haveDisplayUnderline
        boolean Data_haveDisplayUnderline = false;
        // Data
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean Data = mData;
        // Data.title
        java.lang.String Data_title = null;



        // After setData dirtyFlags is 0x1, and 0x1 & 0x3 is 0x1, so the item is read; with no bit
        // set the views keep their previous values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the flag false, so the divider becomes invisible.
                if (Data != null) {
                    // read Data.haveDisplayUnderline
                    Data_haveDisplayUnderline = Data.isHaveDisplayUnderline();
                }
        // Bits 0x4 and 0x8 are set only on the local copy and are not read again in this pass.
        if((dirtyFlags & 0x3L) != 0) {
            if(Data_haveDisplayUnderline) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
                // read Data.haveDisplayUnderline ? View.VISIBLE : View.INVISIBLE
                androidxDatabindingViewDataBindingSafeUnbox = (Data_haveDisplayUnderline) ? (0x0) : (0x4);


                // A null item leaves the title and thumbnail null, and both are still passed to
                // the views below.
                if (Data != null) {
                    // read Data.title
                    Data_title = Data.getTitle();
                    // read Data.thumbnail
                    Data_thumbnail = Data.getThumbnail();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoader(this.blueTvVideoNewsImage, Data_thumbnail);
            // 0x0 is View.VISIBLE and 0x4 is View.INVISIBLE, so a row whose item has
            // haveDisplayUnderline false still keeps the divider's space while hiding it.
            this.bottomThinLineId.setVisibility(androidxDatabindingViewDataBindingSafeUnbox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, Data_title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
