/*
 * Shows a SnapShotDetailBean.DataBean in the SnapShotDetailContentBinding views. The html text,
 * publish time and source go to tvContent, tvPubTime and tvUser, and tvContent is hidden when its
 * text is null or empty. setData stores the bean, sets dirty bit 0x1 and schedules a rebind.
 * setAdapter only stores the adapter: it sets no bit and schedules nothing, and executeBindings
 * never reads it. Bit 0x4 is the full-invalidation bit, and the mask 0x5, covering data or
 * invalidate, gates every view update. Bits 0x8 and 0x10 only record, in a local copy, which
 * visibility branch was taken.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenbefen.android.chinablue.R;

public class SnapShotDetailContentBindingImpl extends SnapShotDetailContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 19 are reached by id; slots 1 to 4 hold the views that receive values or have
        // their tags cleared.
        sViewsWithIds.put(R.id.fl_image, 5);
        sViewsWithIds.put(R.id.iv_one_large_pic, 6);
        sViewsWithIds.put(R.id.rv_images, 7);
        sViewsWithIds.put(R.id.rv_images_index, 8);
        sViewsWithIds.put(R.id.fl_video, 9);
        sViewsWithIds.put(R.id.blue_adapter_play_video, 10);
        sViewsWithIds.put(R.id.blue_adapter_player_recover, 11);
        sViewsWithIds.put(R.id.blue_tv_video_news_image, 12);
        sViewsWithIds.put(R.id.rl_user_info, 13);
        sViewsWithIds.put(R.id.iv_avatar, 14);
        sViewsWithIds.put(R.id.tv_goodtimes, 15);
        sViewsWithIds.put(R.id.tv_hit_good, 16);
        // Unlike the other entries, this id is read from the com.tencent.tmfmini.sdk R class
        // instead of the app's R class.
        sViewsWithIds.put(com.tencent.tmfmini.sdk.R.id.tv_title, 17);
        sViewsWithIds.put(R.id.rl_content, 18);
        sViewsWithIds.put(R.id.lineId, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The FrameLayout at slot 3 is held only so its tag can be cleared; executeBindings never
     * writes to it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SnapShotDetailContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots are the root plus the nineteen views in slots 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SnapShotDetailContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, the first
        // argument is slot 10 (blue_adapter_play_video).
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (com.fenmevik.chinabluenews.ui.SkinAvatarView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (skin.support.widget.SkinCompatImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (skin.support.widget.SkinCompatRelativeLayout) bindings[13]
            , (com.zhouwei.mzbanner.MZBannerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (skin.support.widget.SkinCompatTextView) bindings[4]
            , (skin.support.widget.SkinCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (skin.support.widget.SkinCompatTextView) bindings[2]
            , (skin.support.widget.SkinCompatTextView) bindings[17]
            , (skin.support.widget.SkinCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvContent.setTag(null);
        this.tvPubTime.setTag(null);
        this.tvUser.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; together with setData's 0x1 it forms the 0x5 mask
                // tested in executeBindings.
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
        // An id other than 4 or 2 returns false, marking the variable as unknown to this layout.
        boolean variableSet = true;
        // 4 and 2 are the generated ids of the "data" and "adapter" variables
        if (4 == variableId) {
            setData((com.fenmevik.chinabluenews.interaction.snapshot.detail.list.SnapShotDetailBean.DataBean) variable);
        }
        else if (2 == variableId) {
            // A value that is not a CommonRecyclerAdapter throws ClassCastException here.
            setAdapter((top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmevik.chinabluenews.interaction.snapshot.detail.list.SnapShotDetailBean.DataBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed, so the next executeBindings rereads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter Adapter) {
        // The adapter is only stored: it sets no dirty bit, requests no rebind, and no view in
        // executeBindings reads it.
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setData that arrives mid-pass sets
        // a new bit and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmevik.chinabluenews.interaction.snapshot.detail.list.SnapShotDetailBean.DataBean data = mData;
        java.lang.CharSequence dataHtmlText = null;
        java.lang.String dataPublishTime = null;
        java.lang.String dataSource = null;
        boolean dataHtmlTextIsNullOrEmpty = false;
        int dataHtmlTextIsEmptyViewGONEViewVISIBLE = 0;

        // 0x5 is the data bit 0x1 combined with the invalidate bit 0x4; after construction the
        // flags are 0x4, and 0x4 & 0x5 = 4, so the branch runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean all three values stay null, and the isEmpty test below then
                // reports empty.
                if (data != null) {
                    // read data.htmlText
                    dataHtmlText = data.getHtmlText();
                    // read data.publishTime
                    dataPublishTime = data.getPublishTime();
                    // read data.source
                    dataSource = data.getSource();
                }


                // read TextUtils.isEmpty(data.htmlText)
                dataHtmlTextIsNullOrEmpty = android.text.TextUtils.isEmpty(dataHtmlText);
            // The branch bits change only the local copy of the flags and are not read again in
            // this method.
            if((dirtyFlags & 0x5L) != 0) {
                if(dataHtmlTextIsNullOrEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(data.htmlText) ? View.GONE : View.VISIBLE
                dataHtmlTextIsEmptyViewGONEViewVISIBLE = ((dataHtmlTextIsNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With null data the three text views get null text and tvContent is set to GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataHtmlText);
            this.tvContent.setVisibility(dataHtmlTextIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPubTime, dataPublishTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, dataSource);
        }
    }
}
