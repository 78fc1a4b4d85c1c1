/*
 * Adapter for a list of radio or TV channels that shows each channel's logo and name. It holds the
 * caller's list by reference, and getData returns that same list. Each bind loads the logo, splits
 * names longer than six characters across two lines, and tags the row with its position. A tap
 * then passes the string form of the clicked view's tag to a listener, which is null until
 * setmOnItemClickListener is called.
 */
package com.fenmevik.chinabluenews.broadcast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.model.tv.TvRadioChannelBean;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class BroadcastChannelsAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {


    private Context mContext;
    protected List<TvRadioChannelBean.DataBean.TvRadioChannelListBean> mData;

    public BroadcastChannelsAdapter(Context context, List<TvRadioChannelBean.DataBean.TvRadioChannelListBean> mHorizontalData) {
        super();
        this.mContext = context;
        this.mData = mHorizontalData;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating from the stored context with a null parent means the item root's layout_
        // attributes are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_channels_view, null);

        RecyclerViewHolder holder = new RecyclerViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ImageView ivLogo = holder.itemView.findViewById(R.id.channel_logo);
        TextView tvName = holder.itemView.findViewById(R.id.channel_name);
        TvRadioChannelBean.DataBean.TvRadioChannelListBean bean = mData.get(position);
        GlideUtil.loadImage(ivLogo.getContext(), bean.getLogo(), ivLogo);
        // 名称超过6个字时换行显示
        if (bean.getChannelName().length() <= 6) {
            tvName.setText(bean.getChannelName());
        } else {
            // Example: a 9-character name becomes its first 6 characters, a newline, then the last
            // 3. Names of exactly 6 stay on one line, and names longer than 12 still get only one
            // break.
            tvName.setText(String.format("%s\n%s", bean.getChannelName().substring(0, 6), bean.getChannelName().substring(6)));
        }

        // The position tag is what the click handler later hands out, as a string such as "3" for
        // position 3.
        holder.itemView.setTag(position);
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener has been set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, v.getTag().toString());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data);
    }

    /**
     * Null by default, which is why onClick checks it before each call.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //setter(),getter()
    public void setmOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public List<TvRadioChannelBean.DataBean.TvRadioChannelListBean> getData() {
        return mData;
    }
}
