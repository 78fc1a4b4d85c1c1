/*
 * Binds a horizontal list of live-broadcast key moments, each showing a title and a formatted time
 * point, with each cell sized to one third of the screen width. The caller supplies the list and
 * may register a click listener, which receives the cell view and its adapter position. A single
 * selected position, stored in mSelPos and set through setHightLightPos, decides which cell draws
 * in the highlight colour while all others draw grey. getFormatStr is static and turns
 * epoch-millisecond strings into month-day hour:minute text in GMT+8.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.broadcast.RecyclerViewHolder;
import com.soldemex.trafficsound.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * describe：新闻直播状态分类下相关item
 */

public class NewsLivingCategoryInfoAdapter extends
        RecyclerView.Adapter<RecyclerViewHolder>{
    private Context mContext;

    /**
     * The listener is read at click time, not bind time, so setting it after cells are bound still
     * takes effect.
     */
    public void setmOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //数据源
    protected List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.liveKeyCommentsListsBean> mData;

    /**
     * The list is kept by reference, not copied, so later changes to it show after the adapter is
     * notified.
     */
    public NewsLivingCategoryInfoAdapter(Context context, List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.liveKeyCommentsListsBean> datas){
        this.mContext = context;
        this.mData = datas;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view ,int pos);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout params declared on the layout's root,
        // which is why onBindViewHolder builds and sets its own params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_news_living_category_view,null);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each cell is one third of the screen width; for example, a 1080-pixel-wide screen gives
        // 360-pixel cells.
        params.width = (int) (NewsApplication.getRealyScreemWidth() / 3f);
        holder.getView().setLayoutParams(params);
        TextView mCurLivingTitle = holder.itemView.findViewById(R.id.cur_live_title);
        TextView mCurLivingTime = holder.itemView.findViewById(R.id.cur_live_time);

        mCurLivingTitle.setText(mData.get(position).getTitle());
        mCurLivingTime.setText(getFormatStr(mData.get(position).getTimePointAt()));

        // The position is stored on the item view so the click handler reads the position the view
        // was last bound to, not one captured in an older closure.
        holder.itemView.setTag(position);

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    mOnItemClickListener.onItemClick(v, (int) v.getTag());
                }
            }
        });


        // A value of -1 means nothing is selected, so every cell is grey; otherwise only the cell
        // whose position equals mSelPos is blue.
        int selPos = this.mSelPos;
        if (selPos != -1) {
            if (selPos == position) {
                mCurLivingTitle.setTextColor(Color.parseColor("#507BD0"));
                mCurLivingTime.setTextColor(Color.parseColor("#507BD0"));
            } else {
                mCurLivingTitle.setTextColor(Color.parseColor("#878787"));
                mCurLivingTime.setTextColor(Color.parseColor("#878787"));
            }
        } else {
            mCurLivingTitle.setTextColor(Color.parseColor("#878787"));
            mCurLivingTime.setTextColor(Color.parseColor("#878787"));
        }
    }

    /**
     * str must be epoch milliseconds as a decimal string. A null or non-numeric value gives "".
     * The output always uses GMT+8 whatever the device zone is, so "0" gives "01-01 08:00".
     */
    public static String getFormatStr(String str) {
        Date date;
        try {
            // Long.parseLong throws NumberFormatException for both null and non-numeric input, so
            // one catch covers every bad value.
            date = new Date(Long.parseLong(str));
        } catch (NumberFormatException e) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return simpleDateFormat.format(date);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    //item选中位置
    private int mSelPos = -1;

    public int getSelPos() {
        return mSelPos;
    }

    /**
     * Only stores the position; colours change when cells are next bound, so the caller has to
     * notify the adapter for the highlight to move.
     */
    public void setHightLightPos(int mSelPos) {
        this.mSelPos = mSelPos;
    }
}
