/*
 * Binds each home-feed video to a player row: counts, stream, images, description, follow label
 * and danmu switch. The host hears about avatar, follow and share taps through the registered
 * child-click ids, and about finished playback through OnPlayListener, which is wired in
 * onBindViewHolder after convert runs.
 */
package com.soldemex.trafficsound.ui.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.response.VideoPlayResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.ui.video.MyVideoPlay;
import com.soldemex.trafficsound.widget.ExpandableTextView;
import com.soldemex.trafficsound.widget.SwitchButton;

/**
 * 首页视频切换的adapter
 */
public class VideoPlayAdapter extends BaseQuickAdapter<VideoPlayResponse.DataBeanX.DataBean, BaseViewHolder> {

    public VideoPlayAdapter() {
        super(R.layout.item_video_play);
        addChildClickViewIds(R.id.iv_department, R.id.tv_isLike, R.id.iv_video_share);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // super has already run convert for this row; the callback reports the bound position and
        // the list size, for example 4 and 5 when the last of five videos ends.
        MyVideoPlay myVideoPlay = holder.getView(R.id.video_player);
        myVideoPlay.setPlayFinishListener(() -> {
            if (null != onPlayListener) {
                onPlayListener.onPlayFinish(position, getData().size());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoPlayResponse.DataBeanX.DataBean item) {
        holder.setText(R.id.tv_department_name, item.getOfficialNumberName())
                .setText(R.id.tv_play_num, String.valueOf(item.getVideoCount()))
                .setText(R.id.tv_comment_num, String.valueOf(item.getCommentCount()))
                .setText(R.id.tv_publish_time, item.getPublishDateFriendly());
        MyVideoPlay playVideo = holder.getView(R.id.video_player);
        playVideo.setUp(item.getVideoUrl(), item.getTitle());
        playVideo.setData(item.getId(), item.getSource());
        playVideo.tvTopTitle.setText(item.getTitle());
        ImageView ivDepartment = holder.getView(R.id.iv_department);
        ImageLoader.loadCircleCrop(ivDepartment, item.getHeadUrl());
        ImageLoader.loadCircleCrop(playVideo.ivDepartmentLogo, item.getHeadUrl());
        ImageLoader.load(playVideo.posterImageView, item.getCoverImg(), R.drawable.loading_img_news, R.drawable.loading_img4);
        holder.getView(R.id.tv_comment_num).setOnClickListener(v -> playVideo.showComment());
        holder.getView(R.id.iv_show_comment).setOnClickListener(v -> {
            // An empty user id means no one is signed in, so the comment icon opens login instead;
            // the comment count label above opens comments without this check.
            if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                LoginActivity.openActivity(getContext(), "MyVideoPlay");
            } else {
                playVideo.showComment();
            }

        });
        ExpandableTextView tvDec = holder.getView(R.id.tv_dec);
        tvDec.setText(item.getVideoIntro());
        TextView tvIsLike = holder.getView(R.id.tv_isLike);
        // The follow label shows only for other accounts' videos: with own official id 5, item id
        // 7 shows it, item id 5 hides it, and item id 0 is hidden below regardless.
        if (AppUserInfoManager.getInstance().getIsOfficialId() != item.getOfficialNumberId()) {
            tvIsLike.setVisibility(View.VISIBLE);
        } else {
            tvIsLike.setVisibility(View.GONE);
        }
        if (item.getOfficialNumberId() == 0) {
            tvIsLike.setVisibility(View.GONE);
        }
        // isFocus 0 and 1 pick the label text; any other value leaves the text a recycled row
        // already had.
        if (item.getIsFocus() == 0) {
            tvIsLike.setText("+关注");
        } else if (item.getIsFocus() == 1) {
            tvIsLike.setText("已关注");
        }
        SwitchButton tsSetDanmu = holder.getView(R.id.ts_set_danmu);
        if (item.isShowDanmu()) {
            playVideo.setDanMu(true);
            tsSetDanmu.setChecked(true);
        } else {
            playVideo.setDanMu(false);
            tsSetDanmu.setChecked(false);
        }
        // The row switch drives the player's danmu, and the player's own switch is mirrored onto
        // the row switch, keeping both in step after the initial state set above.
        tsSetDanmu.setOnCheckedChangeListener(playVideo::setDanMu);
        playVideo.sbSetDanmu.setOnCheckedChangeListener(tsSetDanmu::setChecked);
        // Only the row at layout position 0 starts by itself, by simulating a tap on the player's
        // start button.
        if (holder.getLayoutPosition() == 0) {
            playVideo.ivStart.performClick();
        }
    }

    private OnPlayListener onPlayListener;

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    public interface OnPlayListener {
        void onPlayFinish(int position, int dataNum);
    }
}
