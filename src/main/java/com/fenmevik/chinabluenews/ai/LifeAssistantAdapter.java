/*
 * Binds each broadcast channel entry to one row of the item layout, showing its logo image and
 * channel name; the base adapter supplies the holder and calls convert once per row.
 */
package com.fenmevik.chinabluenews.ai;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.chinabluenews.oldstruct.activity.right_slide.RightSlideData;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

public class LifeAssistantAdapter extends BaseQuickAdapter<
        RightSlideData.DataDTO.BroadcastChannelListDTO, BaseViewHolder> {

    public LifeAssistantAdapter() {
        super(R.layout.item_life_assiatant);
    }

    @Override
    protected void convert(BaseViewHolder holder,
                           RightSlideData.DataDTO.BroadcastChannelListDTO bean) {
        ImageView img = holder.getView(R.id.img);
        // The logo is loaded with the image view's own context, so the row needs no reference to
        // the hosting screen.
        GlideUtil.loadImage(img.getContext(), bean.getChannelLogo(), img);
        holder.setText(R.id.channelName, bean.getChannelName());
    }

}
