/*
 * Displays program choices as rows showing the name, play count, collect count and a collect icon,
 * with save, share and play buttons. Each button forwards the holder's bound position to one of
 * three listener interfaces that the caller sets through the setters. The adapter itself never
 * changes the list or the icon on a tap. Because the list is held by reference, an item changed by
 * the caller shows only after that row is bound again.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.GoodPM;

import java.util.List;

public class GoodPmAdapter extends BaseRecycleViewAdapter {

    /**
     * This is the caller's list, shared by reference, and its size is the row count.
     */
    List<GoodPM.DataBean.ProgramChoicesBean> dataList;
    private OnSaveListener saveListener;
    private OnPlayListener playListener;

    private OnShareListener shareListener;

    public GoodPmAdapter(Context context, List<GoodPM.DataBean.ProgramChoicesBean> dataList) {
        super(context);
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodPMViewHodler(inflateItemView(parent, R.layout.item_goodpm));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GoodPMViewHodler) holder).bind();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * This sets the listener for taps on the save icon, not for whole-row taps.
     */
    public void setOnItemClickListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    public void setOnPlayListener(OnPlayListener playListener) {
        this.playListener = playListener;
    }

    public void setOnShareListener(OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    class GoodPMViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.pm_name)
        TextView pm_name;
        @BindView(R.id.pm_play_num)
        TextView pm_play_num;
        @BindView(R.id.pm_star_num)
        TextView pm_star_num;
        @BindView(R.id.image_detail_save)
        ImageView image_detail_save;
        @BindView(R.id.tv_share)
        ImageView tv_share;
        @BindView(R.id.iv_play)
        ImageView ivPlay;

        int position;

        public GoodPMViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind() {
            // The position is read at bind time into the field that all three click handlers use.
            // A tap therefore reports where the row sat when it was last bound.
            position = getLayoutPosition();
            String play_num = String.valueOf(dataList.get(position).getPlayCount());
            String pm_name_ = dataList.get(position).getName();
            String pm_star_num_ = String.valueOf(dataList.get(position).getCollectCount());
            int collect = dataList.get(position).getIsCollect();

            pm_name.setText(pm_name_);
            // For example, a play count of 120 shows as 播放量: 120次.
            pm_play_num.setText("播放量: " + play_num+"次");
            pm_star_num.setText(pm_star_num_);
            // An isCollect value of 0 picks the shoucang drawable. Any other value, such as 1,
            // picks shape_21.
            image_detail_save.setImageResource(collect == 0 ? R.drawable.shoucang : R.drawable.shape_21);
            // A new listener is attached on every bind, replacing the one set for the item this
            // holder showed before.
            image_detail_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // saveListener must be set through setOnItemClickListener before any tap
                    // reaches here.
                    saveListener.onSave(position);
                }
            });

            tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareListener.onShare(position);
                }
            });

            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playListener.onPlay(position);
                }
            });
        }
    }

    public interface OnSaveListener {
        void onSave(int position);
    }

    public interface OnPlayListener {
        void onPlay(int position);
    }

    public interface OnShareListener {
        void onShare(int position);
    }
}
