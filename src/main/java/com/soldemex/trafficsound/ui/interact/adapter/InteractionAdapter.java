/*
 * Binds each interaction item to an item_live_interaction row, and only touches that row's image
 * view. The image URL goes to ImageLoader.loadCircleCrop.
 */
package com.soldemex.trafficsound.ui.interact.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.zenvifen.network.model.response.InterActionResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class InteractionAdapter extends BaseQuickAdapter<InterActionResponse.DataBean, BaseViewHolder> {
    public InteractionAdapter(List<InterActionResponse.DataBean> list) {
        super(R.layout.item_live_interaction, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterActionResponse.DataBean item) {
        // TextUtils.isEmpty is true for both a null and an empty string. Either one skips the load
        // and leaves the ImageView as it was before this bind.
        if (!TextUtils.isEmpty(item.getImage())) {
            ImageLoader.loadCircleCrop((ImageView) helper.getView(R.id.iv_interaction), item.getImage());
        }
    }
}
