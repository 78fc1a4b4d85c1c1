/*
 * Plays a broadcast stream or its recording in a full-screen player view, with follow and share
 * controls. initVariables reads the broadcast id and orientation flag from the launching Intent.
 * onCreate fixes orientation and window flags, stops the background broadcast service and requests
 * the broadcast detail. When the detail arrives, getLiveDetailSuccess picks the stream URL by
 * status, starts playback, wires the player's buttons and reports a view count. The follow state
 * is shared through isFocus, and the share fields are filled on a share tap and then read by the
 * per-platform share methods.
 */
package com.soldemex.trafficsound.ui.live;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.FocusOfficialRequest;
import cn.com.zenvifen.network.model.request.LiveDescRequest;
import cn.com.zenvifen.network.model.request.SetLiveCountRequest;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;
import cn.com.zenvifen.network.model.response.LiveDetailResponse;
import cn.com.zenvifen.util.BitmapUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.common.util.statusbar.StatusBarUtil;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.services.BroadcastPlayService;
import com.soldemex.trafficsound.tool.ToastSameIosUtil;
import com.soldemex.trafficsound.ui.common.listener.FocusOfficialListener;
import com.soldemex.trafficsound.ui.common.presenter.FocusOfficialPresenter;
import com.soldemex.trafficsound.ui.live.listener.GetLiveDetailListener;
import com.soldemex.trafficsound.ui.live.presenter.GetLiveDetailPresenter;
import com.soldemex.trafficsound.ui.offcial.OfficialActivity;
import com.soldemex.trafficsound.ui.share.ShareOtherDialog;
import com.soldemex.trafficsound.ui.share.ShareUtil;

import java.util.HashMap;

/**
 * description:直播回看 , 竖屏直播号直接用竖屏播放显示
 **/
public class LivePlaybackActivity extends MutualBaseActivity implements GetLiveDetailListener, FocusOfficialListener {

    /**
     * Player view whose child controls (start, return, follow, logo, share) are reached directly
     * as fields once the detail has loaded.
     */
    private LivePlaybackView liveVerticalPlay;
    /**
     * Stays -1 when the Intent carries no "id", in which case getData sends no request.
     */
    private int liveId;
    /**
     * Only 2 selects portrait; any other value, including the default 0, selects landscape.
     */
    private int verticalScreen;
    private FocusOfficialPresenter focusOfficialPresenter;

    private ShareOtherDialog shareOtherDialog;
    /**
     * Only success is handled: it shows a toast and dismisses shareOtherDialog, which exists
     * because every share path starts from the share button that creates it.
     */
    public final PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            showToast("分享成功");
            shareOtherDialog.dismiss();

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };

    private Bitmap shareBitmap;
    private String shareUrl;
    /**
     * 0 means not followed, matching the "+关注" label shown for 0; it is flipped only after the
     * server confirms.
     */
    private int isFocus;
    private int shareId;
    private GetLiveDetailPresenter getLiveDetailPresenter;

    @Override
    protected void initVariables() {
        super.initVariables();
        Intent intent = getIntent();

        liveId = intent.getIntExtra("id", -1);
        verticalScreen = intent.getIntExtra("verticalScreen", 0);
        getLiveDetailPresenter = new GetLiveDetailPresenter(this);
        focusOfficialPresenter = new FocusOfficialPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightModeFullScreen(this);

        // Orientation and full-screen flags are set before setContentView inflates the layout.
        setScreen();

        setContentView(R.layout.activity_live_playback);

        liveVerticalPlay = findViewById(R.id.live_vertical_play);

        stopService(new Intent(LivePlaybackActivity.this, BroadcastPlayService.class));


        // Starts false, so the first creation always requests the detail; it turns true only once
        // a detail has been applied.
        if (!isAddData) {
            getData();
        }

    }

    private void setScreen() {
        if (verticalScreen == 2)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Flags follow the orientation in the current configuration: landscape adds full-screen
        // and no-limits layout, portrait clears both, and any other value leaves them unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attr);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // System UI hiding is re-applied on every resume, together with the transparent status
        // bar.
        goneSystemUi();

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightModeFullScreen(this);
    }

    private void getData() {
        if (liveId == -1)
            return;

        LiveDescRequest request = new LiveDescRequest();
        request.setId(liveId);

        // The user id is attached only when the stored value is non-empty.
        if (!AppUserInfoManager.getInstance().getUserId().isEmpty())
            request.setUserId(AppUserInfoManager.getInstance().getUserId());

        getLiveDetailPresenter.getLiveDetail(request);
    }

    private boolean isAddData = false;

    @Override
    public void getLiveDetailSuccess(LiveDetailResponse response) {
        // Ignores a response without data or one that arrives after the activity is destroyed, so
        // views are never touched late.
        if (response.getData() == null || isDestroyed())
            return;

        isAddData = true;

        int status = response.getData().getStatus();
        // Status 2 plays the HLS URL and status 3 the record URL; any other status sets no source,
        // but the buttons are still wired.
        if (status == 2)
            liveVerticalPlay.setUp(response.getData().getUrlGroup().getHlsUrl(), response.getData().getBroadcastTitle());
        else if (status == 3)
            liveVerticalPlay.setUp(response.getData().getUrlGroup().getRecordUrl(), response.getData().getBroadcastTitle());
        // A programmatic tap on the start button begins playback without user action.
        if (liveVerticalPlay.startButton != null) {
            liveVerticalPlay.startButton.performClick();
        }
        // Return finishes the activity and also clears the player's child views.
        liveVerticalPlay.ivReturn.setOnClickListener(v -> {
            finish();
            if (liveVerticalPlay != null) {
                liveVerticalPlay.removeAllViews();
            }
        });

        this.isFocus = response.getData().getIsFocus();
        liveVerticalPlay.setBean(response);
        //设置保持屏幕常亮
        liveVerticalPlay.setKeepScreenOn(true);


        // The follow button is hidden when the user's official id equals the broadcast's official
        // number id.
        if (AppUserInfoManager.getInstance().getIsOfficialId() != response.getData().getOfficialNumberId()) {
            liveVerticalPlay.tvIsLike.setVisibility(View.VISIBLE);
        } else {
            liveVerticalPlay.tvIsLike.setVisibility(View.GONE);
        }


        liveVerticalPlay.tvIsLike.setOnClickListener(v -> focusOfficial(response.getData().getOfficialNumberId()));

        liveVerticalPlay.ivDepartmentLogo.setOnClickListener(view -> {
            // Rapid repeated taps are dropped so the official page is opened only once.
            if (MultipleClicksUtil.isShortClick())
                return;

            Bundle bundle = new Bundle();
            bundle.putInt("id", response.getData().getOfficialNumberId());
            OfficialActivity.openActivity(this, bundle);
        });


        // Share fields are computed at tap time from the loaded response; the link ends with the
        // broadcast id, e.g. id 57 gives "...?id=57".
        liveVerticalPlay.ivShare.setOnClickListener(v -> {
            shareTitle = response.getData().getBroadcastTitle();
            shareId = response.getData().getId();
            shareUrl = "https://m.share.example/#/other/live?id=" + shareId;
            shareBitmap = BitmapUtil.drawable2Bitmap(LivePlaybackActivity.this, R.drawable.icon_share_logo);

            // 0 微信, 1 朋友圈, 2 微博, 3 QQ, 4 QQ空间
            shareOtherDialog = new ShareOtherDialog(LivePlaybackActivity.this, type -> {
                // Unknown type values fall through the switch and share nothing.
                switch (type) {
                    case 0:
                        shareWeChat();
                        break;
                    case 1:
                        shareWeChatMoment();
                        break;
                    case 2:
                        shareWeibo();
                        break;
                    case 3:
                        shareQQ();
                        break;
                    case 4:
                        shareQQZone();
                        break;
                }
            });
        });

        // A view count is reported after each successful detail load.
        SetLiveCountRequest request = new SetLiveCountRequest();
        request.setId(response.getData().getId());
        getLiveDetailPresenter.setLiveCount(request);
    }

    /**
     * Asks the server for the opposite of the current state: isFocus 0 sends "1", anything else
     * sends "0".
     */
    private void focusOfficial(int officialNumberId) {
        FocusOfficialRequest request = new FocusOfficialRequest();
        request.setIsFocus(isFocus == 0 ? "1" : "0");
        request.setOfficialNumberId(officialNumberId);
        focusOfficialPresenter.focusOfficial(request);
    }

    @Override
    protected void onDestroy() {

        // Player children are cleared and its source reset to empty strings before the base class
        // tears down.
        if (liveVerticalPlay != null) {
            liveVerticalPlay.removeAllViews();
            liveVerticalPlay.setUp("", "");
        }
        super.onDestroy();
    }

    /**
     * Request failures produce no feedback; the screen keeps its current state.
     */
    @Override
    public void basicFailure(String error) {

    }

    private void goneSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //隐藏导航栏
                        | View.SYSTEM_UI_FLAG_FULLSCREEN //全屏
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); //沉浸式

    }

    @Override
    public void focusOfficialSuccess(AddPlayCountResponse response) {
        // Local state flips only here, after success, so label and background always match the
        // last confirmed toggle: 0 shows "+关注" with shape_live_islike, 1 shows "已关注" with
        // shape_unlike.
        isFocus = isFocus == 0 ? 1 : 0;

        liveVerticalPlay.tvIsLike.setText(isFocus == 0 ? "+关注" : "已关注");
        liveVerticalPlay.tvIsLike.setBackgroundResource(isFocus == 0 ? R.drawable.shape_live_islike : R.drawable.shape_unlike);

        // A points toast appears only when the data, its score object and a nonzero score are all
        // present, e.g. score 5 shows "积分+5".
        if (response.getData() != null && response.getData().getScore() != null && response.getData().getScore().getScore() != 0)
            ToastSameIosUtil.show(this, "积分+" + response.getData().getScore().getScore(), true);
    }

    /**
     * Filled by the share button handler and read by the WeChat, Moment, QQ and QQ Zone methods.
     */
    private String shareTitle;

    private void shareWeChat() {
        ShareUtil.shareToWechat(this, shareTitle, "", shareUrl, shareBitmap, platformActionListener);
    }

    private void shareWeChatMoment() {
        ShareUtil.shareToWechatMoment(this, shareTitle, "", shareUrl, shareBitmap, platformActionListener);
    }

    private void shareWeibo() {
        // Weibo receives only the link, without title or image.
        ShareUtil.shareToWeibo(shareUrl, platformActionListener);
    }

    private void shareQQ() {
        // QQ uses a fixed remote logo image instead of shareBitmap.
        ShareUtil.shareQQ(this, shareTitle, "", shareUrl, "http://cdn.share.example/images/share_logo.png", platformActionListener);
    }

    private void shareQQZone() {
        // QQ Zone receives shareUrl twice along with the fixed remote logo.
        ShareUtil.shareQQZone(this, shareTitle, "", shareUrl, shareUrl, "http://cdn.share.example/images/share_logo.png", platformActionListener);
    }
}
