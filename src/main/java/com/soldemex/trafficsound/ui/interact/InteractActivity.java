/*
 * Hosts two live-channel pages in a ViewPager, each an FMInteractFragment, with a header naming
 * the channel on screen and a button for switching to the other. The selected page is stored in
 * AudioPlayHelper and mirrored in isFirst, which is true for page 0; swiping, the switch button
 * and the minimize action all read or write that state. Selecting a page resumes its fragment and
 * pauses the other. Back and the back icon open an exit panel whose two actions either stop
 * BroadcastPlayService or call its resumeBroadcast before finishing. The share icon builds share
 * data from the current fragment's program response.
 */
package com.soldemex.trafficsound.ui.interact;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.zenvifen.util.BitmapUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.soldemex.common.util.DimensionUtil;
import com.soldemex.trafficsound.MainApplication;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.services.AudioPlayer;
import com.soldemex.trafficsound.services.BroadcastPlayService;
import com.soldemex.trafficsound.tool.AudioPlayHelper;
import com.soldemex.trafficsound.ui.share.ShareOtherDialog;
import com.soldemex.trafficsound.ui.share.ShareUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description: 互动大厅
 */
public class InteractActivity extends MutualBaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.iv_living_logo)
    ImageView ivLivingLogo;
    @BindView(R.id.iv_living_name)
    TextView tvLivingName;
    @BindView(R.id.tv_live_other_name)
    TextView tvLiveOtherName;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    /**
     * Logo bitmap drawn once in onCreate and reused by the share methods that take a bitmap.
     */
    private Bitmap shareBitmap;
    /**
     * Share title, intro and URL are filled on each share click from loaded program data; they
     * keep earlier values when neither fragment has data.
     */
    private String shareIntro;
    private String shareTitle;
    private String shareUrl;
    /**
     * Indexes 0 and 1 match the ViewPager pages; setData adds both, and the page callbacks index
     * them directly.
     */
    private final List<FMInteractFragment> fragmentList = new ArrayList<>();
    /**
     * True while page 0 is the selected channel; it starts true to match the pager's default first
     * page.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interact);
        ButterKnife.bind(this);
        AudioPlayer.get().stopPlayer();
        shareBitmap = BitmapUtil.drawable2Bitmap(this, R.drawable.icon_share_logo);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) rlHeader.getLayoutParams();
        // Top margin equals the status bar height so the header starts below it.
        params.setMargins(0, DimensionUtil.getStatusBarHeight(this), 0, 0);
        rlHeader.setLayoutParams(params);
        // setData must run first, because the adapter has to be set before setCurrentItem can
        // restore the stored page. If that page is 1, the change fires onPageSelected, which syncs
        // the header and isFirst; for page 0 the state set by setData and isFirst already matches.
        setData();
        viewpager.setCurrentItem(AudioPlayHelper.INSTANCE.getCurrentBroadcastPlayPosition());
    }

    private void setData() {
        // Page 0 is the default, so the other-channel icon starts as the second channel's logo.
        ivOther.setImageResource(R.drawable.ic_1045_logo);
        FMInteractFragment fragment1 = FMInteractFragment.newInstance(1);
        FMInteractFragment fragment2 = FMInteractFragment.newInstance(2);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);

        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return null;
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                AudioPlayHelper.INSTANCE.setCurrentBroadcastPlayPosition(position);
                if (position == 0) {
                    isFirst = true;
                    ivLivingLogo.setImageResource(R.drawable.ic_fm93_logo);
                    tvLivingName.setText("FM93");
                    tvLiveOtherName.setText("FM1045");
                    ivOther.setImageResource(R.drawable.ic_1045_logo);
                    fragmentList.get(0).resumePlay();
                    fragmentList.get(1).pausePlay();
                } else {
                    isFirst = false;
                    ivLivingLogo.setImageResource(R.drawable.ic_1045_logo);
                    tvLivingName.setText("FM1045");
                    tvLiveOtherName.setText("FM93");
                    ivOther.setImageResource(R.drawable.ic_fm93_logo);
                    fragmentList.get(1).resumePlay();
                    fragmentList.get(0).pausePlay();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Single handler for the six bound views; InteractActivity_ViewBinding routes each of their
     * clicks here.
     */
    @OnClick({R.id.iv_share, R.id.iv_back, R.id.iv_delete, R.id.ll_other, R.id.tv_out, R.id.tv_small})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                rlFinish.setVisibility(View.VISIBLE);
                break;
            }

            case R.id.ll_other: {
                // Flips the channel. setChange then moves the pager, and the resulting
                // onPageSelected resumes or pauses the fragments and sets the other-channel label,
                // which setChange itself does not set.
                isFirst = !isFirst;
                setChange();
                break;
            }
            case R.id.iv_share: {
                // Takes the data from fragment 0 when page 0 is current and loaded, otherwise from
                // fragment 1 if it is loaded. Example: on page 0 before fragment 0 has loaded,
                // fragment 1's program is shared; if neither has loaded, the previous share values
                // stay. The title is the first program's video name.
                if (isFirst && fragmentList.get(0).programResponse != null) {
                    shareTitle = fragmentList.get(0).programResponse.getData().getPrograms().get(0).getVideoName();
                    shareIntro = fragmentList.get(0).programResponse.getData().getIntroduction();
                    shareUrl = "https://m.radio.example/#/other/programLive?type=1";
                } else if (fragmentList.get(1).programResponse != null) {
                    shareTitle = fragmentList.get(1).programResponse.getData().getPrograms().get(0).getVideoName();
                    shareIntro = fragmentList.get(1).programResponse.getData().getIntroduction();
                    shareUrl = "https://m.radio.example/#/other/programLive?type=2";
                }

                // Codes 0 to 4 map to the five share methods, and any other code does nothing. The
                // dialog is kept in a field so that a completed share can dismiss it.
                shareOtherDialog = new ShareOtherDialog(this, shareType -> {
                    switch (shareType) {
                        case 0: {
                            shareWeChat();
                            break;
                        }
                        case 3: {
                            shareQQ();
                            break;
                        }
                        case 2: {
                            shareWeibo();

                            break;
                        }
                        case 1: {
                            shareWeChatMoment();
                            break;
                        }
                        case 4: {
                            shareQQZone();
                            break;
                        }
                        default:
                            break;
                    }
                });
                break;
            }
            case R.id.iv_delete:
                rlFinish.setVisibility(View.GONE);
                break;
            case R.id.tv_out: {
                // Exit: stops the broadcast service and sets videoPlayPosition to -1 rather than
                // to a page index.
                Intent intent = new Intent(this, BroadcastPlayService.class);
                stopService(intent);
                MainApplication.videoPlayPosition = -1;
                finish();
                break;
            }
            case R.id.tv_small: {
                // Minimize: records the current page, 0 or 1, in videoPlayPosition and asks
                // BroadcastPlayService to resume the broadcast before closing.
                MainApplication.videoPlayPosition = !isFirst ? 1 : 0;
                BroadcastPlayService.resumeBroadcast(this);
                finish();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Does not call super, so Back never closes the activity directly; it only opens the exit
     * panel.
     */
    @Override
    public void onBackPressed() {
        rlFinish.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the page, the stored position and the header for the current isFirst value; the
     * other-channel label is left to onPageSelected.
     */
    private void setChange() {
        if (isFirst) {
            viewpager.setCurrentItem(0);
            AudioPlayHelper.INSTANCE.setCurrentBroadcastPlayPosition(0);
            ivLivingLogo.setImageResource(R.drawable.ic_fm93_logo);
            tvLivingName.setText("FM93");
            ivOther.setImageResource(R.drawable.ic_1045_logo);
        } else {
            AudioPlayHelper.INSTANCE.setCurrentBroadcastPlayPosition(1);
            viewpager.setCurrentItem(1);
            ivLivingLogo.setImageResource(R.drawable.ic_1045_logo);
            tvLivingName.setText("FM1045");
            ivOther.setImageResource(R.drawable.ic_fm93_logo);
        }
    }


    /**
     * Replaced on each share click; platformActionListener dismisses it after a successful share.
     */
    private ShareOtherDialog shareOtherDialog;

    /**
     * 分享微信
     */
    private void shareWeChat() {
        ShareUtil.shareToWechat(this, shareTitle, shareIntro, shareUrl, shareBitmap, platformActionListener);
    }

    /**
     * 分享朋友圈
     */
    private void shareWeChatMoment() {
        ShareUtil.shareToWechatMoment(this, shareTitle, shareIntro, shareUrl, shareBitmap, platformActionListener);
    }

    /**
     * Passes only the URL; the title, intro and bitmap are not sent.
     */
    private void shareWeibo() {
        ShareUtil.shareToWeibo(shareUrl, platformActionListener);
    }

    /**
     * Uses a fixed remote image address instead of shareBitmap.
     */
    private void shareQQ() {
        ShareUtil.shareQQ(this, shareTitle, shareIntro, shareUrl, "http://static.example/share_logo.png", platformActionListener);
    }

    private void shareQQZone() {
        ShareUtil.shareQQZone(this, shareTitle, shareIntro, shareUrl, shareUrl, "http://static.example/share_logo.png", platformActionListener);
    }


    /**
     * Shared by all five share methods: success shows a toast and dismisses the share dialog,
     * while cancel and error are ignored.
     */
    public final PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            showToast("分享成功");
            shareOtherDialog.dismiss();

        }

        @Override
        public void onCancel(Platform platform, int i) {
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
        }
    };

}
