/*
 * Shows one channel's news list: onCreate builds a list fragment for the channel id, then waits
 * for its showContent callback to fill the header with the name, round icons, background and share
 * data, and to reveal the subscribe icon. initViews runs at the end of onCreate; it finds the
 * collapsing toolbar views and swaps icons, title and scrim as the app bar expands or collapses.
 * Subscription state is fetched on create and again on each resume. The share icon and the
 * subscribe icon both open the share sheet, using the share data saved from the callback.
 */
package com.fenmevik.chinabluenews.bluemediamain.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.bluemediamain.BlueMediaOrder;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.OrderTypeIcon;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.NewsColumnListFragmentBlue;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.listener.AppBarLayoutStateChangeListener;
import com.fenmevik.chinabluenews.oldstruct.model.ShareBean;
import com.fenmevik.chinabluenews.scrollnews.MarqueeTextView;
import com.fenmevik.chinabluenews.subscrible.SubscribeInfo;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import skin.support.design.widget.SkinMaterialCollapsingToolbarLayout;

/**
 * Description: 三级 新闻列表
 */

public class BlueMediaPlusChannelNewsActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    @BindView(R.id.blue_cityName)
    TextView blueCityName;
    @BindView(R.id.iv_right_subscribe)
    ImageView iv_right_subscribe;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    /**
     * Read when building the list URL and the subscribe and report requests; with no value, string
     * concatenation makes the URL end in "id=null".
     */
    public String channelId;
    public String isVip;

    /**
     * name is the toolbar title set in initViews and is overwritten with the channel name from
     * each loaded list; desc and image are filled the same way.
     */
    public String name;
    public String desc;
    public String image;

    private AppBarLayout abl;
    private ImageView go_back_btn;
    /**
     * Looks up the same R.id.iv_right view as the bound iv_right field; the app bar listener works
     * through this reference.
     */
    private ImageView ivRight;
    private MarqueeTextView mAppbarTitle;
    private SkinMaterialCollapsingToolbarLayout mCollapsingToolbarLayout;

    /**
     * Stays null until a list response carries share info, so share clicks do nothing before then;
     * later responses overwrite its fields in place.
     */
    private ShareBean shareBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blue_media_plus_activity_newslist);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // Only an intent with extras starts the list; otherwise the activity finishes, but
        // finish() does not return, so the channel report and initViews below still run.
        if (getIntent().getExtras() != null) {

            // The fragment loads the list from this URL and reports each result through the
            // callback set below.
            final NewsColumnListFragmentBlue fragment = NewsColumnListFragmentBlue.newInstance("/api/govColumnNews?id=" + channelId, name, "8", 1);
            setSubscribeButton();
            getSupportFragmentManager().beginTransaction().add(R.id.discover_newslist, fragment).commit();

            // The callback writes to mAppbarTitle, which initViews assigns only at the end of
            // onCreate, so it relies on content arriving after that.
            fragment.setOnNewsListShowContent(new NewsColumnListFragmentBlue.OnNewsListShowContent() {
                @Override
                public void showContent(NewBlueNewsColumnListEntity entity) {

                    // Drops responses that arrive after the activity is destroyed, before any view
                    // is touched.
                    if (isDestroyed()) {
                        return;
                    }
                    if (entity != null && entity.getData() != null && entity.getData().getChannelNode() != null) {

                        NewBlueNewsColumnListEntity.DataBean.ChannelNodeBean channelNode = entity.getData().getChannelNode();

                        name = channelNode.getChannelName();
                        desc = channelNode.getDesc();
                        image = channelNode.getCover();

                        blueCityName.setText(name);

                        mAppbarTitle.setText(name);

                        // Any failure here, such as a null or empty node list, is swallowed and
                        // leaves the subscribe icon at its layout visibility; this code only ever
                        // makes the icon visible, never hides it.
                        try {
                            if (entity.getData().getNodeList().get(0).canClientSubscribe()) {
                                iv_right_subscribe.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                        }

                        GlideUtil.loadRoundImage(BlueMediaPlusChannelNewsActivity.this, image, ivIcon);
                        GlideUtil.loadRoundImage(BlueMediaPlusChannelNewsActivity.this, image, iv_logo);

                        // Share data is copied only when present, so a response without it keeps
                        // the previous values.
                        if (entity.getData().getShareInfoVo() != null) {
                            if (shareBean == null) {
                                shareBean = new ShareBean();
                            }
                            NewBlueNewsColumnListEntity.DataBean.ShareInfoBean shareInfoVo = entity.getData().getShareInfoVo();
                            shareBean.setShareIconUrl(shareInfoVo.getShareIconUrl());
                            shareBean.setSharePic(shareInfoVo.getSharePic());
                            shareBean.setSharePretext(shareInfoVo.getSharePretext());
                            shareBean.setShareTitle(shareInfoVo.getShareTitle());
                            shareBean.setShareUrl(shareInfoVo.getShareUrl());
                        }
                        // Passes a default background resource along with the channel's background
                        // URL.
                        GlideUtil.loadImage(BlueMediaPlusChannelNewsActivity.this, channelNode.getBackground(), ivBackground, R.mipmap.blue_media_plus_detail_bg);
                    }
                }
            });

        } else {
            finish();
        }

        try {
            // Any exception from the report is ignored, so a failure here cannot stop initViews
            // from running.
            CztvHttpRequest.sendChannelId(channelId, "1");
        } catch (Exception ignored) {

        }

        initViews();
    }

    private void initViews() {
        abl = (AppBarLayout) findViewById(R.id.abl2);
        go_back_btn = (ImageView) findViewById(R.id.go_back_btn);
        mAppbarTitle = (MarqueeTextView) findViewById(R.id.title);
        mAppbarTitle.setText(name);
        ivRight = (ImageView) findViewById(R.id.iv_right);

        mCollapsingToolbarLayout = (SkinMaterialCollapsingToolbarLayout) findViewById(R.id.collapsingToolbarLayout);

        abl.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // INTERMEDIATE changes only the title, logo and scrim, so the back and right icons
                // keep whatever the last full state set.
                switch (state) {
                    case EXPANDED: {//完全展开
                        // Expanded: light back icon and share icon, with title and logo hidden and
                        // a transparent scrim.
                        go_back_btn.setBackgroundResource(R.mipmap.back_white);
                        ivRight.setVisibility(View.VISIBLE);
                        ivRight.setImageResource(R.mipmap.ic_detail_share_down);

                        mAppbarTitle.setVisibility(View.GONE);
                        iv_logo.setVisibility(View.GONE);
                        mCollapsingToolbarLayout.setContentScrimResource(R.color.trans);
                    }
                    break;
                    case COLLAPSED: {//完全折叠
                        // Collapsed: dark back icon, logo and title shown, and a themed scrim
                        // colour behind the toolbar.
                        go_back_btn.setBackgroundResource(R.mipmap.theme_back_black);
                        iv_logo.setVisibility(View.VISIBLE);
                        ivRight.setImageResource(R.mipmap.theme_black_three_point_with_white);
                        mAppbarTitle.setVisibility(View.VISIBLE);
                        mCollapsingToolbarLayout.setContentScrimResource(R.color.theme_white_with_1d1e20);
                    }
                    break;
                    case INTERMEDIATE: {//中间状态

                        mAppbarTitle.setVisibility(View.GONE);
                        iv_logo.setVisibility(View.GONE);
                        mCollapsingToolbarLayout.setContentScrimResource(R.color.trans);
                    }
                    break;
                }
            }
        });


    }

    //订阅按钮
    private void setSubscribeButton() {
        // Runs from onCreate and again from onResume, so a first launch sends two requests; each
        // reply updates the same icon.
        CztvHttpRequest.isSubscribe(channelId, new JsonCallback<SubscribeInfo>() {
            @Override
            public void onSuccess(Response<SubscribeInfo> response) {
                // Only a status of "0" updates the icon; other statuses leave it unchanged. The
                // tag is cleared to an empty string before BlueMediaOrder receives the icon and
                // the channel's isPraise value.
                if ("0".equals(response.body().getStatus())) {
                    if (iv_right_subscribe != null) {
                        iv_right_subscribe.setTag("");
                    }

                    BlueMediaOrder.getInstance().setBlueMediaOrder(channelId, response.body().getData().getIsPraise(),"", OrderTypeIcon.BLUE_MEDIA_PLUS_DETAIL,iv_right_subscribe,iv_right_subscribe);

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped when the views are unbound or channelId is empty, so no request goes out without
        // a channel.
        if (iv_right_subscribe != null && StringUtil.isNotEmpty(channelId)) {
            setSubscribeButton();
        }
    }

    @OnClick({R.id.iv_right, R.id.go_back_btn, R.id.iv_right_subscribe})
    public void onViewClicked(View view) {
        // The share icon and the subscribe icon lead to the same share sheet.
        if (view.getId() == R.id.iv_right || view.getId() == R.id.iv_right_subscribe) {
            if (shareBean != null) {
                // Arguments go to showShare as url, pretext as both title and text, icon URL as
                // image, and share title into the last slot.
                showShare(shareBean.getShareUrl(), shareBean.getSharePretext(), shareBean.getSharePretext(), shareBean.getShareIconUrl(), shareBean.getShareTitle());
            }
        }
        if (view.getId() == R.id.go_back_btn) {
            finish();
        }
    }

    /**
     * 分享控件
     */
    private void showShare(String shareUrl, String shareTitle, String shareText, String shareImage_url, String shareSinaText) {
        // A new ShareUtils is made per call, with third-party targets enabled before the sheet is
        // shown.
        ShareUtils shareUtils = new ShareUtils(this, getSupportFragmentManager());
        shareUtils.setNeedThird(true);
        shareUtils.showShare(shareUrl, shareTitle, shareText, shareImage_url, shareSinaText);
    }
}
