/*
 * Grid adapter for icon entries that loads each picture from a URL with Glide, using the night URL
 * while night mode is on, and hides the dot view on every bind.
 */
package com.fenmevik.chinabluenews.oldstruct.view.meeight;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.ui.IMGRigTopPointView;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.soldemex.trafficsound.R;

import java.util.List;

import skin.support.widget.SkinCompatImageView;

public class MeOnlineEightAdapter extends BaseRecycleQuickAdapter<MeEightItemBean> {
    public MeOnlineEightAdapter(Context mContext, List<MeEightItemBean> mData) {
        super(mContext, mData);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, MeEightItemBean item) {
        // Holders are marked non-recyclable, so a bound cell is not reused for another position
        // while its image load is pending.
        holder.setIsRecyclable(false);
        IMGRigTopPointView item_me_eight_pointId = (IMGRigTopPointView) holder.getView(R.id.item_me_eight_pointId);
        SkinCompatImageView item_me_eight_imgId = (SkinCompatImageView) holder.getView(R.id.item_me_eight_imgId);

        // This adapter sets no counts or red dots, so the dot view is hidden every time a cell is
        // bound.
        item_me_eight_pointId.setVisibility(View.GONE);
        item_me_eight_imgId.setVisibility(View.VISIBLE);

        // The theme is checked on each bind, so rebinding after a mode switch picks the other URL.
        if(ThemeManager.getInstance().isShowingNightMode()){
            Glide.with(mContext).load(item.getNightImageUrl()).into(item_me_eight_imgId);
        }else{
            Glide.with(mContext).load(item.getImageUrl()).into(item_me_eight_imgId);
        }

    }

    @Override
    protected int getItemViewType(int position, MeEightItemBean item) {
        // Every item uses the same layout, whose id also serves as the view type.
        return R.layout.item_me_eight;
    }
}
