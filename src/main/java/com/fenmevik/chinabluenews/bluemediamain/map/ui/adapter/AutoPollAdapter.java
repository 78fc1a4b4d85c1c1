/*
 * Feeds an endlessly repeating strip of video news cards. getItemCount reports Integer.MAX_VALUE,
 * and each bind maps the adapter position back into the real list with position % size. Binding
 * fills the title, recolours it when the article id is already in the reading history, loads the
 * thumbnail, picks the play icon from setPlayIcon or a bundled default, and applies night-mode
 * styling. A tap records the article in history, reports the wrapped index to the
 * OnMyItemClickListener and rebinds the row so the title colour updates. The listener must be set
 * before the first tap.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {
    /**
     * Optional remote play-icon URL; when it is null or empty, onBindViewHolder uses the bundled
     * mipmap instead.
     */
    String mPlayIcon;
    private final Context mContext;
    private final List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mData;
    private String mNavigationId;

    private OnMyItemClickListener listener;

    private boolean isBottomView = false;

    public AutoPollAdapter(Context mContext, List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mData ,String navigationId) {
        this.mContext = mContext;
        this.mData = mData;
        this.mNavigationId = navigationId;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener listener){
        this.listener = listener;
    }

    public void setIsBottomView(boolean isBottom){
        isBottomView = isBottom;
    }

    public void setPlayIcon(String url){
        mPlayIcon = url;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.blue_item_content_blue_video_item, parent, false);
        return (new BaseViewHolder(view));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if(mData == null){
            return;
        }

        // An empty list skips binding entirely, which also avoids the modulo by zero on the next
        // line.
        if(mData.size() != 0){
            // Example: with 5 entries, adapter position 12 binds entry 12 % 5 = 2.
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data = mData.get(position % mData.size());
            holder.tv_hot_video_title.setText(data.getTitle());

            if(holder.tv_hot_video_title instanceof CustomSkinTextView){
                CustomSkinTextView textView = (CustomSkinTextView) (holder.tv_hot_video_title);
                // Only the skinning subclass gets the history colour; a plain TextView keeps its
                // layout colour.
                textView.setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(data.getPubId()));

            }

            ImageView iv_subs_icon = holder.iv_hot_video;
            GlideUtil.loadImage(iv_subs_icon.getContext(),data.getThumbnail(),iv_subs_icon);

            /**
             * 点击事件
             */
            holder.root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check keeps repeated taps on the same article from adding duplicate
                    // history entries.
                    if (!NewsHistoryUtils.judgeIsInHistory(data.getPubId())) {
                        NewsHistoryUtils.addHistory(data.getPubId());
                    }
                    // The index passed on is the wrapped one, so the listener can index mData
                    // directly; position 7 with 5 entries reports 2.
                    listener.myClick(view, position % mData.size());
                    // Rebinding the raw adapter position re-runs the history check, so the tapped
                    // title switches to the read colour.
                    notifyItemChanged(position);
                }
            });

            if(StringUtil.isEmpty(mPlayIcon)){
                holder.tv_blue_video_player.setImageResource(R.mipmap.icon_blue_video_player);
            }else{
                GlideUtil.loadImage(holder.tv_blue_video_player.getContext(),mPlayIcon,holder.tv_blue_video_player);
            }


            // 设置夜间模式
            NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_blue_video_item, NewsListNightUtils.isCustomIsProhibit(false, mNavigationId), holder.itemView);
        }

    }

    @Override
    public int getItemCount() {
        // Gives the strip an effectively endless count; the real content comes from the wrapped
        // index in onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        TextView tv_hot_video_title, tv_hot_video_duration, tv_hot_video_time;
        ImageView iv_hot_video,tv_blue_video_player;
        RelativeLayout root_view;


        public BaseViewHolder(View itemView) {
            super(itemView);
            root_view = itemView.findViewById(R.id.root_view);
            tv_hot_video_title = itemView.findViewById(R.id.tv_hot_video_title);
            tv_hot_video_duration = itemView.findViewById(R.id.tv_hot_video_duration);
            tv_hot_video_time = itemView.findViewById(R.id.tv_hot_video_time);
            iv_hot_video = itemView.findViewById(R.id.iv_hot_video);
            tv_blue_video_player = itemView.findViewById(R.id.tv_blue_video_player);

        }
    }

    public interface OnMyItemClickListener {
        void myClick(View v , int position);
    }




}
