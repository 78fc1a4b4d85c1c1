/*
 * Binds ChildDataBean items to rows showing a name, a rounded cover loaded through GlideUtil, an
 * animated heat badge and a live marker. The heat value picks one of three frame-animation
 * drawables, and the badge animation starts each time a row is bound. The adapter reports
 * Integer.MAX_VALUE items whatever the list holds. An optional listener is called from convert on
 * every bind, not on a tap.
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

public class NewPopularShowChannelAdapter extends BaseQuickAdapter<FamousMouth2.DataBean.ChildDataBean, BaseViewHolder> {

    private int[] mHotDrawables;

    public NewPopularShowChannelAdapter(int layoutResId, @Nullable List<FamousMouth2.DataBean.ChildDataBean> data) {
        super(layoutResId, data);
        // Badge index equals getFamousMouthHot(): 0 gives show1, 1 gives show3 and 2 gives show2.
        // Any other value throws ArrayIndexOutOfBoundsException in convert.
        mHotDrawables = new int[3];
        mHotDrawables[0] = R.drawable.ic_show1_frame;
        mHotDrawables[1] = R.drawable.ic_show3_frame;
        mHotDrawables[2] = R.drawable.ic_show2_frame;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamousMouth2.DataBean.ChildDataBean item) {
        // A null item returns before any view is touched, so the row keeps whatever its views held
        // before.
        if (item == null) {
            return;
        }
        // Marking the holder non-recyclable stops RecyclerView from reusing this row's views for
        // another position.
        helper.setIsRecyclable(false);
        ImageView channelLogo = helper.itemView.findViewById(R.id.channel_logo);
        ImageView liveHotStatus = helper.itemView.findViewById(R.id.live_hot_status);
        TextView name = helper.itemView.findViewById(R.id.show_name);

        name.setText(item.getName());

        GlideUtil.loadRoundImage(channelLogo.getContext(), item.getCover(), channelLogo);

        channelLogo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radio_rect_no_stroke));
        liveHotStatus.setBackgroundResource(mHotDrawables[item.getFamousMouthHot()]);
        // The cast requires the chosen background to be an AnimationDrawable. Starting it runs the
        // frames on this row's badge.
        AnimationDrawable animationDrawable = (AnimationDrawable) liveHotStatus.getBackground();
        animationDrawable.start();

        View liveStatus = helper.itemView.findViewById(R.id.live_status);
        // Only the exact string "1" shows the marker. A null or any other value hides it with
        // GONE, so it takes no layout space.
        liveStatus.setVisibility("1".equals(item.getLiveStatus())?View.VISIBLE:View.GONE);

        if (listener != null) {
            // This runs on every bind, so the listener receives each bound row view and its item.
            listener.myClick(helper.itemView, item);
        }
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public interface OnMyItemClickListener {
        void myClick(View view, FamousMouth2.DataBean.ChildDataBean item);
    }

    OnMyItemClickListener listener;

    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }
}
