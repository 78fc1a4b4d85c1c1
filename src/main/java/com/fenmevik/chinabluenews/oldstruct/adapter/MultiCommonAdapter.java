/*
 * Creates binding-based holders for rows whose items are lists of content items, choosing the
 * holder class by mode. When a non-empty newType was given, every row gets a
 * ShortVideoBindingNewHolder and its view type equals its position. Otherwise the base class picks
 * a layout id, which the boolean constructor derives from the first item's display type. That id
 * then selects a header, MultiMapHolder or OneImgHolder. The click listener and parent-node values
 * are passed into the holder constructors, so they must be set before holders are created.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.HeadTagBindingHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.KuaixunHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.MultiMapHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.OneImgHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.ShortVideoBindingNewHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner.NewBannerHolder;
import com.zenbefen.android.chinablue.databinding.BlueItemContentKuaixunBinding;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class MultiCommonAdapter
        extends CommonBindRecyclerAdapter<List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>> {
    private NewBannerHolder mBannerHolder;
    protected IBindingItemClickListener mIBindingItemClickListener;
    private String mParentLookType;
    private String mParentOriginLookType;

    private String mIsPureImageLayout;
    private boolean recommendHolderNeedHead = true;

    private String mNewType;

    public MultiCommonAdapter(Context context,int layoutRes) {
        super(context,layoutRes);


    }

    public MultiCommonAdapter(Context context,String newType) {
        super(context, R.layout.blue_item_short_video_new);

        this.mNewType = newType;
    }

    public MultiCommonAdapter(Context context, boolean flag) {
        // Only the first element of each row's list is examined, so every row list must be
        // non-empty and its display type non-null. For example, "2" selects the three-image
        // layout, and unknown types fall back to item_common_recycler.
        super(context, (list, position) -> {

            switch (list.get(0).getDisplayType()) {

                case "head":
                    return R.layout.item_header;
                case "2":
                    return R.layout.blue_item_content_recommend_three_image;
                case "3":
                    return R.layout.blue_item_content_recommend_one_large_image;
                default:
                    return R.layout.item_common_recycler;
            }
        });
    }

    @Override
    public BaseBindRecyclerViewHolder createHolder( ViewGroup parent,
                                                    int viewType,
                                                                      int layoutId) {


        // In short-video mode, viewType here is the row position from getItemViewType, and it is
        // passed to the holder instead of a layout id.
        if (!TextUtils.isEmpty(mNewType)) {

                return new ShortVideoBindingNewHolder(parent, viewType, mIBindingItemClickListener, mColorFul);

        }else {

            // Only item_header and item_common_recycler get dedicated holders; the three-image,
            // large-image and any other layout fall to OneImgHolder.
            switch (layoutId) {

                case R.layout.item_header:
                    return new HeadTagBindingHolder(parent, layoutId, mIBindingItemClickListener, mColorFul);
                case R.layout.item_common_recycler:
                    // The parent-node strings are passed by value when the holder is created, so a
                    // later setParentNodeData call does not reach holders that already exist.
                    return new MultiMapHolder(parent, layoutId, mIBindingItemClickListener, mParentLookType, mParentOriginLookType, mIsPureImageLayout);
                default:
                        return new OneImgHolder(parent, layoutId, mIBindingItemClickListener);

            }

        }


    }





    /**
     * Holders receive the listener only when they are created, so a holder built before this call
     * keeps the earlier value, which may be null.
     */
    public void setIBindingItemClickListener(IBindingItemClickListener listener) {
        mIBindingItemClickListener = listener;
    }

    public void setRecommendHolderNeedHead(boolean recommendHolderNeedHead) {
        this.recommendHolderNeedHead = recommendHolderNeedHead;
    }

    public void setParentNodeData(String parentLookType, String parentOriginLookType, String isPureImageLayout) {
        mParentLookType = parentLookType;
        mParentOriginLookType = parentOriginLookType;
        mIsPureImageLayout = isPureImageLayout;
    }





    @Override
    public void onViewDetachedFromWindow(BaseBindRecyclerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // Calls stopFlipping on a KuaixunHolder's textFlipper once its row is detached, so the
        // flipper does not keep running off screen.
        if (holder instanceof KuaixunHolder) {
            BlueItemContentKuaixunBinding mHolderBinding = ((KuaixunHolder) holder).mHolderBinding;
            mHolderBinding.textFlipper.stopFlipping();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In short-video mode each position is its own view type, so rows never share a view type
        // and a holder is never reused for another position.
        if (!TextUtils.isEmpty(mNewType)){
            return position;
        }else {
            return super.getItemViewType(position);
        }

    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so an item's id changes when rows are inserted or removed
        // ahead of it.
        return  position;
    }
}
