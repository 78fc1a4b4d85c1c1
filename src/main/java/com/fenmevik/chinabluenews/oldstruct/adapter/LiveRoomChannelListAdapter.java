/*
 * Binds broadcast entries into rows that all use one layout. getItemViewType always returns
 * item_news_live, so bindData routes every row to rankOneType. That method fills the status badge,
 * title, cover, a horizontal row of tag labels, the channel logo and name, and the viewer count.
 * It also wires a tap on the row to open the live-room detail screen. Further pages are appended
 * through addMoreData.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.LiveNewsBean;
import com.fenmevik.chinabluenews.ui.TimeTextView;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomChannelListAdapter extends BaseRecycleQuickAdapter<LiveNewsBean.DataBean.BroadcastListBean> {

    Context mContext;

    public LiveRoomChannelListAdapter(Context context, List<LiveNewsBean.DataBean.BroadcastListBean> list) {
        super(context, list);
        this.mContext = context;
    }

    /**
     * Appends a further page through the base class's addAll.
     */
    public void addMoreData(List<LiveNewsBean.DataBean.BroadcastListBean> list) {
        addAll(list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, LiveNewsBean.DataBean.BroadcastListBean bean) {
        // Only item_news_live is bound here; getItemViewType never produces any other layout id.
        switch (holder.getCurLayoutId()) {
            case R.layout.item_news_live:
                rankOneType(holder, bean);
                break;
            default:
                break;
        }
    }

    private void rankOneType(RecyclerViewHolder holder, LiveNewsBean.DataBean.BroadcastListBean bean) {
        TimeTextView tv_countdown = (TimeTextView) holder.findViewById(R.id.tv_countdown);
        // The badge is reset to the dark background and made visible before the status is checked,
        // because holders are recycled and an earlier row may have left it red or hidden.
        holder.setBackgroundRes(R.id.news_live_status_root, R.drawable.light_black_bg_rectangle);
        holder.setVisible(R.id.tv_countdown, false);
        holder.setVisible(R.id.tv_news_live_status, true);
        holder.setVisible(R.id.news_live_status_root, true);


        String newsStatus = bean.getNewsStatus();
        // A null or empty status hides the whole badge. Otherwise the status picks a label: for
        // example "预告" shows "直播预告", and any unrecognised value falls through to "已结束". The null
        // test comes first, so the equals calls below never run on null.
        if (bean.getNewsStatus() == null || bean.getNewsStatus().isEmpty()) {
            holder.setVisible(R.id.tv_news_live_status, false);
            holder.setVisible(R.id.news_live_status_root, false);
        } else if (newsStatus.equals("回放")) {
            holder.setText(R.id.tv_news_live_status, "回放");
        } else if (newsStatus.equals("预告")) {
            holder.setText(R.id.tv_news_live_status, "直播预告");
        } else if (newsStatus.equals("直播")) {
            // Only the "直播" status swaps in the red background; every other case keeps the dark
            // one set at the top.
            holder.setBackgroundRes(R.id.news_live_status_root, R.drawable.light_red_bg_rectangle);
            holder.setText(R.id.tv_news_live_status, "直播中");
        } else {
            holder.setText(R.id.tv_news_live_status, "已结束");
        }


        holder.setText(R.id.tv_news_live_title, bean.getNewsTitle());

        // Only the first image is used as the cover; with a null or empty image list, no image is
        // set here.
        if (bean.getNewsImage() != null && bean.getNewsImage().size() > 0) {
            holder.setImageUrl(R.id.iv_news_live_bg, bean.getNewsImage().get(0).getUrl());
        }

        // The labels are every news tag in order, followed by one viewer-count label. For example,
        // tags A and B with 120 visits give A, B, "120观看".
        List<String> list = new ArrayList<>();
        for (LiveNewsBean.DataBean.BroadcastListBean.NewsTagsBean tag : bean.getNewsTags()) {
            list.add(tag.getTag());
        }
        list.add(bean.getNewsVisitNum() + "观看");

        // A new layout manager and tag adapter are attached on every bind, so a recycled tag row
        // only shows the labels of the current item.
        RecyclerView tagList = (RecyclerView) holder.getView(R.id.tag_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tagList.setLayoutManager(linearLayoutManager);
        BlackTagsListAdapter blackTagsListAdapter = new BlackTagsListAdapter(mContext, list);
        tagList.setAdapter(blackTagsListAdapter);
        blackTagsListAdapter.notifyDataSetChanged();

        ImageView imageView = holder.getImageView(R.id.iv_channel_logo);
        // Logo visibility depends on the channel name, not on the logo URL. A named channel shows
        // the circular logo, with the default avatar resource passed as the fallback argument, and
        // an empty name hides it.
        if (!TextUtils.isEmpty(bean.getChannelName())) {
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.loadCircleImage(imageView.getContext(), bean.getChannelLogo(),
                    imageView,
                    R.mipmap.short_video_default_avatar);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // Concatenating with an empty string turns a null channel name into the text "null"
        // instead of passing null to setText.
        holder.setText(R.id.tv_channel, "" + bean.getChannelName());

        holder.setText(R.id.tv_pv_num, bean.getNewsVisitNum() + "在看");

        // 整个Item的单击事件
        holder.setOnClickListener(R.id.rl_content, v -> {
            // The lambda captures the bean from this bind and passes its getPubId and getIsVip
            // values along with the clicked view's context.
            DispatchActivity.launchToLiveRoomDetail(bean.getPubId(), bean.getIsVip(), v.getContext());
        });

    }

    private void setCountDownText(TimeTextView countdownView, Long countDownTime) {

        countdownView.startCountDown(countDownTime);
    }

    @Override
    protected int getItemViewType(int position, LiveNewsBean.DataBean.BroadcastListBean broadcastListBean) {
        // Every entry uses the same layout, whatever its status.
        return R.layout.item_news_live;
    }

}
