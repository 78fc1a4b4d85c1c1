/*
 * Shows one page of a vertical short-video pager: a single video in a ShortSuperPlayerView, with
 * like, comment, share, collect, subscribe and danmaku controls around it. onViewCreated binds
 * views, injects ARouter arguments and parses the JSON "data" string into mParam. Only if parsing
 * yields a value does it find the host ViewPager2 and refresh layout, register LiveEventBus
 * observers, wire player callbacks and load page data, and most later code assumes mParam is set.
 * Neighbouring pages coordinate through bus events keyed by source and navigation id: a page posts
 * its position, and pages within the offscreen limit preload, rewind or stop. Visibility means
 * this fragment is resumed and the outer hint is true, and playback, danmaku and reporting
 * decisions check it.
 */
package com.fenmevik.chinabluenews.shortvideo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.config.GlobalDataConfig;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.danmaku.ShortDanmaKuHelper;
import com.fenmevik.chinabluenews.danmaku.ShortDanmakuDataController;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.talkword.TalkSubjectUtils;
import com.fenmevik.chinabluenews.talkword.TalkWords;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.DoCollectUtil;
import com.fenmevik.chinabluenews.utils.DoGoodTypeUtils;
import com.fenmevik.chinabluenews.utils.DoGoodUtils;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.datahandler.CommentReportParam;
import com.fenmevik.chinabluenews.utils.datahandler.HandlerCommentBeanUtil;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.CommentUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.liteav.demo.superplayer.ShortSuperPlayerView;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.interal.BlueVideoIntegralManager;
import com.tencent.liteav.demo.superplayer.ui.view.DanmaKuSwitch;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import top.onecity.lxh.baselibrary.utils.StatusBarUtils;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class VerticalVideoFragment extends Fragment {

    /**
     * Injected by ARouter under "is_boolead" and passed on as "needUser" when the avatar opens the
     * column page.
     */
    @Autowired(name = "is_boolead")
    public boolean mNeedUser = false;

    private ShortDanmaKuHelper shortDanmaKuHelper;


    /**
     * Set true at the start of onResume and false in onPause; half of the visibility test in
     * getCurrentUserVisibleHint.
     */
    public boolean isResume;
    /**
     * False until the collect-status request answers; a collect tap before then only shows a retry
     * toast.
     */
    public boolean isFinishRequestCollectStatus;
    /**
     * Reset in onViewCreated and set once the comment query returns, on success or error; after
     * that loadViewData returns at once.
     */
    private boolean isDataLoaded;


    /**
     * Visibility of the outer container, pushed in through setOutFragmentUserVisibleHint;
     * onNormalPause does nothing while it is false.
     */
    boolean mOutFragmentisVisibleToUser;
    /**
     * Becomes true on the player's first-frame callback; startDanma waits for it, and
     * onDestroyView clears it.
     */
    boolean isFirstFrame;

    /**
     * Bound by ButterKnife in onViewCreated; every other method reaches the player through this
     * field, so nothing may touch it before binding.
     */
    @BindView(R.id.fragment_vertical_video_shortplayerId)
    ShortSuperPlayerView shortSuperPlayerView;


    /**
     * Only inflates the layout; binding and all setup run in onViewCreated against the created
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_vertical_video, container, false);
    }

    /**
     * Only stores the value; nothing replays or pauses here, the flag is read the next time a
     * callback or lifecycle method checks visibility.
     */
    public void setOutFragmentUserVisibleHint(boolean mOutFragmentisVisibleToUser) {
        this.mOutFragmentisVisibleToUser = mOutFragmentisVisibleToUser;
    }

    /**
     * Both conditions must hold: resumed with the outer container hidden gives false, so
     * first-frame and prepared callbacks pause instead of playing.
     */
    public boolean getCurrentUserVisibleHint() {
        return isResume && mOutFragmentisVisibleToUser;
    }

    /**
     * Order matters: ButterKnife must bind before anything touches the player, and ARouter must
     * inject before mDataString, mSource and position are read. A parse failure is swallowed and
     * leaves mParam null, and the early return then leaves the page without observers, listeners
     * or data.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        try {
            mParam = new Gson().fromJson(mDataString, VerticalVideoParam.class);
        } catch (Exception e) {
        }
        if (mParam == null) {
            return;
        }
        isDataLoaded = false;
        // mSource chooses the host: "SHORT_VIDEO_FRAGMENT" uses the fragment layout's pager and
        // refresh layout, any other value uses the activity's pager and no refresh layout, so
        // isLevelOpened is then always false.
        viewPager2 = TextUtils.equals(mSource, "SHORT_VIDEO_FRAGMENT") ? (ViewPager2) getActivity().findViewById(R.id.fragment_shortvideo_tx_player_viewpager2Id) : (ViewPager2) getActivity().findViewById(R.id.activity_shortvideo_txplayer_viewpager2Id);
        refreshLayout = TextUtils.equals(mSource, "SHORT_VIDEO_FRAGMENT") ? (OnlyTwoLevelRefreshLayout) getActivity().findViewById(R.id.fragment_shortvideo_tx_player_refreshId) : null;

        // Must run before initPlayer, because the prepared callback posts to the bus keys computed
        // here.
        initEvent();

        initPlayer();

        initPlayerOtherView();

        loadViewData();
    }


    /**
     * Builds the play and stop bus keys as a source-dependent prefix plus mNavigationId; for
     * example source "SHORT_VIDEO_FRAGMENT" and id "12" give "play_short_video_others_fragment12",
     * so only pages sharing both values hear each other.
     */
    private void initEvent() {


        busNotifyPlayEventType = TextUtils.equals(mSource, "SHORT_VIDEO_FRAGMENT") ? "play_short_video_others_fragment" : "play_short_video_others_activity";
        busNotifyPlayEventType = busNotifyPlayEventType + mNavigationId;

        busNotifyStopEventType = TextUtils.equals(mSource, "SHORT_VIDEO_FRAGMENT") ? "stop_short_video_others_fragment" : "stop_short_video_others_activity";
        busNotifyStopEventType = busNotifyStopEventType + mNavigationId;
        // Each observer is created only once and kept in a field, so the same instance can be
        // removed again in onDestroyView.
        if (mNotifyPlayObserver == null) {
            // pos is the page index carried by the play event; this page reacts only as one of its
            // neighbours.
            mNotifyPlayObserver = (Integer pos) -> {
                if (getActivity() == null || isDetached() || getActivity().isDestroyed()) {
                    return;
                }
                try {
                    int currentItem = viewPager2.getCurrentItem();
                    // The current page ignores the broadcast; its own playback is driven by the
                    // lifecycle and player callbacks.
                    if (currentItem == position) return;

                    SuperPlayerDef.PlayerState state = shortSuperPlayerView.getPlayerState();
                    // A failed player or missing data is left alone.
                    if (state == SuperPlayerDef.PlayerState.FAIL || mParam == null) {
                        return;
                    }

                    // Skipping LOADING and START avoids restarting a load that is already running.
                    if (state == SuperPlayerDef.PlayerState.LOADING || state == SuperPlayerDef.PlayerState.START) {
                        return;
                    }
                    int currentPosition = position;
                    // Only pages within the offscreen limit react: with limit 1 and pos 5, pages 4
                    // and 6 react and page 8 does not. A prepared neighbour more than one second
                    // in and not visible is rewound, so swiping to it starts from the beginning;
                    // an unprepared one starts loading its URL, and the first-frame callback then
                    // pauses it because it is not visible.
                    if (currentPosition <= pos + viewPager2.getOffscreenPageLimit() && currentPosition >= pos - viewPager2.getOffscreenPageLimit()) {
                        if (shortSuperPlayerView.ismIsVideoPrepared()) {
                            if (shortSuperPlayerView.getCurrentPlaybackTime() > 1.0f && !getCurrentUserVisibleHint()) {
                                shortSuperPlayerView.seekTo(0f);
                            }
                        } else {
                            shortSuperPlayerView.play(getPlayUrl());
                        }
                    }
                } catch (Exception e) {

                }
            };
        }
        if (mNotifyStopObserver == null) {
            // Same neighbour test as the play observer, with the opposite action.
            mNotifyStopObserver = (Integer pos) -> {
                if (getActivity() == null || isDetached() || getActivity().isDestroyed()) {
                    return;
                }
                try {
                    int currentItem = viewPager2.getCurrentItem();
                    if (currentItem == position) return;
                    if (position <= pos + viewPager2.getOffscreenPageLimit() && position >= pos - viewPager2.getOffscreenPageLimit()) {
                        SuperPlayerDef.PlayerState state = shortSuperPlayerView.getPlayerState();
                        if (state != SuperPlayerDef.PlayerState.FAIL && mParam != null) {
                            // A prepared neighbour is paused, marked PAUSE and has its play icon
                            // hidden; an unprepared one has view operations disabled and its load
                            // stopped.
                            if (shortSuperPlayerView.ismIsVideoPrepared()) {
                                shortSuperPlayerView.onPause();
                                shortSuperPlayerView.getShortVideoPlayer().updatePlayState(SuperPlayerDef.PlayerState.PAUSE);
                                shortSuperPlayerView.getShortVideoPlayer().findViewById(R.id.app_video_play1).setVisibility(View.GONE);
                            } else {
                                shortSuperPlayerView.setmIsNeedViewOpera(false);
                                shortSuperPlayerView.stopPlay(false);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            };
        }
        // Only the visible page redraws its subscribe icon on a global change; hidden pages catch
        // up when onResume calls handlerSubscribeView.
        if (mSubscribeObserver == null) {
            mSubscribeObserver = s -> {
                if (getCurrentUserVisibleHint()) {
                    handlerSubscribeView();
                }
            };
        }
        // Observed with this fragment as lifecycle owner; onDestroyView also removes the observers
        // explicitly.
        LiveEventBus.get(busNotifyPlayEventType, Integer.class).observe(this, mNotifyPlayObserver);
        LiveEventBus.get(busNotifyStopEventType, Integer.class).observe(this, mNotifyStopObserver);
        //订阅状态改变
        LiveEventBus.get("global_short_video_subscribe_refresh", Object.class).observe(this, mSubscribeObserver);
    }


    /**
     * Registers the player callbacks; each starts with a detach check because player events can
     * arrive after the fragment has left its activity. onDestroyView clears all of them before
     * destroying the player.
     */
    private void initPlayer() {
        //全屏按钮点击回调
        shortSuperPlayerView.findViewById(R.id.superplayer_video_fullscreenId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only enters fullscreen; leaving it goes through onBackPressed.
                if (shortSuperPlayerView == null)
                    return;
                if (shortSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FULLSCREEN) {
                    shortSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
                }
            }
        });
        shortSuperPlayerView.onError((code, msg) -> {

            if (getContext() == null || isDetached() || getActivity() == null) {
                return;
            }
            // Only error code 50001 is handled: the visible page resumes, a hidden page is marked
            // paused with its play icon hidden; other codes are ignored here.
            if (code == 50001) {
                if (getCurrentUserVisibleHint()) {
                    shortSuperPlayerView.onResume();
                } else {
                    shortSuperPlayerView.getShortVideoPlayer().updatePlayState(SuperPlayerDef.PlayerState.PAUSE);
                    shortSuperPlayerView.getShortVideoPlayer().findViewById(R.id.app_video_play1).setVisibility(View.GONE);
                }
            }

        });
        shortSuperPlayerView.onPrepared(() -> {

            if (getContext() == null || isDetached() || getActivity() == null) {
                return;
            }
            // When this page is current and visible, its position is broadcast so neighbours
            // within the offscreen limit preload or rewind.
            if (viewPager2.getCurrentItem() == position && getCurrentUserVisibleHint()) {
                LiveEventBus.get(busNotifyPlayEventType).post(position);

            }
            try {
                // When the URL fails StringUtil.isVideoUrl and the page is hidden, playback is
                // paused right after preparing.
                if (!StringUtil.isVideoUrl(getPlayUrl()) && !getCurrentUserVisibleHint()) {
                    shortSuperPlayerView.onPause();
                }
            } catch (Exception e) {
            }
        });

        // For the visible page the first frame schedules mRun after 8000 ms and counts a click
        // (both only when the player and mRun are non-null), turns sound on after loadViewData
        // muted it, shows the mobile-data notice and starts danmaku. A hidden page, such as a
        // preloaded neighbour, is paused straight away with its play icon hidden.
        shortSuperPlayerView.OnFirstFrame(() -> {
            if (getContext() == null || isDetached() || getActivity() == null) {
                return;
            }
            isFirstFrame = true;
            if (getCurrentUserVisibleHint()) {
                if (shortSuperPlayerView != null && mRun != null) {
                    shortSuperPlayerView.postDelayed(mRun, 1000 * 8);
                    CztvHttpRequest.addClickCount(mParam.getPubId(), NewsType.SHORT_VIDEO.getType(), mParam.getNewsChannelId(), mParam.getSiteId());
                }
                shortSuperPlayerView.setVolumeStatus(1);
                shortSuperPlayerView.showDataNetworkWorn();

                startDanma();

            } else {
                shortSuperPlayerView.onPause();
                shortSuperPlayerView.getShortVideoPlayer().findViewById(R.id.app_video_play1).setVisibility(View.GONE);
            }

        });
        //播放完回调
        shortSuperPlayerView.setOnComplete(new ShortSuperPlayerView.OnCompleteListener() {
            @Override
            public void onComplete() {
                if (getContext() == null || isDetached() || getActivity() == null) {
                    return;
                }
                // Fullscreen playback does not advance on completion.
                if (shortSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                    return;
                }
                //防止lookDetailDialogFragment对话框展示出来播放下一个视频
                if (lookDetailDialogFragment != null && lookDetailDialogFragment.getDialog() != null && lookDetailDialogFragment.getDialog().isShowing()) {
                    shortSuperPlayerView.setmIsNeedViewOpera(true);
                } else {
                    // Assumes the pager's adapter is a ShortVideoTxPlayerAdapterTwo; a null
                    // adapter is still handled below.
                    ShortVideoTxPlayerAdapterTwo adapter = (ShortVideoTxPlayerAdapterTwo) viewPager2.getAdapter();
                    if (onShortVideoPlayerListener != null) {
                        onShortVideoPlayerListener.playNextShortVideo();
                    }
                    // View operations are turned off unless this is the last item in the adapter's
                    // data; on the last page they are left as they were.
                    if (adapter == null || position != adapter.getData().size() - 1) {
                        shortSuperPlayerView.setmIsNeedViewOpera(false);
                    }
                }

            }
        });
        shortSuperPlayerView.setIPlayStatusChange(new ShortSuperPlayerView.IPlayStatusChange() {
            @Override
            public void statusChange(boolean isPlaying) {
                // Only the current page starts or pauses BlueVideoIntegralManager, so play state
                // changes on background pages do not affect it.
                if (viewPager2.getCurrentItem() == position) {
                    if (isPlaying) {
                        BlueVideoIntegralManager.getInstance().start();
                    } else {
                        BlueVideoIntegralManager.getInstance().pause();
                    }
                }
            }
        });
    }

    /**
     * Wires the overlay controls; each listener reads mParam when tapped, not when registered.
     */
    private void initPlayerOtherView() {
        shortSuperPlayerView.getAvatorImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The column page opens only when mParam says the subscribe control is shown.
                if (!mParam.isShowSubscribe())
                    return;
                //跳转栏目
                ARouter.getInstance().build("/news/video_columndetail_activity").withString("id", mParam.getChannelId()).withString("site_id", mParam.getSiteId()).withBoolean("needUser", mNeedUser).navigation(getActivity());
            }
        });
        //视频标题点击事件
        shortSuperPlayerView.setVideoTitleClickListener(new Runnable() {
            @Override
            public void run() {
                // Built once through ARouter with mParam and the source, then reused on every
                // later tap; onStop dismisses it.
                if (lookDetailDialogFragment == null) {
                    lookDetailDialogFragment = (LookDetailDialogFragment) ARouter.getInstance().build("/short_video/look_detail_dialogfragment").withSerializable("data", mParam).withString("source", mSource).navigation();
                }
                lookDetailDialogFragment.show(getChildFragmentManager(), "LOOK_DETAIL");
            }
        });
        shortSuperPlayerView.setShareClicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback pauses before the share panel opens.
                if (shortSuperPlayerView != null && shortSuperPlayerView.isPlaying()) {
                    shortSuperPlayerView.onPause();
                }
                showShare(mParam.getShareUrl(), mParam.getSharePretext(), mParam.getShareTitle(), mParam.getShareIconUrl(), mParam.getShareTitle());
            }
        });
        shortSuperPlayerView.getLlCommentCount().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comments must be allowed, meaning allowComment equals "1", or a toast is shown
                // and nothing opens.
                if (!TextUtils.equals("1", mParam.getAllowComment())) {
                    ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
                    return;
                }
                if (shortSuperPlayerView != null && shortSuperPlayerView.isPlaying()) {
                    shortSuperPlayerView.onPause();
                }
                // Both counts zero, whether there are no comments or the query has not answered
                // yet, opens the editor directly; otherwise the comment list dialog opens.
                if (dialogReallyCommentCount == 0 && dialogNoCheckCommentCount == 0) {
                    showEditComment();
                } else {
                    // The list dialog is created once and reused; its listener is set again on
                    // every open.
                    if (commentDialogFragment == null) {
                        commentDialogFragment = (ShortVideoCommentDialogFragment) ARouter.getInstance().build("/short_video/bottom_comment_list_dialogfragment").withSerializable("data", mParam).navigation();
                    }
                    commentDialogFragment.show(getChildFragmentManager(), "SHORT_VIDEO_COMMENT_LIST");
                    commentDialogFragment.setOnShortVideoCommentListListenner(new ShortVideoCommentDialogFragment.OnShortVideoCommentListListenner() {
                        @Override
                        public void onLoadCommentListComplete(ListCommentBean bean) {
                            if (bean == null || isDetached() || getContext() == null) {
                                return;
                            }
                            // Refreshes the counters only; passing true keeps loadCommentNum from
                            // rebuilding or restarting danmaku.
                            loadCommentNum(true);
                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onCheckedChanged(DanmaKuSwitch switchView, boolean isChecked) {
                            if (getActivity() == null || isDetached() || getContext() == null) {
                                return;
                            }
                            // The switch toggles running danmaku and records the choice globally,
                            // and startDanma prefers that choice over the server default.
                            if (shortDanmaKuHelper != null)
                                shortDanmaKuHelper.setDanmakuRunning(isChecked);
                            SuperPlayerGlobalConfig.isOpenShortVideoDanmu = isChecked;
                        }
                    });
                }
            }
        });
    }

    /**
     * The first call creates the helper with a new data controller and white text; later calls
     * stop the current danmaku and its requests instead. Either way the controller gets this
     * page's comment id.
     */
    private void initDanmaKuView() {
        if (shortSuperPlayerView != null) {
            if (shortDanmaKuHelper == null) {
                ShortDanmakuDataController shortDataController = new ShortDanmakuDataController();
                shortDanmaKuHelper = new ShortDanmaKuHelper(shortSuperPlayerView.getDanmakuView(), shortDataController);
                shortDanmaKuHelper.setTextColor(Color.WHITE);
            } else {
                shortDanmaKuHelper.stopDanmaku();
                shortDanmaKuHelper.getShortDataController().stopRequestDanmaku();
            }
        }
        shortDanmaKuHelper.getShortDataController().setCommentId(mParam.getCommentUuid());
        if (shortSuperPlayerView != null) {
            RelativeLayout.LayoutParams danmakuParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Top margin is 70 dp for the fragment source and 48 dp otherwise, plus the status bar
            // height; for example 48 dp at density 3 is 144 px, plus a 72 px status bar gives 216
            // px.
            danmakuParams.topMargin = DisplayUtil.dip2px(getActivity(), (TextUtils.equals(mSource, "SHORT_VIDEO_FRAGMENT")) ? 70 : 48) + StatusBarUtils.getStatusBarHeight(getActivity());
            shortSuperPlayerView.getDanmakuView().setLayoutParams(danmakuParams);
        }
    }

    /**
     * Returns without change when the app config or its switch block is missing, the page is
     * hidden or no first frame has rendered yet.
     */
    private void startDanma() {
        try {
            if (NewsApplication.getAppConfig() == null || NewsApplication.getAppConfig().getData() == null || NewsApplication.getAppConfig().getData().getOnOrOff() == null) {
                return;
            }
            if (!getCurrentUserVisibleHint()) {
                return;
            }
            // 初始值来自接口，可变值来自用户操作
            boolean isOpen = SuperPlayerGlobalConfig.isOpenShortVideoDanmu == null ? NewsApplication.getAppConfig().getData().getOnOrOff().isBlueVideoBarrageOn() : SuperPlayerGlobalConfig.isOpenShortVideoDanmu;
            if (!isFirstFrame) {
                return;
            }
            // Danmaku runs only when at least one comment exists; with isOpen false,
            // setDanmakuRunning is called with false.
            if (dialogReallyCommentCount > 0) {
                if (shortDanmaKuHelper != null && isFirstFrame) {
                    shortDanmaKuHelper.setDanmakuRunning(isOpen);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Runs its body only while isDataLoaded is false. It fills the overlay from mParam, fetches
     * the news detail for topic words, creates or updates the like helper and loads the comment
     * count when comments are allowed.
     */
    private void loadViewData() {
        if (isDataLoaded) {
            return;
        }
        shortSuperPlayerView.setKeepScreenOn(true);
        shortSuperPlayerView.setVolumeStatus(0);  //一加载下来不管前一页视频是什么状态,先关闭声音
        shortSuperPlayerView.handlerInitEnMode(mParam.isEn());
        shortSuperPlayerView.setNextVideoTitle(mParam.getNextTitle());
        // Seekbar style 1 for the fragment source, 0 for any other source.
        shortSuperPlayerView.setSeekbarStyle(TextUtils.equals(mSource, "SHORT_VIDEO_FRAGMENT") ? 1 : 0);
        // Disallowed comments only dim the button to 0.3 alpha; it stays clickable and the tap
        // shows the disabled toast.
        shortSuperPlayerView.getLlCommentCount().setAlpha(TextUtils.equals("1", mParam.getAllowComment()) ? 1f : 0.3f);
        GlideUtil.loadCircleImage(getActivity(), mParam.getChannelLogo(), shortSuperPlayerView.getAvatorImageView());
        shortSuperPlayerView.setVideoTitle(mParam.getTitle());
        CztvHttpRequest.getNewsDetail(mParam.getPubId(), new JsonCallback<CommonNewsDetail>() {
            @Override
            public void onSuccess(Response<CommonNewsDetail> response) {
                if (getActivity() == null || isDetached() || getContext() == null) {
                    return;
                }
                CommonNewsDetail.DataBean data = response.body().getData();
                if (data == null) {
                    return;
                }
                List<TalkWords> talkWordsData = data.getTalkWords();
                // Topic words are bound only when the detail has at least one; each tap opens the
                // topic activity for that word.
                if (talkWordsData != null && talkWordsData.size() > 0) {
                    TalkSubjectUtils talkSubjectUtils = new TalkSubjectUtils(getActivity(), null, talkWordsData);
                    talkSubjectUtils.setUpData2(shortSuperPlayerView.getVideoTalkSubjectText(), new Function1<TalkWords, Unit>() {
                        @Override
                        public Unit invoke(TalkWords topicData) {
                            DispatchActivity.launchTalkWordActivity(getActivity(), topicData);
                            // Kotlin's Function1 expects a Unit result; the value is not used
                            // here.
                            return null;
                        }
                    });
                }
            }

        });
        // The like helper is built once per fragment instance; later loads only swap in the new
        // pub id. Its report parameters are set only when a share URL exists.
        if (mDoGoodUtils == null) {
            if (shortSuperPlayerView != null) {
                mDoGoodUtils = new DoGoodUtils(this.getActivity(), shortSuperPlayerView.getLikeImageView(), shortSuperPlayerView.getLikeCountView(), mParam.getPubId(), mParam.isForbidPraising(), true);
                mDoGoodUtils.setCommentUuid(mParam.getCommentUuid());
                mDoGoodUtils.setGoodViewType(getPraiseType());
                if (mParam.getShareUrl() != null) {
                    mDoGoodUtils.setReportUseParams(mParam.getPubId(), mParam.getNewsChannelId(), mParam.getChannelName(), mParam.getTitle(), mParam.getShareUrl(), "" + NewsType.SHORT_VIDEO.getType(), mParam.thumbnail);
                }
            }
        } else {
            mDoGoodUtils.updatePubId(mParam.getPubId());
        }

        if (TextUtils.equals("1", mParam.getAllowComment())) {
            loadCommentNum(false);
        }

    }


    /**
     * Shows mParam's comment count unless it is empty or "0", in which case the placeholder text
     * is shown in the page's language. It then registers the comment JSON and queries the first
     * page of comments, with an empty session when logged out.
     */
    private void loadCommentNum(boolean isJustUpdateView) {
        if (mParam == null) {
            return;
        }
        if (StringUtil.isNotEmpty(mParam.getCommentCount()) && !TextUtils.equals("0", mParam.getCommentCount())) {
            shortSuperPlayerView.getCommentCount().setText(mParam.getCommentCount());
        } else {
            shortSuperPlayerView.getCommentCount().setText(mParam.isEn() ? "Comment" : "评论");
        }
        CommentRequest.setCommentJson(mParam.getCommentUuid(), NewsApplication.getUUID(), NewsApplication.getSname(), mParam.getPubId(), mParam.getNewsType() + "", mParam.getTitle());
        String session = NewsApplication.getUser_info() != null ? NewsApplication.getUser_info().getSessionId() : "";
        HandlerCommentBeanUtil.queryCommentListAndSkin(mParam.getCommentUuid(), "1", session, NewsApplication.getmUserID(), new HandlerCommentBeanUtil.CommentCallback() {
            @Override
            public void onSuccess(ListCommentBean bean) {
                if (shortSuperPlayerView == null || isDetached() || getContext() == null || getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                try {
                    isDataLoaded = true;
                    // Only code "200" updates the counters. For example total "5" with first-page
                    // statuses 1, 1, 0 gives dialogReallyCommentCount 5 and
                    // dialogNoCheckCommentCount 1.
                    if ("200".equals(bean.getCode())) {
                        String total = bean.getData().getTotalCount();
                        if (!TextUtils.isEmpty(total)) {
                            // A non-numeric total throws here; the exception is swallowed and the
                            // previous counts stay.
                            dialogReallyCommentCount = Integer.parseInt(total);
                            dialogNoCheckCommentCount = 0;
                            for (ListCommentBean.DataBean.ListBean item : bean.getData().getList()) {
                                if (!TextUtils.equals(String.valueOf(item.getStatus()), "1")) {
                                    dialogNoCheckCommentCount++;
                                }
                            }
                            if (dialogReallyCommentCount > 0) {
                                // With isJustUpdateView true only the counters change; the visible
                                // page otherwise rebuilds and starts danmaku.
                                if (isJustUpdateView) {
                                    return;
                                }
                                if (getCurrentUserVisibleHint()) {
                                    initDanmaKuView();

                                    startDanma();
                                }

                            }


                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String e) {
                // An error still marks the data loaded, so loadViewData does not retry on this
                // view.
                isDataLoaded = true;
            }
        });
    }

    /**
     * The icon is INVISIBLE rather than GONE when hidden, so the layout keeps its space. The
     * subscribed image shows only when logged in and the global subscription set holds this
     * channel.
     */
    private void handlerSubscribeView() {
        if (mParam == null || shortSuperPlayerView == null) {
            return;
        }
        boolean isShowSubscribeView = mParam.isShowSubscribe();
        shortSuperPlayerView.getAvatorSubscribeImageView().setVisibility(isShowSubscribeView ? View.VISIBLE : View.INVISIBLE);
        if (isShowSubscribeView) {
            boolean isSubscribe = NewsApplication.isLogin() ? GlobalDataConfig.isSubscribed(mParam.getChannelId()) : false;
            shortSuperPlayerView.getAvatorSubscribeImageView().setImageResource(isSubscribe ? R.mipmap.blue_video_subscribe : R.mipmap.blue_video_unsubscribe);
            shortSuperPlayerView.getAvatorSubscribeImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSubscribeView(shortSuperPlayerView.getAvatorSubscribeImageView());
                }
            });
        }
    }

    /**
     * When logged in but the user's subscription map has not loaded yet, a busy toast is shown and
     * no request is sent. The request sends "2" when currently subscribed and "1" otherwise.
     */
    private void setSubscribeView(ImageView finalSubscribleView) {
        if (NewsApplication.isLogin()) {
            if (GlobalDataConfig.sBlueVideoSubsribeMap.get(NewsApplication.getUser_info().getUserId()) == null) {
                com.hjq.toast.ToastUtils.show("网络繁忙,请稍后再试");
                return;
            }

        }
        boolean isSubscribe = NewsApplication.isLogin() ? GlobalDataConfig.isSubscribed(mParam.getChannelId()) : false;
        String unSubscribeStatus = isSubscribe ? "2" : "1";
        CztvHttpRequest.setSubscribeStatus(unSubscribeStatus, mParam.getChannelId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (getContext() == null || isDetached()) {
                        return;
                    }
                    String resultStr = response.body();
                    JSONObject object = JSONObject.parseObject(resultStr);
                    String success = object.getString("status");
                    // Status "0" means success here. The icon and global set are flipped from the
                    // state read at response time, and a new subscription also calls
                    // UserUtils.doAction with 34 for the user's session.
                    if ("0".equals(success)) {
                        if (!TextUtils.equals(mParam.getPubId(), mParam.getPubId()))
                            return;
                        if (GlobalDataConfig.isSubscribed(mParam.getChannelId())) {
                            finalSubscribleView.setImageResource(R.mipmap.blue_video_unsubscribe);
                            GlobalDataConfig.addOrCancelBlueVideoSubscribe(false, mParam.getChannelId());
                            com.hjq.toast.ToastUtils.show(mParam.isEn() ? "Unsubscribed" : "取消订阅");
                        } else {
                            finalSubscribleView.setImageResource(R.mipmap.blue_video_subscribe);
                            GlobalDataConfig.addOrCancelBlueVideoSubscribe(true, mParam.getChannelId());
                            com.hjq.toast.ToastUtils.show(mParam.isEn() ? "Subscribed" : getResources().getString(R.string.video_subscribe_success_message));
                            if (NewsApplication.getUser_info() != null) {
                                finalSubscribleView.post(() -> UserUtils.doAction(34, NewsApplication.getUser_info().getSessionId(), mParam.getChannelId(), new IntegralAddCallback(34)));
                            }
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * A fresh ShareUtils is built on every share. handlerCollect must run before showShare so the
     * collect-status callback can update the dialog once it exists.
     */
    private void showShare(String shareUrl, String sharePretext, String shareTitle, String shareIconUrl, String shareTitleCopy) {
        //分享弹出窗口
        shareUtils = new ShareUtils(getActivity(), getActivity().getSupportFragmentManager(), Boolean.valueOf(mParam.isEn()));
        shareUtils.setObjectId(mParam.getCommentUuid());
        if (mParam.getShareUrl() != null) {
            shareUtils.setReportUseParams(mParam.getPubId(), mParam.getNewsChannelId(), mParam.getChannelName(), mParam.getTitle(), mParam.getShareUrl());
        }
        shareUtils.addShareStatisParam(mParam.getPubId(), "" + NewsType.SHORT_VIDEO.getType(), mParam.getNewsChannelId(), mParam.getSiteId());

        //设置是否三方
        shareUtils.setNeedThird(mParam.isCanShare());
        //设置分享面板中的收藏
        handlerCollect(shareUtils);
        shareUtils.setCopyOnClickListener((v) -> {
        });
        shareUtils.setUserBrowserOnClickListener((v) -> {
        });
        shareUtils.setPubId(mParam.pubId);
        shareUtils.setCopyOnClickListener(v -> {
        });
        shareUtils.setUserBrowserOnClickListener(v -> {
        });
        shareUtils.setSystemShareOnClickListener(() -> {

        });
        //显示分享
        shareUtils.showShare(shareUrl, sharePretext, shareTitle, shareIconUrl, shareTitleCopy);
    }


    /**
     * Skips a failed or loading player; otherwise resumes a prepared video with sound, or starts
     * loading an unprepared one. With isVisibleToUser true it also rebuilds danmaku when comments
     * exist, starts it and reports the list click.
     */
    public void onViewpagerResume(boolean isVisibleToUser) {
        if (shortSuperPlayerView == null || isDetached() || getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        SuperPlayerDef.PlayerState state = shortSuperPlayerView.getPlayerState();
        if (state != SuperPlayerDef.PlayerState.FAIL && state != SuperPlayerDef.PlayerState.LOADING) {
            if (shortSuperPlayerView.ismIsVideoPrepared()) {
                shortSuperPlayerView.onResume();
                shortSuperPlayerView.setVolumeStatus(1);
            } else if (mParam != null) {
                shortSuperPlayerView.play(getPlayUrl());
            }
        }
        if (isVisibleToUser) {
            if (dialogReallyCommentCount > 0) {
                initDanmaKuView();
            }
            startDanma();
            handlerReportClickHomeNewsList();
        }
    }

    /**
     * Pauses during a drag and hides the play icon; FAIL, LOADING and PAUSE states are left as
     * they are.
     */
    public void onDraggingPause() {
        if (shortSuperPlayerView == null || isDetached() || getActivity() == null || shortSuperPlayerView.getShortVideoPlayer() == null) {
            return;
        }
        SuperPlayerDef.PlayerState state = shortSuperPlayerView.getPlayerState();
        if (state == SuperPlayerDef.PlayerState.FAIL ||
                state == SuperPlayerDef.PlayerState.LOADING || state == SuperPlayerDef.PlayerState.PAUSE) {
            return;
        }
        shortSuperPlayerView.onPause();
        shortSuperPlayerView.getShortVideoPlayer().findViewById(R.id.app_video_play1).setVisibility(View.GONE);
    }

    /**
     * Used from onPause when this page is not current: reports stay end, stops danmaku, pauses,
     * then rewinds a prepared video or restarts an unprepared one, and cancels mRun.
     */
    private void onViewpagerPause() {
        if (shortSuperPlayerView == null || isDetached() || getActivity() == null) {
            return;
        }
        handlerReportStayForNewsDetail(0);
        SuperPlayerDef.PlayerState state = shortSuperPlayerView.getPlayerState();
        if (shortDanmaKuHelper != null) {
            shortDanmaKuHelper.stopDanmaku();
        }
        if (state != SuperPlayerDef.PlayerState.FAIL) {
            shortSuperPlayerView.onPause();
            if (shortSuperPlayerView.ismIsVideoPrepared()) {
                shortSuperPlayerView.seekTo(0f);
            } else {
                shortSuperPlayerView.reStart();
            }
        }
        if (shortSuperPlayerView != null && mRun != null) {
            shortSuperPlayerView.removeCallbacks(mRun);
        }
    }

    /**
     * Used from onPause for the current page: reports stay end and pauses without rewinding,
     * leaving danmaku running; nothing happens while the outer container is hidden.
     */
    public void onNormalPause() {
        if (shortSuperPlayerView == null || isDetached() || getActivity() == null) {
            return;
        }
        if (!mOutFragmentisVisibleToUser) {
            return;
        }
        handlerReportStayForNewsDetail(0);
        SuperPlayerDef.PlayerState state = shortSuperPlayerView.getPlayerState();

        if (state != SuperPlayerDef.PlayerState.FAIL) {
            shortSuperPlayerView.onPause();
        }

        if (shortSuperPlayerView != null && mRun != null) {
            shortSuperPlayerView.removeCallbacks(mRun);
        }
    }

    /**
     * Acts only while resumed; the END state is skipped so a finished video is not paused again.
     */
    public void onUserVisiblePause() {
        if (shortSuperPlayerView == null || isDetached() || getActivity() == null || !isResume) {
            return;
        }
        handlerReportStayForNewsDetail(0);
        SuperPlayerDef.PlayerState state = shortSuperPlayerView.getPlayerState();
        if (state != SuperPlayerDef.PlayerState.FAIL && state != SuperPlayerDef.PlayerState.END) {
            shortSuperPlayerView.onPause();
        }
        if (shortSuperPlayerView != null && mRun != null) {
            shortSuperPlayerView.removeCallbacks(mRun);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must be set before any visibility check below, or getCurrentUserVisibleHint would stay
        // false.
        isResume = true;
        // While the two-level refresh panel is open the page stays paused.
        if (isLevelOpened()) {
            return;
        }
        if (shortSuperPlayerView != null) {
            // Broadcast even when hidden: a prepared page sends play to its neighbours, an
            // unprepared one sends stop.
            if (shortSuperPlayerView.ismIsVideoPrepared()) {
                LiveEventBus.get(busNotifyPlayEventType).post(position);
            } else {
                LiveEventBus.get(busNotifyStopEventType).post(position);
            }
        }
        if (viewPager2 == null || isDetached() || getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (!getCurrentUserVisibleHint()) {
            return;
        }
        // Action 1 marks the start of a stay; the pause paths report 0.
        handlerReportStayForNewsDetail(1);
        if (shortSuperPlayerView == null || isDetached() || getActivity() == null) {
            return;
        }
        SuperPlayerDef.PlayerState state = shortSuperPlayerView.getPlayerState();
        // LOADING and START are skipped so an active load is not restarted.
        if (state != SuperPlayerDef.PlayerState.FAIL && state != SuperPlayerDef.PlayerState.LOADING && state != SuperPlayerDef.PlayerState.START) {
            if (shortSuperPlayerView.ismIsVideoPrepared()) {
                shortSuperPlayerView.refreshFullScreenIconPosition();
                shortSuperPlayerView.onResume();
                shortSuperPlayerView.setVolumeStatus(1);
            } else if (mParam != null) {
                shortSuperPlayerView.play(getPlayUrl());
            }
        }
        if (shortSuperPlayerView != null && mRun != null && shortSuperPlayerView.ismIsVideoPrepared()) {
            // Removing before posting keeps at most one pending mRun; the click is counted only on
            // this prepared path.
            shortSuperPlayerView.removeCallbacks(mRun);
            shortSuperPlayerView.postDelayed(mRun, 1000 * 8);
            CztvHttpRequest.addClickCount(mParam.getPubId(), NewsType.SHORT_VIDEO.getType(), mParam.getNewsChannelId(), mParam.getSiteId());
        }

        handlerSubscribeView();
        // Syncs the integral manager with the state read before resuming, so a paused player keeps
        // it paused.
        if (state == SuperPlayerDef.PlayerState.PLAYING) {
            BlueVideoIntegralManager.getInstance().start();
        } else {
            BlueVideoIntegralManager.getInstance().pause();
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        if (viewPager2 == null || isDetached() || getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        // The current page pauses in place; any other page is paused and rewound.
        if (viewPager2.getCurrentItem() != position) {
            onViewpagerPause();
        } else {
            onNormalPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // State-loss dismissal is used because the fragment state may already be saved when onStop
        // runs.
        if (commentDialogFragment != null) {
            commentDialogFragment.dismissAllowingStateLoss();
        }
        if (lookDetailDialogFragment != null) {
            lookDetailDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        // Player callbacks are cleared before the player is destroyed so late events do not reach
        // this fragment; exceptions are swallowed so super.onDestroyView always runs.
        try {
            isFirstFrame = false;
            dialogReallyCommentCount = 0;
            mDataString = null;
            mParam = null;
            if (shortSuperPlayerView != null) {
                shortSuperPlayerView.OnFirstFrame(null);
                shortSuperPlayerView.setOnComplete(null);
                shortSuperPlayerView.onError(null);
                shortSuperPlayerView.onPrepared(null);
                shortSuperPlayerView.setIPlayStatusChange(null);
                shortSuperPlayerView.ondestroy();
                unbindDrawables(shortSuperPlayerView);
            }
            if (shortDanmaKuHelper != null) {
                shortDanmaKuHelper.ondestroy();
            }
            if (mNotifyPlayObserver != null) {
                LiveEventBus.get(busNotifyPlayEventType, Integer.class).removeObserver(mNotifyPlayObserver);
            }
            if (mNotifyStopObserver != null) {
                LiveEventBus.get(busNotifyStopEventType, Integer.class).removeObserver(mNotifyStopObserver);
            }
            if (mSubscribeObserver != null) {
                LiveEventBus.get("global_short_video_subscribe_refresh", Object.class).removeObserver(mSubscribeObserver);
            }
        } catch (Exception e) {
        }
        super.onDestroyView();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    /**
     * Recursively drops drawable callbacks and image drawables, then empties each ViewGroup;
     * AdapterView is excluded because it does not support removeAllViews.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        } else if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * Asked to advance to the next video when playback completes; may be null, and completion
     * checks for that.
     */
    OnShortVideoPlayerListener onShortVideoPlayerListener;

    public void setOnShortVideoPlayerListener(OnShortVideoPlayerListener onShortVideoPlayerListener) {
        this.onShortVideoPlayerListener = onShortVideoPlayerListener;
    }


    /**
     * Requires mParam to be non-null; action 1 is sent on resume, 0 on each pause path.
     */
    private void handlerReportStayForNewsDetail(int action) {
        Gsutil.getInstance().reportStayForNewsDetail(action, mParam.getPubId(), mParam.getNewsChannelId(), null, mParam.getTitle(), mParam.getShareUrl(), "");
    }

    private void handlerReportClickHomeNewsList() {
        if (mParam != null) {
            Gsutil.getInstance().reportClickHomeNewsList(getResources().getString(R.string.news), mParam.getPubId(), mParam.getNewsChannelId(), mParam.getChannelName(), mParam.getTitle());
        }
    }


    /**
     * Returns null when mParam is null, because the exception from the call is caught.
     */
    private String getPlayUrl() {
        try {
            return mParam.getPlayUrl();
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Returns true when back was consumed by leaving fullscreen, false so the host handles back
     * otherwise.
     */
    public boolean onBackPressed() {
        if (shortSuperPlayerView != null) {
            SuperPlayerDef.PlayerMode playerMode = shortSuperPlayerView.getPlayerMode();
            if (playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                shortSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                return true;
            }
        }
        return false;
    }

    //数据
    private VerticalVideoParam mParam;
    /**
     * Defaults to the fragment source unless injected; it selects pager ids, bus key prefixes,
     * seekbar style and danmaku margin.
     */
    @Autowired(name = "source")
    String mSource = "SHORT_VIDEO_FRAGMENT";


    /**
     * Kept so onDestroyView can remove the same observer instances from the bus.
     */
    Observer<Integer> mNotifyPlayObserver;
    Observer<Integer> mNotifyStopObserver;
    /**
     * Defaults only; initEvent replaces both with prefixed keys ending in mNavigationId.
     */
    String busNotifyPlayEventType = "play_short_video_others_fragment";
    String busNotifyStopEventType = "stop_short_video_others_fragment";
    ViewPager2 viewPager2;
    /**
     * Null outside the fragment source, which makes isLevelOpened false.
     */
    OnlyTwoLevelRefreshLayout refreshLayout;
    /**
     * JSON text parsed into VerticalVideoParam in onViewCreated and nulled in onDestroyView.
     */
    @Autowired(name = "data")
    String mDataString;
    String mNavigationId;
    LookDetailDialogFragment lookDetailDialogFragment;
    ShortVideoCommentDialogFragment commentDialogFragment;
    /**
     * Number of first-page comments whose status is not "1"; together with the total it decides
     * editor versus list on a comment tap.
     */
    int dialogNoCheckCommentCount;
    /**
     * Total comment count from the server; above zero it enables danmaku.
     */
    int dialogReallyCommentCount;
    private EditCommentDialog mEditCommentDialog;


    /**
     * This page's index in the pager, compared with getCurrentItem and with positions arriving on
     * the bus.
     */
    @Autowired(name = "position")
    int position;

    /**
     * 分享工具
     */
    private ShareUtils shareUtils;


    private DoCollectUtil mDoCollectUtils; //收藏
    private DoGoodUtils mDoGoodUtils; //点赞
    Observer<Object> mSubscribeObserver;

    /**
     * Maps the praise icon code to a like style: empty or null becomes "1"; "1" gives
     * SHORT_VIDEO0, "2" SHORT_VIDEO2, "3" SHORT_VIDEO3, "4" SHORT_VIDEO1, and any other code, such
     * as "7", keeps SHORT_VIDEO0.
     */
    public DoGoodTypeUtils.DoGoodType getPraiseType() {
        String online_icon = mParam.getPraiseIcon();
        if (TextUtils.isEmpty(online_icon)) {
            online_icon = "1";
        }
        DoGoodTypeUtils.DoGoodType doGoodType = DoGoodTypeUtils.DoGoodType.SHORT_VIDEO0;
        switch (online_icon) {
            case "1":
                doGoodType = DoGoodTypeUtils.DoGoodType.SHORT_VIDEO0;
                break;
            case "2":
                doGoodType = DoGoodTypeUtils.DoGoodType.SHORT_VIDEO2;
                break;
            case "3":
                doGoodType = DoGoodTypeUtils.DoGoodType.SHORT_VIDEO3;
                break;
            case "4":
                doGoodType = DoGoodTypeUtils.DoGoodType.SHORT_VIDEO1;
                break;
        }
        return doGoodType;
    }

    /**
     * True only when the fragment-source refresh layout is in its TwoLevel state.
     */
    private boolean isLevelOpened() {
        return refreshLayout != null && refreshLayout.getState() == RefreshState.TwoLevel;
    }

    /**
     * Posted 8000 ms after the first frame or a resume, and removed on each pause path.
     */
    private Runnable mRun = () -> {
    };

    /**
     * The dialog is built lazily and reused. Focus is requested at once, while the soft keyboard
     * is requested 100 ms after show rather than immediately.
     */
    private void showEditComment() {
        if (mParam != null && !TextUtils.equals("1", mParam.getAllowComment())) {
            ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
            return;
        }
        if (mEditCommentDialog == null) {
            initCommentDialog();
        }
        mEditCommentDialog.initEmotionKeyboard(getActivity());
        mEditCommentDialog.show();
        mEditCommentDialog.getEtContent().requestFocus();
        mEditCommentDialog.getEtContent().postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mEditCommentDialog.getEtContent(), InputMethodManager.SHOW_FORCED);
        }, 100);
    }

    /**
     * Send rejects empty content with a toast; otherwise it publishes to this page's comment id
     * with the user's session and passes the response to handlerCommentResponse.
     */
    private void initCommentDialog() {
        mEditCommentDialog = new EditCommentDialog(getActivity(), R.style.CustomDialogNew);
        mEditCommentDialog.setSendListener(() -> {
            if (TextUtils.isEmpty(mEditCommentDialog.getContent())) {
                ToastUtil.showShort(getActivity(), "请输入内容");
                return;
            }
            CommentUtil.handlerPublishComment(null, mEditCommentDialog.getContent(), mParam.getCommentUuid(), NewsApplication.getmUserID(), NewsApplication.getUser_info().getSessionId(), NewsApplication.getUUID(), (response, o) -> handlerCommentResponse(response));
        });
    }

    /**
     * Always toasts the result, dismisses the dialog and refreshes the counters without touching
     * danmaku. Only code "200" reports the comment and clears the typed text.
     */
    private void handlerCommentResponse(Response<String> response) {
        CommonResponse.showToast(getActivity(), response, mParam.isEn(), mParam.getCommentUuid());
        if ("200".equals(CommonResponse.getResponseCode(response, mParam.getCommentUuid()))) {
            LvReportUtils.reportComment(new CommentReportParam(mParam.getPubId(), mParam.getNewsChannelId(), mParam.getChannelName(), mParam.getTitle(), mParam.getShareUrl(), "" + NewsType.SHORT_VIDEO.getType(), mParam.getThumbnail(), mEditCommentDialog.getContent(), mParam.getSiteId(), mParam.getCommentUuid(), false, CommonResponse.getResponseAddMsgSn(response)));
            mEditCommentDialog.clearContent();
        }
        mEditCommentDialog.dismiss();
        loadCommentNum(true);
    }

    /**
     * Builds a new collect helper for each share panel. Its status callback sets
     * isFinishRequestCollectStatus and updates the dialog; a collect tap toggles the status and
     * shows the result in the page's language.
     */
    private void handlerCollect(ShareUtils shareUtils) {
        //收藏
        isFinishRequestCollectStatus = false;
        mDoCollectUtils = new DoCollectUtil(getActivity(), null, mParam.getPubId(), mParam.getNewsType());
        mDoCollectUtils.setReportUseParams(mParam.getPubId(), mParam.getNewsChannelId(), mParam.getChannelName(), mParam.getTitle(), mParam.getShareUrl());

        mDoCollectUtils.setCollectGetStatusCallback(new DoCollectUtil.CollectGetStatusCallback() {
            @Override
            public void callback(boolean isCollected) {
                if (shareUtils == null || shareUtils.getmShareDialog() == null) {
                    return;
                }
                if (!TextUtils.equals(mParam.getPubId(), mParam.getPubId())) {
                    return;
                }
                isFinishRequestCollectStatus = true;
                shareUtils.getmShareDialog().onlyUpdateCollectStatus(mDoCollectUtils.getCollectStatus());
            }
        });
        shareUtils.setUserCollectOnClickListener(new ShareUtils.UserCollectOnClickListener() {
            @Override
            public void onClick(ImageView collectIcon) {
                if (mDoCollectUtils != null && isFinishRequestCollectStatus) {
                    mDoCollectUtils.updateStatus(new DoCollectUtil.CollectStatusCallback() {
                        @Override
                        public void callback(boolean isCollected) {
                            CustomViewToastUtils.showCollectResult(getActivity(), isCollected ? (mParam.isEn() ? "Added" : "收藏成功") : (mParam.isEn() ? "Deleted" : "收藏已取消"));
                            shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
                        }
                    });
                } else {
                    com.hjq.toast.ToastUtils.show("请稍后再试");
                }
            }
        });
    }

}
