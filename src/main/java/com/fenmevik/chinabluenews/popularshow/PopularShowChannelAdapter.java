/*
 * Binds FamousMouth.DataBean items to rows with a name, a rounded cover, an animated heat badge
 * and a live marker. The heat value indexes a table of three frame-animation drawables, and the
 * animation is started on every bind.
 */
package com.fenmevik.chinabluenews.popularshow;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class PopularShowChannelAdapter extends BaseQuickAdapter<FamousMouth.DataBean, BaseViewHolder> {

    private int[] mHotDrawables;

    public PopularShowChannelAdapter(int layoutResId, @Nullable List<FamousMouth.DataBean> data) {
        super(layoutResId, data);
        // getFamousMouthHot() values 0, 1 and 2 map to show1, show3 and show2. Values outside 0..2
        // throw ArrayIndexOutOfBoundsException.
        mHotDrawables = new int[3];
        mHotDrawables[0] = R.drawable.ic_show1_frame;
        mHotDrawables[1] = R.drawable.ic_show3_frame;
        mHotDrawables[2] = R.drawable.ic_show2_frame;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamousMouth.DataBean item) {
        // There is no null-item check, so a null item fails at the first getter. The holder is
        // kept out of view reuse.
        helper.setIsRecyclable(false);
        ImageView channelLogo = helper.itemView.findViewById(R.id.channel_logo);
        ImageView liveHotStatus = helper.itemView.findViewById(R.id.live_hot_status);
        TextView name = helper.itemView.findViewById(R.id.show_name);

        name.setText(item.getName());

        GlideUtil.loadRoundImage(channelLogo.getContext(), item.getCover(), channelLogo);

        channelLogo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radio_rect_no_stroke));
        liveHotStatus.setBackgroundResource(mHotDrawables[item.getFamousMouthHot()]);
        // The chosen background must be an AnimationDrawable or the cast fails. start() begins the
        // frame animation.
        AnimationDrawable animationDrawable = (AnimationDrawable) liveHotStatus.getBackground();
        animationDrawable.start();

        View liveStatus = helper.itemView.findViewById(R.id.live_status);
        // The marker is visible only for the string "1". Otherwise it is GONE and takes no space.
        liveStatus.setVisibility("1".equals(item.getLiveStatus())?View.VISIBLE:View.GONE);
    }

}
