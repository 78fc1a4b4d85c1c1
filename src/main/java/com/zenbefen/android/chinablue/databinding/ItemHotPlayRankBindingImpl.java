/*
 * Supplies the concrete item_hot_play_rank binding: it finds the layout's views, keeps the five
 * variables and pushes data into two views on rebind. mapBindings fills a thirteen-slot array.
 * Slot 0 is the root LinearLayout, slots 1 to 11 are the views in sViewsWithIds, and slot 12 is an
 * ImageView that has no entry there, kept privately as mboundView12. Each setter stores its value,
 * ORs in its own bit (cover 0x1, data 0x2, sourceVisible 0x4, tagVisible 0x8, timeVisible 0x10)
 * and requests a rebind; invalidateAll sets 0x20. executeBindings checks only the data and
 * invalidate bits before updating the thumbnail image and title text.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of item_hot_play_rank: it maps the layout's views to their slots and keeps the
 * variables set on it.
 */
public class ItemHotPlayRankBindingImpl extends ItemHotPlayRankBinding  {

    /**
     * No included layouts exist, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots 1 to 11 here must match the casts in the private constructor. For example,
        // blue_adapter_player_recover maps to slot 3, which is cast to RelativeLayout.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.blue_adapter_play_video, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.blue_adapter_player_rank_id, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.blue_adapter_player_recover, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.blue_adapter_player_redu_id, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.blue_adapter_player_subscribe_id, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.do_like, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.item_hot_play_rank_share_id, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.like_item_id, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.show_like_count, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.tv_item_title, 10);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.tv_item_title2, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Filled from slot 12 and written by executeBindings with the data's thumbnail.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;

    public ItemHotPlayRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0, eleven id'd views at 1 to 11, and the bound ImageView at 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemHotPlayRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.fenmevik.chinabluenews.ui.ShareCountView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag left from inflation once mapBindings has read it. The next line
        // does the same for slot 12.
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Queues the first rebind, so the title and thumbnail are set even before setData is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x20, which executeBindings handles like a data
                // change through its 0x22 mask.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 4, 16, 17 and 18 match the ids each setter passes to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (3 == variableId) {
            setCover((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setData((com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) variable);
        }
        else if (16 == variableId) {
            // The Object is unboxed to boolean, so the value must be a Boolean. The same holds for
            // the next two branches.
            setSourceVisible((boolean) variable);
        }
        else if (17 == variableId) {
            setTagVisible((boolean) variable);
        }
        else if (18 == variableId) {
            setTimeVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCover(@Nullable java.lang.String Cover) {
        // The field is written before the bit is set, so the rebind that the bit triggers reads
        // the new value.
        this.mCover = Cover;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the rebind is requested. The other setters follow
        // the same order.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 is one of the two bits that cause executeBindings to rewrite the views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSourceVisible(boolean SourceVisible) {
        this.mSourceVisible = SourceVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setTagVisible(boolean TagVisible) {
        this.mTagVisible = TagVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setTimeVisible(boolean TimeVisible) {
        this.mTimeVisible = TimeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the bits in one locked step. Bits set by a concurrent setter after
            // this point wait for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data = mData;
        // data.getThumbnail()
        java.lang.String dataThumbnail = null;
        // data.getTitle()
        java.lang.String dataTitle = null;


        // 0x22 combines the data bit 0x2 and the invalidate bit 0x20. After the constructor's
        // invalidateAll the flags are 0x20, and 0x20 & 0x22 is 0x20, so the views update. After
        // only setCover the flags are 0x1, and 0x1 & 0x22 is 0, so nothing is read or set.
        if ((dirtyFlags & 0x22L) != 0) {



                // With null data both strings stay null, and those nulls are still passed to the
                // two view updates below.
                if (data != null) {
                    // read data.getThumbnail()
                    dataThumbnail = data.getThumbnail();
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            // Hands the thumbnail string, possibly null, to DataBindingAdapter.imageLoader for the
            // ImageView in slot 12.
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoader(this.mboundView12, dataThumbnail);
            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // text, so an unchanged title is not reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cover
        flag 1 (0x2L): data
        flag 2 (0x4L): sourceVisible
        flag 3 (0x8L): tagVisible
        flag 4 (0x10L): timeVisible
        flag 5 (0x20L): null
    flag mapping end*/
}
