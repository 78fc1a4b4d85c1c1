/*
 * Runs a vertical live or replay player for an IM room, with a video mode and an FM audio mode
 * chosen by the "mode" argument. getLayoutView reads the arguments, binds the views and starts a
 * once-a-second volume poll on mHandler. It then calls initNormalPlay to install the player
 * callbacks, and initView to read the stream lines and start playback through postPlayLine,
 * PlayLiveOrVodLine and playVideo. mLiveStatus selects the path: "0" plays the trailer URL, a line
 * status of "2" plays replay URLs, and any other status builds a list of live lines. Failover
 * works through three shared fields: currChannel picks the line item, liveLineList holds its
 * candidate URL lists, and errorLiveLineRecordCountMap records which candidate is playing so
 * onError can move to the next. In FM mode the same handler also reloads the hosts and background
 * every 10 seconds.
 */
package com.fenmevik.chinabluenews.vertical_video;

import android.app.Service;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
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
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.im_vertical_video.NewsIMVInteractCommentFragment;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.FmHostAdapter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.service.ControlManager;
import com.fenmevik.chinabluenews.service.PlayServiceInformation;
import com.fenmevik.chinabluenews.service.PlayServiceManager;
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
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.VideoSourceType;
import com.tencent.liteav.demo.superplayer.interal.BroadcastIntegralManager;
import com.tencent.liteav.demo.superplayer.interal.LiveRoomIntegralManager;
import com.tencent.liteav.demo.superplayer.model.VideoPopupRateType;
import com.tencent.liteav.demo.superplayer.model.entity.BaseVideoUrlsBean;
import com.tencent.liteav.demo.superplayer.model.utils.CloudPlayerMuteUtils;
import com.tencent.liteav.demo.superplayer.model.utils.DisplayUtil;
import com.tencent.liteav.demo.superplayer.ui.view.DanmaKuSwitch;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IM 普通直播 和 轮播点播
 */
public class IMVerVideoFragment extends BasePlayerFragment {
    /**
     * Handler message for the volume poll: each run queues the next one a second later and syncs
     * the mute flag and icon with the music stream volume.
     */
    private static final int MESSAGE_CHECK_VOICE = 0;
    /**
     * Handler message that reloads room details and rebuilds the host list; it does work only in
     * FM mode, and refreshHostAndBackGroundUrl schedules the next one 10 seconds later.
     */
    private static final int MESSAGE_CHECK_REFRESH_HOST = 1;

    /**
     * Floating panel of action icons; setDragLayoutVisibility shows it, limits it to vertical
     * dragging, and leaves it untouched when there is no icon list.
     */
    @BindView(R.id.fragment_news_live_draglayoutId)
    DraggableFrameLayout dragLayout;
    /**
     * Container for the player; setUserVisibleHint forwards visibility changes only while this
     * container is visible.
     */
    @BindView(R.id.live_play_video)
    FrameLayout livePlayVideo;
    @BindView(R.id.lottery_imgId)
    ImageView lotteryImageView;
    @BindView(R.id.inner_shoot_imgId)
    ImageView shootImageView;
    /**
     * Retry label; removePlayer decides whether it shows, and a click on it runs postPlayLine
     * again through onViewClicked.
     */
    @BindView(R.id.view_jky_player_tv_continue)
    TextView retry;
    @BindView(R.id.live_video_image)
    ImageView liveVideoImage;
    @BindView(R.id.news_live_lay_root_imgId)
    ImageView bgImageView;
    @BindView(R.id.fm_background)
    ImageView fmBgImageView;
    /**
     * Horizontal list of hosts, filled only in FM mode by refreshHostAndBackGroundUrl.
     */
    @BindView(R.id.fmHostList)
    RecyclerView fmHostRecyclerView;
    @BindView(R.id.activity_play_tip)
    ImageView mMobilePlayTip;
    @BindView(R.id.interactive_imgId)
    ImageView interactiveImageView;
    @BindView(R.id.inner_survey_imgId)
    ImageView mSurveyImageView;
    @BindView(R.id.vr_living_play_tools)
    View vr_living_play_tools;
    @BindView(R.id.vote_imgId)
    ImageView voteImageView;
    @BindView(R.id.inner_link_imgId)
    ImageView innerLinkImageView;
    /**
     * Pause overlay; it shows when a tap or a notification toggle pauses playback, and hides on
     * resume or on rotation back to portrait.
     */
    @BindView(R.id.middle_app_video_play)
    View middlePauseView;
    /**
     * Points container; it is hidden while the room is a trailer, and it is handed to
     * BroadcastIntegralManager in FM mode and to LiveRoomIntegralManager otherwise.
     */
    @BindView(R.id.integral_container)
    FrameLayout integralCountContainer;

    /**
     * Each dialog is built through ARouter on its first click and reused on later clicks, so the
     * URL it was built with stays fixed.
     */
    LotteryDialogFragment lotteryDialogFragment;
    InteractiveDialogFragment interactiveDialogFragment;
    VideoShotDialogFragment videoShotDialogFragment;
    VoteDialogFragment2 voteDialogFragment;
    /**
     * Looked up in the host activity rather than in this fragment's view, so the activity layout
     * must contain video_containerId before initDragViewChild runs.
     */
    FrameLayout videoContainer;
    RelativeLayout liveVrPlayVideo;
    private SeekBar skTime;
    private AudioManager audioManager;
    ImageView mVoice;

    /**
     * Stream lines taken from the arguments; currChannel indexes this list, and most readers check
     * that the size is greater than currChannel before calling get.
     */
    private List<LiveMoreLinesItem.DataBean.MoreLinesListBean> mStreamData;
    /**
     * Configured action icons; when this is null the panel is never shown and every icon click
     * returns at once.
     */
    private List<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean> mIconUrlList;
    /**
     * Comment uuid of the room; PlayLiveOrVodLine appends the line's custom stream id to it to
     * form the danmaku comment id.
     */
    private String mCommentListUrl;
    private String mThumb;
    private String mBackGroundUrl;
    /**
     * Index of the line now playing; initView sets it from "select_line".
     */
    private int currChannel = 0;

    // 第一次选中的线路
    private int mFirstSelectLine = 0;

    /**
     * Read only when mLiveStatus is "0"; when it is empty, postPlayLine removes the player instead
     * of playing.
     */
    private String mTrailerStreamUrl; // 用于未开播时的直播地址
    private String mLiveStatus;// 0：直播预告 1：直播中 2：直播结束

    private String mPubId;
    private String mIsVip;
    /**
     * Compared with a fixed string by isFmMode, which chooses between the audio (FM) layout and
     * the video layout.
     */
    private String mMode;
    /**
     * A value of "0" makes playVideo return before any danmaku setup.
     */
    private String mBarrage;
    boolean isAllowComment = true;
    /**
     * Landscape stream URL, stored by playLandScape and passed to the casting setup.
     */
    private String mLiveStreamFullScreenLandSpace;// 直播流横屏地址
    /**
     * Custom stream id of the selected line, or "" when the line is missing; only initView sets
     * it.
     */
    private String mCurStreamId;
    /**
     * Line item last chosen by postPlayLine or by the screenshot callbacks.
     */
    private LiveMoreLinesItem.DataBean.MoreLinesListBean mCurrLineItem;
    private OnViewCreatedListener mOnViewCreatedListener;

    /**
     * Maps a channel to the index in liveLineList of the candidate now playing. Example: with
     * three candidates, the first plays at 0, errors move it to 1 and then 2, and a third error
     * reaches 3, which has no list, so the player is removed.
     */
    Map<Integer, Integer> errorLiveLineRecordCountMap = new HashMap<>();
    /**
     * Candidate URL lists for the current live line, rebuilt by PlayLiveOrVodLine in order:
     * primary, pinned backup, then every extra backup.
     */
    List<List<BaseVideoUrlsBean>> liveLineList = new ArrayList<>();
    /**
     * newInstance stores 1 and refreshFragment stores 2; a value of 2 turns danmaku off in window
     * mode, and the value also controls whether the switch shows for live playback.
     */
    private int mDanmaKuSwitchFlag;
    /**
     * Keeps playLandScape from registering the casting observer more than once per view;
     * onDestroyView resets it along with the view lifecycle that owns the observer.
     */
    private boolean mLeBoObserved;

    /**
     * Host accounts passed in the arguments under the key "data", used by the first FM host list.
     */
    private List<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.ImLivePersonalAccountsBean> imLivePersonalAccountsBeans;

    /**
     * Returns "" when the selected line is missing or has no custom stream id, and the value set
     * by the latest initView otherwise.
     */
    public String getCurStreamId() {
        return mCurStreamId;
    }

    public LiveMoreLinesItem.DataBean.MoreLinesListBean getCurrLineItem() {
        return mCurrLineItem;
    }

    /**
     * Packs the room data into fragment arguments. The line list must have an entry at index 0 and
     * at selectLine, because both are read without a size check. A saved position is encoded as
     * "line-milliseconds": with selectLine 2 and 45000 ms the value is "2-45000", and otherwise it
     * is "0", so the seek in initView is skipped.
     */
    public static IMVerVideoFragment newInstance(LiveMoreLinesItem data, int selectLine, boolean isFramentMgrSelectFlag, String isVip, String mode) {
        IMVerVideoFragment fragment = new IMVerVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("backgroundUrl", data.getData().getLiveNewsDetail().getLiveBackgroundUrl() == null ? "" : data.getData().getLiveNewsDetail().getLiveBackgroundUrl().getAndroid());
        bundle.putString("id", data.getData().getLiveNewsDetail().getPubId());
        bundle.putString("mode", mode);
        bundle.putString("isVip", isVip);
        bundle.putString("vr", data.getData().getMoreLinesList().get(0).getEnabledVR());
        bundle.putString("url", data.getData().getLiveNewsDetail().getBroadcastId());
        bundle.putString("thumb", data.getData().getLiveNewsDetail().getThumbnail());
        bundle.putString("title", data.getData().getLiveNewsDetail().getTitle());
        bundle.putString("allowComment", data.getData().getLiveNewsDetail().getAllowComment());
        bundle.putString("barrage", data.getData().getLiveNewsDetail().getBarrage());
        if (data.getData().getMoreLinesList().get(selectLine).getLastPlayPosition() > 0) {
            bundle.putString("lastPlayPosition", selectLine + "-" + data.getData().getMoreLinesList().get(selectLine).getLastPlayPosition());
        } else {
            bundle.putString("lastPlayPosition", "0");
        }
        // First creation uses flag 1; refreshFragment later overwrites it with 2, which changes
        // the default danmaku state in playVideo.
        bundle.putInt("danmaKuSwitchFlag", 1);
        bundle.putString("live_status", data.getData().getLiveNewsDetail().getLiveStatus());
        bundle.putString("trailerStreamUrl", data.getData().getLiveNewsDetail().getTrailerStreamUrl());
        bundle.putSerializable("stream_data", (Serializable) data.getData().getMoreLinesList());
        bundle.putSerializable("iconUrlList", (Serializable) data.getData().getLiveNewsDetail().getIconUrlList());
        bundle.putString("comment_list", data.getData().getLiveNewsDetail().getCommentUuid());
        bundle.putInt("select_line", selectLine);
        bundle.putString("hasMall", data.getData().getLiveNewsDetail().getHasMall());
        bundle.putString("hasDownload", data.getData().getLiveNewsDetail().getHasDownload());
        bundle.putString("mallLinkUrl", data.getData().getLiveNewsDetail().getMallLinkUrl());
        bundle.putString("group_id", data.getData().getLiveNewsDetail().getImGroupId());
        bundle.putBoolean("hasBg", isFramentMgrSelectFlag);
        // Hosts go under "data"; getLayoutView reads them back into imLivePersonalAccountsBeans.
        bundle.putSerializable("data",(Serializable) data.getData().getLiveNewsDetail().getImLivePersonalAccounts());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the FM background and host list, then schedules the next refresh. With a null argument
     * it uses the background URL and hosts from the arguments; with fresh details it uses only
     * their values.
     */
    private void refreshHostAndBackGroundUrl(LiveMoreLinesItem.DataBean.LiveNewsDetailBean liveNewsDetailBean) {
        String url = mBackGroundUrl;
        List<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.ImLivePersonalAccountsBean> hosts = imLivePersonalAccountsBeans;
        if (liveNewsDetailBean != null) {
            // With fresh details, a missing background gives a null URL rather than the stored
            // one, and missing hosts give null, which leaves the existing list and adapter in
            // place.
            url = liveNewsDetailBean.getLiveBackgroundUrl() != null && StringUtil.isNotEmpty(liveNewsDetailBean.getLiveBackgroundUrl().getAndroid()) ? liveNewsDetailBean.getLiveBackgroundUrl().getAndroid() : null;
            hosts = liveNewsDetailBean.getImLivePersonalAccounts() != null ? liveNewsDetailBean.getImLivePersonalAccounts() : null;
        }

        GlideUtil.loadImagePlacePrevious(getActivity(), url, fmBgImageView, R.drawable.im_bg_default);
        fmBgImageView.setVisibility(View.VISIBLE);
        if (fmHostRecyclerView != null && hosts != null) {
            fmHostRecyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are created on every refresh, replacing whatever
            // the list held before.
            fmHostRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            FmHostAdapter adapter = new FmHostAdapter(hosts);
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                LiveMoreLinesItem.DataBean.LiveNewsDetailBean.ImLivePersonalAccountsBean host = (LiveMoreLinesItem.DataBean.LiveNewsDetailBean.ImLivePersonalAccountsBean) adapter1.getItem(position);
                if (view.getId() == R.id.avatar) {
                    ARouter.getInstance().build("/news/personal_news_detail_activity")
                            .withString("id", host.getId()).withString("site_id", host.getSiteId()).navigation(getActivity());
                } else if (view.getId() == R.id.subscribe) {
                    // 切换订阅状态
                    if (StringUtil.isNotEmpty(host.getIsCustomSubscribed())) {
                        // "1" means subscribed, so the request asks for "2"; any other non-empty
                        // value asks for "1". An empty value sends no request.
                        String status = TextUtils.equals("1", host.getIsCustomSubscribed()) ? "2" : "1";
                        CztvHttpRequest.setSubscribeStatus(status, host.getId(), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject obj = JSONObject.parseObject(response.body());
                                    // Only a response status of "0" flips the local flag, shows
                                    // the toast and swaps the icon; a parse failure is swallowed
                                    // and changes nothing.
                                    if ("0".equals(obj.getString("status"))) {
                                        if (TextUtils.equals(host.getIsCustomSubscribed(), "1")) {
                                            host.setIsCustomSubscribed("2");
                                            ToastUtils.show("取消订阅", getActivity());
                                            ((ImageView) view).setImageResource(R.drawable.fm_host_unsubscribe);
                                        } else {
                                            host.setIsCustomSubscribed("1");
                                            ToastUtils.show("订阅成功", getActivity());
                                            ((ImageView) view).setImageResource(R.drawable.fm_host_subscribe);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });

                    }
                }
            });
            fmHostRecyclerView.setAdapter(adapter);
        }
        // This method is reached only from FM paths, and the handler acts only in FM mode, so in
        // FM mode this forms a refresh loop every 10 seconds until the messages are removed.
        mHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_REFRESH_HOST, 10 * 1000);
    }

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        View vrView = inflater.inflate(R.layout.fragment_vertical_news_live, container, false);
        // 初始化控件标识
        setMLivePlayer(vrView.findViewById(R.id.live_video_player));

        try {
            // Argument reads are wrapped in a try; if they fail, the fields stay null and isFmMode
            // returns false, so the video layout is used.
            imLivePersonalAccountsBeans = (List<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.ImLivePersonalAccountsBean>) getArguments().getSerializable("data");
            mPubId = getArguments().getString("id");
            mIsVip = getArguments().getString("isVip");
            mMode = getArguments().getString("mode");
            mBackGroundUrl = getArguments().getString("backgroundUrl");
        } catch (Exception e) {
        }
        liveVrPlayVideo = vrView.findViewById(R.id.live_vr_play_video);
        mVoice = vrView.findViewById(R.id.v_play_video_voice);
        // The audio manager must exist before the poll below starts, because each poll run reads
        // the music stream volume from it.
        if (audioManager == null) {
            audioManager = (AudioManager) getActivity().getSystemService(Service.AUDIO_SERVICE);
        }
        mVoice.setVisibility(View.VISIBLE);
        mVoice.setImageResource(SuperPlayerGlobalConfig.isIsMute() ? R.mipmap.v_livingroom_voice_m : R.mipmap.v_livingroom_voice);
        // A click inverts the global mute flag through CloudPlayerMuteUtils, then picks the icon
        // from the updated flag.
        mVoice.setOnClickListener(v -> {
            CloudPlayerMuteUtils.muteVolume(audioManager, (ImageView) v, !SuperPlayerGlobalConfig.isIsMute());
            mVoice.setImageResource(SuperPlayerGlobalConfig.isIsMute() ? R.mipmap.v_livingroom_voice_m : R.mipmap.v_livingroom_voice);
        });
        // Starts the voice poll; the poll keeps requeuing itself until onDestroyView or release
        // removes it, or until the fragment is detached.
        mHandler.sendEmptyMessage(MESSAGE_CHECK_VOICE);
        // The annotated fields stay null until this bind, which is why the background views are
        // used only after it and mVoice is found directly above.
        ButterKnife.bind(this, vrView);
        // FM mode hides the video background and shows the FM background with hosts; video mode
        // shows its background only when a URL is present.
        if (isFmMode()) {
            bgImageView.setVisibility(View.GONE);
            fmBgImageView.setVisibility(View.VISIBLE);
            refreshHostAndBackGroundUrl(null);
        } else {
            fmBgImageView.setVisibility(View.GONE);
            bgImageView.setVisibility(View.VISIBLE);
            if (StringUtil.isNotEmpty(mBackGroundUrl)) {
                GlideUtil.loadImageNoHolder(getActivity(), mBackGroundUrl, bgImageView);
                bgImageView.setVisibility(View.VISIBLE);
            } else {
                bgImageView.setVisibility(View.GONE);
            }
        }
        //显示视频播放窗口
        getMLivePlayer().setVisibility(View.VISIBLE);
        // Player callbacks are installed before initView, so they are in place when postPlayLine
        // starts the first stream.
        initNormalPlay(vrView);
        initView();
        Utils.setGrayModel(dragLayout);
        return vrView;
    }

    /**
     * Builds the metadata the shared play service shows for this room, with type 2, the province
     * flag, mode, VIP flag, room id and cover.
     */
    private PlayServiceInformation getPlayServiceInformation() {
        PlayServiceInformation playServiceInformation = new PlayServiceInformation();
        playServiceInformation.setIsProvince(true);
        playServiceInformation.setTitle("北高峰");
        if (getArguments() != null) {
            playServiceInformation.setChannelName(getArguments().getString("title"));
        } else {
            playServiceInformation.setChannelName("");
        }
        playServiceInformation.setType(2);
        playServiceInformation.setCustomMode(mMode);
        playServiceInformation.setVip(mIsVip);
        playServiceInformation.setPubId(mPubId);
        playServiceInformation.setLogo(mThumb);
        return playServiceInformation;
    }

    /**
     * 更新combox的信息
     */
    private void updatePlayService(boolean play) {
        if (!ControlManager.getInstance().getPlayServiceInformation().getPubId().equals(mPubId)) {
            PlayServiceInformation playServiceInformation = getPlayServiceInformation();
            ControlManager.getInstance().setPlayServiceInformation(playServiceInformation);
        }
        if (play) {
            PlayServiceManager.getInstance().startPlay();
        } else {
            PlayServiceManager.getInstance().pausePlay();
        }

    }

    @Override
    public FrameLayout getPlayerRootView() {
        return livePlayVideo;
    }

    /**
     * Installs the play-service event handler, the play status bridge, the fullscreen callbacks
     * and the vertical gesture handling on the player.
     */
    private void initNormalPlay(View view) {

        LiveEventBus
                .get("blue_im_play_service", String.class)
                .observe(this, s -> {
                    // Only "onNotifiPlayOrPause" has an effect; the next and previous events are
                    // received and ignored.
                    if ("onSkipToNext".equals(s)) {
                        // 切换下一个电台
                    } else if ("onSkipToPrevious".equals(s)) {
                        // 切换上一个电台
                    } else if ("onNotifiPlayOrPause".equals(s)) {
                        // In fullscreen the toggle is ignored; in window mode it pauses when
                        // playing and resumes otherwise, keeping the pause overlay in step.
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
                });

        // Every play or stop of the player is mirrored to the shared play service through
        // updatePlayService.
        getMLivePlayer().setIPlayStatusChange(new SuperPlayerView.IPlayStatusChange() {
            @Override
            public void statusChange(boolean isPlaying) {
                if (isPlaying) {
                    updatePlayService(true);
                } else {
                    updatePlayService(false);
                }
            }
        });

        skTime = view.findViewById(R.id.video_tool_Seekbar);

        // Setup runs in a try, so a failure part-way leaves the later callbacks uninstalled with
        // no error shown.
        try {
            getPlayer().setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
                @Override
                public void onStartFullScreenPlay() {

                }

                @Override
                public void onStopFullScreenPlay() {// 退出横屏
                    // 横屏返回后还是播放视频直播流
                    getPlayer().getmNormalPlayer().setLeBoCasting(false);
                    // 回到竖屏状态
                    PlayLiveOrVodLine(mStreamData.get(currChannel));
                    getPlayer().getmNormalPlayer().findViewById(R.id.superplayer_ll_bottom).getLayoutParams().height = 0;
                    if (getMLivePlayer().findViewById(R.id.play_video_voice) != null) {
                        getMLivePlayer().findViewById(R.id.play_video_voice).setVisibility(View.GONE);
                    }
                }

                @Override
                public void onClickSmallReturnBtn() {
                }

                @Override
                public void onClickFloatCloseBtn() {

                }

                @Override
                public void onStartFloatWindowPlay() {

                }
            });
            // The bottom control bar is collapsed to zero height in portrait; playLandScape sets
            // it back to 44 dp.
            getPlayer().getmNormalPlayer().findViewById(R.id.superplayer_ll_bottom).getLayoutParams().height = 0;
            // Hands the seek bar and a gesture listener to the player: a single tap toggles pause,
            // and a horizontal swipe that is not a drag leaves clear-screen mode.
            getPlayer().setVerticalLiveMode(skTime, new SuperPlayerView.OnGestureDetectorListener() {
                boolean mIsStartNormalDrag;// 是否点击手势开始
                float downX;

                @Override
                public void onSingleTapConfirmed() {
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
                public void onClearScreenDown(MotionEvent event, boolean isDrag) {
                    mIsStartNormalDrag = isDrag;
                    downX = event.getX();
                }

                @Override
                public void onClearScreenTouchUp(MotionEvent event, int instantX, int instantY) {
                    // A gesture that started as a drag never exits clear-screen mode.
                    if (mIsStartNormalDrag) {
                        return;
                    }
                    // 横向滑动超过阈值时退出清屏
                    if (getMLivePlayer() != null && getMLivePlayer().getVisibility() == View.VISIBLE
                            && getMLivePlayer().getPlaySource() == VideoSourceType.IM_VER_VIDEO.getType()) {
                        // Needs horizontal travel of at least the touch slop. Example: with a 24
                        // px slop, a move from x=100 to x=110 covers 10 px and is ignored, while a
                        // move to x=130 exits.
                        if (Math.abs(event.getX() - downX) < ViewConfiguration.get(getActivity()).getScaledTouchSlop()) {
                            return;
                        }
                        if (mOnViewCreatedListener != null) {
                            mOnViewCreatedListener.exitClearScreen();
                        }
                    }
                }
            });
        } catch (Exception e) {
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BroadcastIntegralManager.getInstance().setCurrentMainActivityIsBroadcast(true);
        if (mOnViewCreatedListener != null) {
            mOnViewCreatedListener.onViewCreated(view);
        }
        LiveEventBus
                .get("login_refresh_two_level",Object.class)
                .observe(this, o -> {
                    try{
                        AppCompatActivity appCompat = (AppCompatActivity) getActivity();
                        if (NewsApplication.isLogin()) {
                            if (getContext() != null && isAdded() && appCompat != null && appCompat.getLocalClassName().equals(NewsApplication.getPushUseTopActivity().getLocalClassName())) {
                                if (isFmMode()) {
                                    BroadcastIntegralManager.getInstance().onResume(integralCountContainer);
                                } else {
                                    LiveRoomIntegralManager.getInstance().onResume(integralCountContainer, getActivity());
                                }
                            }
                        }
                        // Removing the message first leaves at most one refresh queued; the new
                        // one runs at once instead of waiting for the 10 second cycle.
                        mHandler.removeMessages(MESSAGE_CHECK_REFRESH_HOST);
                        mHandler.sendEmptyMessage(MESSAGE_CHECK_REFRESH_HOST);
                    }catch (Exception err){

                    }

                });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // The lottery dialog is tagged when its icon is clicked, so after a login detour it
            // reopens here once the user is logged in.
            if (lotteryDialogFragment != null && lotteryDialogFragment.isTag() && NewsApplication.isLogin()) {
                lotteryDialogFragment.show(getChildFragmentManager(), "LOTTERY_DIALOG");
            }
            if (mInteractCommentFragment != null) {
                mInteractCommentFragment.setUserVisibleHint(true);
            }
            if (isFmMode()) {
                BroadcastIntegralManager.getInstance().onResume(integralCountContainer);
            } else {
                LiveRoomIntegralManager.getInstance().onResume(integralCountContainer, getActivity());
            }
        } catch (Exception e) {
            Log.i("NewsLiveFragment", "ee=" + e.getMessage());
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if(isFmMode()){
            BroadcastIntegralManager.getInstance().onStop(integralCountContainer);
        }else{
            LiveRoomIntegralManager.getInstance().onStop(integralCountContainer, getActivity());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean isPlayShow = (livePlayVideo != null && livePlayVideo.getVisibility() == View.VISIBLE);
        if (isPlayShow) {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mInteractCommentFragment != null) {
            mInteractCommentFragment.setUserVisibleHint(false);
        }
    }

    /**
     * Reads stream and display settings from the arguments and starts playback. refreshFragment
     * calls it again after rewriting the arguments, so every step here must be safe to repeat.
     */
    private void initView() {
        mThumb = getArguments().getString("thumb");
        mCommentListUrl = getArguments().getString("comment_list");
        mStreamData = (List<LiveMoreLinesItem.DataBean.MoreLinesListBean>) getArguments().getSerializable("stream_data");
        mIconUrlList = (List<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean>) getArguments().getSerializable("iconUrlList");
        mLiveStatus = getArguments().getString("live_status");
        mTrailerStreamUrl = getArguments().getString("trailerStreamUrl");
        // Both the current line and the first selected line come from "select_line", so a later
        // refresh can return to the line first chosen.
        currChannel = mFirstSelectLine = getArguments().getInt("select_line", 0);
        mBarrage = getArguments().getString("barrage");
        // Comments are allowed only when the value is exactly "1"; a missing value disables them.
        isAllowComment = TextUtils.equals("1", getArguments().getString("allowComment"));
        // Defaults to 2 when the key is missing, which is the refresh behaviour.
        mDanmaKuSwitchFlag = getArguments().getInt("danmaKuSwitchFlag", 2);
        // The points container is hidden only for a trailer ("0").
        integralCountContainer.setVisibility(TextUtils.equals("0", mLiveStatus) ? View.GONE : View.VISIBLE);
        initDragViewChild();

        // Any missing list, out-of-range index or null id gives "".
        mCurStreamId = (mStreamData == null || mStreamData.size() <= currChannel || mStreamData.get(currChannel).getCustomStreamId() == null) ? "" : mStreamData.get(currChannel).getCustomStreamId();
        //显示拖动面板
        if (mStreamData != null && mStreamData.size() > 0 && mStreamData.size() > currChannel) {
            // The icon panel appears only when a valid line exists; the cover is the line's first
            // image when it has a URL, and the room thumbnail otherwise.
            setDragLayoutVisibility();
            if (mStreamData.get(currChannel).getImages() != null && !mStreamData.get(currChannel).getImages().isEmpty() && !TextUtils.isEmpty(mStreamData.get(currChannel).getImages().get(0).getUrl())) {
                loadLiveVideoImage(mStreamData.get(currChannel).getImages().get(0).getUrl(), liveVideoImage);
            } else {
                loadLiveVideoImage(mThumb, liveVideoImage);
            }
        } else {
            loadLiveVideoImage(mThumb, liveVideoImage);
        }

        // The comment and danmaku components are set up before the empty-list check, so they exist
        // even when no line can play.
        initInteractCommentFragment();
        //初始化弹幕
        initDanmaKu();

        // With no lines there is no playback, and neither the prepared nor the error handler below
        // is installed.
        if (mStreamData == null || mStreamData.size() == 0) {
            return;
        }
        postPlayLine();
        // Runs when a stream is ready: pauses when the fragment is not visible, notifies the
        // listener, seeks once to the saved position, and resets the failover counter.
        getMLivePlayer().onPrepared(() -> {
            if (!getUserVisibleHint()) {
                getMLivePlayer().onPause();
            }
            // 视频播放控制器
            if (mOnViewCreatedListener != null) {
                mOnViewCreatedListener.onVideoPrepared(getView());
            }
            // 滑动到上次播放到时间的位置
            String lastPlayPosition = getArguments().getString("lastPlayPosition");
            // Example: "2-45000" splits to 45000 ms, which seeks to second 45; the stored "0" has
            // no dash and skips this. The line part of the value is not compared with currChannel.
            if (lastPlayPosition.contains("-")) {
                int lastPlaysPosition = Integer.parseInt(lastPlayPosition.split("-")[1]);
                if (lastPlaysPosition > 0) {
                    if (!getMLivePlayer().isLive()) {
                        // The seek takes whole seconds, so milliseconds are divided by 1000 and
                        // truncated; live streams are never sought.
                        getMLivePlayer().seekTo((int) (lastPlaysPosition / 1000.0f));
                        // Stores "0" after the seek, so later prepares, such as after a failover,
                        // do not seek again.
                        getArguments().putString("lastPlayPosition", "0");
                    }
                }
            }
            // A line that reaches prepared resets its counter to 0, so a later error counts again
            // from the first backup.
            errorLiveLineRecordCountMap.put(currChannel, 0);
        });


        if (getMLivePlayer().findViewById(R.id.play_video_voice) != null) {
            getMLivePlayer().findViewById(R.id.play_video_voice).setVisibility(View.GONE);
        }

        // Decides what follows a player error: a trailer removes the player, an ended line removes
        // it and offers retry, and a live line moves to the next candidate in liveLineList.
        getMLivePlayer().onError((i, s) -> {
            // 预告播放中播放器报错，直接移除播放器
            if (TextUtils.equals("0", mLiveStatus)) {
                // A trailer error removes the player with no retry label.
                removePlayer(false);
                return;
            }
            // An ended line first returns from fullscreen to window mode, then removes the player
            // and shows the retry label.
            if (TextUtils.equals("2", mStreamData.get(currChannel).getLiveStatus())) {// 直播结束标志
                if (getMLivePlayer() != null && (getMLivePlayer().getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN)) {
                    getMLivePlayer().switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                }
                removePlayer(true);
                return;
            }
            // Without a counter for this channel, for example just after postPlayLine cleared the
            // map, the error is ignored and nothing switches.
            if (!errorLiveLineRecordCountMap.containsKey(currChannel)) {
                return;
            }
            // 切换到下一条备用线路
            int lastChannel = (int) errorLiveLineRecordCountMap.get(currChannel);
            lastChannel += 1;
            errorLiveLineRecordCountMap.put(currChannel, lastChannel);
            // The next list must exist and its first entry must carry a URL; otherwise the
            // candidates are used up.
            if (liveLineList.size() > 0 && liveLineList.size() > lastChannel && liveLineList.get(lastChannel).size() > 0 && StringUtil.isNotEmpty(liveLineList.get(lastChannel).get(0).getPlayUrl())) {
                VideoPopupRateType videoPopupRateType = new VideoPopupRateType(getActivity(), liveLineList.get(lastChannel));
                setMPlayUrl(liveLineList.get(lastChannel).get(0).getPlayUrl());
                playVideo("1", getSuperPlayerModel(videoPopupRateType));
            } else {
                // Once no candidate is left, the player is removed and removePlayer decides
                // whether retry shows.
                removePlayer(true);
            }
        });
    }

    /**
     * Loads the cover into the image view. For a landscape image on a taller view it pushes the
     * image down with a top margin. Example: a 1920x1080 image on a 1080x2160 view with a 1080 px
     * screen gives ratio 0.5625 and a height of 607, so the margin is (2160-607)*0.4 = 621.
     */
    private void loadLiveVideoImage(String url, ImageView liveVideoImage) {
        Glide.with(getActivity())
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide keep its own failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) liveVideoImage.getLayoutParams();
                            // Despite its name, this is the image's height-to-width ratio; ratio
                            // is the same measure for the fragment view.
                            float imageHeight = resource.getIntrinsicHeight() * 1f / resource.getIntrinsicWidth();
                            float ratio = getView().getHeight() * 1f / getView().getWidth();
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            // Only images wider than tall, on a view proportionally taller than
                            // the image, are offset. If the view is not taller than the scaled
                            // image, the existing margin is kept.
                            if (ratio > imageHeight && imageHeight < 1) {
                                int frameHeight = getView().getHeight();
                                int defaultFrameWidth = DisplayUtil.getScreenWidth(getContext());
                                int finalFrameHeight = (int) (resource.getIntrinsicHeight() * 1f / resource.getIntrinsicWidth() * 1.0f * defaultFrameWidth);
                                if (frameHeight > finalFrameHeight) {
                                    // 40% of the spare height goes above the image, so it sits a
                                    // little above centre.
                                    params.topMargin = (int) ((frameHeight - finalFrameHeight) * 0.4f);
                                    params.gravity = Gravity.TOP;
                                }
                            } else {
                                params.topMargin = 0;
                            }
                            liveVideoImage.setLayoutParams(params);
                        } catch (Exception e) {
                        }
                        // Returning false lets Glide still place the drawable into the view after
                        // the layout change.
                        return false;
                    }
                })
                .into(liveVideoImage);
    }

    /**
     * Child fragment that handles IM comments, voice and text messages; the send and release
     * methods forward to it only while it is added.
     */
    private NewsIMVInteractCommentFragment mInteractCommentFragment;

    /**
     * Builds the comment fragment for this room's group and comment id and puts it into the
     * comment container under a fixed tag.
     */
    private void initInteractCommentFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if(fragmentManager.findFragmentByTag("NewsIMVInteractCommentFragment") !=null){
            mInteractCommentFragment = (NewsIMVInteractCommentFragment) fragmentManager.findFragmentByTag("NewsIMVInteractCommentFragment");
        }
        String groupId = getArguments().getString("group_id");
        // ARouter returns a new fragment on each call, and the replace below swaps it in under the
        // same tag.
        mInteractCommentFragment = (NewsIMVInteractCommentFragment) ARouter.getInstance()
                .build("/news/im_new_v_interact_comment_fragment")
                .withString("group_id", groupId)
                .withString("comment_id", mCommentListUrl)
                .navigation();

        // Mutes the player while a voice message is being recorded and unmutes it afterwards.
        mInteractCommentFragment.setCustomListener(new NewsIMVInteractCommentFragment.OnImCommentListener() {
            @Override
            public void onSoundStart() {
                //语音录制开始禁止视频声音
                if (getPlayer() != null) {
                    getPlayer().setPlayerMute(true);
                }
            }

            @Override
            public void onSoundStop() {
                //语音录制结束允许视频声音
                if (getPlayer() != null) {
                    getPlayer().setPlayerMute(false);
                }
            }
        });
        // commitAllowingStateLoss lets the swap go ahead even after state has been saved, for
        // example during a refresh.
        fragmentManager.beginTransaction().replace(R.id.interactCommentContainer, mInteractCommentFragment, "NewsIMVInteractCommentFragment").commitAllowingStateLoss();
    }

    /**
     * Starts playback for the current state: the trailer URL when the room is a trailer, otherwise
     * the selected line. The retry label also uses this.
     */
    private void postPlayLine() {
        // 清空PlayLine的流的索引
        errorLiveLineRecordCountMap.clear();
        // 设置每条的默认线路
        if (mStreamData != null && mStreamData.size() > currChannel) {
            mCurrLineItem = mStreamData.get(currChannel);
        }
        // "0" is the trailer state; with no trailer URL the player is removed without a retry
        // label.
        if (TextUtils.equals("0", mLiveStatus)) { // 预告直播
            //如果没有预告地址就一致 预告状态
            if (StringUtil.isNotEmpty(mTrailerStreamUrl)) {
                super.initPlayer(true);
                // The trailer starts 300 ms after initPlayer, and the container and player are
                // made visible before it plays.
                getPlayer().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setMPlayUrl(mTrailerStreamUrl);
                        livePlayVideo.setVisibility(View.VISIBLE);
                        if (getPlayer().getVisibility() != View.VISIBLE) {
                            getPlayer().setVisibility(View.VISIBLE);
                        }
                        // A null model makes playVideo build one from the play URL just set.
                        playVideo("1", null);
                    }
                }, 300);
            } else {
                removePlayer(false);
            }
        } else {
            if (mStreamData != null && mStreamData.size() > 0) {
                // Non-trailer rooms reinitialise the player and hand the selected line to
                // PlayLiveOrVodLine.
                super.initPlayer(true);
                PlayLiveOrVodLine(mStreamData.get(currChannel));
            } else {
                removePlayer(false);
            }
        }
    }

    /**
     * Shows the icon panel and sets each known icon type visible only when its URL is non-empty.
     * Unknown types are ignored, and for duplicate types the last entry wins.
     */
    public void setDragLayoutVisibility() {
        if (mIconUrlList == null) {
            return;
        }
        dragLayout.setVisibility(View.VISIBLE);
        dragLayout.setJustVertical(true);

        for (LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean item : mIconUrlList) {
            boolean hasNotNullUrl = StringUtil.isNotEmpty(item.getUrl());
            switch (item.getType()) {
                case "VOTE":
                    voteImageView.setVisibility(hasNotNullUrl ? View.VISIBLE : View.GONE);
                    break;
                case "LOTTERY":
                    lotteryImageView.setVisibility(hasNotNullUrl ? View.VISIBLE : View.GONE);
                    break;
                case "INTER_CAMERA":
                    shootImageView.setVisibility(hasNotNullUrl ? View.VISIBLE : View.GONE);
                    break;
                case "INTERACTIVE":
                    interactiveImageView.setVisibility(hasNotNullUrl ? View.VISIBLE : View.GONE);
                    break;
                case "INNER_BLANK":
                    innerLinkImageView.setVisibility(hasNotNullUrl ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    }

    /**
     * Returns the first entry of the given type, or a new empty entry, so callers never get null
     * when the list is missing or has no match.
     */
    private LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean getIconUrlItem(String type) {
        if (mIconUrlList == null) {
            return new LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean();
        }
        for (LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean containItem : mIconUrlList) {
            if (TextUtils.equals(type, containItem.getType())) {
                return containItem;
            }
        }
        return new LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean();
    }

    /**
     * Wires the click handlers for the five panel icons, builds the screenshot dialog in the
     * activity container, and loads the icon images.
     */
    private void initDragViewChild() {
        // Inner link: asks for login when the entry requires it, otherwise opens the URL through
        // UrlUtil.
        innerLinkImageView.setOnClickListener(v -> {

            if (mIconUrlList == null) {
                return;
            }

            LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean item = getIconUrlItem("INNER_BLANK");

            if (item.isNeedLogin() && !NewsApplication.isLogin()) {
                OneKeyLoginActivity.start();
                return;
            }
            String url = item.getUrl();
            UrlUtil.decodeUrl(getActivity(), url);
        });

        // Interactive page: after the login check, adds the user's nickname to the URL when none
        // is present, and opens it in a dialog built on the first click.
        interactiveImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIconUrlList == null) {
                    return;
                }

                LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean item = getIconUrlItem("INTERACTIVE");

                if (item.isNeedLogin() && !NewsApplication.isLogin()) {
                    OneKeyLoginActivity.start();
                    return;
                }
                String url = item.getUrl();
                StringBuilder builder = new StringBuilder(url);
                // Adds "&" when the URL already has a query and "?" otherwise, before the nickname
                // parameter is appended.
                builder.append(builder.toString().contains("?") ? "&" : "?");
                if (!url.contains("nickName=") && NewsApplication.getUser_info() != null) {
                    builder.append("&nickName=").append(NewsApplication.getUser_info().getNickName());
                }

                if (interactiveDialogFragment == null) {
                    interactiveDialogFragment = (InteractiveDialogFragment) ARouter
                            .getInstance()
                            .build("/news/interactive_web_fragment")
                            .withString("url", builder.toString())
                            .navigation();
                }
                interactiveDialogFragment.show(getChildFragmentManager(), "INTERACTIVE_DIALOG");

            }
        });
        // Lottery: a URL containing "_blank" is opened directly, before the login check; otherwise
        // it opens in the lottery dialog after login.
        lotteryImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIconUrlList == null) {
                    return;
                }
                LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean item = getIconUrlItem("LOTTERY");
                String url = item.getUrl();
                if (StringUtil.isNotEmpty(url) && url.contains("_blank")) {
                    UrlUtil.decodeUrl(getActivity(), url);
                    return;
                }

                if (item.isNeedLogin() && !NewsApplication.isLogin()) {
                    OneKeyLoginActivity.start();
                    return;
                }

                if (lotteryDialogFragment == null) {
                    lotteryDialogFragment = (LotteryDialogFragment) ARouter.getInstance().build("/news/lottery_web_fragment").withString("url", url).navigation();
                }
                // The tag lets onResume reopen the dialog after a login round trip.
                lotteryDialogFragment.setTag(true);
                lotteryDialogFragment.show(getChildFragmentManager(), "LOTTERY_DIALOG");
            }
        });

        // Vote: the login check comes before the "_blank" test, the reverse of the lottery order.
        voteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIconUrlList == null) {
                    return;
                }
                LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean item = getIconUrlItem("VOTE");
                if (item.isNeedLogin() && !NewsApplication.isLogin()) {
                    OneKeyLoginActivity.start();
                    return;
                }
                String url = item.getUrl();
                if (StringUtil.isNotEmpty(url) && url.contains("_blank")) {
                    UrlUtil.decodeUrl(getActivity(), url);
                    return;
                }

                if (voteDialogFragment == null) {
                    voteDialogFragment = (VoteDialogFragment2) ARouter.getInstance().build("/news/vote_web_fragment").withString("url", url).navigation();
                }

                // The vote dialog is shown inside vote_dialog_containerId with the child fragment
                // manager.
                voteDialogFragment.show(R.id.vote_dialog_containerId, getChildFragmentManager(), "vote_dialog_fragment");
            }
        });

        //点击拍照
        LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean item = getIconUrlItem("INTER_CAMERA");
        // Places the screenshot container under the video area: 45 dp + screen width*9/16 + status
        // bar. Example: with a 1080 px width, 135 px for 45 dp and a 72 px status bar, the top is
        // 135+607+72 = 814.
        videoContainer = getActivity().findViewById(R.id.video_containerId);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int top = com.fenmevik.chinabluenews.utils.dialog.DisplayUtil.dip2px(getActivity(), 45) + ScreenUtils.getScreenWidth(getActivity()) * 9 / 16 + StatusBarUtil.getStatusBarHeight(getActivity());
        params.topMargin = top;
        videoContainer.setLayoutParams(params);
        // The dialog is created once and added to the activity's container through the activity's
        // fragment manager, not the child manager.
        if (videoShotDialogFragment == null) {
            videoShotDialogFragment = (VideoShotDialogFragment) ARouter
                    .getInstance()
                    .build("/news/video_shot_fragment")
                    .withInt("data", 0)
                    .withString("name", item.getInfo())
                    .navigation();
            //完成dragview中的内容
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.video_containerId, videoShotDialogFragment, "comment");
            transaction.commitAllowingStateLoss();
        }

        // onShoot sends a player snapshot when the root view is missing or still holds the player;
        // after removePlayer empties the root, or with no player, it sends null.
        videoShotDialogFragment.setOnShootListener(new VideoShotDialogFragment.OnShootListener() {
            @Override
            public void onShoot() {

                // 截取视频帧
                if (getPlayerRootView() == null || getPlayerRootView().getChildCount() != 0) {

                    if (getPlayer() != null) {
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

                } else {
                    if (videoShotDialogFragment != null && getActivity() != null && !getActivity().isDestroyed()) {
                        videoShotDialogFragment.sendBitmap(null);
                    }
                }
            }

            @Override
            public void onUploadSuccess(String photoUrl) {
                // The upload result opens the camera entry's URL with the encoded photo URL set as
                // its "image" parameter.
                LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean item2 = getIconUrlItem("INTER_CAMERA");
                // The encoded photo URL is added to the camera entry URL as an "image" query parameter.
                DispatchActivity.launchToWebActivity(StringUtil.replaceOrAddParam(item2.getUrl(), "image", Uri.encode(photoUrl)), getActivity(), "blank_h5");
            }

            @Override
            public void onDismiss() {
                // Ignores dismissals that arrive after the activity is gone.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }

                // When visible and not a trailer, replays the selected line under the same
                // conditions as the shoot click.
                if (getUserVisibleHint() && !TextUtils.equals("0", mLiveStatus)) {
                    if (mStreamData != null && mStreamData.size() > currChannel) {
                        mCurrLineItem = mStreamData.get(currChannel);
                        if (!TextUtils.equals("2", mCurrLineItem.getLiveStatus()) && mCurrLineItem.getLinePlayBackupExtUrl() != null && mCurrLineItem.getLinePlayBackupExtUrl().size() > 0) {
                            PlayLiveOrVodLine(mCurrLineItem);
                        }
                    }
                }

            }
        });
        // Screenshot: after the login check, shows the dialog and then replays the selected line
        // when it is not ended and has extra backup URLs.
        shootImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIconUrlList == null) {
                    return;
                }

                LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean item = getIconUrlItem("INTER_CAMERA");
                if (item.isNeedLogin() && !NewsApplication.isLogin()) {
                    OneKeyLoginActivity.start();
                    return;
                }
                // The dialog is shown before the replay, so PlayLiveOrVodLine sees it showing and
                // builds the line list from the extra backups only.
                videoShotDialogFragment.show();

                if (!TextUtils.equals("0", mLiveStatus)) {
                    if (mStreamData != null && mStreamData.size() > currChannel) {
                        mCurrLineItem = mStreamData.get(currChannel);
                        if (!TextUtils.equals("2", mCurrLineItem.getLiveStatus()) && mCurrLineItem.getLinePlayBackupExtUrl() != null && mCurrLineItem.getLinePlayBackupExtUrl().size() > 0) {
                            PlayLiveOrVodLine(mCurrLineItem);
                        }
                    }
                }

            }
        });

        //显示赋值
        if (mIconUrlList == null) {
            return;
        }
        // Icons load only for entries that have a URL, matching the visibility rules in
        // setDragLayoutVisibility.
        for (LiveMoreLinesItem.DataBean.LiveNewsDetailBean.IconUrlListBean item1 : mIconUrlList) {
            if (StringUtil.isEmpty(item1.getUrl())) {
                continue;
            }
            switch (item1.getType()) {
                case "VOTE":
                    GlideUtil.loadImage(getActivity(), item1.getIcon(), voteImageView);
                    break;
                case "LOTTERY":
                    GlideUtil.loadImage(getActivity(), item1.getIcon(), lotteryImageView);
                    break;
                case "INTER_CAMERA":
                    GlideUtil.loadImage(getActivity(), item1.getIcon(), shootImageView);
                    break;
                case "INTERACTIVE":
                    GlideUtil.loadImage(getActivity(), item1.getIcon(), interactiveImageView);
                    break;
                case "INNER_BLANK":
                    GlideUtil.loadImage(getActivity(), item1.getIcon(), innerLinkImageView);
                    break;
            }
        }
    }

    /**
     * Stops and releases the player, hides it, and clears the root container. With no valid line,
     * retry follows isShowContinue except for trailers; with a valid line, it also stays hidden
     * when no candidates were built and the line status is "1".
     */
    public void removePlayer(boolean isShowContinue) {
        if (getPlayer().isPlaying()) {
            getPlayer().onPause();
        }
        getPlayer().releasePlayer();
        getPlayer().setVisibility(View.INVISIBLE);
        if (getPlayerRootView() != null) {
            getPlayerRootView().removeAllViews();
        }
        if (mStreamData == null || mStreamData.size() == 0 || mStreamData.size() <= currChannel) {
            retry.setVisibility(TextUtils.equals("0", mLiveStatus) ? View.GONE : isShowContinue ? View.VISIBLE : View.GONE);
        } else {
            // Example: for a live line ("1") whose liveLineList is empty, retry stays hidden even
            // with isShowContinue true; for an ended line ("2") it shows.
            retry.setVisibility((TextUtils.equals("0", mLiveStatus) || (liveLineList.size() == 0 && TextUtils.equals("1", mStreamData.get(currChannel).getLiveStatus()))) ? View.GONE : isShowContinue ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Writes the fresh room data into the existing arguments and re-runs initView if the view
     * exists. The selected line resets to the first one chosen, and the danmaku flag becomes 2.
     */
    public void refreshFragment(LiveMoreLinesItem data) {
        Bundle arguments = getArguments();
        arguments.putString("url", data.getData().getLiveNewsDetail().getBroadcastId());
        arguments.putString("title", data.getData().getLiveNewsDetail().getTitle());
        arguments.putString("barrage", data.getData().getLiveNewsDetail().getBarrage());
        arguments.putInt("danmaKuSwitchFlag", 2);
        arguments.putSerializable("stream_data", (Serializable) data.getData().getMoreLinesList());
        arguments.putString("comment_list", data.getData().getLiveNewsDetail().getCommentUuid());
        arguments.putInt("select_line", mFirstSelectLine);
        arguments.putString("hasMall", data.getData().getLiveNewsDetail().getHasMall());
        arguments.putString("hasDownload", data.getData().getLiveNewsDetail().getHasDownload());
        arguments.putString("mallLinkUrl", data.getData().getLiveNewsDetail().getMallLinkUrl());
        arguments.putString("live_status", data.getData().getLiveNewsDetail().getLiveStatus());
        arguments.putString("trailerStreamUrl", data.getData().getLiveNewsDetail().getTrailerStreamUrl());
        // Without a view only the arguments change; they are read when the view is next created.
        if (getView() == null) {
            return;
        }
        initView();
    }

    /**
     * Clears the broadcast flag in FM mode, allows the casting observer to be registered again,
     * and stops both handler loops.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(isFmMode()){
            BroadcastIntegralManager.getInstance().setCurrentMainActivityIsBroadcast(false);
        }
        mLeBoObserved = false;
        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_CHECK_VOICE);
            mHandler.removeMessages(MESSAGE_CHECK_REFRESH_HOST);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Retry restarts playback through postPlayLine, which also clears the failover counters.
     */
    @OnClick(R.id.view_jky_player_tv_continue)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.view_jky_player_tv_continue) {
            postPlayLine();
        }
    }

    public SuperPlayerView getPlayer() {
        return getMLivePlayer();
    }

    /**
     * Switches to fullscreen landscape: sets up casting with the given URL, restores the 44 dp
     * bottom bar, plays the URL, shows the voice button, rotates and enters fullscreen.
     */
    public void playLandScape(String playUrl) {
        this.mLiveStreamFullScreenLandSpace = playUrl;
        if (getMLivePlayer() != null) {
            getMLivePlayer().setNeedLeBoPush(getActivity().getSupportFragmentManager(), mLiveStreamFullScreenLandSpace);
            getMLivePlayer().setPlayingTitle(getArguments().getString("title"));
            getPlayer().getmNormalPlayer().findViewById(R.id.superplayer_ll_bottom).getLayoutParams().height = com.fenmevik.chinabluenews.utils.dialog.DisplayUtil.dip2px(getContext(), 44);
            // 全屏播放横屏直播流
            SuperPlayerModel model = new SuperPlayerModel();
            model.url = mLiveStreamFullScreenLandSpace;
            // The play source follows the mode, so FM and video rooms stay distinguishable in
            // landscape too.
            model.playSource = isFmMode() ? VideoSourceType.IM_FM_VER_VIDEO.getType() : VideoSourceType.IM_VER_VIDEO.getType();
            getMLivePlayer().playWithModel(model);
            if (getMLivePlayer().findViewById(R.id.play_video_voice) != null) {
                getMLivePlayer().findViewById(R.id.play_video_voice).setVisibility(View.VISIBLE);
            }
            // Rotation is forced first, then a simulated click on the fullscreen button switches
            // the player mode.
            getMLivePlayer().forceRotateScreenToLand();
            getMLivePlayer().getmNormalPlayer().getIvFullScreen().performClick();
            // The observer is bound to the view lifecycle, and the flag keeps it from being added
            // twice on repeated landscape calls; a false event toggles pause or start.
            if (!mLeBoObserved) {
                mLeBoObserved = true;
                LiveEventBus
                        .get("LiveEvent_LeBo", Boolean.class)
                        .observe(IMVerVideoFragment.this.getViewLifecycleOwner(), aBoolean -> {
                            if(!aBoolean){
                                getMLivePlayer().doPauseOrStart();
                            }
                        });
            }
        }


    }

    /**
     * Plays one line item. An ended line ("2") plays its first replay URL as on-demand; otherwise
     * the candidate lists are collected and the first one starts as live, with failover left to
     * onError.
     */
    private void PlayLiveOrVodLine(LiveMoreLinesItem.DataBean.MoreLinesListBean item) {
        livePlayVideo.setVisibility(View.VISIBLE);
        if (getPlayer().getVisibility() != View.VISIBLE) {
            getPlayer().setVisibility(View.VISIBLE);
        }

        // The danmaku comment id combines the room comment uuid with the line's stream id, so each
        // line has its own danmaku.
        getDanmaKuHelper().getDataController().setCommentId(mCommentListUrl + item.getCustomStreamId());
        // Ended lines use replay URLs and never touch liveLineList; with no usable replay URL the
        // player is removed without retry.
        if (TextUtils.equals("2", item.getLiveStatus())) {
            VideoPopupRateType videoPopupRateType = new VideoPopupRateType(getActivity(), item.getPlaybackUrl());
            if (item.getPlaybackUrl() != null && item.getPlaybackUrl().size() > 0 && StringUtil.isNotEmpty(item.getPlaybackUrl().get(0).getPlayUrl())) {
                setMPlayUrl(item.getPlaybackUrl().get(0).getPlayUrl());
                playVideo("0", getSuperPlayerModel(videoPopupRateType));
            } else {
                removePlayer(false);
            }
            return;
        }
        // While the screenshot dialog is showing, the primary and pinned backup lines are skipped
        // and only the extra backups are used.
        boolean isShoting = videoShotDialogFragment != null ? videoShotDialogFragment.isShowing() : false;

        // Clearing the list before rebuilding keeps onError's indexes in step with the current
        // line.
        liveLineList.clear();
        // 直播线路
        if (item.getLinePlayUrl() != null && item.getLinePlayUrl().size() > 0 && !isShoting) {
            List<BaseVideoUrlsBean> linePlayUrl = new ArrayList<>();
            linePlayUrl.addAll(item.getLinePlayUrl());
            if (linePlayUrl.size() > 0 && StringUtil.isNotEmpty(linePlayUrl.get(0).getPlayUrl())) {
                liveLineList.add(linePlayUrl);
            }
        }

        // 直播备用一置顶线路
        if (item.getLinePlayBackupUrl() != null && item.getLinePlayBackupUrl().size() > 0 && !isShoting) {
            List<BaseVideoUrlsBean> linePlayBackupUrl = new ArrayList<>();
            linePlayBackupUrl.addAll(item.getLinePlayBackupUrl());
            if (linePlayBackupUrl.size() > 0 && StringUtil.isNotEmpty(linePlayBackupUrl.get(0).getPlayUrl())) {
                liveLineList.add(linePlayBackupUrl);
            }
        }

        // 直播备用多种
        for (int i = 0; item.getLinePlayBackupExtUrl() != null && i < item.getLinePlayBackupExtUrl().size(); i++) {
            // Each extra backup is copied and kept only when its first entry has a URL, so the
            // indexes of liveLineList do not match the backup order when some are skipped.
            List<BaseVideoUrlsBean> linePlayBackupExtUrl = new ArrayList<>();
            linePlayBackupExtUrl.addAll(item.getLinePlayBackupExtUrl().get(i));
            if (linePlayBackupExtUrl.size() > 0 && StringUtil.isNotEmpty(linePlayBackupExtUrl.get(0).getPlayUrl())) {
                liveLineList.add(linePlayBackupExtUrl);
            }
        }

        if (liveLineList.size() > 0) {
            if (liveLineList.get(0).size() > 0) {
                VideoPopupRateType videoPopupRateType = new VideoPopupRateType(getActivity(), liveLineList.get(0));
                setMPlayUrl(liveLineList.get(0).get(0).getPlayUrl());
                // The counter is set to 0 before playing, which arms onError's failover for this
                // channel.
                errorLiveLineRecordCountMap.put(currChannel, 0);
                playVideo("1", getSuperPlayerModel(videoPopupRateType));
            } else {
                removePlayer(false);
            }
        } else {
            removePlayer(false);
        }
    }

    /**
     * Plays a model as live ("1") or on-demand ("0"), building a model from the play URL when none
     * is given. It then sets the play source, the FM audio state, the survey for live rooms, and
     * the danmaku switch.
     */
    private void playVideo(String type, SuperPlayerModel model) {
        if (TextUtils.equals("0", mLiveStatus)) {
            getDanmaKuHelper().getDataController().setCommentId(mCommentListUrl);
        }
        // setLive must come before the isLive check below, which reveals the replay tools only for
        // on-demand playback.
        getMLivePlayer().setLive(type.equals("1"));
        if (!getMLivePlayer().isLive()) {
            vr_living_play_tools.setVisibility(View.VISIBLE);
        }
        if (getMLivePlayer().getVisibility() != View.VISIBLE) {
            getMLivePlayer().setVisibility(View.VISIBLE);
        }
        if (model == null) {
            model = new SuperPlayerModel();
            model.url = getMPlayUrl();
        }
        retry.setVisibility(View.GONE);
        // Trailers use the announce source; other rooms set the flag that blocks the player's
        // single tap, since the gesture listener handles taps itself.
        if (TextUtils.equals("0", mLiveStatus)) {
            model.playSource = VideoSourceType.NEWS_LIVE_ANNOUNCE.getType();
        } else {
            model.isProhibitedSingleTapConfirmed = true;
            model.playSource = isFmMode() ? VideoSourceType.IM_FM_VER_VIDEO.getType() : VideoSourceType.IM_VER_VIDEO.getType();
        }
        // In FM mode the voice button is hidden and the volume is unmuted, so audio is always
        // heard.
        if(isFmMode()){
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Service.AUDIO_SERVICE);
            mVoice.setVisibility(View.GONE);
            CloudPlayerMuteUtils.muteVolume(audioManager, mVoice, false);
        }
        getMLivePlayer().playWithModel(model);


        // The survey icon is requested only while the room is live ("1").
        if (TextUtils.equals("1", mLiveStatus)) {
            //请求数据，更新ui UI
            SurveyInfoUtils infoUtils = new SurveyInfoUtils(getActivity(), pubId, mSurveyImageView, dragLayout, "VerVideoFragment");
            infoUtils.getSurveyInfo();
        }
        if (TextUtils.equals("0", mBarrage)) {
            return;
        }
        initDanmaKu();
        // The switch shows for live playback with the stored flag; on-demand playback passes 0.
        getMLivePlayer().controlDanmakuSwitchShow(TextUtils.equals("1", type) ? mDanmaKuSwitchFlag : 0);
        boolean defaultOpen = getMLivePlayer().getPlayerMode() == SuperPlayerDef.PlayerMode.WINDOW;
        boolean isOpened = getMLivePlayer().getDanmakuSwitch().getCheckStatus();
        // Example: with flag 2 in window mode, danmaku starts off even if the switch is checked;
        // with flag 1 it follows the switch.
        if (mDanmaKuSwitchFlag == 2) {
            isOpened = defaultOpen ? false : isOpened;
        }
        getDanmaKuHelper().setDanmakuRunning(isOpened);
        // Later switch changes start or stop danmaku directly.
        getMLivePlayer().getDanmakuSwitch().setOnCheckedChangeListener(new DanmaKuSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(DanmaKuSwitch checkbox, boolean isChecked) {
                getDanmaKuHelper().setDanmakuRunning(isChecked);
            }
        });
    }

    /**
     * Listener for view creation, video prepared and clear-screen exit; it may be null, and every
     * call site checks for that.
     */
    public void setOnViewCreatedListener(OnViewCreatedListener onViewCreatedListener) {
        mOnViewCreatedListener = onViewCreatedListener;
    }

    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * creates the fragment. With no activity the message is dropped and not requeued, which ends
     * the voice poll.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_CHECK_VOICE:
                    // The next poll is queued before the volume is read, so the loop continues
                    // even if the update below fails.
                    Message message = obtainMessage(MESSAGE_CHECK_VOICE);
                    if (message == null) {
                        message = new Message();
                        message.what = MESSAGE_CHECK_VOICE;
                    }
                    sendMessageDelayed(message, 1000);
                    // Volume above 0 clears the global mute flag and shows the normal icon; 0 sets
                    // the flag and shows the muted icon.
                    int anInt = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    if (anInt > 0) {
                        SuperPlayerGlobalConfig.setIsMute(false);
                    }
                    if (anInt <= 0) {
                        SuperPlayerGlobalConfig.setIsMute(true);
                        mVoice.setImageDrawable(getResources().getDrawable(R.mipmap.v_livingroom_voice_m));
                    } else {
                        SuperPlayerGlobalConfig.setIsMute(false);
                        mVoice.setImageDrawable(getResources().getDrawable(R.mipmap.v_livingroom_voice));
                    }
                    break;
                case MESSAGE_CHECK_REFRESH_HOST: {
                    // Fetches the room details and rebuilds the FM hosts and background; the
                    // refresh then schedules the next run 10 seconds later.
                    if (isFmMode()) {
                        CztvHttpRequest.requestLiveDetailData(TextUtils.equals("1", mIsVip), mPubId, new JsonCallback<LiveMoreLinesItem>() {
                            @Override
                            public void onSuccess(Response<LiveMoreLinesItem> response) {
                                // The response is dropped once the fragment is detached, and any
                                // error in the body is swallowed.
                                if (getContext() != null && isAdded()) {
                                    try {
                                        if (response.body().getData().getLiveNewsDetail() != null) {
                                            refreshHostAndBackGroundUrl(response.body().getData().getLiveNewsDetail());
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        });
                    }

                    break;
                }
            }
        }
    };

    /**
     * Sends a text message through the comment fragment only while it is added; otherwise the call
     * does nothing.
     */
    public void sendTextMessage(EditCommentDialog dialog) {
        if (mInteractCommentFragment != null && mInteractCommentFragment.isAdded()) {
            mInteractCommentFragment.sendTextMessageAndCheckUser(dialog);
        }
    }

    public void sendAudioMessage(String audioPath, long audioTime) {
        if (mInteractCommentFragment != null && mInteractCommentFragment.isAdded()) {
            mInteractCommentFragment.sendAudioMessageAndCheckUser(audioPath, audioTime);
        }
    }

    /**
     * Releases the player, detaches the comment listener, leaves the IM group, and stops both
     * handler loops; the comment steps are skipped if the fragment is not added.
     */
    public void release() {
        if (getPlayer() != null) {
            getPlayer().releasePlayer();
        }
        if (mInteractCommentFragment != null && mInteractCommentFragment.isAdded()) {
            mInteractCommentFragment.removeListener();
            mInteractCommentFragment.quitGroup();
        }
        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_CHECK_VOICE);
            mHandler.removeMessages(MESSAGE_CHECK_REFRESH_HOST);
        }
    }

    /**
     * 恢复点播视频的播放状态
     */
    public void resumePlay() {
        // Resumes playback and hides the pause overlay; errors are swallowed.
        try {
            getPlayer().onResume();
            middlePauseView.setVisibility(View.GONE);
        } catch (Exception e) {
        }

    }

    /**
     * Callbacks for the host: the created view, the view once a stream is prepared, and a
     * horizontal swipe that leaves clear-screen mode.
     */
    public interface OnViewCreatedListener {
        void onViewCreated(View view);

        void onVideoPrepared(View view);

        void exitClearScreen();
    }

    /**
     * Back in fullscreen returns to window mode and consumes the event; in any other mode it is
     * left for the host.
     */
    @Override
    public boolean onBackPressed() {
        if (getMLivePlayer() != null && getMLivePlayer().getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            getMLivePlayer().switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            return true;
        }
        return false;
    }

    //模式
    private boolean isFmMode() {
        // FM mode depends only on the mode argument matching this exact string; a null mode is not
        // FM.
        return TextUtils.equals(mMode, "BGF_FM_IM_AUDIO_LIVE_MODE");
    }

    /**
     * Turns rate entries into one player URL each, named by code type. playDefaultIndex is the
     * last entry whose code type equals the default rate; example: SD, HD, FHD with default HD
     * gives 1. An empty list leaves multiURLs unset.
     */
    public SuperPlayerModel getSuperPlayerModel(VideoPopupRateType typeList) {
        SuperPlayerModel model = new SuperPlayerModel();
        int size = typeList.getRateTyepInfo().size();
        if (size > 0) {
            List<SuperPlayerModel.SuperPlayerURL> multiVideoURLs = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                BaseVideoUrlsBean videoUrl = (BaseVideoUrlsBean) typeList.getRateTyepInfo().get(i);
                SuperPlayerModel.SuperPlayerURL playerUrl = new SuperPlayerModel.SuperPlayerURL();
                playerUrl.qualityName = videoUrl.getCodeType();
                playerUrl.url = videoUrl.getPlayUrl();
                multiVideoURLs.add(playerUrl);
                if(TextUtils.equals(videoUrl.getCodeType(),typeList.getDefaultRateType())){
                    model.playDefaultIndex = i;
                }
            }
            model.multiURLs = multiVideoURLs;
        }
        return model;
    }

    /**
     * Returning to portrait hides the pause overlay left over from landscape.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!isLandscape) {
            if (middlePauseView != null)
                middlePauseView.setVisibility(View.GONE);
        }
    }

    /**
     * Stops any voice clip playing in the comment fragment, passing null as the argument.
     */
    public void stopCommentAudioPlayer() {
        if (mInteractCommentFragment != null) {
            mInteractCommentFragment.stopAudio(null);
        }
    }
}
