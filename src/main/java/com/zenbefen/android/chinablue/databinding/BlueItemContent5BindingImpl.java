/*
 * Each bindable input owns one dirty bit: data 0x1, sourceVisible 0x2, timeVisible 0x4 and
 * tagVisible 0x8, with 0x10 set by invalidateAll. Each setter stores its value, ORs in its bit,
 * notifies its property id and asks for a rebind. executeBindings takes and clears the bits under
 * the lock, then runs only the blocks whose mask meets them. The data block fills text, image and
 * visibility from the bean. Each flag block sets one view's visibility, so texts and visibility
 * change independently.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the blue_item_content_5 item. Like the one-large-image item it shows title, source,
 * time, tag, page views and comment count from data, loads the thumbnail from data and switches
 * source, time and tag on and off with their flags.
 */
public class BlueItemContent5BindingImpl extends BlueItemContent5Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4, 5 and 6 are reached by id. Those three views are passed to the base type but
        // are never bound or have their tags cleared.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.iv_large_imageroot, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.iv_play_icon, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.ll_tag, 6);
    }

    public BlueItemContent5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, matching the fourteen views the base constructor takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BlueItemContent5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (skin.support.widget.SkinCompatLinearLayout) bindings[0]
            , (skin.support.widget.SkinCompatLinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (skin.support.widget.SkinCompatTextView) bindings[8]
            , (skin.support.widget.SkinCompatTextView) bindings[9]
            , (skin.support.widget.SkinCompatTextView) bindings[10]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView) bindings[11]
            , (skin.support.widget.SkinCompatTextView) bindings[12]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView) bindings[13]
            );
        // Tags are cleared on the eleven views looked up by slot; the three id-mapped views are
        // left as they are.
        this.bgId.setTag(null);
        this.bottomThinLineId.setTag(null);
        this.icAudioList.setTag(null);
        this.ivLargeImage.setTag(null);
        this.recommentStatus.setTag(null);
        this.tvItemClicked.setTag(null);
        this.tvItemCommentCount.setTag(null);
        this.tvItemSource.setTag(null);
        this.tvItemTags.setTag(null);
        this.tvItemTime.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is included in every mask below (0x11, 0x12, 0x14, 0x18), so
                // invalidateAll redoes all blocks.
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
        // Ids map as 4 to data, 16 to sourceVisible, 18 to timeVisible and 17 to tagVisible; any
        // other id returns false. Casting a null variable to boolean throws NullPointerException
        // on unboxing.
        if (4 == variableId) {
            setData((com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) variable);
        }
        else if (16 == variableId) {
            setSourceVisible((boolean) variable);
        }
        else if (18 == variableId) {
            setTimeVisible((boolean) variable);
        }
        else if (17 == variableId) {
            setTagVisible((boolean) variable);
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
            // Bit 0x1 reruns only the data block; the three flag blocks do not test this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSourceVisible(boolean SourceVisible) {
        this.mSourceVisible = SourceVisible;
        synchronized(this) {
            // Bit 0x2 alone reaches only the source visibility block, because 0x2 & 0x11 is 0. The
            // source text is not redrawn.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setTimeVisible(boolean TimeVisible) {
        this.mTimeVisible = TimeVisible;
        synchronized(this) {
            // Bit 0x4 drives tvItemTime's visibility only.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setTagVisible(boolean TagVisible) {
        this.mTagVisible = TagVisible;
        synchronized(this) {
            // Bit 0x8 drives tvItemTags' visibility only. Its notify id is 17, not 18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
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
            // Copy and clear in one locked step, so a setter that runs during the pass sets its
            // bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so that every block in this pass uses the same values.
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data = mData;
        boolean sourceVisible = mSourceVisible;
        boolean timeVisible = mTimeVisible;
        boolean tagVisible = mTagVisible;
        java.lang.String dataTitle = null;
        java.lang.String dataSource = null;
        java.lang.String dataListShowTime = null;
        java.lang.String dataTags = null;
        java.lang.String dataPv = null;
        java.lang.String dataCommentCountStr = null;
        java.lang.String dataThumbnail = null;
        boolean dataIsRecomment = false;
        boolean dataContentAudioUrl = false;
        boolean dataIsHaveDisplayUnderline = false;
        boolean dataIsShowCommentCount = false;
        int dataIsRecommentViewVISIBLEViewGONE = 0;
        int dataContentAudioUrlView0View4 = 0;
        int dataIsHaveDisplayUnderlineView4View0 = 0;
        int dataIsShowCommentCountViewVISIBLEViewGONE = 0;
        int dataPvJavaLangObjectNullViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x11L) != 0) {
                // With a null bean every string stays null and every boolean stays false, so the
                // views are cleared and the flag-driven views are hidden.
                if (data != null) {
                    dataTitle = data.getTitle();
                    dataSource = data.getSource();
                    dataListShowTime = data.getListShowTime();
                    dataTags = data.getTags();
                    dataPv = data.getPv();
                    dataCommentCountStr = data.getCommentCountStr();
                    dataThumbnail = data.getThumbnail();
                    dataIsRecomment = data.isRecomment();
                    dataContentAudioUrl = data.hasContentAudioUrl();
                    dataIsHaveDisplayUnderline = data.isHaveDisplayUnderline();
                    dataIsShowCommentCount = data.isShowCommentCount();
                }
                // Hidden views use GONE here, removing their space, while the audio icon and
                // underline use INVISIBLE and keep theirs. With a null bean, recommentStatus
                // becomes GONE and icAudioList becomes INVISIBLE.
                dataIsRecommentViewVISIBLEViewGONE = (dataIsRecomment) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                dataContentAudioUrlView0View4 = (dataContentAudioUrl) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                dataIsHaveDisplayUnderlineView4View0 = (dataIsHaveDisplayUnderline) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                dataIsShowCommentCountViewVISIBLEViewGONE = (dataIsShowCommentCount) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // TextUtils.isEmpty is true for both null and "", so a pv of "" hides
                // tvItemClicked just like a missing one; a pv of "12" shows it.
                dataPvJavaLangObjectNullViewVISIBLEViewGONE = (!android.text.TextUtils.isEmpty(dataPv)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.bottomThinLineId.setVisibility(dataIsHaveDisplayUnderlineView4View0);
            this.icAudioList.setVisibility(dataContentAudioUrlView0View4);
            // The thumbnail, null included, is handed to the imageLoader adapter together with the
            // image view.
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoader(this.ivLargeImage, dataThumbnail);
            this.recommentStatus.setVisibility(dataIsRecommentViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemClicked, dataPv);
            this.tvItemClicked.setVisibility(dataPvJavaLangObjectNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCommentCount, dataCommentCountStr);
            this.tvItemCommentCount.setVisibility(dataIsShowCommentCountViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSource, dataSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTags, dataTags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTime, dataListShowTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, dataTitle);
        }
        // Mask 0x12 fires on setSourceVisible or invalidateAll. The flag defaults to false, so
        // after the first pass the source is GONE until it is set true.
        if ((dirtyFlags & 0x12L) != 0) {
            this.tvItemSource.setVisibility((sourceVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x14 covers the timeVisible bit and invalidateAll.
        if ((dirtyFlags & 0x14L) != 0) {
            this.tvItemTime.setVisibility((timeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x18 covers the tagVisible bit and invalidateAll.
        if ((dirtyFlags & 0x18L) != 0) {
            this.tvItemTags.setVisibility((tagVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): sourceVisible
        flag 2 (0x4L): timeVisible
        flag 3 (0x8L): tagVisible
        flag 4 (0x10L): null
    flag mapping end*/
}
