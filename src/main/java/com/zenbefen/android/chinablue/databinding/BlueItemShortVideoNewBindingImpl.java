/*
 * Binds one short-video list item to a ContentsBean. It writes the title, channel name and logo,
 * praises, page views, publish time and video duration into the item's views. setVariable and
 * setData store the bean, raise its dirty bit and request a rebind. executeBindings then reads
 * every value from the bean in one pass and pushes all of them whenever the data or
 * full-invalidation bit is set. Views without expressions are only located by id so the superclass
 * can expose them.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenbefen.android.chinablue.R;

public class BlueItemShortVideoNewBindingImpl extends BlueItemShortVideoNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 19 come from this id map. Slots 1 to 8 are not in it, so mapBindings fills
        // them from the views' binding tags, and slot 0 is the root, for an array size of 20.
        sViewsWithIds.put(R.id.constraintLayout, 9);
        sViewsWithIds.put(R.id.cardView, 10);
        sViewsWithIds.put(R.id.video_thumbnail, 11);
        sViewsWithIds.put(R.id.tag_list, 12);
        sViewsWithIds.put(R.id.img_eyes, 13);
        sViewsWithIds.put(R.id.tv_pv_num, 14);
        sViewsWithIds.put(R.id.img_heart, 15);
        sViewsWithIds.put(R.id.delv, 16);
        sViewsWithIds.put(R.id.ll_channel_info, 17);
        sViewsWithIds.put(R.id.tv_subscribeId, 18);
        sViewsWithIds.put(R.id.ll_tag_info, 19);
    }
    // views
    @NonNull
    private final skin.support.widget.SkinCompatLinearLayout mboundView0;

    public BlueItemShortVideoNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BlueItemShortVideoNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, which mixes tag-found slots (1 to
        // 8) with id-found ones.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (skin.support.widget.SkinCompatView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (skin.support.widget.SkinCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (skin.support.widget.SkinCompatTextView) bindings[8]
            , (skin.support.widget.SkinCompatTextView) bindings[18]
            , (skin.support.widget.SkinCompatTextView) bindings[6]
            , (skin.support.widget.SkinCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView) bindings[11]
            );
        // These eight views and the root are the ones that carry binding tags. Their tags are
        // cleared after lookup.
        this.ivChannelLogo.setTag(null);
        this.mboundView0 = (skin.support.widget.SkinCompatLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChannel.setTag(null);
        this.tvHeartNum.setTag(null);
        this.tvItemTitle.setTag(null);
        this.tvPvNum2.setTag(null);
        this.tvTime2Id.setTag(null);
        this.tvTimeId.setTag(null);
        this.tvVideoLength.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation flag, and it lies inside the 0x3 mask that
                // executeBindings checks.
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
        // 4: data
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
            // Bit 0x1 marks the data as changed, so the next binding pass rereads every field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setData call during the pass
            // sets a bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPv = null;
        java.lang.String dataPublishTime = null;
        java.lang.String dataTitle = null;
        java.lang.String dataPraises = null;
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean dataVideos = null;
        java.lang.String dataVideosDuration = null;
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data = mData;
        java.lang.String dataChannelLogo = null;
        java.lang.String dataChannelName = null;

        // Mask 0x3 covers data (0x1) and full invalidation (0x2). For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the views are written. With
        // mData still null, every value stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.pv
                    dataPv = data.getPv();
                    // read data.publishTime
                    dataPublishTime = data.getPublishTime();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.praises
                    dataPraises = data.getPraises();
                    // read data.videos
                    dataVideos = data.getVideos();
                    // read data.channelName
                    dataChannelName = data.getChannelName();
                    // read data.channelLogo
                    dataChannelLogo = data.getChannelLogo();
                }


                // Duration is read only when videos is present. tvVideoLength receives null when
                // either data or its videos is missing.
                if (dataVideos != null) {
                    // read data.videos.duration
                    dataVideosDuration = dataVideos.getDuration();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoaderCircle(this.ivChannelLogo, dataChannelLogo);
            // All eight views are rewritten together, because one data bit covers every field of
            // the bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannel, dataChannelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeartNum, dataPraises);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPvNum2, dataPv);
            // Both time views show the same publishTime value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime2Id, dataPublishTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeId, dataPublishTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoLength, dataVideosDuration);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed, so changing its fields in place does not refresh the views.
        // Only a new setData call does.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
