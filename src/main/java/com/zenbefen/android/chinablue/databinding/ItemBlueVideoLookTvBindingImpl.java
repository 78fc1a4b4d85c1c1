/*
 * Binds one list item that shows a content entry's thumbnail and title, next to static views for
 * play, channel, like and share controls that are found by id. setData stores the entry, marks it
 * dirty and asks for a rebind; executeBindings later reads title and thumbnail from the stored
 * entry and pushes them into the image view and the title text. Dirty bits in mDirtyFlags link the
 * two: each setter or invalidateAll sets a bit under the object's lock, and executeBindings takes
 * and clears them all at once.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

public class ItemBlueVideoLookTvBindingImpl extends ItemBlueVideoLookTvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 14 hold views found by id; slots 1 to 3 are the views bound without ids
        // (image, title and an inner layout), and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blue_adapter_player_recover, 4);
        sViewsWithIds.put(R.id.newslive_play_icon, 5);
        sViewsWithIds.put(R.id.tv_item_clicked1, 6);
        sViewsWithIds.put(R.id.blue_adapter_play_video, 7);
        sViewsWithIds.put(R.id.tv_item_channel_logo, 8);
        sViewsWithIds.put(R.id.tv_item_channel_name, 9);
        sViewsWithIds.put(R.id.like_itemId, 10);
        sViewsWithIds.put(R.id.do_like, 11);
        sViewsWithIds.put(R.id.show_like_count, 12);
        sViewsWithIds.put(R.id.item_hot_play_rank_shareId, 13);
        sViewsWithIds.put(R.id.bottom_thin_lineId, 14);
    }
    // views
    @NonNull
    private final skin.support.widget.SkinCompatLinearLayout mboundView0;
    @Nullable
    private final android.widget.LinearLayout mboundView3;

    public ItemBlueVideoLookTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemBlueVideoLookTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView) bindings[1]
            , (skin.support.widget.SkinCompatView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.fenmevik.chinabluenews.ui.ShareCountView) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (skin.support.widget.SkinCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (skin.support.widget.SkinCompatTextView) bindings[2]
            );
        // Clears the lookup tags on the views that were found by tag rather than by id.
        this.blueTvVideoNewsImage.setTag(null);
        this.mboundView0 = (skin.support.widget.SkinCompatLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; it differs from the data bit 0x1, but
                // executeBindings treats either one as a reason to redraw.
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
        // Id 4 is the data variable; any other id is refused with false, so the caller knows the
        // value was not set here.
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
            // The OR keeps any bits already pending, such as an unprocessed full invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // requestRebind schedules executeBindings for later rather than running it at once.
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
            // Flags are copied and zeroed under the lock, so a setter firing during this pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataThumbnail = null;
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data = mData;

        // Mask 0x3 covers both data and full invalidation; a null entry leaves title and thumbnail
        // null, and those nulls are still handed to the adapters below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.thumbnail
                    dataThumbnail = data.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoader(this.blueTvVideoNewsImage, dataThumbnail);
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
