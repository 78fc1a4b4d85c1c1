/*
 * Binds live-room shopping entries to item_live_goods rows, each with a rounded thumbnail, the
 * product name and the minimum display price. It registers no child-click views, so only whole-row
 * clicks can reach a listener.
 */
package com.soldemex.trafficsound.ui.live.adapter;

import android.widget.ImageView;

import cn.com.zenvifen.network.model.response.LiveShoppingResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

public class LiveGoodsAdapter extends BaseQuickAdapter<LiveShoppingResponse.DataBeanX.DataBean, BaseViewHolder> {
    public LiveGoodsAdapter() {
        super(R.layout.item_live_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveShoppingResponse.DataBeanX.DataBean item) {
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        ImageLoader.loadCenterCropRoundedCorner(iv_goods, item.getThumbnailUrl160(), 5, R.drawable.loading_img_news);
        // The price is the string form of getMinShowPrice() with "¥" in front, used as-is with no
        // extra formatting.
        helper.setText(R.id.tv_goods_name, item.getProductName())
                .setText(R.id.tv_goods_price, "¥" + item.getMinShowPrice());

    }
}
