/*
 * Shows a list of entries as a row that never ends: getItemCount reports Integer.MAX_VALUE, and
 * onBindViewHolder maps each adapter position onto the data with a modulo, so the items repeat in
 * a loop. Each bind fills in a shortened name, a rounded cover image, an animated badge chosen by
 * the item's hot level and a live marker. The click listener and the other options are plain
 * fields read at bind time, so set them before the list first binds its rows.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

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

/**
 * 描述：自动轮播
 */
public class FamousSmallAutoPollAdapter extends RecyclerView.Adapter<FamousSmallAutoPollAdapter.BaseViewHolder> {


    private final List<FamousMouth2.DataBean.ChildDataBean> mData;
    private final Context mContext;
    private OnMyItemClickListener listener;
    private String mNavigationId;
    /**
     * Frame-animation backgrounds indexed by getFamousMouthHot(); only indices 0 to 2 exist, so
     * any other hot value throws ArrayIndexOutOfBoundsException in onBindViewHolder.
     */
    private int[] mHotDrawables;
    private boolean isBottomView = false;


    public FamousSmallAutoPollAdapter(Context context, List<FamousMouth2.DataBean.ChildDataBean> mData, String navigationId) {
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

    String mPlayIcon;

    public void setPlayIcon(String mPlayIcon) {
        this.mPlayIcon = mPlayIcon;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params are resolved.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_popular_show_small, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemView);
        // Gray mode is always switched off for these rows, whatever the surrounding screen uses.
        Utils.setGrayModel(itemView,false);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // A null or empty list leaves the row unbound, which also keeps the modulo below from
        // dividing by zero.
        if (mData == null) {
            return;
        }
        if (mData.size() == 0) {
            return;
        }
        // With 5 items, position 12 shows item 12 % 5 = 2, so the row wraps from the last item
        // back to the first.
        final int pos = position % mData.size();
        final FamousMouth2.DataBean.ChildDataBean itemData = mData.get(pos);
        // Non-recyclable holders are not reused for other positions, so each row keeps its own
        // started animation and listener.
        holder.setIsRecyclable(false);
        ImageView imageView = holder.itemView.findViewById(R.id.channel_logo);
        ImageView hotImgView = holder.itemView.findViewById(R.id.live_hot_status);

        TextView textView = holder.itemView.findViewById(R.id.show_name);
        // Names of five or more characters are cut to their first three plus an ellipsis; a
        // 6-character name shows 3 characters and "…", while a 4-character name is shown whole.
        if (itemData.getName().length() > 4) {
            textView.setText(itemData.getName().substring(0, 3) + "…");
        } else {
            textView.setText(itemData.getName());
        }

        GlideUtil.loadRoundImage(imageView.getContext(), itemData.getCover(), imageView);
        // The drawable must be an AnimationDrawable, because the next line casts the background to
        // one in order to start it.
        hotImgView.setBackgroundResource(mHotDrawables[itemData.getFamousMouthHot()]);
        ((AnimationDrawable)hotImgView.getBackground()).start();
        View imgLiveStatus = holder.itemView.findViewById(R.id.live_status);
        // The marker shows only when the live status is exactly "1"; null or any other value hides
        // it.
        imgLiveStatus.setVisibility("1".equals(itemData.getLiveStatus())?View.VISIBLE:View.GONE);
        // The listener is read at bind time, so rows bound before setOnMyItemClickListener get no
        // click handler.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the wrapped data index, not the huge adapter position, so the
                    // receiver can index the same list.
                    listener.myClick(holder.itemView, position % mData.size());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The real row count is never exposed; the item at each position comes from the modulo in
        // onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnMyItemClickListener {
        void myClick(View convertView, int position);
    }
}
