/*
 * Binds one content item to a large-picture list row: the thumbnail, the title, and two overlays
 * whose visibility follows flags on the item. setData stores the item and marks bit 0x1, and
 * invalidateAll marks bit 0x2. executeBindings reads the item only when either bit is set, then
 * applies all four values in one batch. No click listener is attached here.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenbefen.android.chinablue.R;

public class JustcolumnBigPicBindingImpl extends JustcolumnBigPicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are found by id into slots 5 and 6, and the array size 7 passed below
        // covers slots 0 to 6; the other views come from binding tags.
        sViewsWithIds.put(R.id.iv_large_imageroot, 5);
        sViewsWithIds.put(R.id.bottom_thin_lineId, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView boundImage;

    public JustcolumnBigPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private JustcolumnBigPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick each view from the slot the layout gave it; slot 3 is not passed to the
        // parent and is kept in this subclass instead.
        super(bindingComponent, root, 0
            , (skin.support.widget.SkinCompatLinearLayout) bindings[0]
            , (skin.support.widget.SkinCompatView) bindings[6]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView) bindings[4]
            );
        this.bgId.setTag(null);
        this.ivImage.setTag(null);
        this.ivLargeImagePlayIcon.setTag(null);
        // The visibility of this image follows data.subjectType().
        this.boundImage = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.boundImage.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 belongs to no variable but falls inside the 0x3 mask, so the first pass
                // applies all values even if setData was never called.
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
        // Only id 4, the item, is accepted; any other id returns false and leaves the binding
        // unchanged.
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
            // Bit 0x1 makes the next pass reread every field of the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps bits set by a concurrent setter
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Data.subjectType()
        boolean dataSubjectTypeBoo = false;
        // Data.subjectType() ? View.VISIBLE : View.GONE
        int dataSubjectTypeVisibility = 0;
        // Data.hasVideoPath
        boolean dataHasVideoPath = false;
        // Data.hasVideoPath ? View.VISIBLE : View.GONE
        int dataHasVideoPathVisibility = 0;
        // Data
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data = mData;
        // Data.thumbnail
        java.lang.String dataThumbnail = null;
        // Data.title
        java.lang.String dataTitle = null;


        // With dirtyFlags 0x1 after setData, or 0x2 after invalidateAll, the result of & 0x3 is
        // nonzero and the item is read; with 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both flags false and both strings null, so both overlays
                // become GONE and the image and title receive null.
                if (data != null) {
                    // read Data.subjectType()
                    dataSubjectTypeBoo = data.subjectType();
                    // read Data.title
                    dataTitle = data.getTitle();
                    // read Data.thumbnail
                    dataThumbnail = data.getThumbnail();
                    // read Data.hasVideoPath
                    dataHasVideoPath = data.hasVideoPath();
                }
        // Bits 0x4 to 0x20 are added only to the local copy, so they never reach mDirtyFlags and
        // never cause another pass.
        if((dirtyFlags & 0x3L) != 0) {
            if(dataSubjectTypeBoo) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(dataHasVideoPath) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
                // read Data.subjectType() ? View.VISIBLE : View.GONE
                dataSubjectTypeVisibility = (dataSubjectTypeBoo) ? (0x0) : (0x8);
                // read Data.hasVideoPath ? View.VISIBLE : View.GONE
                dataHasVideoPathVisibility = (dataHasVideoPath) ? (0x0) : (0x8);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoader(this.ivImage, dataThumbnail);
            // The visibility values come from the ternaries above: 0x0 is View.VISIBLE and 0x8 is
            // View.GONE. For example, an item without a video path hides the play icon and frees
            // its space.
            this.ivLargeImagePlayIcon.setVisibility(dataHasVideoPathVisibility);
            this.boundImage.setVisibility(dataSubjectTypeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
