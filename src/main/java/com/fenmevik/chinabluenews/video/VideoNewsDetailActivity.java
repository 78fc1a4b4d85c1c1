/*
 * Hosts the SuperPlayerView above the detail page. VideoNewsDetailController receives this
 * activity as its DetailPlayerControl, so it can hand over the video URLs, the English mode and
 * the load result. Resume and pause are forwarded to both the controller and the player, and Back
 * leaves full screen before closing the page.
 */
package com.fenmevik.chinabluenews.video;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.soldemex.trafficsound.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.VideoSourceType;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频新闻详情：顶部播放器 + 详情、评论（VideoNewsDetailController）
 * 启动参数 url 为新闻的 pubId
 */
@Route(path = "/video_news/contentcontent_detail_activity")
public class VideoNewsDetailActivity extends BaseActivity implements DetailPlayerControl {

    private SuperPlayerView mPlayer;
    private VideoNewsDetailController mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_news_detail);
        // May be null when the extra is absent; it is passed on to the controller without a check.
        String pubId = getIntent().getStringExtra("url");
        mPlayer = new SuperPlayerView(this);
        FrameLayout container = findViewById(R.id.video_news_detail_player_container);
        // The controller looks its views up in the whole content, so the player (which holds views of the
        // same ids) joins after it.
        mController = new VideoNewsDetailController(this, findViewById(android.R.id.content), this, pubId);
        container.addView(mPlayer);
    }

    @Override
    public void loadComplete(boolean success) {
        if (!success) {
            // Only failure changes visibility, so a later success call does not show a hidden
            // player again.
            mPlayer.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void playerUrl(List<CommonNewsDetail.DataBean.VideosBean.VideoPathBean> videoPath) {
        // A null or empty list leaves the player untouched.
        if (videoPath == null || videoPath.isEmpty()) return;
        SuperPlayerModel model = new SuperPlayerModel();
        List<SuperPlayerModel.SuperPlayerURL> urls = new ArrayList<>();
        for (CommonNewsDetail.DataBean.VideosBean.VideoPathBean path : videoPath) {
            // Each path becomes one URL entry with its code type, kept in list order.
            urls.add(new SuperPlayerModel.SuperPlayerURL(path.getPlayUrl(), path.getCodeType()));
        }
        model.multiURLs = urls;
        model.playSource = VideoSourceType.VIDEO_NEWS_DETAIL.getType();
        mPlayer.playWithModel(model);
    }

    @Override
    public void setEnMode(boolean isEn) {
        mPlayer.handlerEnMode(isEn);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mController.setFront(true);
        // Only a prepared video is resumed, while onPause always reaches the player.
        if (mPlayer.ismIsVideoPrepared()) {
            mPlayer.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mController.setFront(false);
        mPlayer.onPause();
    }

    @Override
    protected void onDestroy() {
        mPlayer.ondestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back returns to the windowed player instead of leaving the activity.
        if (mPlayer.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            mPlayer.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            return;
        }
        super.onBackPressed();
    }
}
