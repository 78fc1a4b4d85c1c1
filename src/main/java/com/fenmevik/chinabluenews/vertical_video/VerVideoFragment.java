/*
 * Runs a vertical live or on-demand video page. newInstance packs one LiveMoreLinesItem into the
 * argument bundle; getLayoutView picks either a UVMediaPlayer VR path (argument "vr" equal to "1")
 * or the SuperPlayerView path, and then calls initView. initView turns the arguments into fields,
 * wires the floating interaction icons, the comment child fragment and danmaku, and starts
 * playback. Normal playback goes postPlayLine, then PlayLiveOrVodLine, then playVideo;
 * PlayLiveOrVodLine stores the main, backup and extra URL groups in liveLineList, and the onError
 * callback steps through those groups using a per-channel counter in errorLiveLineRecordCountMap.
 * When no group is left, removePlayer tears the player down and may show the retry view. A Handler
 * polls the music stream volume each second to keep the global mute flag and the speaker icon in
 * step.
 */
package com.fenmevik.chinabluenews.vertical_video;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.base.BasePlayerFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import com.fenmevik.chinabluenews.ui.DraggableFrameLayout;
import com.fenmevik.chinabluenews.ui.InteractiveDialogFragment;
import com.fenmevik.chinabluenews.ui.LotteryDialogFragment;
import com.fenmevik.chinabluenews.ui.VideoShotDialogFragment;
import com.fenmevik.chinabluenews.ui.VoteDialogFragment2;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.StatusBarUtil;
import com.fenmevik.chinabluenews.utils.SurveyInfoUtils;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.VideoSourceType;
import com.tencent.liteav.demo.superplayer.interal.LiveRoomIntegralManager;
import com.tencent.liteav.demo.superplayer.model.VideoPopupRateType;
import com.tencent.liteav.demo.superplayer.model.entity.BaseVideoUrlsBean;
import com.tencent.liteav.demo.superplayer.model.utils.CloudPlayerMuteUtils;
import com.tencent.liteav.demo.superplayer.model.utils.DisplayUtil;
import com.tencent.liteav.demo.superplayer.ui.view.DanmaKuSwitch;
import com.utovr.player.UVMediaPlayer;
import com.utovr.player.UVMediaType;
import com.utovr.player.UVPlayerCallBack;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Leans on BasePlayerFragment for the player view and its accessors (getMLivePlayer, setMPlayUrl,
 * getMPlayUrl, initPlayer, getDanmaKuHelper). Most methods here read state that initView fills
 * from the arguments, so they assume initView has already run.
 */
public class VerVideoFragment extends BasePlayerFragment {
    /**
     * The only message the voice handler handles. getLayoutView posts it first, each delivery
     * posts it again 1000 ms later, and onDestroyView removes any pending copy.
     */
    private static final int MESSAGE_CHECK_VOICE = 0;
    @BindView(R.id.news_live_lay_root_imgId)
    ImageView bgImageView;
    @BindView(R.id.fm_background)
    ImageView fmBgImageView;
    @BindView(R.id.inner_link_imgId)
    ImageView innerLinkImageView;
    @BindView(R.id.interactive_imgId)
    ImageView interactiveImageView;
    @BindView(R.id.lottery_imgId)
    ImageView lotteryImageView;
    @BindView(R.id.vote_imgId)
    ImageView voteImageView;
    @BindView(R.id.inner_shoot_imgId)
    ImageView shootImageView;
    /**
     * The retry view. removePlayer decides whether it shows, playVideo hides it, and a click on it
     * runs postPlayLine again through onViewClicked.
     */
    @BindView(com.soldemex.trafficsound.R.id.view_jky_player_tv_continue)
    TextView retry;
    @BindView(R.id.inner_survey_imgId)
    ImageView mSurveyImageView;
    @BindView(R.id.live_video_image)
    ImageView liveVideoImage;
    @BindView(R.id.live_play_video)
    FrameLayout livePlayVideo;
    @BindView(R.id.fragment_news_live_draglayoutId)
    DraggableFrameLayout dragLayout;
    @BindView(R.id.integral_container)
    FrameLayout integralCountContainer;
    /**
     * Overlay shown after a single tap pauses the player. It is hidden again on resume, or when
     * the configuration turns to non-landscape.
     */
    @BindView(com.soldemex.trafficsound.R.id.middle_app_video_play)
    View middlePauseView;
    @BindView(R.id.vr_living_play_tools)
    View vr_living_play_tools;
    /**
     * Looked up only in the VR branch of getLayoutView, so it stays null on the normal path. It is
     * visible while the VR player is paused.
     */
    ImageView playOrPause;
    RelativeLayout liveVrPlayVideo;
    /**
     * Created only on the VR path; the progress callback checks it for null because it is assigned
     * after UVMediaPlayer is built.
     */
    VrLivingController mVRLivingController;
    private String mTrailerStreamUrl;
    private String mBackGroundUrl;
    private String mVr;
    /**
     * The page-level status string. "0" means the trailer URL is played and the integral container
     * is hidden, and "1" enables the survey request in playVideo.
     */
    private String mLiveStatus;
    private String mCurStreamId;
    /**
     * Index into mStreamData for the line being shown; also the key into
     * errorLiveLineRecordCountMap.
     */
    private int currChannel = 0;
    /**
     * Keeps the first selected line, so refreshFrament can write it back as "select_line" and
     * initView returns to that same line.
     */
    private int mFirstSelectLine = 0;
    private String mThumb;
    private LiveMoreLinesItem.DataBean.MoreLinesListBean mCurrLineItem;
    /**
     * 1 when the fragment comes from newInstance and 2 after refreshFrament, with 2 as the read
     * default. In playVideo the value 2 turns danmaku off by default in window mode.
     */
    private int mDanmaKuSwitchFlag;

    /**
     * Returns the custom stream id of the current line as initView computed it; the result is ""
     * when the line list, the index or the id was missing.
     */
    public String getCurStreamId() {
        return mCurStreamId;
    }

    /**
     * Null until initView (VR path), postPlayLine or one of the shot callbacks has assigned it
     * from mStreamData.
     */
    public LiveMoreLinesItem.DataBean.MoreLinesListBean getCurrLineItem() {
        return mCurrLineItem;
    }

    private String mCommentListUrl;
    /**
     * Line list taken from the "stream_data" argument; every playback path indexes it with
     * currChannel.
     */
    private List<LiveMoreLinesItem.DataBean.MoreLinesListBean> mStreamData;
    private List<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean> mIconUrlList;
    private SeekBar skTime;
    private TextView tvTime, tvCurTime;
    private ToggleButton tbtnPlayPause;

    FrameLayout videoContainer;

    @BindView(R.id.activity_play_tip)
    ImageView mMobilePlayTip;
    /**
     * Holds the landscape URL last passed to playLandScape.
     */
    private String mLiveStreamFullScreenLandSpace;
    private VInteractCommentFragment mInteractCommentFragment;
    private VInteractCommentFragment.GetCommentListListener mGetCommentListListener;
    InteractiveDialogFragment interactiveDialogFragment;
    LotteryDialogFragment lotteryDialogFragment;
    VoteDialogFragment2 voteDialogFragment;
    VideoShotDialogFragment videoShotDialogFragment;
    private String mHasMall;
    /**
     * Fetched lazily in getLayoutView; the volume-polling handler reads it on each tick.
     */
    private AudioManager audioManager;

    ImageView mVoice;

    /**
     * Builds the argument bundle that initView reads. It reads getMoreLinesList().get(0) and
     * get(line), so the list must be non-empty and line must be a valid index, or an
     * IndexOutOfBoundsException is thrown.
     */
    public static VerVideoFragment newInstance(LiveMoreLinesItem dataBean, int line, boolean mHasBg) {
        VerVideoFragment fragment = new VerVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", dataBean.getData().getLiveNewsDetail().getBroadcastId());
        // The VR flag always comes from the first line, whichever line is selected.
        bundle.putString("vr", dataBean.getData().getMoreLinesList().get(0).getEnabledVR());
        if (dataBean.getData().getLiveNewsDetail().getLiveBackgroundUrl() != null) {
            bundle.putString("backgroundUrl", dataBean.getData().getLiveNewsDetail().getLiveBackgroundUrl().getAndroid());
        }
        bundle.putString("url", dataBean.getData().getLiveNewsDetail().getBroadcastId());
        bundle.putString("thumb", dataBean.getData().getLiveNewsDetail().getThumbnail());
        bundle.putString("title", dataBean.getData().getLiveNewsDetail().getTitle());
        bundle.putString("allowComment", dataBean.getData().getLiveNewsDetail().getAllowComment());
        bundle.putString("barrage", dataBean.getData().getLiveNewsDetail().getBarrage());
        if (dataBean.getData().getMoreLinesList().get(line).getLastPlayPosition() > 0) {
            bundle.putString("lastPlayPosition", line + "-" + dataBean.getData().getMoreLinesList().get(line).getLastPlayPosition());
        } else {
            bundle.putString("lastPlayPosition", "0");
        }
        // newInstance marks 1 here, while refreshFrament writes 2. That changes how playVideo
        // picks the danmaku switch state.
        bundle.putInt("danmaKuSwitchFlag", 1);
        bundle.putString("live_status", dataBean.getData().getLiveNewsDetail().getLiveStatus());
        bundle.putString("trailerStreamUrl", dataBean.getData().getLiveNewsDetail().getTrailerStreamUrl());
        // The cast needs the runtime list objects to be Serializable; otherwise putSerializable
        // fails with a ClassCastException.
        bundle.putSerializable("stream_data", (Serializable) dataBean.getData().getMoreLinesList());
        bundle.putSerializable("iconUrlList", (Serializable) dataBean.getData().getLiveNewsDetail().getIconUrlList());
        bundle.putString("comment_list", dataBean.getData().getLiveNewsDetail().getCommentUuid());
        bundle.putInt("select_line", line);
        bundle.putString("hasMall", dataBean.getData().getLiveNewsDetail().getHasMall());
        bundle.putString("hasDownload", dataBean.getData().getLiveNewsDetail().getHasDownload());
        bundle.putString("mallLinkUrl", dataBean.getData().getLiveNewsDetail().getMallLinkUrl());
        bundle.putBoolean("hasBg", mHasBg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_vertical_news_live, container, false);
        setMLivePlayer(view.findViewById(R.id.live_video_player));
        liveVrPlayVideo = view.findViewById(R.id.live_vr_play_video);
        mVoice = view.findViewById(R.id.v_play_video_voice);
        if (audioManager == null) {
            audioManager = ((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE));
        }
        mVoice.setVisibility(View.VISIBLE);
        // The icon starts from the global mute flag, so it matches whatever another screen last
        // set.
        mVoice.setImageResource(SuperPlayerGlobalConfig.isIsMute() ? R.mipmap.v_livingroom_voice_m : R.mipmap.v_livingroom_voice);
        mVoice.setOnClickListener(view1 -> {
            ImageView iv = (ImageView) view1;
            // Asks for the opposite of the current global flag, then reads the flag again to pick
            // the icon, so the icon follows what muteVolume actually stored.
            CloudPlayerMuteUtils.muteVolume(audioManager, iv, !SuperPlayerGlobalConfig.isIsMute());
            mVoice.setImageResource(SuperPlayerGlobalConfig.isIsMute() ? R.mipmap.v_livingroom_voice_m : R.mipmap.v_livingroom_voice);
        });
        // Starts the one-second volume poll. The message is delivered later on the main looper,
        // after mVoice has been assigned above.
        mHandleVoice.sendEmptyMessage(MESSAGE_CHECK_VOICE);
        // Must run before any @BindView field below is used; bgImageView, fmBgImageView and
        // dragLayout are still null before this call.
        ButterKnife.bind(this, view);
        // Read with a "0" default here; initView reads it again without a default, and both places
        // compare with "1".equals, so a missing value counts as non-VR.
        mVr = getArguments().getString("vr", "0");
        mBackGroundUrl = getArguments().getString("backgroundUrl");
        fmBgImageView.setVisibility(View.GONE);
        bgImageView.setVisibility(View.VISIBLE);
        // The background view is shown only when a background URL was passed; otherwise it is
        // hidden.
        if (StringUtil.isNotEmpty(mBackGroundUrl)) {
            GlideUtil.loadImageNoHolder(getActivity(), mBackGroundUrl, bgImageView);
            bgImageView.setVisibility(View.VISIBLE);
        } else {
            bgImageView.setVisibility(View.GONE);
        }
        // VR branch: UVMediaPlayer draws into liveVrPlayVideo and the SuperPlayerView is not made
        // visible. initView later gives it an M3U8 source.
        if ("1".equals(mVr)) {
            liveVrPlayVideo.setVisibility(View.VISIBLE);
            mMediaplayer = new UVMediaPlayer(getActivity(),
                    liveVrPlayVideo, new UVPlayerCallBack() {
                @Override
                public void updateProgress(long pos) {
                    if (mVRLivingController != null)
                        mVRLivingController.updateCurrentPosition();
                }

                @Override
                public void createEnv() {
                }
            });
            playOrPause = view.findViewById(R.id.app_video_play1);
            mVRLivingController = new VrLivingController(view.getContext(), mMediaplayer, view);
            // A tap toggles play and pause only once the VR player reports it is initialised.
            // playOrPause is shown while paused and hidden while playing.
            liveVrPlayVideo.setOnClickListener(v -> {
                if (mMediaplayer.isInited()) {
                    if (!mMediaplayer.isPlaying()) {
                        playOrPause.setVisibility(View.GONE);
                        mMediaplayer.play();
                    } else {
                        playOrPause.setVisibility(View.VISIBLE);
                        mMediaplayer.pause();
                    }
                }
            });
        } else {
            // Normal branch: hides the VR surface, shows the SuperPlayerView and wires its
            // callbacks before initView starts a line.
            liveVrPlayVideo.setVisibility(View.GONE);
            getMLivePlayer().setVisibility(View.VISIBLE);
            initNormalPlay(view);
        }
        // Runs after the branch above because initView calls mMediaplayer.setSource on the VR
        // path, and on the normal path it relies on the callbacks installed by initNormalPlay.
        initView();
        Utils.setGrayModel(dragLayout);
        return view;
    }

    /**
     * Per-channel index of the URL group currently being tried in liveLineList. It is set to 0
     * when a line starts or is prepared, increased by onError, and cleared by postPlayLine.
     */
    Map<Integer, Integer> errorLiveLineRecordCountMap = new HashMap<>();
    /**
     * Ordered URL groups for the current live line: main, then backup, then each extra backup.
     * Each group holds quality variants, and only groups whose first URL is non-empty are kept.
     */
    List<List<BaseVideoUrlsBean>> liveLineList = new ArrayList<>();

    /**
     * Non-null only when "vr" is "1"; the lifecycle methods check mVr before they touch it.
     */
    private UVMediaPlayer mMediaplayer = null;
    /**
     * Stops playLandScape from registering the LeBo observer more than once per view.
     * onDestroyView clears it because the observer is tied to the view lifecycle.
     */
    private boolean mLeBoObserved;

    /**
     * Links the player's play state to the toggle button, looks up the seek and time views, and
     * installs the fullscreen and gesture callbacks. Any exception from that setup is swallowed,
     * so the toggle click listener after the try block is still set.
     */
    private void initNormalPlay(View view) {
        getMLivePlayer().setIPlayStatusChange(new SuperPlayerView.IPlayStatusChange() {
            @Override
            public void statusChange(boolean isPlaying) {
                // Checked means paused. This matches the click listener below, where a checked
                // button pauses the player and an unchecked one restarts it.
                if (isPlaying) {
                    tbtnPlayPause.setChecked(false);
                } else {
                    tbtnPlayPause.setChecked(true);
                }
            }

        });

        skTime = view.findViewById(R.id.video_tool_Seekbar);
        tvTime = view.findViewById(R.id.video_tool_tvTime);
        tvCurTime = view.findViewById(R.id.video_cur_tvTime);
        tbtnPlayPause = view.findViewById(R.id.video_tool_tbtnPlayPause);
        try {
            getPlayer().setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
                @Override
                public void onStartFullScreenPlay() {
                }

                // When fullscreen ends, casting is switched off and the current line is played
                // again, because playLandScape had replaced it with the landscape URL. The bottom
                // bar is collapsed and the voice button hidden again to restore the vertical look.
                @Override
                public void onStopFullScreenPlay() {
                    getPlayer().getmNormalPlayer().setLeBoCasting(false);
                    PlayLiveOrVodLine(mStreamData.get(currChannel));
                    getPlayer().getmNormalPlayer().findViewById(R.id.superplayer_ll_bottom).getLayoutParams().height = 0;
                    if (getMLivePlayer().findViewById(R.id.play_video_voice) != null) {
                        getMLivePlayer().findViewById(R.id.play_video_voice).setVisibility(View.GONE);
                    }
                }

                @Override
                public void onClickFloatCloseBtn() {
                }

                @Override
                public void onClickSmallReturnBtn() {

                }

                @Override
                public void onStartFloatWindowPlay() {

                }
            });
            // A height of 0 hides the player's bottom control bar in vertical mode; playLandScape
            // sets it back to 44dp for fullscreen.
            getPlayer().getmNormalPlayer().findViewById(R.id.superplayer_ll_bottom).getLayoutParams().height = 0;
            // Hands skTime to the player as its seek bar and supplies gesture callbacks for taps
            // and clear-screen drags.
            getPlayer().setVerticalLiveMode(skTime, new SuperPlayerView.OnGestureDetectorListener() {
                boolean mIsStartNormalDrag;
                float downX;

                @Override
                public void onSingleTapConfirmed() {
                    // Taps in fullscreen are ignored here, so they do not toggle pause.
                    if (getPlayer().getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                        return;
                    }
                    if (getPlayer().getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                        getPlayer().onPause();
                        middlePauseView.setVisibility(View.VISIBLE);
                    } else {
                        getPlayer().onResume();
                        middlePauseView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onClearScreenDown(MotionEvent e, boolean isStartNormalDrag) {
                    // Remembers whether the gesture started as a normal drag, and its starting X,
                    // for the touch-up check.
                    mIsStartNormalDrag = isStartNormalDrag;
                    downX = e.getX();
                }

                @Override
                public void onClearScreenTouchUp(MotionEvent e, int offsetTime, int offsetProgress) {
                    // Only gestures that did not start as a normal drag, on a visible player
                    // playing VER_VIDEO, can leave clear-screen mode. A horizontal move smaller
                    // than the touch slop is ignored; for example, with a slop of 24 px a 10 px
                    // move returns early.
                    if (!mIsStartNormalDrag) {
                        if (null != getActivity()
                                && null != getMLivePlayer() && getMLivePlayer().getVisibility() == View.VISIBLE
                                && getMLivePlayer().getPlaySource() == VideoSourceType.VER_VIDEO.getType()) {
                            if (Math.abs(e.getX() - downX) < ViewConfiguration.get(getActivity()).getScaledTouchSlop()) {
                                return;
                            }
                            if (mOnViewCreatedListener != null) {
                                mOnViewCreatedListener.exitClearScreen();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
        // The checked state has already flipped when this runs, so checked pauses and unchecked
        // restarts.
        tbtnPlayPause.setOnClickListener(v -> {
            if (((ToggleButton) v).isChecked()) {
                getMLivePlayer().onPause();
            } else {
                getMLivePlayer().reStart();
            }

        });
    }

    @Override
    public FrameLayout getPlayerRootView() {
        return livePlayVideo;
    }

    private VerVideoFragment.OnViewCreatedListener mOnViewCreatedListener;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mOnViewCreatedListener != null) {
            mOnViewCreatedListener.onViewCreated(view);
        }
        LiveEventBus
                .get("login_refresh_two_level", Object.class)
                .observe(this, (Observer<Object>) o -> {
                    try {
                        AppCompatActivity context = (AppCompatActivity) getActivity();
                        if (NewsApplication.isLogin() && getContext() != null && isAdded() && context != null) {
                            if (context.getLocalClassName().equals(NewsApplication.getPushUseTopActivity().getLocalClassName())) {
                                LiveRoomIntegralManager.getInstance().onResume(integralCountContainer, getActivity());
                            }
                        }
                    } catch (Exception e) {
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            if (lotteryDialogFragment != null && lotteryDialogFragment.isTag() && NewsApplication.isLogin()) {
                lotteryDialogFragment.show(getChildFragmentManager(), "LOTTERY_DIALOG");
            }
            if (mInteractCommentFragment != null) {
                mInteractCommentFragment.setUserVisibleHint(true);
            }
            if ("1".equals(mVr)) {
                mMediaplayer.onResume(getContext());
            }
            LiveRoomIntegralManager.getInstance().onResume(integralCountContainer, getActivity());
        } catch (Exception e) {
            Log.i("NewsLiveFragment","ee="+e.getMessage());
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the integral manager's onResume call in onResume.
        LiveRoomIntegralManager.getInstance().onStop(integralCountContainer, getActivity());
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        if (livePlayVideo != null && livePlayVideo.getVisibility() == View.VISIBLE) {
            super.setUserVisibleHint(isVisibleToUser);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        if (mInteractCommentFragment != null) {
            mInteractCommentFragment.setUserVisibleHint(false);
        }
        if ("1".equals(mVr)) {
            if (mMediaplayer != null) {
                mMediaplayer.onPause();
            }
        }
    }

    /**
     * Loads every argument into fields, and refreshFrament runs it again after new arguments
     * arrive. It then sets up the icons, thumbnail, comment child and danmaku, and starts either
     * the VR source or the normal line with its prepared and error callbacks.
     */
    private void initView() {
        mVr = getArguments().getString("vr");
        mThumb = getArguments().getString("thumb");
        mCommentListUrl = getArguments().getString("comment_list");
        mStreamData = (List<LiveMoreLinesItem.DataBean.MoreLinesListBean>) getArguments().getSerializable("stream_data");
        mIconUrlList = (List<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean>) getArguments().getSerializable("iconUrlList");
        mLiveStatus = getArguments().getString("live_status");
        mTrailerStreamUrl = getArguments().getString("trailerStreamUrl");
        // Both fields get the same selected line; mFirstSelectLine keeps it for refreshFrament.
        currChannel = mFirstSelectLine = getArguments().getInt("select_line", 0);
        mBarrage = getArguments().getString("barrage");
        isAllowComment = TextUtils.equals("1", getArguments().getString("allowComment"));
        mDanmaKuSwitchFlag = getArguments().getInt("danmaKuSwitchFlag", 2);
        mHasMall = getArguments().getString("hasMall");
        // The integral container is hidden when the page status is "0".
        integralCountContainer.setVisibility(TextUtils.equals("0", mLiveStatus) ? View.GONE : View.VISIBLE);
        initDragViewChild();
        // Gives "" when the list is null, the index is out of range or the id is null. It is
        // joined with the comment uuid to form the comment fragment's id.
        mCurStreamId = mStreamData != null && mStreamData.size() > currChannel && mStreamData.get(currChannel).getCustomStreamId() != null ? mStreamData.get(currChannel).getCustomStreamId() : "";
        if (mStreamData != null && mStreamData.size() > 0 && mStreamData.size() > currChannel) {
            setDragLayoutVisibility();
            // The placeholder image is the current line's first image when its URL is non-empty;
            // otherwise the page thumbnail is used.
            if (mStreamData.get(currChannel).getImages() != null && !mStreamData.get(currChannel).getImages().isEmpty() && !TextUtils.isEmpty(mStreamData.get(currChannel).getImages().get(0).getUrl())) {
                loadLiveVideoImage(mStreamData.get(currChannel).getImages().get(0).getUrl(), liveVideoImage);
            } else {
                loadLiveVideoImage(mThumb, liveVideoImage);
            }
        } else {
            loadLiveVideoImage(mThumb, liveVideoImage);
        }
        initInteractCommentFragment();
        initDanmaKu();
        // With a null or empty line list, no playback is started on either path.
        if (mStreamData != null && mStreamData.size() != 0) {
            if ("1".equals(mVr)) {
                mCurrLineItem = mStreamData.get(currChannel);
                // Picks the VR URL. Line status "2" uses the first playback URL and shows the
                // tools. Page status "0" uses the trailer URL only when it is non-empty, and
                // otherwise leaves the earlier play URL in place. Anything else uses the first
                // live URL and hides the tools.
                if (TextUtils.equals("2", mCurrLineItem.getLiveStatus())) {
                    vr_living_play_tools.setVisibility(View.VISIBLE);
                    setMPlayUrl(mCurrLineItem.getPlaybackUrl().get(0).getPlayUrl());
                } else if (TextUtils.equals("0", mLiveStatus)) {
                    if (StringUtil.isNotEmpty(mTrailerStreamUrl)) {
                        vr_living_play_tools.setVisibility(View.VISIBLE);
                        setMPlayUrl(mTrailerStreamUrl);
                    }
                } else {
                    vr_living_play_tools.setVisibility(View.GONE);
                    setMPlayUrl(mCurrLineItem.getLinePlayUrl().get(0).getPlayUrl());
                }
                mMediaplayer.setSource(UVMediaType.UVMEDIA_TYPE_M3U8, getMPlayUrl());
            } else {
                // Starts the normal line; the prepared and error callbacks below apply to every
                // later play on this player.
                postPlayLine();
                getMLivePlayer().onPrepared(() -> {
                    // If the page is not visible when the video is prepared, it is paused straight
                    // away.
                    if (!getUserVisibleHint()) {
                        getMLivePlayer().onPause();
                    }
                    if (mOnViewCreatedListener != null) {
                        mOnViewCreatedListener.onVideoPrepared(getView());
                    }
                    // Restores the saved position once, and only for on-demand playback. For
                    // example, "1-45000" gives arrays[1] = "45000", so seekTo(45) is called
                    // (milliseconds divided by 1000). The argument is then reset to "0" so later
                    // prepares do not seek again.
                    String lastPosition = getArguments().getString("lastPlayPosition");
                    if (lastPosition.contains("-")) {
                        String[] arrays = lastPosition.split("-");
                        int duration = Integer.parseInt(arrays[1]);
                        if (duration > 0 && !getMLivePlayer().isLive()) {
                            getMLivePlayer().seekTo((int) (duration / (float) 1000));
                            getArguments().putString("lastPlayPosition", "0");
                        }
                    }
                    // A successful prepare resets the counter, so the next error tries group 1
                    // again.
                    errorLiveLineRecordCountMap.put(currChannel, 0);
                });
                if(getMLivePlayer().findViewById(R.id.play_video_voice) != null){
                    getMLivePlayer().findViewById(R.id.play_video_voice).setVisibility(View.GONE);
                }
                // With page status "0", an error removes the player with no retry view. With line
                // status "2", it leaves fullscreen and removes the player with retry shown.
                // Otherwise it moves to the next URL group. For example, with three groups, the
                // first error plays group 1, the second plays group 2, and the third (count 3, not
                // less than size 3) calls removePlayer(true).
                getMLivePlayer().onError((i, s) -> {
                    if (TextUtils.equals("0", mLiveStatus)) {
                        removePlayer(false);
                        return;
                    } else {
                        if (TextUtils.equals("2", mStreamData.get(currChannel).getLiveStatus())) {
                            if (getMLivePlayer() != null && getMLivePlayer().getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                                getMLivePlayer().switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                            }
                            removePlayer(true);
                            return;
                        }
                        // No count means no line has been started or prepared since postPlayLine
                        // cleared the map, so the error is ignored.
                        if (!errorLiveLineRecordCountMap.containsKey(currChannel)) {
                            return;
                        }
                        int errorCount = errorLiveLineRecordCountMap.get(currChannel);
                        ++errorCount;
                        errorLiveLineRecordCountMap.put(currChannel, errorCount);
                        if (liveLineList.size() > 0 && liveLineList.size() > errorCount
                                && liveLineList.get(errorCount).size() > 0
                                && StringUtil.isNotEmpty(liveLineList.get(errorCount).get(0).getPlayUrl())
                        ) {
                            // The next group becomes the quality list, and its first URL is the
                            // play URL.
                            VideoPopupRateType rateType = new VideoPopupRateType(getActivity(), liveLineList.get(errorCount));
                            setMPlayUrl(liveLineList.get(errorCount).get(0).getPlayUrl());
                            playVideo("1", getSuperPlayerModel(rateType));
                        } else {
                            removePlayer(true);
                        }
                    }
                });
            }
        }
    }

    /**
     * Loads the placeholder with full disk caching. When the image is ready, it is pushed down if
     * it is wider than tall and relatively flatter than the fragment view. For example, a
     * 1080x1920 view with a 1280x720 image gives an image height of 607, so topMargin = (1920 -
     * 607) * 0.4 = 525.
     */
    private void loadLiveVideoImage(String url, ImageView liveVideoImage) {
        Glide.with(getActivity()).load(url).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        // Returning false lets Glide handle the failure itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        try {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) liveVideoImage.getLayoutParams();
                            float imgScale = drawable.getIntrinsicHeight() * 1f / drawable.getIntrinsicWidth();
                            // Needs getView to be non-null; if not, the exception is swallowed
                            // below and no margin is applied.
                            float scale = getView().getHeight() * 1f / getView().getWidth();
                            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                            if (scale > imgScale && imgScale < 1) {
                                int viewHeight = getView().getHeight();
                                int width = DisplayUtil.getScreenWidth(getContext());
                                int imgHeight = (int) (width * (drawable.getIntrinsicHeight() * 1f / drawable.getIntrinsicWidth() * 1f));
                                if (viewHeight > imgHeight) {
                                    params.topMargin = (int) ((viewHeight - imgHeight) * 0.4f);
                                    params.gravity = Gravity.TOP;
                                }
                            } else {
                                params.topMargin = 0;
                            }
                            liveVideoImage.setLayoutParams(params);
                        } catch (Exception e) {
                        }
                        // false lets Glide still put the drawable into the target after the layout
                        // change.
                        return false;
                    }
                })
                .into(liveVideoImage);
    }

    /**
     * True unless initView reads an "allowComment" argument that is not "1"; it is passed to the
     * comment child when that child is created.
     */
    boolean isAllowComment = true;

    /**
     * Reuses a comment child already found under its tag, otherwise builds one through ARouter
     * with id = comment uuid + stream id and the current line's hosts. It then replaces the
     * container each time it runs. commitAllowingStateLoss lets this run even after state has been
     * saved, for example from refreshFrament.
     */
    private void initInteractCommentFragment() {
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag("VInteractCommentFragment") != null) {
            mInteractCommentFragment = (VInteractCommentFragment) fm.findFragmentByTag("VInteractCommentFragment");
        }
        if (mInteractCommentFragment == null) {
            mInteractCommentFragment = (VInteractCommentFragment) ARouter.getInstance().build("/news/v_interact_comment_fragment")
                    .withString("id", mCommentListUrl + mCurStreamId)
                    .withBoolean("is_boolead", true)
                    .withBoolean("set_live_backgroud", true)
                    .withBoolean("set_live_vertical", true)
                    .withBoolean("isAllowComment", isAllowComment)
                    .withSerializable("data", mStreamData != null && mStreamData.size() != 0 && mStreamData.size() > currChannel ? (ArrayList) mStreamData.get(currChannel).getLiveStreamHosts() : null).navigation();
            // The listener is attached only to a newly built child, not to one found by tag.
            mInteractCommentFragment.setmGetCommentListListener(mGetCommentListListener);
        }
        fm.beginTransaction().replace(R.id.interactCommentContainer, mInteractCommentFragment, "VInteractCommentFragment").commitAllowingStateLoss();
    }

    private String mBarrage;

    /**
     * Entry point for normal playback and for the retry view. It clears the error counts and picks
     * the current line. With page status "0" it plays the trailer 300 ms later through the player
     * view; otherwise it plays the current line, or removes the player when there is nothing to
     * play.
     */
    private void postPlayLine() {
        errorLiveLineRecordCountMap.clear();
        if (mStreamData != null && mStreamData.size() > currChannel) {
            mCurrLineItem = mStreamData.get(currChannel);
        }
        if (TextUtils.equals("0", mLiveStatus)) {
            if (StringUtil.isNotEmpty(mTrailerStreamUrl)) {

                super.initPlayer(true);
                getPlayer().postDelayed(() -> {
                    setMPlayUrl(mTrailerStreamUrl);
                    livePlayVideo.setVisibility(View.VISIBLE);
                    if (getPlayer().getVisibility() != View.VISIBLE) {
                        getPlayer().setVisibility(View.VISIBLE);
                    }
                    playVideo("1", null);
                }, 300);
            } else {
                removePlayer(false);
            }
        } else {
            if (mStreamData == null || mStreamData.size() <= 0) {
                removePlayer(false);
            } else {
                super.initPlayer(true);
                PlayLiveOrVodLine(mStreamData.get(currChannel));
            }
        }
    }

    /**
     * Shows the drag layout, locked to vertical moves. The variable empty is true when an entry's
     * URL is non-empty, so each known icon is visible only with a URL. Icons with no entry keep
     * their layout visibility.
     */
    public void setDragLayoutVisibility() {
        if (mIconUrlList == null) {
            return;
        }
        dragLayout.setVisibility(View.VISIBLE);
        dragLayout.setJustVertical(true);
        for (LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean iconUrlListBean : mIconUrlList) {
            boolean empty = StringUtil.isNotEmpty(iconUrlListBean.getUrl());
            switch (iconUrlListBean.getType()) {
                case "INTERACTIVE":
                    interactiveImageView.setVisibility(empty ? View.VISIBLE : View.GONE);
                    break;
                case "INNER_BLANK":
                    innerLinkImageView.setVisibility(empty ? View.VISIBLE : View.GONE);
                    break;
                case "VOTE":
                    voteImageView.setVisibility(empty ? View.VISIBLE : View.GONE);
                    break;
                case "LOTTERY":
                    lotteryImageView.setVisibility(empty ? View.VISIBLE : View.GONE);
                    break;
                case "INTER_CAMERA":
                    shootImageView.setVisibility(empty ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    }

    /**
     * Returns the first entry of the given type, or a new empty bean, so callers can call
     * isNeedLogin and getUrl without a null check.
     */
    private LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean getIconUrlItem(String interactiveType) {
        if (mIconUrlList == null) {
            return new LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean();
        }
        for (LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean iconUrlListBean : mIconUrlList
        ) {
            if (TextUtils.equals(interactiveType, iconUrlListBean.getType())) {
                return iconUrlListBean;
            }
        }
        return new LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean();
    }

    /**
     * Sets click handlers for the five icons; each one sends users to login when the entry needs a
     * login they lack. It also places the video-shot fragment into the activity's container and
     * loads the icon images.
     */
    private void initDragViewChild() {
        innerLinkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIconUrlList == null) {
                    return;
                }
                LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean innerLink = getIconUrlItem("INNER_BLANK");
                if (innerLink.isNeedLogin() && !NewsApplication.isLogin()) {
                    OneKeyLoginActivity.start();
                    return;
                }
                String urlForH5 = innerLink.getUrl();
                UrlUtil.decodeUrl(getActivity(), urlForH5);
            }
        });

        interactiveImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIconUrlList == null) {
                    return;
                }
                LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean interActive = getIconUrlItem("INTERACTIVE");
                if (interActive.isNeedLogin() && !NewsApplication.isLogin()) {
                    OneKeyLoginActivity.start();
                    return;
                }
                String urlForH5 = interActive.getUrl();
                // Adds '&' or '?' depending on whether a query already exists, then
                // "&nickName=..." if no nickName is present; for example "page" becomes
                // "page?&nickName=Name". The dialog is built on the first click only, so later
                // clicks reuse that first URL.
                StringBuilder builder = new StringBuilder(urlForH5).append(new StringBuilder(urlForH5).toString().contains("?") ? '&' : '?');
                if (!urlForH5.contains("nickName=") && NewsApplication.getUser_info() != null) {
                    builder.append("&nickName=").append(NewsApplication.getUser_info().getNickName());
                }
                if (interactiveDialogFragment == null) {
                    interactiveDialogFragment = (InteractiveDialogFragment) ARouter.getInstance().build("/news/interactive_web_fragment").withString("url", builder.toString()).navigation();
                }
                interactiveDialogFragment.show(getChildFragmentManager(), "INTERACTIVE_DIALOG");
            }
        });
        lotteryImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIconUrlList == null) {
                    return;
                }
                LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean lottery = getIconUrlItem("LOTTERY");
                String urlForH5 = lottery.getUrl();
                if (StringUtil.isNotEmpty(urlForH5)) {
                    // A URL containing "_blank" is opened through UrlUtil.decodeUrl instead of the
                    // dialog, and this check comes before the login check.
                    if (urlForH5.contains("_blank")) {
                        UrlUtil.decodeUrl(getActivity(), urlForH5);
                        return;
                    }
                }
                if (lottery.isNeedLogin() && !NewsApplication.isLogin()) {
                    OneKeyLoginActivity.start();
                    return;
                }
                if (lotteryDialogFragment == null) {
                    lotteryDialogFragment = (LotteryDialogFragment) ARouter.getInstance().build("/news/lottery_web_fragment").withString("url", urlForH5).navigation();
                }
                // Marks the dialog so onResume shows it again while the user is logged in.
                lotteryDialogFragment.setTag(true);
                lotteryDialogFragment.show(getChildFragmentManager(), "LOTTERY_DIALOG");
            }
        });
        voteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIconUrlList == null) {
                    return;
                }
                LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean vote = getIconUrlItem("VOTE");
                if (vote.isNeedLogin() && !NewsApplication.isLogin()) {
                    OneKeyLoginActivity.start();
                    return;
                }
                String voteUrl = vote.getUrl();
                if (StringUtil.isNotEmpty(voteUrl)) {
                    // As with the lottery, a "_blank" vote URL is opened directly; here the login
                    // check runs first.
                    if (voteUrl.contains("_blank")) {
                        UrlUtil.decodeUrl(getActivity(), voteUrl);
                        return;
                    }
                }
                if (voteDialogFragment == null) {
                    voteDialogFragment = (VoteDialogFragment2) ARouter.getInstance().build("/news/vote_web_fragment").withString("url", voteUrl).navigation();
                }
                // The vote dialog is shown inside vote_dialog_containerId, not as a separate
                // window.
                voteDialogFragment.show(R.id.vote_dialog_containerId, getChildFragmentManager(), "vote_dialog_fragment");
            }
        });
        // The INTER_CAMERA entry's info is passed as the shot fragment's name.
        LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean fragmentWithId = getIconUrlItem("INTER_CAMERA");
        videoContainer = getActivity().findViewById(R.id.video_containerId);
        // place the shot container below the 16:9 player area, the title bar and the status bar
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Sum of 45dp, the height of a 16:9 area at screen width, and the status bar. For example,
        // at density 3 with a width of 1080 and a 72 px bar: 135 + 607 + 72 = 814.
        lp.topMargin = com.fenmevik.chinabluenews.utils.dialog.DisplayUtil.dip2px(getActivity(), 45) + ScreenUtils.getScreenWidth(getActivity()) * 9 / 16 + StatusBarUtil.getStatusBarHeight(getActivity());
        videoContainer.setLayoutParams(lp);
        // Created once per fragment instance and added to the activity's fragment manager under
        // the tag "comment", not to the child fragment manager.
        if (videoShotDialogFragment == null) {
            videoShotDialogFragment = (VideoShotDialogFragment) ARouter.getInstance().build("/news/video_shot_fragment").withInt("data", 0).withString("name", fragmentWithId.getInfo()).navigation();
            FragmentManager fm2 = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fm2.beginTransaction();
            transaction.replace(R.id.video_containerId, videoShotDialogFragment, "comment");
            transaction.commitAllowingStateLoss();
        }
        videoShotDialogFragment.setOnShootListener(new VideoShotDialogFragment.OnShootListener() {
            @Override
            public void onShoot() {
                // An empty player root means the player was removed, so null is sent in place of a
                // snapshot.
                if (getPlayerRootView() != null && getPlayerRootView().getChildCount() == 0) {
                    if (videoShotDialogFragment != null && getActivity() != null && !getActivity().isDestroyed()) {
                        videoShotDialogFragment.sendBitmap(null);
                    }
                    return;
                }

                if (getPlayer() != null) {
                    // The snapshot arrives asynchronously, so the activity is checked again before
                    // the bitmap is delivered.
                    getPlayer().snapshot(bitmap -> {
                        if (videoShotDialogFragment != null && getActivity() != null && !getActivity().isDestroyed()) {
                            videoShotDialogFragment.sendBitmap(bitmap);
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
                // Puts the encoded upload URL into the camera entry's URL as the "image" parameter
                // and opens it as a blank web page.
                String urlFor = getIconUrlItem("INTER_CAMERA").getUrl();
                DispatchActivity.launchToWebActivity(StringUtil.replaceOrAddParam(urlFor, "image", Uri.encode(url)), getActivity(), "blank_h5");
            }

            @Override
            public void onDismiss() {
                // Replays the line only while visible, with a page status other than "0", a valid
                // index, a line status other than "2" and at least one extra backup group.
                // PlayLiveOrVodLine drops the main and backup groups while the shot fragment
                // reports showing, and this call rebuilds the list once it closes.
                if (getActivity() == null || getActivity().isDestroyed() || !getUserVisibleHint() || TextUtils.equals("0", mLiveStatus) || mStreamData == null || mStreamData.size() <= currChannel) {
                    return;
                }
                mCurrLineItem = mStreamData.get(currChannel);
                if (TextUtils.equals("2", mCurrLineItem.getLiveStatus())) {
                    return;
                }
                if (mCurrLineItem.getLinePlayBackupExtUrl() == null || mCurrLineItem.getLinePlayBackupExtUrl().size() <= 0) {
                    return;
                }
                PlayLiveOrVodLine(mCurrLineItem);
            }
        });
        shootImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIconUrlList == null) {
                    return;
                }
                if (getIconUrlItem("INTER_CAMERA").isNeedLogin() && !NewsApplication.isLogin()) {
                    OneKeyLoginActivity.start();
                    return;
                }
                // Shown before the replay below, so PlayLiveOrVodLine sees it as showing and
                // builds the list from the extra backup groups only.
                videoShotDialogFragment.show();
                if (TextUtils.equals("0", mLiveStatus) || mStreamData == null || mStreamData.size() <= currChannel) {
                    return;
                }
                mCurrLineItem = mStreamData.get(currChannel);
                if (TextUtils.equals("2", mCurrLineItem.getLiveStatus())) {
                    return;
                }
                if (mCurrLineItem.getLinePlayBackupExtUrl() == null || mCurrLineItem.getLinePlayBackupExtUrl().size() <= 0) {
                    return;
                }
                PlayLiveOrVodLine(mCurrLineItem);
            }
        });
        // Icon images are loaded only for entries with a non-empty URL, matching the visibility
        // rule in setDragLayoutVisibility.
        if (mIconUrlList == null) {
            return;
        }
        for (LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean iconUrlListBean : mIconUrlList
        ) {
            if (StringUtil.isEmpty(iconUrlListBean.getUrl())) {
                continue;
            }
            switch (iconUrlListBean.getType()) {
                case "INNER_BLANK":
                    GlideUtil.loadImage(getActivity(), iconUrlListBean.getIcon(), innerLinkImageView);
                    break;
                case "INTERACTIVE":
                    GlideUtil.loadImage(getActivity(), iconUrlListBean.getIcon(), interactiveImageView);
                    break;
                case "VOTE":

                    GlideUtil.loadImage(getActivity(), iconUrlListBean.getIcon(), voteImageView);
                    break;
                case "LOTTERY":
                    GlideUtil.loadImage(getActivity(), iconUrlListBean.getIcon(), lotteryImageView);
                    break;
                case "INTER_CAMERA":
                    GlideUtil.loadImage(getActivity(), iconUrlListBean.getIcon(), shootImageView);
                    break;
            }
        }
    }

    /**
     * Pauses, releases and hides the player and empties its root. Retry stays hidden for page
     * status "0" or when show is false. With a valid line it is also hidden when no URL groups
     * were collected and the line status is "1".
     */
    public void removePlayer(boolean show) {
        if (!getUserVisibleHint()) {
            if (AppPlayerManager.NEED_SHOW) {
            }
        }
        if (getPlayer().isPlaying()) {
            getPlayer().onPause();
        }
        getPlayer().releasePlayer();
        getPlayer().setVisibility(View.INVISIBLE);
        if (getPlayerRootView() != null) {
            getPlayerRootView().removeAllViews();
        }

        if (mStreamData == null || mStreamData.size() == 0 || mStreamData.size() <= currChannel) {
            retry.setVisibility(TextUtils.equals("0", mLiveStatus) ? View.GONE : (show ? View.VISIBLE : View.GONE));
        } else {
            retry.setVisibility(TextUtils.equals("0", mLiveStatus) || (liveLineList.size() == 0 && TextUtils.equals("1", mStreamData.get(currChannel).getLiveStatus())) || !show ? View.GONE : View.VISIBLE);
        }
    }

    public void refreshCommentList() {
        if (mInteractCommentFragment != null) {
            mInteractCommentFragment.doRefresh();
        }
    }

    /**
     * Overwrites the arguments with the new item, keeps the first selected line and sets the
     * danmaku flag to 2. It does not touch vr, thumb, iconUrlList, allowComment or
     * lastPlayPosition, so initView reuses their old values. Without a view, only the bundle
     * changes, and getLayoutView reads it later.
     */
    public void refreshFrament(LiveMoreLinesItem item) {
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLeBoObserved = false;
        if (mHandleVoice != null) {
            mHandleVoice.removeMessages(MESSAGE_CHECK_VOICE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick({R.id.view_jky_player_tv_continue})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.view_jky_player_tv_continue) {
            postPlayLine();
        }

    }

    /**
     * Same object as getMLivePlayer; both names are used in this class.
     */
    public SuperPlayerView getPlayer() {
        return getMLivePlayer();
    }

    // polls the music stream volume every second to keep the mute state and icon in sync
    private Handler mHandleVoice = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_CHECK_VOICE:
                    Message message = obtainMessage(MESSAGE_CHECK_VOICE);
                    if (message == null) {
                        message = new Message();
                        message.what = MESSAGE_CHECK_VOICE;
                    }
                    sendMessageDelayed(message, 1000);
                    int currV = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    if (currV > 0) {
                        SuperPlayerGlobalConfig.setIsMute(false);
                    }
                    if (currV <= 0) {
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

    /**
     * Plays the given URL as VER_VIDEO in landscape fullscreen, with casting, a title, a 44dp
     * bottom bar and the voice button. Leaving fullscreen goes through onStopFullScreenPlay, which
     * plays the line again. The LeBo observer is registered once per view and toggles pause or
     * start when the event is false.
     */
    public void playLandScape(String liveStreamFullScreenLandSpace) {
        mLiveStreamFullScreenLandSpace = liveStreamFullScreenLandSpace;
        if (getMLivePlayer() != null) {
            getMLivePlayer().setNeedLeBoPush(getActivity().getSupportFragmentManager(), mLiveStreamFullScreenLandSpace);
            getMLivePlayer().setPlayingTitle(getArguments().getString("title"));
            getPlayer().getmNormalPlayer().findViewById(R.id.superplayer_ll_bottom).getLayoutParams().height = com.fenmevik.chinabluenews.utils.dialog.DisplayUtil.dip2px(getContext(), 44);
            SuperPlayerModel model = new SuperPlayerModel();
            model.url = mLiveStreamFullScreenLandSpace;
            model.playSource = VideoSourceType.VER_VIDEO.getType();
            getMLivePlayer().playWithModel(model);
            if(getMLivePlayer().findViewById(R.id.play_video_voice) != null){
                getMLivePlayer().findViewById(R.id.play_video_voice).setVisibility(View.VISIBLE);
            }
            getMLivePlayer().forceRotateScreenToLand();
            getMLivePlayer().getmNormalPlayer().getIvFullScreen().performClick();
            if (!mLeBoObserved) {
                mLeBoObserved = true;
                LiveEventBus.get("LiveEvent_LeBo", Boolean.class).observe(getViewLifecycleOwner(), aBoolean -> {
                    if (!aBoolean) {
                        getMLivePlayer().doPauseOrStart();
                    }
                });
            }
        }
    }


    /**
     * Shows the player, points danmaku at this line, then plays either the on-demand playback URLs
     * (line status "2") or the first live URL group. For example, a main group [HD, SD], no
     * backup, and extra groups [[A], [""]] give liveLineList = [[HD, SD], [A]], and HD is played
     * with the error count at 0.
     */
    private void PlayLiveOrVodLine(LiveMoreLinesItem.DataBean.MoreLinesListBean item) {
        livePlayVideo.setVisibility(View.VISIBLE);
        if (getPlayer().getVisibility() != View.VISIBLE) {
            getPlayer().setVisibility(View.VISIBLE);
        }
        // The danmaku comment id is built the same way as the comment child's id: comment uuid +
        // stream id.
        getDanmaKuHelper().getDataController().setCommentId(mCommentListUrl + item.getCustomStreamId());

        if (TextUtils.equals("2", item.getLiveStatus())) {
            VideoPopupRateType typeList = new VideoPopupRateType(getActivity(), item.getPlaybackUrl());
            if (item.getPlaybackUrl() != null && item.getPlaybackUrl().size() > 0 && StringUtil.isNotEmpty(item.getPlaybackUrl().get(0).getPlayUrl())) {
                setMPlayUrl(item.getPlaybackUrl().get(0).getPlayUrl());
                // Type "0" marks the playback as non-live, so playVideo shows the on-demand tools.
                playVideo("0", getSuperPlayerModel(typeList));
            } else {
                removePlayer(false);
            }
            return;
        } else {
            // While the shot fragment is showing, the main and backup groups are skipped and only
            // the extra groups are collected.
            boolean showing = false;
            if (videoShotDialogFragment != null) {
                showing = videoShotDialogFragment.isShowing();
            }
            // Cleared before being rebuilt, so onError never steps into groups from an earlier
            // line.
            liveLineList.clear();
            if (item.getLinePlayUrl() != null && item.getLinePlayUrl().size() > 0 && !showing) {
                List mainUrls = new ArrayList();
                mainUrls.addAll(item.getLinePlayUrl());
                if (mainUrls.size() > 0 && StringUtil.isNotEmpty(((BaseVideoUrlsBean) mainUrls.get(0)).getPlayUrl())) {
                    liveLineList.add(mainUrls);
                }
            }
            if (item.getLinePlayBackupUrl() != null && item.getLinePlayBackupUrl().size() > 0 && !showing) {
                List backupUrls = new ArrayList();
                backupUrls.addAll(item.getLinePlayBackupUrl());
                if (backupUrls.size() > 0 && StringUtil.isNotEmpty(((BaseVideoUrlsBean) backupUrls.get(0)).getPlayUrl())) {
                    liveLineList.add(backupUrls);
                }
            }
            for (int i = 0; item.getLinePlayBackupExtUrl() != null && i < item.getLinePlayBackupExtUrl().size(); i++) {
                List extUrls = new ArrayList();
                extUrls.addAll(item.getLinePlayBackupExtUrl().get(i));
                if (extUrls.size() > 0 && StringUtil.isNotEmpty(((BaseVideoUrlsBean) extUrls.get(0)).getPlayUrl())) {
                    liveLineList.add(extUrls);
                }
            }
        }

        if (liveLineList.size() > 0) {
            if (liveLineList.get(0).size() > 0) {
                VideoPopupRateType typeList = new VideoPopupRateType(getActivity(), liveLineList.get(0));
                setMPlayUrl(liveLineList.get(0).get(0).getPlayUrl());
                // Starts the error counter for this channel; onError ignores errors for channels
                // that have no entry.
                errorLiveLineRecordCountMap.put(currChannel, 0);
                playVideo("1", getSuperPlayerModel(typeList));
            } else {
                removePlayer(false);
            }
        } else {
            removePlayer(false);
        }
    }

    /**
     * Type "1" plays as live, anything else as on-demand with the tools shown. A null model is
     * replaced by one holding only the current play URL. The play source is the announce type when
     * the page status is "0". Danmaku is set up unless the barrage argument is "0".
     */
    private void playVideo(String type, SuperPlayerModel superPlayerModel) {
        if (TextUtils.equals("0", mLiveStatus)) {
            getDanmaKuHelper().getDataController().setCommentId(mCommentListUrl);
        }
        // setLive must come before the isLive check below.
        getMLivePlayer().setLive(type.equals("1"));
        if (!getMLivePlayer().isLive()) {
            vr_living_play_tools.setVisibility(View.VISIBLE);
        }
        if (getMLivePlayer().getVisibility() != View.VISIBLE) {
            getMLivePlayer().setVisibility(View.VISIBLE);
        }
        if (superPlayerModel == null) {
            superPlayerModel = new SuperPlayerModel();
            superPlayerModel.url = getMPlayUrl();
        }
        retry.setVisibility(View.GONE);
        if (TextUtils.equals("0", mLiveStatus)) {
            superPlayerModel.playSource = VideoSourceType.NEWS_LIVE_ANNOUNCE.getType();
        } else {
            superPlayerModel.playSource = VideoSourceType.VER_VIDEO.getType();
        }
        getMLivePlayer().playWithModel(superPlayerModel);

        if (TextUtils.equals("1", mLiveStatus)) {
            new SurveyInfoUtils(getActivity(), pubId, mSurveyImageView, dragLayout, "VerVideoFragment").getSurveyInfo();
        }
        if (TextUtils.equals("0", mBarrage)) {
            return;
        }
        initDanmaKu();
        // The danmaku switch gets the flag value only for live play; on-demand passes 0.
        getMLivePlayer().controlDanmakuSwitchShow(TextUtils.equals("1", type) ? mDanmaKuSwitchFlag : 0);
        // isPlayFull is true in WINDOW mode. Together with flag 2 it turns danmaku off whatever
        // the switch shows.
        boolean isPlayFull = getMLivePlayer().getPlayerMode() == SuperPlayerDef.PlayerMode.WINDOW;
        boolean defaultOpenDanmaKu = getMLivePlayer().getDanmakuSwitch().getCheckStatus();
        if (mDanmaKuSwitchFlag == 2 && isPlayFull) {
            defaultOpenDanmaKu = false;
        }
        getDanmaKuHelper().setDanmakuRunning(defaultOpenDanmaKu);
        // Later changes of the switch start or stop danmaku directly.
        getMLivePlayer().getDanmakuSwitch().setOnCheckedChangeListener(new DanmaKuSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(DanmaKuSwitch dks, boolean isChecked) {
                getDanmaKuHelper().setDanmakuRunning(isChecked);
            }
        });
    }

    public void setGetCommentListListener(VInteractCommentFragment.GetCommentListListener getCommentListListener) {
        mGetCommentListListener = getCommentListListener;
    }

    public void setOnViewCreatedListenner(VerVideoFragment.OnViewCreatedListener onViewCreatedListener) {
        mOnViewCreatedListener = onViewCreatedListener;
    }

    /**
     * Uses reflection to read TabLayout's private "slidingTabIndicator" strip, then gives every
     * tab equal weight and dip-based side margins. If the field is missing, the null field fails
     * inside the second try, llTab stays null and nothing changes. For example, 10dp at density 3
     * gives 30 px.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        LinearLayout llTab = null;
        try {
            tabStrip.setAccessible(true);
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        if (llTab != null)
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
    }

    /**
     * Callbacks to the host: the view was created, the video was prepared, and a drag asked to
     * leave clear-screen mode.
     */
    public interface OnViewCreatedListener {
        void onViewCreated(View view);

        void onVideoPrepared(View view);

        void exitClearScreen();
    }


    @Override
    public boolean onBackPressed() {
        if (getMLivePlayer() != null && getMLivePlayer().getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            getMLivePlayer().switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            return true;
        }
        return false;
    }

    /**
     * Turns each rate entry into a quality URL in order. playDefaultIndex is the last entry whose
     * code type equals the default rate type; for example, [SD, HD, FHD] with default HD gives 1.
     * With no entries, multiURLs is left unset.
     */
    public SuperPlayerModel getSuperPlayerModel(VideoPopupRateType typeList) {
        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
        List<SuperPlayerModel.SuperPlayerURL> mList = new ArrayList<>();
        int size = typeList.getRateTyepInfo().size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                BaseVideoUrlsBean rateTypeInfo = (BaseVideoUrlsBean) typeList.getRateTyepInfo().get(i);
                SuperPlayerModel.SuperPlayerURL superPlayerURL = new SuperPlayerModel.SuperPlayerURL();
                superPlayerURL.qualityName = rateTypeInfo.getCodeType();
                superPlayerURL.url = rateTypeInfo.getPlayUrl();
                mList.add(superPlayerURL);
                if (TextUtils.equals(rateTypeInfo.getCodeType(), typeList.getDefaultRateType())) {
                    superPlayerModel.playDefaultIndex = i;
                }

            }
            superPlayerModel.multiURLs = mList;
        }
        return superPlayerModel;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //是横屏
        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The tap-to-pause overlay is hidden whenever the new orientation is not landscape.
        if (!isLandscape) {
            if (middlePauseView != null) {
                middlePauseView.setVisibility(View.GONE);
            }
        }
    }
}
