/*
 * Binds gift items to item_gift_list rows, setting the icon, name and price text, plus a
 * background chosen by the item's check flag. Selection is held in the data, so the highlight
 * follows whatever check value the item has when its row is next bound.
 */
package com.soldemex.trafficsound.ui.interact.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cn.com.zenvifen.network.model.response.LiveGiftResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class LiveGiftAdapter extends BaseQuickAdapter<LiveGiftResponse.DataBean.GiftsBean, BaseViewHolder> {
    public LiveGiftAdapter(List<LiveGiftResponse.DataBean.GiftsBean> list) {
        super(R.layout.item_gift_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveGiftResponse.DataBean.GiftsBean item) {
        ImageLoader.load((ImageView) helper.getView(R.id.iv_gift), item.getIconUrl(), R.drawable.loading_img_news,
                R.drawable.loading_img4);

        // String.valueOf turns the price into text. BaseViewHolder also has a setText overload
        // that takes an int, and it reads that int as a string resource id, not a number.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, String.valueOf(item.getPrice()));

        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        // Both branches set a background, so a recycled row never keeps the selection look of the
        // item it showed before.
        if (item.isCheck()) {
            ll_bg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_gift_bg));
        } else {
            ll_bg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_gift_bg_uncheck));
        }
    }
}
