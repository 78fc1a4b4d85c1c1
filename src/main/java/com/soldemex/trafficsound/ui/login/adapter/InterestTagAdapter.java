/*
 * Adapter that renders a list of PreferListResponse.DataBean items into item_interest rows. Each
 * row gets the item's image and name, and the like icon shows only for selected items. Taps on
 * rl_background are registered as child clicks, so the host can handle them.
 */
package com.soldemex.trafficsound.ui.login.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.com.zenvifen.network.model.response.PreferListResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class InterestTagAdapter extends BaseQuickAdapter<PreferListResponse.DataBean, BaseViewHolder> {


    public InterestTagAdapter(List<PreferListResponse.DataBean> mData) {
        super(R.layout.item_interest, mData);
        // Registering the id is what makes the base adapter deliver child-click events for
        // rl_background.
        addChildClickViewIds(R.id.rl_background);

    }

    @Override
    protected void convert(BaseViewHolder holder, PreferListResponse.DataBean item) {
        ImageView ivBackground = holder.getView(R.id.iv_background);
        ImageLoader.loadCenterCropRoundedCorner(ivBackground, item.getPreferImg(), 3, R.drawable.loading_img_news);
        holder.setText(R.id.tv_title, item.getPreferName());
        // View.GONE takes the icon out of the layout entirely for unselected items, rather than
        // just hiding it.
        holder.getView(R.id.iv_like).setVisibility(item.getSelected() ? View.VISIBLE : View.GONE);
    }
}
