/*
 * Shows one live broadcast in a portrait video player. The id from the launching intent drives a
 * detail request, and the success callback sets up the player, starts it and wires its return and
 * share buttons. Tapping share stores the broadcast's title, id and link in fields, then builds a
 * dialog whose chosen type routes to one of five share methods that read those fields. Every share
 * reports to one shared listener, which on completion shows a toast and dismisses the dialog. A
 * play-count request follows once the player is set up.
 */
package com.soldemex.trafficsound.ui.live;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.LiveDescRequest;
import cn.com.zenvifen.network.model.request.SetLiveCountRequest;
import cn.com.zenvifen.network.model.response.LiveDetailResponse;
import cn.com.zenvifen.util.BitmapUtil;
import cn.jzvd.Jzvd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.soldemex.trafficsound.MainApplication;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.services.BroadcastPlayService;
import com.soldemex.trafficsound.ui.live.listener.GetLiveDetailListener;
import com.soldemex.trafficsound.ui.live.liveplay.LivingVerticalPlay;
import com.soldemex.trafficsound.ui.live.presenter.GetLiveDetailPresenter;
import com.soldemex.trafficsound.ui.share.ShareOtherDialog;
import com.soldemex.trafficsound.ui.share.ShareUtil;

import java.util.HashMap;

public class LivingVerticalActivity extends MutualBaseActivity implements GetLiveDetailListener {

    private GetLiveDetailPresenter getLiveDetailPresenter;

    /**
     * Holds the intent extra "id", or -1 when the extra is absent; with -1, loadData sends no
     * request.
     */
    private int liveId;
    private LivingVerticalPlay livingVerticalPlay;

    /**
     * The share fields are filled only when the share button is tapped, and the share methods read
     * them, so they stay unset until then.
     */
    private int shareId;

    private String shareTitle;

    private String shareUrl;

    private ShareOtherDialog shareOtherDialog;
    private Bitmap shareBitmap;

    @Override
    protected void initVariables() {
        super.initVariables();

        getDataFromIntent();
        getLiveDetailPresenter = new GetLiveDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_vertical);

        livingVerticalPlay = findViewById(R.id.living_vertical_play);
        // Locks the activity to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 直播播放时，停止后台点播音频播放
        Intent intent = new Intent(LivingVerticalActivity.this, BroadcastPlayService.class);
        stopService(intent);
    }


    private void getDataFromIntent() {
        liveId = getIntent().getIntExtra("id", -1);
    }


    @Override
    protected void loadData() {
        super.loadData();

        if (liveId == -1) {
            return;
        }

        getLiveDetail();
    }

    private void getLiveDetail() {
        LiveDescRequest liveDescRequest = new LiveDescRequest();
        liveDescRequest.setId(liveId);
        // The user id is attached only when a user is logged in; otherwise the request carries the
        // broadcast id alone.
        if (AppUserInfoManager.getInstance().haveLogin())
            liveDescRequest.setUserId(AppUserInfoManager.getInstance().getUserId());

        getLiveDetailPresenter.getLiveDetail(liveDescRequest);

    }

    @Override
    public void basicFailure(String errorMessage) {

    }


    @Override
    public void onBackPressed() {
        // If the player handles the back press itself, the activity stays open; otherwise the
        // default back behaviour runs.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        // Releases all players held by the video library before the activity is torn down.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void getLiveDetailSuccess(LiveDetailResponse response) {
        // A response without data leaves the player unset and sends no play-count request.
        if (response.getData() == null) {
            return;
        }

        // Status 2 plays the HLS URL and status 3 plays the recorded URL; for any other status
        // setUp is skipped, but the start button below is still clicked.
        if (response.getData().getStatus() == 2) {
            livingVerticalPlay.setUp(response.getData().getUrlGroup().getHlsUrl(), response.getData().getBroadcastTitle());
        } else if (response.getData().getStatus() == 3) {
            livingVerticalPlay.setUp(response.getData().getUrlGroup().getRecordUrl(), response.getData().getBroadcastTitle());
        }

        // Simulates a tap on the start button so playback begins without user input.
        livingVerticalPlay.startButton.performClick();

        livingVerticalPlay.ivReturn.setOnClickListener(view -> {
            finish();
        });


        livingVerticalPlay.ivShare.setOnClickListener(view -> {

            shareTitle = response.getData().getBroadcastTitle();
            shareId = response.getData().getId();
            // The link is built at tap time from the response id; for example, id 42 gives a link
            // ending in id=42.
            shareUrl = "https://m.radio-share.example/#/other/live?id=" + shareId;

            shareOtherDialog = new ShareOtherDialog(this, type -> {
                // The logo bitmap is decoded on every choice, before the switch, but only the two
                // WeChat targets pass it on; an unknown type decodes it and shares nothing.
                shareBitmap = BitmapUtil.drawable2Bitmap(this, R.drawable.icon_share_logo);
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
                    default:
                        break;
                }
            });
        });

        livingVerticalPlay.setBean(response, this);

        MainApplication.videoPlayPosition = -1;

        SetLiveCountRequest request = new SetLiveCountRequest();
        request.setId(response.getData().getId());
        // The view is counted only after the player is set up, using the id from the response
        // rather than liveId.
        getLiveDetailPresenter.setLiveCount(request);
    }


    /**
     * All five share methods use this one listener; only completion has an effect, so a cancelled
     * or failed share leaves the dialog open.
     */
    private final PlatformActionListener platformActionListener = new PlatformActionListener() {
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


    /**
     * 微信分享
     */
    private void shareWeChat() {
        ShareUtil.shareToWechat(this, shareTitle, "", shareUrl, shareBitmap, platformActionListener);
    }

    /**
     * 微信朋友圈分享
     */
    private void shareWeChatMoment() {
        ShareUtil.shareToWechatMoment(this, shareTitle, "", shareUrl, shareBitmap, platformActionListener);
    }


    /**
     * 微博分享
     */
    private void shareWeibo() {

        // Weibo gets only the link, without the title or logo.
        ShareUtil.shareToWeibo(shareUrl, platformActionListener);
    }

    /**
     * QQ分享
     */
    private void shareQQ() {
        // The QQ targets take an image URL instead of the decoded bitmap.
        ShareUtil.shareQQ(this, shareTitle, "", shareUrl, "http://assets.example/images/share_logo.png", platformActionListener);
    }

    /**
     * qq空间分享
     */
    private void shareQQZone() {

        // shareUrl is passed in two argument slots here.
        ShareUtil.shareQQZone(this, shareTitle, "", shareUrl, shareUrl, "http://assets.example/images/share_logo.png", platformActionListener);
    }
}
