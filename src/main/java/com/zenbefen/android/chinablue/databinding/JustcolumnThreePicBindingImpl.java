/*
 * Binds three image URLs to the three pictures of a list row. Each URL setter marks its own dirty
 * bit, so a pass reloads only the images whose URL changed. executeBindings reads the three URL
 * fields once, then tests one mask per image, each combining that image's bit with the 0x10
 * full-refresh bit.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenbefen.android.chinablue.R;

public class JustcolumnThreePicBindingImpl extends JustcolumnThreePicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are found by id into slots 5 to 7, and the pictures sit in slots 2 to
        // 4 from binding tags.
        sViewsWithIds.put(R.id.tv_item_title, 5);
        sViewsWithIds.put(R.id.three_list, 6);
        sViewsWithIds.put(R.id.bottom_thin_lineId, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public JustcolumnThreePicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private JustcolumnThreePicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 4 become ivImage, ivImage2 and ivImage3, which receive imgUrl1, imgUrl2
        // and imgUrl3 respectively.
        super(bindingComponent, root, 0
            , (skin.support.widget.SkinCompatLinearLayout) bindings[0]
            , (skin.support.widget.SkinCompatView) bindings[7]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView) bindings[2]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView) bindings[3]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView) bindings[5]
            );
        this.bgId.setTag(null);
        this.ivImage.setTag(null);
        this.ivImage2.setTag(null);
        this.ivImage3.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of all three masks in executeBindings, so the pass after this
                // call reloads every picture.
                mDirtyFlags = 0x10L;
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
        // Ids 8, 7 and 6 set the third, second and first URL, and id 4 sets the item; any other id
        // returns false.
        if (8 == variableId) {
            setImgUrl3((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setImgUrl2((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setImgUrl1((java.lang.String) variable);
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
    public void setImgUrl3(@Nullable java.lang.String ImgUrl3) {
        this.mImgUrl3 = ImgUrl3;
        synchronized(this) {
            // Bit 0x1 is matched only by the 0x11 mask, so only ivImage3 reloads.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setImgUrl2(@Nullable java.lang.String ImgUrl2) {
        this.mImgUrl2 = ImgUrl2;
        synchronized(this) {
            // Bit 0x2 is matched only by the 0x12 mask, so only ivImage2 reloads.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setImgUrl1(@Nullable java.lang.String ImgUrl1) {
        this.mImgUrl1 = ImgUrl1;
        synchronized(this) {
            // Bit 0x4 is matched only by the 0x14 mask, so only ivImage reloads.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean Data) {
        this.mData = Data;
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
        // Copying and clearing the flags under the lock means a URL set during this pass is picked
        // up by the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // imgUrl3
        java.lang.String imgUrl3 = mImgUrl3;
        // imgUrl2
        java.lang.String imgUrl2 = mImgUrl2;
        // imgUrl1
        java.lang.String imgUrl1 = mImgUrl1;

        // After setImgUrl1 alone dirtyFlags is 0x4, so 0x4 & 0x14 is nonzero while 0x4 & 0x12 and
        // 0x4 & 0x11 are zero, and only the first image reloads. A null URL is still passed to the
        // loader.
        if ((dirtyFlags & 0x14L) != 0) {

                com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoader(this.ivImage, imgUrl1);
        }
        // Runs for a second-URL change or a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {

                com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoader(this.ivImage2, imgUrl2);
        }
        // Runs for a third-URL change or a full refresh.
        if ((dirtyFlags & 0x11L) != 0) {

                com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoader(this.ivImage3, imgUrl3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imgUrl3
        flag 1 (0x2L): imgUrl2
        flag 2 (0x4L): imgUrl1
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
