/*
 * Shows the "like listen" entries of a HotLiveRadioBean in a CustomMZBannerView with its indicator
 * and auto-play turned off, and each page displays a name, start time and cover. A tap on a page
 * whose details page is not empty posts false on the "broadcast" LiveEventBus channel and opens
 * that page through DispatchActivity.
 */
package com.fenmevik.chinabluenews.broadcast;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.loadimage.image.GlideUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.CustomMZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class HotRadio {
    private CustomMZBannerView mBannerView;

    public HotRadio(CustomMZBannerView bannerView, HotLiveRadioBean.DataBean list) {
        this.mBannerView = bannerView;
        this.mBannerView.setIndicatorVisible(false);
        this.mBannerView.noAutoPlay();
        this.mBannerView.setBannerPageClickListener((view, position) -> {
            // position indexes the same list given to setPages, so the two stay in step only while
            // that list is unchanged.
            String detailsPage = list.getLikeListen().get(position).getDetailsPage();
            if (!TextUtils.isEmpty(detailsPage) ) {
                LiveEventBus.get("broadcast").post(false);
                DispatchActivity.launchToWebActivity(detailsPage, view.getContext(), "Hide");
            }
        });
        // A new holder per page, so each holder's cached views belong to a single inflated page.
        this.mBannerView.setPages(list.getLikeListen(), () -> new BannerPaddingViewHolder());
    }

    public static class BannerPaddingViewHolder implements MZViewHolder<HotLiveRadioBean.DataBean.LikeListenBean> {
        private ImageView mImageView;
        private ImageView mImageViewSub;
        private TextView title;
        private TextView introId;

        @Override
        public View createView(Context context) {
            // Inflated without a parent; the looked-up views are kept in fields for onBind.
            View view = LayoutInflater.from(context).inflate(R.layout.tv_channel_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.imageviewId);
            mImageViewSub = (ImageView) view.findViewById(R.id.tv_channel_item);
            title = (TextView) view.findViewById(R.id.titleId);
            introId = (TextView) view.findViewById(R.id.introId);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HotLiveRadioBean.DataBean.LikeListenBean data) {
            // The start time goes into the intro text view, and the cover loads into the main
            // image through GlideUtil.
            title.setText(data.getName());
            introId.setText(data.getStartTime());
            GlideUtil.loadImage(context, data.getCover(), mImageView);
        }

    }
}
