/*
 * Hosts a live and on-demand video page. It plays the selected stream line either in the base
 * class's SuperPlayerView or, when the "vr" argument is "1", in a UVMediaPlayer that renders into
 * rlParent, and it fills a tabbed ViewPager with an interaction page plus optional mall and
 * download pages. getLayoutView inflates the layout, builds the VR player when asked, then calls
 * initView, which reads the arguments written by newInstance, rebuilds child fragments and tabs,
 * binds the line list and calls postPlayLine. postPlayLine and PlayLiveOrVodLine choose trailer,
 * playback or live URLs for currChannel; live URL groups go into liveLineList so the error handler
 * can step through them, counting failures per line in errorLiveLineRecordCountMap. refreshFrament
 * rewrites the arguments in place and re-runs initView, so one fragment instance can show new
 * data.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.base.BasePlayerFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.NiceUtil;
import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.BroadcastTimelineBean;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.ImageLiveAndCommentFragment;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.CommonPageViewAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.LiveRoomStreamListAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.ui.InteractiveDialogFragment;
import com.fenmevik.chinabluenews.ui.LivingTimeRecyclerView;
import com.fenmevik.chinabluenews.ui.LotteryDialogFragment;
import com.fenmevik.chinabluenews.ui.VideoShotDialogFragment;
import com.fenmevik.chinabluenews.ui.VoteDialogFragment2;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.PlayerConverterUtil;
import com.fenmevik.chinabluenews.utils.StatusBarUtil;
import com.fenmevik.chinabluenews.utils.SurveyInfoUtils;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.chinabluenews.video.VideoController;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.VideoSourceType;
import com.tencent.liteav.demo.superplayer.interal.LiveRoomIntegralManager;
import com.tencent.liteav.demo.superplayer.model.VideoPopupRateType;
import com.tencent.liteav.demo.superplayer.model.entity.BaseVideoUrlsBean;
import com.tencent.liteav.demo.superplayer.model.utils.CloudPlayerMuteUtils;
import com.tencent.liteav.demo.superplayer.ui.view.DanmaKuSwitch;
import com.utovr.player.UVEventListener;
import com.utovr.player.UVInfoListener;
import com.utovr.player.UVMediaPlayer;
import com.utovr.player.UVMediaType;
import com.utovr.player.UVPlayerCallBack;
import com.utovr.player.controller.PlayerControl;
import com.utovr.player.controller.Utils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatSupportable;

import top.onecity.lxh.baselibrary.utils.ViewUtil;

/**
 * 直播、点播视频页面
 */
public class NewsLiveFragment extends BasePlayerFragment implements SkinCompatSupportable {

    /**
     * Returns the selected line's custom stream id, or the empty string initView or selectStream
     * set when the line has none; it stays null until initView first runs.
     */
    public String getCurStreamId() {
        return mCurStreamId;
    }


    /**
     * Toolbar controller for the VR player, created in getLayoutView only on the VR path; the VR
     * listener callbacks below call it without a null check because those listeners are registered
     * only on that same path.
     */
    private VideoController mVRLivingController = null;
    /**
     * True while this fragment has the buffer indicator showing; whichever of state 4 or
     * onLoadCompleted runs first hides it and clears the flag, so the hide runs once per show. It
     * starts true so the first load also hides imgBuffer even if no state 3 came before it.
     */
    private boolean bufferResume = true;
    /**
     * Gate checked before state 3 shows the buffer indicator; it starts true.
     */
    private boolean needBufferAnim = true;
    /**
     * VR player; it is non-null only after getLayoutView built it on the VR path and until
     * releasePlayer nulls it. postPlayLine, PlayLiveOrVodLine and onConfigurationChanged test it
     * against null to choose between the VR path and the SuperPlayerView path.
     */
    private UVMediaPlayer mMediaplayer = null;
    /**
     * Event listener attached to the VR player in getLayoutView; the state codes it switches on
     * are the player's own.
     */
    private UVEventListener mListener = new UVEventListener() {

        @Override
        public void onStateChanged(int state) {
            // Only codes 3, 4 and 5 cause work here; every other code is ignored.
            switch (state) {
                case 3:
                    // The indicator is shown only while the player reports it is playing, and
                    // bufferResume is set so a later state 4 or onLoadCompleted knows to hide it
                    // again.
                    if (needBufferAnim && null != mMediaplayer && mMediaplayer.isPlaying()) {
                        bufferResume = true;
                        Utils.setBufferVisibility(imgBuffer, true);
                    }
                    break;

                case 4:
                    // Each state 4 refreshes the controller's info, hides a pending buffer
                    // indicator and turns gyro control on through the controller.
                    mVRLivingController.setInfo();
                    if (bufferResume) {
                        bufferResume = false;
                        Utils.setBufferVisibility(imgBuffer, false);
                    }
                    mVRLivingController.setGyroEnabled(true);
                    break;

                case 5:
                    // The replay bar appears one second later through the view's message queue;
                    // its click handler in getLayoutView hides it again and calls replay on the
                    // player.
                    mVewPlayerAgainRoot.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mVewPlayerAgainRoot.setVisibility(View.VISIBLE);
                        }
                    }, 1000);
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
        }

        @Override
        public void onError(Exception e, int what) {
            // The error code is turned into a message by Utils and shown as a short toast;
            // playback state and views are not reset here.
            String errMsg = Utils.getErrMsg(what);
            Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();

        }

    };

    /**
     * Info listener attached to the VR player; only onLoadCompleted does any work.
     */
    private UVInfoListener mInfoListener = new UVInfoListener() {

        @Override
        public void onLoadStarted() {
        }

        @Override
        public void onLoadCompleted() {
            // Hides a buffer indicator still showing from state 3, then lets the controller redraw
            // buffered progress; the controller is null-checked because this callback does not go
            // through the state switch.
            if (bufferResume) {
                bufferResume = false;
                Utils.setBufferVisibility(imgBuffer, false);
            }

            if (mVRLivingController != null) {
                mVRLivingController.updateBufferProgress();
            }
        }

        @Override
        public void onBandwidthSample(int sampleMS, long size, long bandwidth) {
        }

    };

    /**
     * hasBg 为 true 时使用白色返回按钮和标题
     * select_line 默认选中的流索引
     */
    public static NewsLiveFragment newInstance(LiveMoreLinesItem item, int select_line, boolean hasBg) {

        // Flattens the LiveMoreLinesItem into arguments; initView, onPrepared and the other
        // readers fetch them back by these exact keys, so a renamed key must change on both sides.
        // The item, its data and its LiveNewsDetail must be non-null.
        NewsLiveFragment fragment = new NewsLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", item.getData().getLiveNewsDetail().getBroadcastId());
        bundle.putString("thumb", item.getData().getLiveNewsDetail().getThumbnail());
        bundle.putString("title", item.getData().getLiveNewsDetail().getTitle());
        bundle.putString("barrage", item.getData().getLiveNewsDetail().getBarrage());
        bundle.putString("allowComment", item.getData().getLiveNewsDetail().getAllowComment());
        // The VR flag comes from the first line only and applies to every line. When lines exist,
        // select_line must be a valid index into them. The resume point is encoded as
        // "line-position": select_line 2 with a saved position of 35000 gives "2-35000", and
        // onPrepared splits on "-" and seeks to 35000. A zero position stores "0", which has no
        // "-", so no seek happens.
        if (item.getData().getMoreLinesList().size() > 0) {
            bundle.putString("vr", item.getData().getMoreLinesList().get(0).getEnabledVR());
            if (item.getData().getMoreLinesList().get(select_line).getLastPlayPosition() > 0) {
                bundle.putString("lastPlayPosition", select_line + "-" + item.getData().getMoreLinesList().get(select_line).getLastPlayPosition());
            } else {
                bundle.putString("lastPlayPosition", "0");
            }
        }
        // newInstance always writes 1 here, while refreshFrament writes 2; playVideo treats 2 as
        // "force danmaku off while in window mode".
        bundle.putInt("danmaKuSwitchFlag", 1);
        bundle.putString("live_status", item.getData().getLiveNewsDetail().getLiveStatus());
        bundle.putString("trailerStreamUrl", item.getData().getLiveNewsDetail().getTrailerStreamUrl());
        // The lists are stored through a Serializable cast, so the runtime list type must
        // implement Serializable or the cast throws ClassCastException.
        bundle.putSerializable("stream_data", (Serializable) item.getData().getMoreLinesList());
        bundle.putSerializable("iconUrlList", (Serializable) item.getData().getLiveNewsDetail().getIconUrlList());
        bundle.putString("comment_list", item.getData().getLiveNewsDetail().getCommentUuid());
        bundle.putInt("select_line", select_line);
        bundle.putString("hasMall", item.getData().getLiveNewsDetail().getHasMall());
        bundle.putString("hasDownload", item.getData().getLiveNewsDetail().getHasDownload());
        bundle.putString("mallLinkUrl", item.getData().getLiveNewsDetail().getMallLinkUrl());

        bundle.putString("liveKeyCommentsEnabled", item.getData().getLiveNewsDetail().getLiveKeyCommentsEnabled());
        bundle.putSerializable("liveKeyCommentsLists", (Serializable) item.getData().getLiveNewsDetail().getLiveKeyCommentsLists());
        bundle.putBoolean("hasBg", hasBg);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * True only when the "vr" argument read in getLayoutView equals "1"; before getLayoutView runs
     * mVr is null and this returns false.
     */
    public boolean isVR() {
        return "1".equals(mVr);
    }

    @BindView(R.id.go_back_btn)
    SkinCompatImageView goBackBtnView;

    /**
     * Remembers that dual-screen was on when the VR view left landscape, so the next switch to
     * landscape can turn it back on.
     */
    private boolean colseDualScreen = false;

    @BindView(R.id.live_video_image)
    ImageView liveVideoImage;
    /**
     * Portrait player height, computed once by getSmallPlayHeight; 0 means it has not been
     * computed yet.
     */
    private int SmallPlayH = 0;
    /**
     * Index into mStreamData of the line now playing; selectStream changes it, and it keys
     * errorLiveLineRecordCountMap and every line lookup.
     */
    private int currChannel = 0;
    /**
     * Line chosen when initView last read "select_line"; refreshFrament writes it back, so a
     * refresh returns to that line rather than one the user picked later.
     */
    private int mFirstSelectLine = 0;
    @BindView(R.id.ll_top)
    RelativeLayout mTitleLayout;
    @BindView(R.id.news_live_normal_title)
    CustomSkinTextView newsLiveNormalTitle;
    private FrameLayout pPlayerRoot;
    private ViewGroup.LayoutParams pPlayerRootLayoutParams;
    private FrameLayout rlParent;
    private ImageView imgBuffer;
    RelativeLayout liveVrPlayVideo;
    LinearLayout mVewPlayerAgainRoot;
    ImageView mVewPlayerAgain;
    ImageView mVoice;

    @BindView(R.id.live_play_video)
    FrameLayout livePlayVideo;
    @BindView(R.id.view_jky_player_tv_continue)
    TextView retry;
    /**
     * changeOrientation sets 0 for landscape rather than ORIENTATION_LANDSCAPE; the code only ever
     * compares against ORIENTATION_PORTRAIT, so any other value counts as full screen.
     */
    protected int CurOrientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Only the VR view is moved here; the SuperPlayerView path keeps its own full-screen handling.
     * Each return to portrait fetches the survey info again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != mMediaplayer) {
            //detail是否全屏
            changeOrientation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (null != mSurveyInfoUtils) {
                mSurveyInfoUtils.getSurveyInfo();
            }
        }
    }

    private void changeOrientation(boolean isLand) {
        // rlParent is looked up in getLayoutView; without it there is nothing to move. In
        // landscape, rlParent is resized to fill its parent, detached from pPlayerRoot and then
        // added to the window decor view by enterFullScreen. The detach must come first because
        // Android refuses to add a view that still has a parent.
        if (rlParent == null) {
            return;
        }
        if (isLand) {
            CurOrientation = 0;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            rlParent.setLayoutParams(layoutParams);
            pPlayerRoot.removeView(rlParent);
            enterFullScreen();// 进入全屏
            // Dual-screen is restored only if portrait mode turned it off earlier, and the flag is
            // cleared so it is restored once.
            if (colseDualScreen && null != mMediaplayer) {
                mVRLivingController.setDualScreenEnabled(true);
            }
            colseDualScreen = false;
            mVRLivingController.changeOrientation(true, 0);
        } else {
            CurOrientation = Configuration.ORIENTATION_PORTRAIT;
            // The first portrait pass caches rlParent's layout params with the 16:9 height in
            // pPlayerRootLayoutParams; exitFullScreen re-adds rlParent with these cached params.
            getSmallPlayHeight();
            if (pPlayerRootLayoutParams == null) {
                pPlayerRootLayoutParams = rlParent.getLayoutParams();
                pPlayerRootLayoutParams.height = SmallPlayH;
                rlParent.setLayoutParams(pPlayerRootLayoutParams);
            }
            exitFullScreenPlay();// 退出全屏
            // Dual-screen is not kept in portrait: it is switched off and remembered in
            // colseDualScreen for the next landscape pass.
            if (null != mMediaplayer && mMediaplayer.isDualScreenEnabled()) {
                mVRLivingController.setDualScreenEnabled(false);
                colseDualScreen = true;
            }
            mVRLivingController.changeOrientation(false, 0);
        }
    }

    /**
     * 获得小屏幕高度
     */
    private void getSmallPlayHeight() {
        // Computes a 16:9 height from the screen width once and caches it: a 1080 px wide screen
        // gives 9 * 1080 / 16 = 607.5, truncated to 607.
        if (SmallPlayH != 0) {
            return;
        }
        SmallPlayH = (int) ((9.f * ScreenUtils.getScreenWidth(getActivity())) / 16);
    }

    /**
     * 退出返回操作
     */
    private void back() {
        // In portrait the VR player is released; in full screen it only requests portrait, and the
        // configuration change then moves the view back through changeOrientation.
        if (CurOrientation == Configuration.ORIENTATION_PORTRAIT) {
            releasePlayer();
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public boolean onBackPressed() {
        // A full-screen SuperPlayerView is returned to window mode and the press is consumed by
        // returning true; otherwise false lets the host handle it. The VR player is not considered
        // here.
        if (getMLivePlayer() != null && getMLivePlayer().getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            getMLivePlayer().switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            return true;
        } else {
            return false;
        }

    }

    /**
     * 释放播放器
     */
    public void releasePlayer() {
        // The player is stopped only if it is playing, then released and nulled, so every later
        // null check treats VR as gone; a second call does nothing.
        if (mMediaplayer != null) {
            if (mMediaplayer.isPlaying()) {
                mMediaplayer.stop();
            }
            mMediaplayer.release();
            mMediaplayer = null;
        }
    }


    /**
     * 进入全屏播放
     */
    public void enterFullScreen() {
        // rlParent must already be detached from pPlayerRoot before this runs, which
        // changeOrientation does first; the action bar and system bars are hidden before the view
        // is added to the decor view.
        NiceUtil.hideActionBar(getActivity());
        ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
        hideSysBar(decorView);
        decorView.addView(rlParent);
    }

    /**
     * 全屏播放隐藏状态栏和导航栏
     */
    private void hideSysBar(ViewGroup decorView) {
        // The two flags are ORed onto the current value so other system UI bits are kept; the
        // window fullscreen flag additionally hides the status bar.
        int uiOptions = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 退出全屏，显示状态栏和导航栏
     */
    private void showSysBar(ViewGroup decorView) {
        // Clears exactly the two flags hideSysBar added and the window fullscreen flag, leaving
        // every other bit as it was.
        int uiOptions = decorView.getSystemUiVisibility();
        uiOptions &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        uiOptions &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 退出全屏播放
     */
    public void exitFullScreenPlay() {
        // System bars come back before exitFullScreen moves rlParent back into the page.
        showSysBar((ViewGroup) getActivity().getWindow().getDecorView());
        exitFullScreen();
    }

    /**
     * 退出全屏
     */
    public boolean exitFullScreen() {
        // Requests portrait, then removes rlParent both from the content root and from whatever
        // parent it really has (the decor view after enterFullScreen) before re-adding it to
        // pPlayerRoot. It returns false only when the content view is missing, and rlParent is
        // then left where it was.
        NiceUtil.showActionBar(getActivity());
        ViewGroup rootView = null;
        NiceUtil.scanForActivity(getActivity())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rootView = (ViewGroup) (NiceUtil.scanForActivity(getActivity())).findViewById(
                android.R.id.content);
        if (rootView == null) {
            return false;
        }
        rootView.removeView(rlParent);
        ViewGroup group = (ViewGroup) rlParent.getParent();
        if (group != null) {
            group.removeView(rlParent);
        }
        // The cached portrait params from changeOrientation are preferred; without them rlParent
        // is added with match-parent ConstraintLayout params.
        if (null != pPlayerRootLayoutParams) {
            rlParent.setLayoutParams(pPlayerRootLayoutParams);
            pPlayerRoot.addView(rlParent);
        } else {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            pPlayerRoot.addView(rlParent, layoutParams);
        }
        return true;
    }

    @Override
    public FrameLayout getPlayerRootView() {
        // onShoot treats this container having no children as "no video to snapshot".
        return livePlayVideo;
    }

    @BindView(R.id.fragment_news_live_draglayoutId)
    HorizontalScrollView dragLayout;

    @BindView(R.id.inner_link_imgId)
    ImageView innerLinkImageView;
    InteractiveDialogFragment interactiveDialogFragment;

    @BindView(R.id.interactive_imgId)
    ImageView interactiveImageView;
    @BindView(R.id.lottery_imgId)
    ImageView lotteryImageView;
    @BindView(R.id.inner_shoot_imgId)
    ImageView shootImageView;
    FrameLayout videoContainer;

    @BindView(R.id.vote_imgId)
    ImageView voteImageView;
    @BindView(R.id.vote_dialog_containerId)
    FrameLayout voteContainer;
    @BindView(R.id.inner_survey_imgId)
    ImageView mSurveyImageView;

    /**
     * True only when the "allowComment" argument is "1"; initView sets it and passes it to the
     * interaction fragment.
     */
    boolean isAllowComment = true;

    @Override
    public void onViewCreated(View paramView, Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);
        if (mOnViewCreatedListenner != null) {
            mOnViewCreatedListenner.onViewCreated(paramView);
        }
        // 登录状态刷新后更新积分
        LiveEventBus.get("login_refresh_two_level", Object.class).observe(this, o -> {
            try {
                AppCompatActivity mCurrentActivity = (AppCompatActivity) getActivity();
                if (NewsApplication.isLogin() && getContext() != null && isAdded() && mCurrentActivity != null && mCurrentActivity.getLocalClassName().equals(NewsApplication.getPushUseTopActivity().getLocalClassName())) {
                    LiveRoomIntegralManager.getInstance().onResume(integralCountContainer, getActivity());
                }
            } catch (Exception e) {
            }
        });
    }

    LotteryDialogFragment lotteryDialogFragment;
    VoteDialogFragment2 voteDialogFragment;
    @BindView(R.id.integral_container)
    FrameLayout integralCountContainer;

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (lotteryDialogFragment != null && lotteryDialogFragment.isTag() && NewsApplication.isLogin()) {
                lotteryDialogFragment.show(getChildFragmentManager(), "LOTTERY_DIALOG");
            }
            if ("1".equals(mVr)) {
                mMediaplayer.onResume(getContext());
            }
            LiveRoomIntegralManager.getInstance().onResume(integralCountContainer, getActivity());
        } catch (Exception e) {
            Log.i("NewsLiveFragment", "ee=" + e.getMessage());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LiveRoomIntegralManager.getInstance().onStop(integralCountContainer, getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (livePlayVideo != null && livePlayVideo.getVisibility() == View.VISIBLE) {
            super.setUserVisibleHint(isVisibleToUser);
        }
        if (null != mSurveyInfoUtils) {
            if (isVisibleToUser) {
                mSurveyInfoUtils.getSurveyInfo();
            } else {
                mSurveyInfoUtils.removeCallback();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if ("1".equals(mVr)) {
            if (mMediaplayer != null) mMediaplayer.onPause();
        }
    }

    private Typeface regular;
    private Typeface medium;
    /**
     * Message code of the self-rescheduling volume poll run by mHandleVoice.
     */
    private static final int MESSAGE_CHECK_VOICE = 0;
    private AudioManager audioManager;
    private String mVr;
    private String mThumb;
    private String mTrailerStreamUrl;

    private void initView() {
        // Runs from getLayoutView and again from refreshFrament, so it must tolerate running
        // twice: it reads every argument into fields, removes old child fragments and tab
        // listeners, then rebuilds pages, tabs, the line list and playback.
        mUrl = getArguments().getString("url");
        mThumb = getArguments().getString("thumb");
        mCommentListUrl = getArguments().getString("comment_list");
        mStreamData = (List<LiveMoreLinesItem.DataBean.MoreLinesListBean>) getArguments().getSerializable("stream_data");
        mIconUrlList = (List<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean>) getArguments().getSerializable("iconUrlList");

        mLiveStatus = getArguments().getString("live_status");
        mTrailerStreamUrl = getArguments().getString("trailerStreamUrl");
        currChannel = getArguments().getInt("select_line", 0);
        mFirstSelectLine = currChannel;
        mBarrage = getArguments().getString("barrage");
        isAllowComment = TextUtils.equals("1", getArguments().getString("allowComment"));
        mDanmaKuSwitchFlag = getArguments().getInt("danmaKuSwitchFlag", 2);
        mHasMall = getArguments().getString("hasMall");
        hasDownload = getArguments().getString("hasDownload");
        mMallLinkUrl = getArguments().getString("mallLinkUrl");

        // The points container is hidden while the live status is "0" and shown for every other
        // status.
        integralCountContainer.setVisibility(TextUtils.equals("0", mLiveStatus) ? View.GONE : View.VISIBLE);

        initDragViewChild();
        // A missing custom id becomes "", so the later mCommentListUrl + mCurStreamId
        // concatenations never append the text "null".
        if (mStreamData != null && mStreamData.size() > currChannel && mStreamData.get(currChannel).getCustomStreamId() != null) {
            mCurStreamId = mStreamData.get(currChannel).getCustomStreamId();
        } else {
            mCurStreamId = "";
        }

        // The argument title is used unless the line has a custom stream id, in which case the
        // line's own title is shown. The cover comes from the line's first image; with no usable
        // line, the "thumb" argument is used instead.
        if (mStreamData != null && mStreamData.size() > 0 && mStreamData.size() > currChannel) {
            setDragLayoutVisibility();
            if (mStreamData.get(currChannel).getTitle() != null) {
                //设置标题
                String title = getArguments().getString("title");
                if (!TextUtils.isEmpty(mCurStreamId)) {
                    title = mStreamData.get(currChannel).getTitle();
                }
                setIsRoll(title);
            }
            if (mStreamData.get(currChannel).getImages() != null && !mStreamData.get(currChannel).getImages().isEmpty()) {
                //设置封面
                if (mStreamData.get(currChannel).getImages().get(0).getUrl() != null) {
                    GlideUtil.loadImage(getContext(), mStreamData.get(currChannel).getImages().get(0).getUrl(), liveVideoImage);
                }
            }
        } else {
            //设置封面
            GlideUtil.loadImage(getActivity(), mThumb, liveVideoImage);
            //设置标题
            setIsRoll(getArguments().getString("title"));
        }

        boolean hasBg = getArguments().getBoolean("hasBg");
        // hasBg switches the back button and title to their white versions.
        if (hasBg) {
            setTabLayoutRootBg();
        }

        // Old child fragments are removed synchronously before the lists are cleared, so a re-run
        // from refreshFrament leaves no stale pages in the child FragmentManager; allowing state
        // loss lets this run after state was saved.
        if (fragmentList.size() > 0) {
            FragmentManager fragmentManager = getChildFragmentManager();
            for (Fragment f : fragmentList) {
                fragmentManager.beginTransaction().remove(f).commitNowAllowingStateLoss();
            }
        }
        fragmentList.clear();
        titles.clear();
        adapter = null;


        List<?> liveKeyCommentsLists = (List<?>) getArguments().getSerializable("liveKeyCommentsLists");
        String liveKeyCommentsEnabled = getArguments().getString("liveKeyCommentsEnabled");
        // The interaction fragment is built by its router path. Its comment id is mCommentListUrl
        // + mCurStreamId, and "data2" carries the current line's hosts, or null when currChannel
        // is out of range.
        mImageLiveAndCommentFragment = (ImageLiveAndCommentFragment) ARouter.getInstance().build("/news/image_live_interact_comment_fragment")
                .withBoolean("hasBg", hasBg)
                .withString("url", mUrl)
                .withString("commentSteamId",mCommentListUrl+mCurStreamId)
                .withBoolean("isAllowComment", isAllowComment)
                .withString("mCurStreamId", mCurStreamId)
                .withString("liveKeyCommentsEnabled", liveKeyCommentsEnabled)
                .withString("live_status", mLiveStatus)
                .withSerializable("data2", mStreamData == null || mStreamData.size() == 0 || mStreamData.size() <= currChannel ? null : (ArrayList<?>) mStreamData.get(currChannel).getLiveStreamHosts())
                .withSerializable("data", (Serializable) liveKeyCommentsLists)
                .navigation();
        mImageLiveAndCommentFragment.setGetCommentListListener(mGetCommentListListener);
        // On item selection, the broadcast timeline is fetched again. With status "0" and a
        // non-empty stream URL, the URL is kept in mNewStreamPath; if it differs from the current
        // line's first live URL, the player is paused, that URL is overwritten in mCurrLineItem,
        // and the line is replayed. A detached fragment or an empty body ends the callback early,
        // and any exception is swallowed.
        mImageLiveAndCommentFragment.setOnItemSelectedListener(() -> CztvHttpRequest.getBroadcastTimeline(getPubId(), new JsonCallback<BroadcastTimelineBean>() {
            @Override
            public void onSuccess(Response<BroadcastTimelineBean> response) {
                try {
                    if (isDetached() || (getContext() == null) || response.body() == null) {
                        return;
                    }
                    if ("0".equals(response.body().getStatus())) {
                        String streamUrl = response.body().getData().getStreamUrl();
                        if (!TextUtils.isEmpty(streamUrl)) {
                            mNewStreamPath = streamUrl;
                            if (getMLivePlayer() != null && getMLivePlayer().isExitsVideoPlay() && mCurrLineItem != null) {
                                if (!streamUrl.equals(mCurrLineItem.getLinePlayUrl().get(0).getPlayUrl())) {
                                    getMLivePlayer().onPause();
                                    mCurrLineItem.getLinePlayUrl().get(0).setPlayUrl(streamUrl);
                                    PlayLiveOrVodLine(mCurrLineItem);
                                }
                            }
                        }
                    }
                }catch (Exception ignored){}
            }
        }));
        // titles gets two entries for this one page. The second is the intro tab at
        // TAB_INTRO_INDEX, which opens a dialog and has no page, so every tab after it sits one
        // position higher than its pager page. Mall and download each add one title and one page.
        fragmentList.add(mImageLiveAndCommentFragment);
        titles.add("直播互动");
        titles.add("互动");
        if ("1".equals(mHasMall)) {
            fragmentList.add(StepLinkWebFragment.newInstance(mMallLinkUrl));
            titles.add("边看边买");
        }

        if (TextUtils.equals("1", hasDownload)) {
            titles.add("下载");
            fragmentList.add(((DownloadListFragment) ARouter.getInstance().build("/live/download_list_fragment")
                    .withBoolean("hasBg", hasBg)
                    .withString("id", mUrl)
                    .navigation()));
        }

        // adapter was reset to null above, so each initView builds a new adapter. Up to three
        // pages on each side stay alive, and swiping is disabled when the live status is "0".
        if (adapter == null) {
            adapter = new CommonPageViewAdapter(getChildFragmentManager(), fragmentList, titles);
            vpLive.setAdapter(adapter);
            vpLive.setOffscreenPageLimit(3);
            vpLive.setScroll(!TextUtils.equals("0", mLiveStatus));
        }
        // The interaction fragment is first in the freshly cleared list, so this gives 1; it stays
        // -1 only if that fragment were missing.
        if (null != mImageLiveAndCommentFragment) {
            TAB_INTRO_INDEX = fragmentList.indexOf(mImageLiveAndCommentFragment) + 1;
        }
        notifyDataSetChangedTabLayout();
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The intro tab is ignored. Other tabs map back to a page: with TAB_INTRO_INDEX 1,
                // tab 2 selects page 1 and tab 0 selects page 0. The icon bar is hidden on mall
                // and download pages and recomputed on the rest.
                if (tab.getCustomView() == null) {
                    return;
                }
                if (tab.getPosition() == TAB_INTRO_INDEX) {
                    return;
                }
                int position;
                if (TAB_INTRO_INDEX >= 0 && tab.getPosition() >= TAB_INTRO_INDEX) {
                    position = tab.getPosition() - 1;
                } else {
                    position = tab.getPosition();
                }
                CustomSkinTextView tvTabItem = tab.getCustomView().findViewById(R.id.tv_tab_item);
                ImageView ivCorner = tab.getCustomView().findViewById(R.id.iv_corner);
                setTabTitleStatus(tvTabItem, ivCorner, true);
                vpLive.setCurrentItem(position);

                if (fragmentList != null && fragmentList.size() > position && (fragmentList.get(position) instanceof StepLinkWebFragment || fragmentList.get(position) instanceof DownloadListFragment)) {
                    dragLayout.setVisibility(View.GONE);
                } else {
                    setDragLayoutVisibility();
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The intro tab is skipped because it never receives selected styling.
                if (TAB_INTRO_INDEX >= 0 && tab.getPosition() == TAB_INTRO_INDEX) {
                    return;
                }
                CustomSkinTextView tvTabItem = tab.getCustomView().findViewById(R.id.tv_tab_item);
                ImageView ivCorner = tab.getCustomView().findViewById(R.id.iv_corner);
                setTabTitleStatus(tvTabItem, ivCorner, false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

        // Inverse of the tab mapping: with TAB_INTRO_INDEX 1, page 1 selects tab 2. A tab is
        // selected only when it differs from the current one and is in range, which stops a loop
        // with onTabSelected, since that also sets the current page.
        vpLive.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mTabLayout != null) {
                    if (TAB_INTRO_INDEX >= 0 && position >= TAB_INTRO_INDEX) {
                        position = position + 1;
                    }
                    if (mTabLayout.getSelectedTabPosition() != position && position < mTabLayout.getTabCount()) {
                        mTabLayout.selectTab(mTabLayout.getTabAt(position));

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The line picker appears only with two or more lines, and each click goes to
        // selectStream. setClickList is called for the initial line only when that line is not 0.
        if (mStreamData != null && mStreamData.size() != 0 && mStreamData.size() != 1) {
            liveRoomStreamListAdapter = new LiveRoomStreamListAdapter(this.getContext(), mStreamData);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            liveRoomStreamListAdapter.setOnItemClickListener((BaseRecycleQuickAdapter.OnItemClickListener<LiveMoreLinesItem.DataBean.MoreLinesListBean>) (itemView, position, item) -> selectStream(position, item, liveRoomStreamListAdapter));
            streamList.setLayoutManager(linearLayoutManager);
            streamList.setAdapter(liveRoomStreamListAdapter);
            ((DefaultItemAnimator) streamList.getItemAnimator()).setSupportsChangeAnimations(false);
            streamList.setVisibility(View.VISIBLE);
            // The decoration is added once because initView can re-run, and every added decoration
            // adds its offsets again.
            if (streamList.getItemDecorationCount() == 0) {
                streamList.addItemDecoration(new SpaceItemDecoration(2));
            }
            try {
                if (mFirstSelectLine != 0) {
                    liveRoomStreamListAdapter.setClickList(currChannel);
                }
            } catch (Exception ignored) {
            }

        } else {
            streamList.setVisibility(View.GONE);
        }
        initDanmaKu();
        // Playback starts, and then the picture-in-picture and player callbacks are wired. The pic
        // view is shown only when setDoInPic supplied a handler; clicking it leaves full screen
        // first and calls the handler 300 ms later.
        if (mStreamData != null && mStreamData.size() != 0) {
            postPlayLine();
            //把picView 现实出来，并给出点击事件
            if (mDoInpicClick != null) {
                getMLivePlayer().getPicView().setVisibility(View.VISIBLE);
                getMLivePlayer().getPicView().setOnClickListener(v -> {
                    if (getMLivePlayer() != null && getMLivePlayer().getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                        getMLivePlayer().switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                    }
                    v.postDelayed(() -> mDoInpicClick.onClick(v), 300);
                });
            }

            // A prepared player is paused if the page is not visible. A saved position is applied
            // only to non-live content, and the argument is then overwritten with "0" so later
            // prepares do not seek again. The line's error count is reset to 0.
            getMLivePlayer().onPrepared(new SuperPlayerView.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    if (!getUserVisibleHint()) {
                        getMLivePlayer().onPause();
                    }
                    //处理跳转播放记录时间
                    String lastPlayPosition = getArguments().getString("lastPlayPosition");
                    if (lastPlayPosition.contains("-")) {
                        int position = Integer.parseInt(lastPlayPosition.split("-")[1]);
                        if (position > 0 && !getMLivePlayer().isLive()) {
                            getMLivePlayer().seekTo(position);
                            getArguments().putString("lastPlayPosition", "0");
                        }
                    }
                    errorLiveLineRecordCountMap.put(currChannel, 0);
                }
            });
            // Trailer errors hide the player without a retry button. A line with status "2" leaves
            // full screen, is marked finished in the line list and is hidden with retry. Every
            // other error falls through to the backup logic below.
            getMLivePlayer().onError((i, s) -> {
                if (TextUtils.equals("0", mLiveStatus)) {
                    removePlayer(false);
                    return;
                }
                if (TextUtils.equals("2", mStreamData.get(currChannel).getLiveStatus())) {
                    if (getMLivePlayer() != null && getMLivePlayer().getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                        getMLivePlayer().switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                    }
                    if (liveRoomStreamListAdapter != null) {
                        liveRoomStreamListAdapter.finishLine(currChannel);
                        liveRoomStreamListAdapter.notifyItemChanged(currChannel);
                    }
                    removePlayer(true);
                    return;
                }
                // 当前线路没有出错记录时不再切换备用线路
                if (errorLiveLineRecordCountMap.containsKey(currChannel) == false)
                    return;
                // The failure count picks the next entry in liveLineList. With groups [main,
                // backup], a first error plays backup (count 1); if backup fails again before
                // preparing, count 2 is not below the size of 2, so the player is removed with
                // retry shown.
                int count = errorLiveLineRecordCountMap.get(currChannel) + 1;
                errorLiveLineRecordCountMap.put(currChannel, count);
                if (liveLineList.size() > 0 && liveLineList.size() > count && liveLineList.get(count).size() > 0 && StringUtil.isNotEmpty(liveLineList.get(count).get(0).getPlayUrl())) {
                    VideoPopupRateType videoPopupRateType = new VideoPopupRateType(getActivity(), liveLineList.get(count));
                    setMPlayUrl(liveLineList.get(count).get(0).getPlayUrl());
                    playVideo("1", PlayerConverterUtil.getVideoPop(videoPopupRateType));
                } else {
                    removePlayer(true);
                }
            });
        }
        LiveRoomIntegralManager.getInstance().setLiveRoomIntegralVisibleListener(aBoolean -> {

        });
    }


    private String mBarrage;
    /**
     * Pages and tab titles for the pager; they run in parallel except for the extra intro title,
     * and both go to CommonPageViewAdapter.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<Fragment>(5);
    ArrayList<String> titles = new ArrayList<>(5);
    private CommonPageViewAdapter adapter;

    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.tab_root)
    RelativeLayout mTabLayoutRoot;
    @BindView(R.id.vp_live)
    NoScrollViewPager vpLive;
    private ImageLiveAndCommentFragment mImageLiveAndCommentFragment;
    /**
     * Line last chosen by postPlayLine, selectStream or the shoot paths; the timeline callback
     * overwrites its first live URL in place.
     */
    private LiveMoreLinesItem.DataBean.MoreLinesListBean mCurrLineItem;
    private String hasDownload;
    private String mMallLinkUrl;
    private String mHasMall;
    private List<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean> mIconUrlList;

    private void notifyDataSetChangedTabLayout() {
        // Rebuilds every tab from titles with an inflated custom view. The intro tab shows an
        // image and opens ImageLiveListDialogFragment on click. Other tabs get selected styling
        // when their index equals the pager's current item, clamped to at least 0.
        int size = titles.size();
        mTabLayout.removeAllTabs();
        List<?> liveKeyCommentsLists = (List<?>) getArguments().getSerializable("liveKeyCommentsLists");
        String liveKeyCommentsEnabled = getArguments().getString("liveKeyCommentsEnabled");
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View root = LayoutInflater.from(getActivity()).inflate(R.layout.live_item_news_nav_tab, null);
            SkinCompatImageView tabIv = root.findViewById(R.id.img);
            CustomSkinTextView tabTv = root.findViewById(R.id.tv_tab_item);
            ImageView corner = root.findViewById(R.id.iv_corner);
            if (i == TAB_INTRO_INDEX) {
                corner.setVisibility(View.INVISIBLE);
                tabIv.setImageResource(R.drawable.theme_image_live_dialog_intro);
                root.setOnClickListener(v -> {
                    ImageLiveListDialogFragment imageLiveListDialogFragment = (ImageLiveListDialogFragment) ARouter.getInstance().build("/mine/image_live_list_dialogfragment")
                            .withString("url", mUrl)
                            .withString("mCurStreamId", mCurStreamId)
                            .withString("liveKeyCommentsEnabled", liveKeyCommentsEnabled)
                            .withString("live_status", mLiveStatus)
                            .withSerializable("data", (Serializable) liveKeyCommentsLists)
                            .navigation();
                    imageLiveListDialogFragment.show(getChildFragmentManager(), "IMAGE_LIVE_LIST_DIALOG_FRAGMENT");

                });
            } else {
                tabTv.setText(titles.get(i));
                Log.i("张三", "cc=" + vpLive.getCurrentItem());
                setTabTitleStatus(tabTv, corner, i ==Math.max(vpLive.getCurrentItem(),0));
            }

            tab.setCustomView(root);
            mTabLayout.addTab(tab);
        }

    }

    private void refreshTabLayout() {
        // Posted so it runs after layout, when the tab bar's width is known; it does nothing while
        // the width or tab count is 0. Each title needs its text width plus 14 dp plus 15 dp, and
        // the intro tab needs its image width or 50 dp; if any exceeds width divided by title
        // count, the bar becomes scrollable. Example: 1080 px and 4 titles give 270 px, and 200 px
        // of text at density 3 gives 200 + 42 + 45 = 287, so it scrolls.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mTabLayout != null && mTabLayout.getWidth() != 0 && mTabLayout.getTabCount() != 0) {
                        TextView tab0 = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).getCustomView().findViewById(R.id.tv_tab_item);
                        TextView tab1 = mTabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_item);
                        float maxTabWidth = mTabLayout.getWidth() * 1.0f / titles.size();
                        boolean needScroll = false;
                        for (int i = 0; i < titles.size(); i++) {
                            float textWidth = tab0.getPaint().measureText(titles.get(i)) + DisplayUtil.dip2px(getActivity(), 14) + DisplayUtil.dip2px(getActivity(), 15);
                            if (i == TAB_INTRO_INDEX) {
                                ImageView tabIv = mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.img);
                                textWidth = tabIv.getWidth() > 0 ? tabIv.getWidth() : DisplayUtil.dip2px(getActivity(), 50);
                            }
                            if (textWidth > maxTabWidth) {
                                needScroll = true;
                                break;
                            }
                        }
                        if (needScroll) {
                            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                        } else {
                            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                        }

                        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                            mTabLayout.setPadding(DisplayUtil.dip2px(getActivity(), i == 0 && needScroll ? 15 : 0), 0, 0, 0);
                        }
                        // Tabs are rebuilt after the mode change so the custom views are styled
                        // afresh.
                        notifyDataSetChangedTabLayout();

                    }
                } catch (Exception ignored) {
                }
            }
        });

    }

    private String mUrl;
    private List<LiveMoreLinesItem.DataBean.MoreLinesListBean> mStreamData;
    private OnViewCreatedListenner mOnViewCreatedListenner;
    private LiveRoomStreamListAdapter liveRoomStreamListAdapter;
    private LivingTimeRecyclerView.OnItemSelectedListener mOnItemSelectedListener;
    private int mDanmaKuSwitchFlag;
    private String mLiveStatus;
    /**
     * -1 means no intro tab; both mapping directions check for >= 0 before shifting by one.
     */
    int TAB_INTRO_INDEX = -1;

    public LiveMoreLinesItem.DataBean.MoreLinesListBean getCurrLineItem() {
        return mCurrLineItem;
    }

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        // Hands the SuperPlayerView to the base class, then looks up the VR views. ButterKnife
        // binds before voteContainer and the other bound views are used below.
        View view = inflater.inflate(R.layout.fragment_news_live, container, false);
        setMLivePlayer(view.findViewById(R.id.live_video_player));
        //添加VR播放器的框架
        liveVrPlayVideo = view.findViewById(R.id.live_vr_play_video);
        RelativeLayout rlToolbar2 = view.findViewById(R.id.activity_rlToolbar2);
        imgBuffer = view.findViewById(R.id.activity_imgBuffer);
        mVewPlayerAgainRoot = view.findViewById(R.id.view_player_again1);
        mVewPlayerAgain = view.findViewById(R.id.view_player_again_click1);
        rlParent = view.findViewById(R.id.activity_rlParent);
        pPlayerRoot = view.findViewById(R.id.play_root);
        mVoice = view.findViewById(R.id.h_play_video_voice);
        if (audioManager == null) {
            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        }
        ButterKnife.bind(this, view);
        //根据屏幕宽度向上顶；
        getSmallPlayHeight();
        // The player area is set to the 16:9 height, and the vote container sits below it plus 45
        // dp: at 1080 px and density 3 that is 607 + 135 = 742 px.
        pPlayerRoot.getLayoutParams().height = SmallPlayH;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = SmallPlayH + ViewUtil.dip2px(getActivity(), 45);
        voteContainer.setLayoutParams(layoutParams);

        // medium styles the selected tab and regular the others in setTabTitleStatus.
        medium = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/FZLTZHJW.TTF");
        regular = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/FZLTHJW.TTF");
        // A missing flag defaults to "0", the non-VR path.
        mVr = getArguments().getString("vr", "0");

        if (TextUtils.equals("1", mVr) == true) {
            mVoice.setVisibility(View.VISIBLE);
            // The mute icon reflects the global mute flag; clicking toggles mute through
            // CloudPlayerMuteUtils.
            mVoice.setImageResource(SuperPlayerGlobalConfig.isIsMute() ? R.mipmap.v_livingroom_voice_m : R.mipmap.v_livingroom_voice);
            mVoice.setOnClickListener(v -> {
                // 音量
                CloudPlayerMuteUtils.muteVolume(audioManager, (ImageView) v, !SuperPlayerGlobalConfig.isIsMute());
                // The icon is redrawn from the global flag after the toggle, so it shows the
                // resulting state.
                mVoice.setImageResource(SuperPlayerGlobalConfig.isIsMute() ? R.mipmap.v_livingroom_voice_m : R.mipmap.v_livingroom_voice);
            });
            mVewPlayerAgainRoot.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Replay hides the bar that state 5 showed and restarts the VR player if it
                    // still exists.
                    mVewPlayerAgainRoot.setVisibility(View.GONE);
                    if (null != mMediaplayer) {
                        mMediaplayer.replay();
                    }
                }
            });
            // 开始轮询系统音量
            mHandleVoice.sendEmptyMessage(MESSAGE_CHECK_VOICE);
            // VR setup: the VR frame and its toolbar become visible, and the player renders into
            // liveVrPlayVideo; each progress update goes to the controller when one exists.
            liveVrPlayVideo.setVisibility(View.VISIBLE);
            rlToolbar2.setVisibility(View.VISIBLE);
            mMediaplayer = new UVMediaPlayer(getActivity(), liveVrPlayVideo, new UVPlayerCallBack() {

                @Override
                public void createEnv() {
                }

                @Override
                public void updateProgress(long currentPosition) {
                    if (null != mVRLivingController) mVRLivingController.updateCurrentPosition();
                }
            });
            // Player init errors are logged, and setup continues with the toolbar and controller
            // anyway.
            if (rlToolbar2 != null) {
                try {
                    mMediaplayer.initPlayer();
                    mMediaplayer.setListener(mListener);
                    mMediaplayer.setInfoListener(mInfoListener);

                } catch (Exception e) {
                    Log.e("utovr", e.getMessage(), e);
                }
                mMediaplayer.setToolbar(rlToolbar2, null, null);

                // Every PlayerControl method null-checks mMediaplayer and returns false or 0 when
                // it is gone, so the toolbar still works after release. toFullScreen only requests
                // an orientation; onConfigurationChanged then swaps the layout.
                mVRLivingController = new VideoController(rlToolbar2, new PlayerControl() {

                    @Override
                    public boolean isDualScreenEnabled() {
                        return null != mMediaplayer ? mMediaplayer.isDualScreenEnabled() : false;
                    }

                    @Override
                    public boolean isGyroEnabled() {
                        return null != mMediaplayer ? mMediaplayer.isGyroEnabled() : false;
                    }

                    @Override
                    public void toolbarTouch(boolean isTouchOnProgressBar) {
                        if (null != mMediaplayer) {
                            mMediaplayer.cancelHideToolbar();
                        }
                    }

                    @Override
                    public void toFullScreen() {
                        if (CurOrientation == Configuration.ORIENTATION_PORTRAIT) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } else {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }

                    @Override
                    public void setGyroEnabled(boolean enabled) {
                        if (null != mMediaplayer) mMediaplayer.setGyroEnabled(enabled);
                    }

                    @Override
                    public void setDualScreenEnabled(boolean enabled) {
                        if (null != mMediaplayer) {
                            mMediaplayer.setDualScreenEnabled(enabled);
                        }
                    }

                    @Override
                    public void seekTo(long position) {
                        if (null != mMediaplayer) {
                            mMediaplayer.seekTo(position);
                        }
                    }

                    @Override
                    public void play() {
                        if (null != mMediaplayer) {
                            if (!mMediaplayer.isPlaying()) {
                                mMediaplayer.play();
                            }
                        }
                    }

                    @Override
                    public void pause() {

                        if (null != mMediaplayer) {
                            if (mMediaplayer.isPlaying()) {
                                mMediaplayer.pause();
                            }
                        }

                    }

                    @Override
                    public long getDuration() {
                        return null != mMediaplayer ? mMediaplayer.getDuration() : 0;
                    }

                    @Override
                    public long getCurrentPosition() {
                        return null != mMediaplayer ? mMediaplayer.getCurrentPosition() : 0;
                    }

                    @Override
                    public long getBufferedPosition() {
                        return null != mMediaplayer ? mMediaplayer.getBufferedPosition() : 0;
                    }
                }, true);
            }
            // Starts in the portrait layout: this caches the small-height params and moves
            // rlParent into pPlayerRoot.
            changeOrientation(false);//退出全屏
        } else {
            liveVrPlayVideo.setVisibility(View.GONE);
        }
        // Runs after the VR setup so that postPlayLine, reached from initView, sees mMediaplayer.
        initView();
        com.fenmevik.chinabluenews.utils.Utils.setGrayModel(mTabLayoutRoot);
        com.fenmevik.chinabluenews.utils.Utils.setGrayModel(streamList);
        com.fenmevik.chinabluenews.utils.Utils.setGrayModel(dragLayout);
        return view;
    }

    @BindView(R.id.stream_list)
    RecyclerView streamList;


    private void postPlayLine() {
        // Error counts are cleared so each start begins fresh, and mCurrLineItem follows
        // currChannel. VR plays the trailer for status "0" and the line otherwise. Non-VR plays a
        // non-empty trailer 300 ms after initialising the player, as type "1"; otherwise it plays
        // the line, or hides the player without retry when there is nothing to play. The retry
        // button calls this too.
        errorLiveLineRecordCountMap.clear();
        if (null != mStreamData && mStreamData.size() > currChannel)
            mCurrLineItem = mStreamData.get(currChannel);
        if (mMediaplayer != null) {
            if (TextUtils.equals("0", mLiveStatus)) {
                setMPlayUrl(mTrailerStreamUrl);
                playVRVideo();
            } else {
                PlayLiveOrVodLine(mStreamData.get(currChannel));
            }
        } else {
            if (TextUtils.equals("0", mLiveStatus)) {
                if (StringUtil.isNotEmpty(mTrailerStreamUrl)) {
                    super.initPlayer(true);
                    getMLivePlayer().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setMPlayUrl(mTrailerStreamUrl);
                            livePlayVideo.setVisibility(View.VISIBLE);
                            if (getMLivePlayer().getVisibility() != View.VISIBLE) {
                                getMLivePlayer().setVisibility(View.VISIBLE);
                            }
                            playVideo("1", null);
                        }
                    }, 300);
                } else {
                    removePlayer(false);
                }
            } else {
                if (mStreamData != null && mStreamData.size() > 0) {
                    super.initPlayer(true);
                    PlayLiveOrVodLine(mStreamData.get(currChannel));
                } else {
                    removePlayer(false);
                }

            }
        }
    }

    private void playVRVideo() {
        // The source type is chosen only by suffix: "x/a.mp4" plays as MP4, while "x/a.m3u8?t=1"
        // or an empty URL is handed over as M3U8.
        boolean isMp4 = !TextUtils.isEmpty(getMPlayUrl()) && getMPlayUrl().endsWith(".mp4");
        if (isMp4) {
            mMediaplayer.setSource(UVMediaType.UVMEDIA_TYPE_MP4, getMPlayUrl());
        } else {
            mMediaplayer.setSource(UVMediaType.UVMEDIA_TYPE_M3U8, getMPlayUrl());
        }
    }

    public void setDragLayoutGone() {
        dragLayout.setVisibility(View.GONE);
    }

    public void setDragLayoutVisibility() {
        // Without an icon list the bar is left untouched. Otherwise the bar is shown and each
        // known type's icon is visible only if its entry has a non-empty URL. Unknown types are
        // ignored, a type with no entry keeps its current visibility, and for duplicate types the
        // last entry wins.
        if (mIconUrlList == null) {
            return;
        }
        dragLayout.setVisibility(View.VISIBLE);
        for (LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean item : mIconUrlList) {
            boolean isVisibility = StringUtil.isNotEmpty(item.getUrl());
            switch (item.getType()) {
                case "INTER_CAMERA":
                    shootImageView.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
                    break;
                case "VOTE":
                    voteImageView.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
                    break;
                case "LOTTERY":
                    lotteryImageView.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
                    break;
                case "INTERACTIVE":
                    interactiveImageView.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
                    break;
                case "INNER_BLANK":
                    innerLinkImageView.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    }

    private LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean getIconUrlItem(String type) {
        // Returns the first entry whose type matches, or a new empty bean, so callers never
        // receive null.
        if (mIconUrlList == null) {
            return new LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean();
        }
        for (LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean urlListBean : mIconUrlList) {
            if (TextUtils.equals(type, urlListBean.getType())) {
                return urlListBean;
            }
        }
        return new LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean();
    }

    private void initDragViewChild() {
        // Each click looks its entry up again through getIconUrlItem, so an updated mIconUrlList
        // takes effect. An entry that needs login opens one-key login instead when the user is
        // logged out.
        innerLinkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIconUrlList == null) {
                    return;
                }
                LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean innerLinkItem = getIconUrlItem("INNER_BLANK");
                if (innerLinkItem.isNeedLogin() && !NewsApplication.isLogin()) {
                    OneKeyLoginActivity.start();
                    return;
                }
                String url = innerLinkItem.getUrl();
                UrlUtil.decodeUrl(getActivity(), url);
            }
        });

        interactiveImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIconUrlList == null) {
                    return;
                }
                LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean interactiveItem = getIconUrlItem("INTERACTIVE");
                if (interactiveItem.isNeedLogin() && !NewsApplication.isLogin()) {
                    OneKeyLoginActivity.start();
                    return;
                }
                String url = interactiveItem.getUrl();
                StringBuilder result = new StringBuilder(url);
                // "?" or "&" is appended depending on whether the URL already has a query. The
                // nickname is added only if the URL does not already carry one and user info
                // exists.
                result.append(!result.toString().contains("?") ? '?' : '&');
                // 如果网址本身有传用户名，客户端就不传
                if (!url.contains("nickName=") && NewsApplication.getUser_info() != null) {
                    result.append("&nickName=").append(NewsApplication.getUser_info().getNickName());
                }
                // The dialog is built once and reused, so its URL is fixed at the first click.
                if (interactiveDialogFragment == null) {
                    interactiveDialogFragment = (InteractiveDialogFragment) ARouter.getInstance().build("/news/interactive_web_fragment").withString("url", result.toString()).navigation();
                }
                interactiveDialogFragment.show(getChildFragmentManager(), "INTERACTIVE_DIALOG");
            }
        });

        lotteryImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIconUrlList == null) {
                    return;
                }
                LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean lotteryItem = getIconUrlItem("LOTTERY");
                String url = lotteryItem.getUrl();
                if (lotteryItem.isNeedLogin() && !NewsApplication.isLogin()) {
                    OneKeyLoginActivity.start();
                    return;
                }
                // URLs containing "_blank" are handed to UrlUtil.decodeUrl; others open in a
                // dialog that pauses the player while it shows and resumes it on dismiss if the
                // fragment is still attached. setTag(true) lets onResume show the dialog again
                // after login.
                if (url.contains("_blank")) {
                    UrlUtil.decodeUrl(getActivity(), url);
                } else {
                    if (lotteryDialogFragment == null) {
                        lotteryDialogFragment = (LotteryDialogFragment) ARouter.getInstance().build("/news/lottery_web_fragment").withString("url", url).navigation();
                        lotteryDialogFragment.setOnDismissListener(new LotteryDialogFragment.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                if (getMLivePlayer() != null && NewsLiveFragment.this.isAdded() && getActivity() != null && !getActivity().isDestroyed()) {
                                    getMLivePlayer().onResume();
                                }
                            }
                        });
                    }
                    lotteryDialogFragment.setTag(true);
                    if (getMLivePlayer() != null) {
                        getMLivePlayer().onPause();
                    }
                    lotteryDialogFragment.show(getChildFragmentManager(), "LOTTERY_DIALOG");
                }
            }
        });

        voteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIconUrlList == null) {
                    return;
                }
                LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean vote = getIconUrlItem("VOTE");
                if (vote.isNeedLogin() && !NewsApplication.isLogin()) {
                    OneKeyLoginActivity.start();
                    return;
                }
                String url = vote.getUrl();
                if (url.contains("_blank")) {
                    UrlUtil.decodeUrl(getActivity(), url);
                } else {
                    // Built once and reused; it shows inside vote_dialog_containerId, which
                    // getLayoutView placed below the player.
                    if(voteDialogFragment == null){
                        voteDialogFragment = (VoteDialogFragment2) ARouter.getInstance().build("/news/vote_web_fragment").withString("url", url).navigation();
                    }
                    voteDialogFragment.show(R.id.vote_dialog_containerId, getChildFragmentManager(), "vote_dialog_fragment");
                }
            }
        });

        // videoContainer is looked up in the host activity, so the host layout must contain
        // video_containerId. Its top margin is 45 dp plus the 16:9 player height plus the status
        // bar: 1080 px at density 3 with a 72 px bar gives 135 + 607 + 72 = 814 px.
        LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean camera = getIconUrlItem("INTER_CAMERA");
        videoContainer = getActivity().findViewById(R.id.video_containerId);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params2.topMargin = DisplayUtil.dip2px(getActivity(), 45) + ScreenUtils.getScreenWidth(getActivity()) * 9 / 16 + StatusBarUtil.getStatusBarHeight(getActivity());
        videoContainer.setLayoutParams(params2);
        // Created once and placed through the activity's FragmentManager rather than the child
        // one; its "name" comes from the camera entry's info.
        if (videoShotDialogFragment == null) {
            videoShotDialogFragment = (VideoShotDialogFragment) ARouter.getInstance().build("/news/video_shot_fragment")
                    .withInt("data", 0)
                    .withString("name", camera.getInfo())
                    .navigation();
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.video_containerId, videoShotDialogFragment, "comment");
            ft.commitAllowingStateLoss();
        }

        videoShotDialogFragment.setOnShootListener(new VideoShotDialogFragment.OnShootListener() {
            @Override
            public void onShoot() {
                if (getPlayerRootView() != null && getPlayerRootView().getChildCount() == 0) {
                    if (videoShotDialogFragment != null && getActivity() != null && !getActivity().isDestroyed()) {
                        videoShotDialogFragment.sendBitmap(null);
                    }
                    return;
                }
                if (getMLivePlayer() != null) {
                    getMLivePlayer().snapshot(new SuperPlayerView.OnScreenSnapshot() {
                        @Override
                        public void onSnapshot(Bitmap bitmap) {
                            if (videoShotDialogFragment != null && getActivity() != null && !getActivity().isDestroyed()) {
                                videoShotDialogFragment.sendBitmap(bitmap);
                            }
                        }
                    });
                } else {
                    if (videoShotDialogFragment != null && getActivity() != null && !getActivity().isDestroyed()) {
                        videoShotDialogFragment.sendBitmap(null);
                    }

                }

            }

            @Override
            public void onUploadSuccess(String url) {
                DispatchActivity.launchToWebActivity(StringUtil.replaceOrAddParam(getIconUrlItem("INTER_CAMERA").getUrl(), "image", Uri.encode(url)), getActivity(), "blank_h5");

            }

            @Override
            public void onDismiss() {
                if (getActivity() != null && !getActivity().isDestroyed() && getUserVisibleHint() && !TextUtils.equals("0", mLiveStatus) && mStreamData != null && mStreamData.size() > currChannel) {
                    mCurrLineItem = mStreamData.get(currChannel);
                    if (TextUtils.equals("2", mCurrLineItem.getLiveStatus())) {
                        return;
                    }
                    if (mCurrLineItem.getLinePlayBackupExtUrl() != null && mCurrLineItem.getLinePlayBackupExtUrl().size() > 0) {
                        PlayLiveOrVodLine(mCurrLineItem);
                    }
                }
            }
        });

        shootImageView.setOnClickListener(new View.OnClickListener() {
            // show is called before the replay because PlayLiveOrVodLine reads the dialog's
            // isShowing to pick the extra backup lines.
            @Override
            public void onClick(View v) {
                if (mIconUrlList == null) {
                    return;
                }
                LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean interCamera = getIconUrlItem("INTER_CAMERA");
                if (interCamera.isNeedLogin() && !NewsApplication.isLogin()) {
                    OneKeyLoginActivity.start();
                    return;
                }
                videoShotDialogFragment.show();
                if (!TextUtils.equals("0", mLiveStatus) && mStreamData != null && mStreamData.size() > currChannel) {
                    mCurrLineItem = mStreamData.get(currChannel);
                    if (TextUtils.equals("2", mCurrLineItem.getLiveStatus())) {
                        return;
                    }
                    if (mCurrLineItem.getLinePlayBackupExtUrl() != null && mCurrLineItem.getLinePlayBackupExtUrl().size() > 0) {
                        PlayLiveOrVodLine(mCurrLineItem);
                    }
                }
            }
        });

        // Icons are loaded only for entries that have a URL, matching the visibility rule in
        // setDragLayoutVisibility.
        if (mIconUrlList == null) {
            return;
        }
        for (LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean item : mIconUrlList) {
            if (StringUtil.isEmpty(item.getUrl())) {
                continue;
            }
            switch (item.getType()) {
                case "INTER_CAMERA":
                    GlideUtil.loadImage(getActivity(), item.getIcon(), shootImageView);
                    break;
                case "VOTE":
                    GlideUtil.loadImage(getActivity(), item.getIcon(), voteImageView);
                    break;
                case "LOTTERY":
                    GlideUtil.loadImage(getActivity(), item.getIcon(), lotteryImageView);
                    break;
                case "INTERACTIVE":
                    GlideUtil.loadImage(getActivity(), item.getIcon(), interactiveImageView);
                    break;
                case "INNER_BLANK":
                    GlideUtil.loadImage(getActivity(), item.getIcon(), innerLinkImageView);
                    break;
            }
        }

    }

    private void setTabTitleStatus(CustomSkinTextView tvTabItem, ImageView ivCorner, boolean isSelected) {
        // Selected tabs use 17 sp in the medium font with the corner mark shown; others use 15 sp
        // in the regular font with the mark INVISIBLE, so tab width does not jump. The colour is
        // the same in both states.
        if (isSelected) {
            tvTabItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTabItem.setSkinTextColorResource(R.color.theme_first_textcolor_with_c9cacc);
            tvTabItem.setTypeface(medium);
            ivCorner.setVisibility(View.VISIBLE);
        } else {
            tvTabItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvTabItem.setSkinTextColorResource(R.color.theme_first_textcolor_with_c9cacc);
            tvTabItem.setTypeface(regular);
            ivCorner.setVisibility(View.INVISIBLE);
        }

    }

    public void setOnItemSelectedListener(LivingTimeRecyclerView.OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    /**
     * 选择流
     */
    private void selectStream(int position, LiveMoreLinesItem.DataBean.MoreLinesListBean item, LiveRoomStreamListAdapter liveRoomStreamListAdapter) {
        // mCurrLineItem is always updated, but the rest runs only for a different line. It updates
        // the comment id and the image live list, the title when the line has a custom id, the
        // picker highlight and the cover, then postPlayLine restarts playback with fresh error
        // counts.
        mCurrLineItem = item;
        if (currChannel != position) {
            currChannel = position;
            mCurStreamId = TextUtils.isEmpty(item.getCustomStreamId()) ? "" : item.getCustomStreamId();
            if (mImageLiveAndCommentFragment != null && mImageLiveAndCommentFragment.getMInteractCommentFragment() != null) {
                mImageLiveAndCommentFragment.getMInteractCommentFragment().setData(item.getLiveStreamHosts(), mCommentListUrl+mCurStreamId);
            }

            if (mImageLiveAndCommentFragment != null && mImageLiveAndCommentFragment.getMImageLiveListFragment() != null) {
                mImageLiveAndCommentFragment.getMImageLiveListFragment().refreshData(mUrl, mCurStreamId);
            }

            if (!TextUtils.isEmpty(mCurStreamId)) {
                setIsRoll(item.getTitle());
            }
            liveRoomStreamListAdapter.setClickList(position);

            if (mStreamData.get(currChannel).getImages() != null && !mStreamData.get(currChannel).getImages().isEmpty()) {
                GlideUtil.loadImage(getContext(), mStreamData.get(currChannel).getImages().get(0).getUrl(), liveVideoImage);
            }
            postPlayLine();
        }
    }

    /**
     * 隐藏视频
     */
    public void removePlayer(boolean isError) {
        // The player is paused, released and set INVISIBLE, which keeps its layout space. Retry
        // shows only for errors outside trailer state, except when no live lines were collected
        // and the line's status is "1": that case stays hidden even with isError true.
        boolean needShow = true;
        if (!getUserVisibleHint()) {
            needShow = AppPlayerManager.NEED_SHOW;
        }
        if (getMLivePlayer().isPlaying()) {
            getMLivePlayer().onPause();
        }
        getMLivePlayer().releasePlayer();
        getMLivePlayer().setVisibility(View.INVISIBLE);
        if (mStreamData != null && mStreamData.size() != 0 && mStreamData.size() > currChannel) {
            retry.setVisibility(TextUtils.equals("0", mLiveStatus) || (liveLineList.size() == 0 && TextUtils.equals("1", mStreamData.get(currChannel).getLiveStatus())) || !isError ? View.GONE : View.VISIBLE);
        } else {
            retry.setVisibility(TextUtils.equals("0", mLiveStatus) || !isError ? View.GONE : View.VISIBLE);
        }

    }

    VideoShotDialogFragment videoShotDialogFragment;
    /**
     * 设置标题
     */
    private void setIsRoll(String title) {
        // The title is always limited to a single line.
        newsLiveNormalTitle.setMaxLines(1);
        newsLiveNormalTitle.setText(title);
    }

    public SuperPlayerView getPlayer() {
        return getMLivePlayer();
    }

    private View.OnClickListener mDoShareClick;
    private View.OnClickListener mDoInpicClick;

    public void setDoShare(View.OnClickListener doShareClick) {
        mDoShareClick = doShareClick;
    }

    public void setDoInPic(View.OnClickListener doInpicClick) {
        mDoInpicClick = doInpicClick;
    }

    public void showHideViews() {
        // Shows the title bar again; it is called when picture-in-picture ends.
        mTitleLayout.setVisibility(View.VISIBLE);
    }

    public void hideViews() {
        mTitleLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The VR player renders into this view, so it is released along with the view.
        super.onDestroyView();
        releasePlayer();
        if (mHandleVoice != null) {
            // This ends the volume polling.
            mHandleVoice.removeMessages(MESSAGE_CHECK_VOICE);
        }
    }

    public void setTabLayoutRootBg() {
        // White back button and title, used when hasBg is set.
        goBackBtnView.setImageResource(R.mipmap.back_white);
        newsLiveNormalTitle.setSkinTextColorResource(com.rich.oauth.R.color.white);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds to the view the base class returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    private InteractCommentFragment.GetCommentListListener mGetCommentListListener;

    public void setGetCommentListListener(InteractCommentFragment.GetCommentListListener getCommentListListener) {
        mGetCommentListListener = getCommentListListener;
    }

    @OnClick({R.id.go_back_btn, R.id.right_view, R.id.view_jky_player_tv_continue})
    public void onViewClicked(View view) {
        // Back goes to the activity's back handling, share goes to the listener from setDoShare,
        // and retry restarts playback through postPlayLine.
        switch (view.getId()) {
            case R.id.go_back_btn:
                getActivity().onBackPressed();
                break;
            case R.id.right_view:
                if (mDoShareClick != null) {
                    mDoShareClick.onClick(view);
                }
                break;
            case R.id.view_jky_player_tv_continue:
                postPlayLine();
                break;
            default:
                break;

        }
    }

    public void refreshCommentList() {
        // Passes straight through to the interaction fragment when it exists.
        if (mImageLiveAndCommentFragment != null) {
            mImageLiveAndCommentFragment.refreshCommentList();
        }
    }

    /**
     * 刷新新闻详情
     */
    public void refreshFrament(LiveMoreLinesItem item) {
        // Arguments are rewritten in place, with "select_line" reset to mFirstSelectLine and the
        // danmaku flag set to 2. Keys not written here, such as thumb, vr, iconUrlList and
        // lastPlayPosition, keep their old values. If the view does not exist yet, only the
        // arguments change, and initView reads them later from getLayoutView.
        Bundle bundle = getArguments();
        bundle.putString("url", item.getData().getLiveNewsDetail().getBroadcastId());
        bundle.putString("title", item.getData().getLiveNewsDetail().getTitle());
        bundle.putString("barrage", item.getData().getLiveNewsDetail().getBarrage());
        bundle.putInt("danmaKuSwitchFlag", 2);
        bundle.putSerializable("stream_data", (Serializable) item.getData().getMoreLinesList());
        bundle.putString("comment_list", item.getData().getLiveNewsDetail().getCommentUuid());
        bundle.putInt("select_line", mFirstSelectLine);
        bundle.putString("hasMall", item.getData().getLiveNewsDetail().getHasMall());
        bundle.putString("hasDownload", item.getData().getLiveNewsDetail().getHasDownload());
        bundle.putString("mallLinkUrl", item.getData().getLiveNewsDetail().getMallLinkUrl());
        bundle.putString("live_status", item.getData().getLiveNewsDetail().getLiveStatus());
        bundle.putString("trailerStreamUrl", item.getData().getLiveNewsDetail().getTrailerStreamUrl());
        if (getView() == null) {
            return;
        }
        initView();
    }


    /**
     * 跳到评论界面
     */
    public void ToggleToCommentFragment() {
        // Tab 0 and page 0 are both selected, and only when the pager is not already on page 0.
        if (vpLive.getCurrentItem() != 0) {
            mTabLayout.getTabAt(0).select();
            vpLive.setCurrentItem(0);
        }

    }

    /**
     * Callback that onViewCreated invokes with the created view.
     */
    public interface OnViewCreatedListenner {
        void onViewCreated(View view);
    }

    /**
     * Each message schedules the next one 1000 ms later before reading the volume, so polling runs
     * until the messages are removed in onDestroyView or the activity is gone. A music volume of 0
     * or less sets the global mute flag and shows the muted icon; any higher volume clears it.
     */
    private Handler mHandleVoice = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_CHECK_VOICE:
                    Message msg2 = obtainMessage(MESSAGE_CHECK_VOICE);
                    if (msg2 == null) {
                        msg2 = new Message();
                        msg2.what = MESSAGE_CHECK_VOICE;
                    }
                    sendMessageDelayed(msg2, 1000);
                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                    if (currentVolume <= 0) {
                        SuperPlayerGlobalConfig.setIsMute(true);
                        mVoice.setImageDrawable(getResources().getDrawable(R.mipmap.v_livingroom_voice_m));
                    } else {
                        SuperPlayerGlobalConfig.setIsMute(false);
                        mVoice.setImageDrawable(getResources().getDrawable(R.mipmap.v_livingroom_voice));
                    }
                    break;
            }
        }
    };


    public void setOnViewCreatedListenner(OnViewCreatedListenner onViewCreatedListenner) {
        mOnViewCreatedListenner = onViewCreatedListenner;
    }

    @Override
    public void applySkin() {
        if (null != mImageLiveAndCommentFragment) {
            mImageLiveAndCommentFragment.applySkin();
        }
    }


    /**
     * 解决tab标签之间的间距问题
     * useDip : 左侧间距（dp）
     * percentage : 右侧间距（dp）
     */
    public void setIndicator(TabLayout tabLayout, int useDip, int percentage) {
        // Reads TabLayout's private "slidingTabIndicator" field by reflection. If the field is
        // missing or inaccessible, the exceptions are printed, layout stays null and nothing
        // changes. Otherwise each tab child gets zero padding, equal weight and left and right
        // margins converted from dp with system metrics: 10 dp at density 3 becomes 30 px.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            tabStrip.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout layout = null;
        try {
            layout = (LinearLayout) tabStrip.get(tabLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, useDip, Resources.getSystem().getDisplayMetrics());
        int percent = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, percentage, Resources.getSystem().getDisplayMetrics());

        if (layout != null) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = margin;
                params.rightMargin = percent;
                child.setLayoutParams(params);
                child.invalidate();
            }
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        if (!isInPictureInPictureMode) {
            showHideViews();
        }
    }

    /**
     * Adds the same pixel space on all four sides, so two neighbouring items are 2 * space apart:
     * 4 px with the 2 that initView passes.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = space;
            outRect.left = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }

    /**
     * Failures per line index, cleared by postPlayLine and set to 0 when a live line starts or the
     * player prepares. onError switches lines only for keys present here.
     */
    Map<Integer, Integer> errorLiveLineRecordCountMap = new HashMap<>();
    /**
     * Ordered URL groups for the current live line: main then backup, or the extra backup groups
     * while the shot dialog shows. Index 0 plays first, and onError steps through the rest.
     */
    List<List<BaseVideoUrlsBean>> liveLineList = new ArrayList<>();
    /**
     * Stream URL from the timeline response; PlayLiveOrVodLine applies it once to the first group
     * and then clears it.
     */
    private String mNewStreamPath;
    /**
     * Created lazily, and only while the live status is "1".
     */
    private SurveyInfoUtils mSurveyInfoUtils;

    private String mCurStreamId;

    public void showSurveyInfo() {
        // Runs on every playVideo call; the helper is built once, the first time the status is
        // "1", with pubId from the base class.
        if (TextUtils.equals("1", mLiveStatus) && mSurveyInfoUtils == null) {
            mSurveyInfoUtils = new SurveyInfoUtils(getActivity(), pubId, mSurveyImageView, dragLayout, "NewsLiveFragment");
        }
        if (null != mSurveyInfoUtils) {
            mSurveyInfoUtils.getSurveyInfo();
        }
    }

    private void PlayLiveOrVodLine(LiveMoreLinesItem.DataBean.MoreLinesListBean moreLinesList) {
        // Shows the video container, and for the non-VR player points danmaku at this line's
        // comment id. Status "2" plays the first playback URL as non-live content and hides the
        // player without retry when there is none.
        livePlayVideo.setVisibility(View.VISIBLE);
        if (getMLivePlayer().getVisibility() != View.VISIBLE || mMediaplayer != null) {
            getMLivePlayer().setVisibility(View.VISIBLE);
        }
        if (mMediaplayer == null)
            getDanmaKuHelper().getDataController().setCommentId(mCommentListUrl + moreLinesList.getCustomStreamId());
        if (TextUtils.equals("2", moreLinesList.getLiveStatus())) {
            if (mMediaplayer == null) {
                VideoPopupRateType videoPopupRateType = new VideoPopupRateType(getActivity(), moreLinesList.getPlaybackUrl());
                if (moreLinesList.getPlaybackUrl() != null && moreLinesList.getPlaybackUrl().size() > 0 && StringUtil.isNotEmpty(moreLinesList.getPlaybackUrl().get(0).getPlayUrl())) {
                    setMPlayUrl(moreLinesList.getPlaybackUrl().get(0).getPlayUrl());
                    playVideo("0", PlayerConverterUtil.getVideoPop(videoPopupRateType));
                } else {
                    removePlayer(false);
                }
            } else {
                if (moreLinesList.getPlaybackUrl() != null && moreLinesList.getPlaybackUrl().size() > 0 && StringUtil.isNotEmpty(moreLinesList.getPlaybackUrl().get(0).getPlayUrl())) {
                    setMPlayUrl(moreLinesList.getPlaybackUrl().get(0).getPlayUrl());
                    playVRVideo();
                }
            }
        } else {
            // The shot dialog's state chooses the sources: main and backup when it is hidden,
            // extra backups when it shows. Each group is kept only if its first URL is non-empty;
            // for example, a working main and an empty backup give a list of size 1.
            boolean isShowing;
            if (videoShotDialogFragment != null) {
                isShowing = videoShotDialogFragment.isShowing();
            } else {
                isShowing = false;
            }
            liveLineList.clear();
            if (moreLinesList.getLinePlayUrl() != null && moreLinesList.getLinePlayUrl().size() > 0 && !isShowing) {
                List<BaseVideoUrlsBean> videoPopupLines = new ArrayList<>();
                videoPopupLines.addAll(moreLinesList.getLinePlayUrl());
                if (videoPopupLines.size() > 0 && StringUtil.isNotEmpty(videoPopupLines.get(0).getPlayUrl())) {
                    liveLineList.add(videoPopupLines);
                }
            }
            if (moreLinesList.getLinePlayBackupUrl() != null && moreLinesList.getLinePlayBackupUrl().size() > 0 && !isShowing) {
                List<BaseVideoUrlsBean> videoPopupLines = new ArrayList<>();
                videoPopupLines.addAll(moreLinesList.getLinePlayBackupUrl());
                if (videoPopupLines.size() > 0 && StringUtil.isNotEmpty(videoPopupLines.get(0).getPlayUrl())) {
                    liveLineList.add(videoPopupLines);
                }
            }

            if (moreLinesList.getLinePlayBackupExtUrl() != null && moreLinesList.getLinePlayBackupExtUrl().size() > 0 && isShowing) {
                for (int i = 0; i < moreLinesList.getLinePlayBackupExtUrl().size(); i++) {
                    List<BaseVideoUrlsBean> videoPopupLines = new ArrayList<>();
                    videoPopupLines.addAll(moreLinesList.getLinePlayBackupExtUrl().get(i));
                    if (videoPopupLines.size() > 0 && StringUtil.isNotEmpty(videoPopupLines.get(0).getPlayUrl())) {
                        liveLineList.add(videoPopupLines);
                    }
                }
            }
            if (mMediaplayer == null) {
                if (liveLineList.size() > 0) {
                    if (liveLineList.get(0).size() > 0) {
                        VideoPopupRateType videoPopupRateType = new VideoPopupRateType(getActivity(), liveLineList.get(0));
                        // A pending timeline URL replaces the first entry once. Setting the error
                        // count to 0 here is what lets onError fall back to later groups.
                        if (!TextUtils.isEmpty(mNewStreamPath)) {
                            liveLineList.get(0).get(0).setPlayUrl(mNewStreamPath);
                        }
                        setMPlayUrl(liveLineList.get(0).get(0).getPlayUrl());
                        errorLiveLineRecordCountMap.put(currChannel, 0);
                        playVideo("1", PlayerConverterUtil.getVideoPop(videoPopupRateType));
                        mNewStreamPath = "";
                    } else {
                        removePlayer(false);
                    }

                } else {
                    removePlayer(false);
                }
            } else {
                // The VR path plays the first group with no error count, so there is no automatic
                // fallback there.
                if (liveLineList.size() > 0) {
                    if (liveLineList.get(0).size() > 0) {
                        setMPlayUrl(liveLineList.get(0).get(0).getPlayUrl());
                        playVRVideo();
                    }
                }
            }


        }
    }

    private void playVideo(String type, SuperPlayerModel videoPopupLine) {
        // Type "1" marks live content. A null model is built from the current play URL, and the
        // source tag follows the trailer status. Danmaku setup is skipped when the barrage flag is
        // "0". In trailer state the comment id is the plain list URL and the switch is hidden;
        // otherwise the switch shows only for live content, flag 2 forces it off in window mode,
        // and the listener is set again on each call.
        getMLivePlayer().setLive(type.equals("1"));
        getMLivePlayer().getmNormalPlayer().hide(false);
        if (getMLivePlayer().getVisibility() != View.VISIBLE) {
            getMLivePlayer().setVisibility(View.VISIBLE);
        }
        if (videoPopupLine == null) {
            videoPopupLine = new SuperPlayerModel();
            videoPopupLine.url = getMPlayUrl();
        }
        retry.setVisibility(View.GONE);
        if (TextUtils.equals("0", mLiveStatus)) {
            videoPopupLine.playSource = VideoSourceType.NEWS_LIVE_ANNOUNCE.getType();
        } else {
            videoPopupLine.playSource = VideoSourceType.NEWS_LIVE.getType();
        }
        getMLivePlayer().playWithModel(videoPopupLine);
        getMLivePlayer().setNeedLeBoPush(getActivity().getSupportFragmentManager(), "");
        getMLivePlayer().setPlayingTitle(getArguments().getString("title"));
        showSurveyInfo();
        if (TextUtils.equals("0", mBarrage)) return;
        if (TextUtils.equals("0", mLiveStatus)) {
            getDanmaKuHelper().getDataController().setCommentId(mCommentListUrl);
            getMLivePlayer().controlDanmakuSwitchShow(0);
        } else {
            initDanmaKu();
            getMLivePlayer().controlDanmakuSwitchShow(TextUtils.equals("1", type) ? mDanmaKuSwitchFlag : 0);
            boolean isWindow = getMLivePlayer().getPlayerMode() == SuperPlayerDef.PlayerMode.WINDOW;
            boolean checkStatus = getMLivePlayer().getDanmakuSwitch().getCheckStatus();
            if (mDanmaKuSwitchFlag == 2) {
                checkStatus = isWindow ? false : checkStatus;
            }
            getDanmaKuHelper().setDanmakuRunning(checkStatus);
            getMLivePlayer().getDanmakuSwitch().setOnCheckedChangeListener(new DanmaKuSwitch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(DanmaKuSwitch danmaKuSwitch, boolean isChecked) {
                    getDanmaKuHelper().setDanmakuRunning(isChecked);
                }
            });
        }

    }

    private String mCommentListUrl;


}
