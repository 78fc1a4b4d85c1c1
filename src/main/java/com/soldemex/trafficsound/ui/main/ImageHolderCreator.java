/*
 * Builds one banner page view per live-broadcast item for the banner widget's HolderCreator
 * callback. Each call casts the data object to a LiveBroadcastVosBean and inflates the banner
 * layout. It then loads the cover image with rounded corners and sets the title and a status
 * caption from the live status code. A click on the image opens a web page for status 1, with a
 * path built from the broadcast id. For every other status it routes through RouterManager.goLive.
 */
package com.soldemex.trafficsound.ui.main;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.zenvifen.network.model.response.BannerResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.to.aboomy.banner.HolderCreator;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.RouterManager;
import com.soldemex.trafficsound.ui.web.WebSiteActivity;

/**
 * Creates the banner item views for live broadcasts.
 */
public class ImageHolderCreator implements HolderCreator {
    /**
     * This context is used to inflate the layout and to route to live pages. The context argument
     * of createView is used instead for the foreground drawable and the web page launch.
     */
    private final Context mContext;

    public ImageHolderCreator(Context context) {
        this.mContext = context;
    }

    @Override
    public View createView(Context context, int position, Object data) {
        // The cast throws ClassCastException if the banner is fed data of any other type.
        BannerResponse.DataBean.LiveBroadcastVosBean bean = (BannerResponse.DataBean.LiveBroadcastVosBean) data;
        View view = View.inflate(mContext, R.layout.fragment_banner, null);
        ImageView ivBanner = view.findViewById(R.id.iv_banner);
        ivBanner.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadCenterCropRoundedCorner(ivBanner, bean.getImgurl(), 6, R.drawable.loading_img_home3);
        // View.setForeground exists only from API 23, so older devices show the image without the
        // overlay drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ivBanner.setForeground(ContextCompat.getDrawable(context, R.drawable.bg_home_fragment_banner_item));
        }

        ImageView ivLiveLable = view.findViewById(R.id.iv_live_label);
        TextView tvState = view.findViewById(R.id.tv_state);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(bean.getLiveBroadcastName());
        // Status 1, 2 and 3 each get their own caption, and only status 2 shows the live label.
        // Any other value leaves the caption and label as the layout defines them.
        if (bean.getLiveStatus() == 1) {
            ivLiveLable.setVisibility(View.GONE);
            tvState.setText("即将播出");
        } else if (bean.getLiveStatus() == 2) {
            ivLiveLable.setVisibility(View.VISIBLE);
            tvState.setText("正在关注");
        } else if (bean.getLiveStatus() == 3) {
            ivLiveLable.setVisibility(View.GONE);
            tvState.setText("精彩回看");
        }
        ivBanner.setOnClickListener(
                v -> {
                    // Only status 1 is guarded by isShortClick; other statuses route to goLive on
                    // every tap. For broadcast id 42 the bundle carries /#/other/liveYG?id=42
                    // under program_notice, with jump_type programNotice and the broadcast name
                    // for sharing.
                    if (bean.getLiveStatus() == 1) {
                        if (MultipleClicksUtil.isShortClick()) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("program_notice", "/#/other/liveYG?id=" + bean.getLiveBroadcastId());
                        bundle.putString("jump_type", "programNotice");
                        bundle.putString("share_name", bean.getLiveBroadcastName());
                        WebSiteActivity.start(context, bundle);
                    } else {
                        RouterManager.goLive(mContext, bean.getLiveStatus(), bean.getVerticalScreen(),bean.getLiveBroadcastId());
                    }
                }
        );

        return view;
    }
}
