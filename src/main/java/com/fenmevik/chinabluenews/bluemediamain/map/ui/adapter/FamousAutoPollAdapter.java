/*
 * Shows popular-show entries in an endless looping row, mapping each huge adapter position onto
 * the list by modulo. Each bind shortens the name and loads a rounded cover. It starts a frame
 * animation chosen by the entry's hot level and shows a live marker only when the live status is
 * "1". Taps report the wrapped data index through OnMyItemClickListener, which is read at bind
 * time.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.popularshow.FamousMouth2;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class FamousAutoPollAdapter extends RecyclerView.Adapter<FamousAutoPollAdapter.BaseViewHolder> {

    private final List<FamousMouth2.DataBean.ChildDataBean> mData;
    private final Context mContext;
    private String mNavigationId;
    private boolean isBottomView = false;
    private OnMyItemClickListener listener;
    String mPlayIcon;
    /**
     * Three animation backgrounds indexed by getFamousMouthHot, so that value must be 0, 1 or 2.
     */
    private int[] mHotDrawables;

    public FamousAutoPollAdapter(Context context, List<FamousMouth2.DataBean.ChildDataBean> mData, String navigationId) {
        this.mContext = context;
        this.mData = mData;
        this.mNavigationId = navigationId;
        mHotDrawables = new int[3];
        mHotDrawables[0] = R.drawable.ic_show1_frame;
        mHotDrawables[1] = R.drawable.ic_show3_frame;
        mHotDrawables[2] = R.drawable.ic_show2_frame;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }


    public void setIsBottomView(boolean isBottomView) {
        this.isBottomView = isBottomView;
    }

    public void setPlayIcon(String playIcon) {
        this.mPlayIcon = playIcon;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_popular_show, parent, false);
        BaseViewHolder ViewHolder = new BaseViewHolder(view);

        // Applied once per created view rather than on every bind.
        Utils.setGrayModel(view, false);
        return ViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Prevents position % 0 below on an empty list.
        if (mData == null || mData.size() == 0)
            return;
        FamousMouth2.DataBean.ChildDataBean childDataBean = mData.get(position % mData.size());
        // Marks the holder non-recyclable, so RecyclerView does not hand it back for rebinding to
        // another position.
        holder.setIsRecyclable(false);

        ImageView view = holder.itemView.findViewById(R.id.channel_logo);
        ImageView channelStatus = holder.itemView.findViewById(R.id.live_hot_status);
        TextView showName = holder.itemView.findViewById(R.id.show_name);
        // A name of more than four characters keeps its first three plus an ellipsis: a
        // five-character name shows three characters and the ellipsis, while four or fewer show in
        // full.
        if (childDataBean.getName().length() > 4) {
            showName.setText(childDataBean.getName().substring(0, 3) + "…");
        } else {
            showName.setText(childDataBean.getName());
        }
        GlideUtil.loadRoundImage(view.getContext(), childDataBean.getCover(), view);
        channelStatus.setBackgroundResource(mHotDrawables[childDataBean.getFamousMouthHot()]);
        // The background set just above is cast to AnimationDrawable and started, so every entry
        // in mHotDrawables must be a frame animation.
        AnimationDrawable background = (AnimationDrawable) channelStatus.getBackground();
        background.start();
        holder.itemView.findViewById(R.id.live_status)
                .setVisibility("1".equals(childDataBean.getLiveStatus()) ? View.VISIBLE : View.GONE);

        // Rows bound before setOnMyItemClickListener is called get no click handler.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the data index, not the adapter position: position 7 with 3 entries
                    // reports 1.
                    listener.myClick(holder.itemView, position % mData.size());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public interface OnMyItemClickListener {
        void myClick(View view, int position);
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {


        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

}
