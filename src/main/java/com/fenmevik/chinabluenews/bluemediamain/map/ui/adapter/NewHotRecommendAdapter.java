/*
 * Binds hot recommendation cards in a horizontal row. Each card is half the screen width, less a
 * margin when no border is drawn, and holds a 16:9 image box. Lists of one or two entries show
 * exactly those cards, while longer lists report Integer.MAX_VALUE and loop by modulo. A tap
 * forwards the wrapped index and the entry to the listener from setOnItemClickListener, then
 * rebinds the tapped row so its title's history color is evaluated again.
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

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class NewHotRecommendAdapter extends RecyclerView.Adapter<NewHotRecommendAdapter.BaseViewHolder> {

    private final List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mData;
    private final Context mContext;
    private String mNavigationId;
    private boolean isSHowBorder;
    private BaseRecycleQuickAdapter.OnItemClickListener monItemClickListener;
    /**
     * Per instance, so each adapter keeps the width set by its own constructor.
     */
    private int mNewWidth;

    public NewHotRecommendAdapter(Context context, List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mData, boolean isShowBorder, String navigationId) {
        this.mContext = context;
        this.mData = mData;
        this.mNavigationId = navigationId;
        this.isSHowBorder = isShowBorder;
        // Example: a 1080-pixel screen gives 540; with no border, 15dp is taken off, which at
        // density 3 is 45 pixels, leaving 495.
        mNewWidth = NewsApplication.getRealyScreemWidth() / 2;
        if (!isSHowBorder) {
            mNewWidth = mNewWidth - DisplayUtil.dip2px(context, 15);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_hot_recommend, parent, false);
        return new BaseViewHolder(view);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Guards the modulo below against division by zero.
        if (mData == null || mData.size() == 0)
            return;

        RelativeLayout rv_border = (RelativeLayout) holder.getView(R.id.rv_border);
        if (isSHowBorder) {
            rv_border.setBackgroundResource(R.drawable.theme_routine_border_round);
        } else {
            rv_border.setBackground(null);
        }

        // The card and image widths are rewritten on every bind from the single value computed in
        // the constructor.
        holder.itemView.getLayoutParams().width = mNewWidth;

        RelativeLayout rv_image = (RelativeLayout) holder.getView(R.id.rv_image);
        rv_image.getLayoutParams().width = mNewWidth;
        // Height is 9/16 of the width with integer division: 495 gives 278, and 540 gives 303.
        rv_image.getLayoutParams().height = mNewWidth * 9 / 16;
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean = mData.get(position % mData.size());
        CustomSkinTextView tv_hot_video_title = (CustomSkinTextView) holder.getView(R.id.tv_hot_video_title);
        // The title color shows whether the entry's pubId is already in read history.
        tv_hot_video_title.setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(bean.getPubId()));
        // The play icon appears only for entries with a video path, loading the entry's icon URL
        // with the bundled player icon as placeholder.
        if (bean.hasVideoPath()) {
            holder.getView(R.id.iv_play_icon).setVisibility(View.VISIBLE);
            ImageView iv_play_icon = (ImageView) holder.getView(R.id.iv_play_icon);
            GlideUtil.loadImage(iv_play_icon.getContext(), bean.getIconUrl(), iv_play_icon, R.mipmap.icon_blue_video_player);
        } else {
            holder.getView(R.id.iv_play_icon).setVisibility(View.GONE);
        }
        tv_hot_video_title.setText(bean.getTitle());
        ImageView iv_hot_video = (ImageView) holder.getView(R.id.iv_hot_video);
        GlideUtil.loadImage(iv_hot_video.getContext(), bean.getThumbnail(), iv_hot_video);

        holder.itemView.setOnClickListener((v) -> {
            // The listener must be set before any tap; it receives the data index, so position 9
            // with 4 entries gives 1.
            monItemClickListener.onItemClick(v, position % mData.size(), bean);
            // Rebinds this row so setHistoryTextColor runs again after the click.
            notifyItemChanged(position);
        });
        NewsListNightUtils.setNavigationIdForNight(R.layout.item_new_hot_recommend, NewsListNightUtils.isCustomIsProhibit(false, mNavigationId), holder.itemView);
    }


    @Override
    public int getItemCount() {

        // With two or fewer entries the row does not loop, so no card is repeated.
        if (mData.size() <= 2) {
            return mData.size();

        } else {
            return Integer.MAX_VALUE;
        }
    }

    public void setOnItemClickListener(BaseRecycleQuickAdapter.OnItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        ImageView tv_service_concern;
        ImageView iv_service_corner;
        ImageView iv_play_icon;
        TextView tv_hot_video_title;
        TextView tv_time;
        TextView tv_source;
        TextView tv_click_num;
        TextView tv_tag;


        public BaseViewHolder(View itemView) {
            super(itemView);

        }

        public <T extends View> T getView(int id) {
            return (T) itemView.findViewById(id);
        }
    }
}
