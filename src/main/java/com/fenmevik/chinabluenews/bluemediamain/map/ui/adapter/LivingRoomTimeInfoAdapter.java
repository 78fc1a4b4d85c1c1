/*
 * Feeds a horizontal timeline of live-room key comments, each cell showing a title and a time
 * formatted by getFormatStr. Every cell is one third of the screen width. Taps go to the
 * registered OnRecyclerViewItemClickListener with the position stored in the view's tag. The cell
 * whose position equals mSelPos is drawn in the highlight color and all others in grey.
 * setHightLightPos only stores the position, so rows repaint only when they are rebound.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.broadcast.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import com.soldemex.trafficsound.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 直播间 左右滑动时间轴 适配器
 */

public class LivingRoomTimeInfoAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {


    protected List<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.liveKeyCommentsListsBean> mData;
    private Context mContext;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * -1 means no highlighted item; a value outside the list also highlights nothing.
     */
    private int mSelPos = -1;


    public LivingRoomTimeInfoAdapter(Context context, List<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.liveKeyCommentsListsBean> mData) {
        this.mContext = context;
        this.mData = mData;
    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's XML layout params are not applied;
        // onBindViewHolder sets fresh params on every bind.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_livingroom_timeline, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One third of the real screen width, so three cells span the screen; a 1080-pixel screen
        // gives 360-pixel cells.
        params.width = (int) (NewsApplication.getRealyScreemWidth() / 3f);
        holder.getView().setLayoutParams(params);

        TextView textTitle = holder.itemView.findViewById(R.id.cur_live_title);
        TextView textTime = holder.itemView.findViewById(R.id.cur_live_time);
        textTitle.setText(mData.get(position).getTitle());
        textTime.setText(getFormatStr(mData.get(position).getTimePointAt()));

        // Storing the position at every bind keeps the tag current when the holder is reused for
        // another row.
        holder.itemView.setTag(position);
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps are ignored.
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    mOnItemClickListener.onItemClick( v,(int)v.getTag());
                }
            }
        });


        //处理选中状态
        if (mSelPos != -1 && mSelPos == position) {
            // Only the row whose position equals mSelPos gets the highlight color; with -1 no row
            // matches.
            textTitle.setTextColor(Color.parseColor("#507BD0"));
            textTime.setTextColor(Color.parseColor("#507BD0"));
        } else {
            // Unselected rows are reset to grey on every bind so a reused view does not keep an
            // old highlight.
            textTitle.setTextColor(Color.parseColor("#878787"));
            textTime.setTextColor(Color.parseColor("#878787"));
        }
    }

    /**
     * timePointAt is epoch milliseconds as a decimal string. It is always shown in GMT+8, whatever
     * the device zone, so "0" gives "01-01 08:00". A non-numeric value gives "".
     */
    public static String getFormatStr(String timePointAt) {
        Date date;
        try {
            date = new Date(Long.parseLong(timePointAt));
        } catch (NumberFormatException e) {
            return "";
        }

        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        TimeZone zero = TimeZone.getTimeZone("GMT+8:00");
        format.setTimeZone(zero);
        return format.format(date);
    }

    @Override
    public int getItemCount() {
        // mData must be non-null; the count reads it directly.
        return mData.size();
    }

    public void setmOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public int getSelPos() {
        return mSelPos;
    }

    /**
     * 亮显 某个item数据
     */
    public void setHightLightPos(int selPos) {
        // Only stores the index and sends no notify call, so visible rows keep their colors until
        // rebound.
        mSelPos = selPos;
    }

    /**
     * 定义一个item的点击事件的回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
