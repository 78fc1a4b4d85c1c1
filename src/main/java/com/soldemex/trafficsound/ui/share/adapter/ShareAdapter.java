/*
 * Binds each ShareModel to the item_share layout. convert puts the model's drawable id into the
 * icon view and its name into the label for every row the list shows.
 */
package com.soldemex.trafficsound.ui.share.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.share.ShareModel;

import java.util.List;

/**
 * The row of share targets in the share sheets: icon above its label.
 */
public class ShareAdapter extends BaseQuickAdapter<ShareModel, BaseViewHolder> {

    public ShareAdapter(List<ShareModel> list) {
        super(R.layout.item_share, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareModel item) {
        // res is used as a drawable resource id, so it must name one.
        helper.setImageResource(R.id.iv_icon, item.getRes());
        helper.setText(R.id.tv_name, item.getName());
    }
}
