/*
 * Shows a talk-topic page: a collapsing header filled from the first valid topic detail that a
 * list fragment reports, and the fragment itself holding the topic's entries. onCreate binds views
 * and wires clicks and the app-bar listener. It then builds the fragment by route, hands it the
 * topic's pub id and a callback, adds it and records a click count. The callback stores the detail
 * in mData, which the share buttons and doShare read, and writes the origin id back into
 * mTalkWords and the fragment. Toolbar icons, background and title follow the app bar's expanded,
 * collapsed or intermediate state.
 */
package com.fenmevik.chinabluenews.talkword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.listener.TalkAppBarLayoutStateChangeListener;
import com.fenmevik.chinabluenews.scrollnews.MarqueeTextView;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatToolbar;

public class TalkWordListActivity extends BaseActivity {

    @BindView(R.id.abl)
    AppBarLayout abl;
    @BindView(R.id.go_back_btn)
    SkinCompatImageView go_back_btn;
    boolean isNeedUser;
    @BindView(R.id.toolbar)
    SkinCompatToolbar mToolbar;
    @BindView(R.id.iv_right)
    SkinCompatImageView ivRight;
    @BindView(R.id.tv_news_intro)
    TextView mIntroInfo;
    @BindView(R.id.hot_live_title)
    MarqueeTextView mAppbarTitle;

    TalkWords mTalkWords;
    /**
     * Null until the fragment reports a detail with a pub id; share clicks do nothing while it is
     * null.
     */
    TalkWordDetailBean.DataBean.TalkWordInfoBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_subject_detail);
        ARouter.getInstance().inject(this);
        // Binding must come before initView and initListener, which use the bound back button,
        // right icon and app bar.
        ButterKnife.bind(this);
        initView();
        initListener();
        TalkWordListFragment mTalkWordFragment = (TalkWordListFragment) ARouter.getInstance()
                .build("/news/talk_word__fragment")
                .navigation();
        // mTalkWords is dereferenced here, so it must already hold the topic when onCreate runs;
        // this code never assigns it.
        mTalkWordFragment.setRequestId(mTalkWords.getPubId());
        mTalkWordFragment.setOnShowContentListenner(new TalkWordListFragment.OnShowContentListenner() {
            @Override
            public void onShowContent(TalkWordDetailBean.DataBean.TalkWordInfoBean response) {
                ImageView logo = findViewById(R.id.video_columndetail_imgId);
                TextView talkPv = findViewById(R.id.talk_pv);
                // A missing detail or empty pub id hides the view count and both labels and shows
                // the loading image as the logo; the rest of the header stays empty and mData
                // stays null.
                if (response == null || TextUtils.isEmpty(response.getPubId())) {
                    talkPv.setVisibility(View.GONE);
                    findViewById(R.id.tv_news_intro_label).setVisibility(View.GONE);
                    findViewById(R.id.tv_news_list_label).setVisibility(View.GONE);
                    logo.setImageResource(R.drawable.loading);
                    return;
                }
                // Only the first valid detail fills the header; later callbacks are ignored.
                if (mData != null) {
                    return;
                }
                mData = response;
                ImageView talkBg = findViewById(R.id.iv_special);
                GlideUtil.loadImage(TalkWordListActivity.this, mData.getCover(), logo);
                GlideUtil.loadImage(TalkWordListActivity.this, mData.getBgImg(), talkBg);
                mIntroInfo.setText(mData.getIntro());
                TextView talkTitle = findViewById(R.id.talk_title);
                TextView talkNumber = findViewById(R.id.talk_number);
                talkTitle.setText("#" + mData.getName());
                mAppbarTitle.setText("#" + mData.getName());
                talkPv.setText(mData.getPv());
                talkNumber.setText(mData.getQuantity() + "个作品");
                findViewById(R.id.talk_all_in).setVisibility(View.VISIBLE);
                // A forbidShare of "0" shows the in-header share button; any other value hides the
                // toolbar share icon, and the in-header button keeps its layout visibility.
                if ("0".equals(mData.getShareInfo().getForbidShare())) {
                    findViewById(R.id.talk_share).setVisibility(View.VISIBLE);
                } else {
                    ivRight.setVisibility(View.GONE);
                }
                // The origin id replaces the topic id, so the upload button's topic and the
                // fragment's items both see the origin id.
                mTalkWords.setId(response.getOriginId());
                mTalkWords.setName(response.getName());
                mTalkWordFragment.setCurTalkWordId(mTalkWords.getId());
            }
        });

        // The callback is registered before the fragment is added, so its first report already has
        // a listener.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.containerId, mTalkWordFragment)
                .commit();

        // A failure in the click-count call is caught here, so it cannot stop the page from
        // opening.
        try {
            CztvHttpRequest.addClickCount(mTalkWords.getPubId(), NewsType.TALK_WORDS.getType(), "", "1");
        } catch (Exception e) {
        }

    }

    private void initListener() {
        abl.addOnOffsetChangedListener(new TalkAppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        // Expanded: light back icon and share icon over a transparent toolbar,
                        // with the title hidden because the header shows it.
                        go_back_btn.setBackgroundResource(R.mipmap.back_white);
                        ivRight.setImageResource(R.mipmap.ic_detail_share_down);
                        mAppbarTitle.setVisibility(View.GONE);
                        mToolbar.setBackgroundResource(com.crtg.emojikeyboard.R.color.trans);
                        break;
                    case COLLAPSED:
                        go_back_btn.setBackgroundResource(R.mipmap.theme_back_black);
                        ivRight.setImageResource(R.mipmap.theme_black_three_point_with_white);
                        mAppbarTitle.setVisibility(View.VISIBLE);
                        mToolbar.setBackgroundResource(R.color.theme_white_with_1d1e20);
                        break;
                    // Intermediate only clears the toolbar background and keeps whichever icons
                    // the last expanded or collapsed state set.
                    case INTERMEDIATE:
                        mToolbar.setBackgroundResource(com.crtg.emojikeyboard.R.color.trans);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    private void initView() {
        go_back_btn.setOnClickListener(view -> onBackPressed());
        ivRight.setOnClickListener(view -> {
            if (mData == null) {
                return;
            }
            doShare();
        });
        findViewById(R.id.talk_all_in).setOnClickListener(view -> {
            if (mTalkWords == null) {
                return;
            }
            // Opens the upload screen with category "2" for the current topic, which carries the
            // origin id once the header has loaded.
            DispatchActivity.launchSnapShotUploadActivityWithCategory("2", mTalkWords, view.getContext());
        });

        findViewById(R.id.talk_share).setOnClickListener(view -> {
            if (mData == null) {
                return;
            }
            doShare();
        });
    }

    public void doShare() {
        ShareUtils shareUtils = new ShareUtils(this, getSupportFragmentManager());
        // Third-party targets are offered only when forbidShare is "0".
        shareUtils.setNeedThird("0".equals(mData.getShareInfo().getForbidShare()));
        shareUtils.addShareStatisParam(mData.getPubId(), "" + NewsType.SCROLL_NEWS.getType(),
                "", "1");
        shareUtils.setReportUseParams(mData.getPubId(),
                mData.getNewsChannelId(), null, mData.getShareInfo().getShareTitle(), mData.getShareInfo().getShareUrl());
        String sharePic = mData.getShareInfo().getSharePic();
        // Falls back to the share icon URL when no share picture is given.
        if (TextUtils.isEmpty(sharePic)) {
            sharePic = mData.getShareInfo().getShareIconUrl();
        }
        shareUtils.setUserBrowserOnClickListener(v -> {
        });
        shareUtils.setCopyOnClickListener(view -> {
        });
        // The pretext is passed as both text arguments, and the title gets a leading "#" as on the
        // header.
        shareUtils.showShare(mData.getShareInfo().getShareUrl(), mData.getShareInfo().getSharePretext(),
                mData.getShareInfo().getSharePretext(), sharePic, "#" + mData.getShareInfo().getShareTitle());
    }
}
