package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.RefreshTokenInterceptor;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.broadcast.BroadcastChannelsAdapter;
import com.fenmevik.chinabluenews.broadcast.HotLiveRadioBean;
import com.fenmevik.chinabluenews.broadcast.HotRadio;
import com.fenmevik.chinabluenews.floatingview.FloatingView;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.looktv.ProvinceCityManager;
import com.fenmevik.chinabluenews.looktv.ProvinceCityText;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.contract.GetPlayUrlContract;
import com.fenmevik.chinabluenews.oldstruct.model.BroadcastDetailModel;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvRadioChannelBean;
import com.fenmevik.chinabluenews.oldstruct.presenter.GetPlayUrlPresenter;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.service.BroadcastPlayService1;
import com.fenmevik.chinabluenews.service.ControlManager;
import com.fenmevik.chinabluenews.service.PlayServiceInformation;
import com.fenmevik.chinabluenews.ui.IosLoadingLayout;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayer;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayerCallBack;
import com.tencent.liteav.demo.superplayer.model.SuperPlayerObserver;
import com.xinlan.utilstools.DateUtils;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.CustomMZBannerView;
import com.galrimex.data.BaseReportData;
import com.galrimex.data.DataReport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import top.onecity.lxh.baselibrary.utils.AppUtil;
import top.onecity.lxh.baselibrary.utils.KVUtils;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * Implements two presenter view contracts. Of their callbacks, only getPlayUrlSuccess, retry and
 * showNoNetwork do any work here.
 */
public class BroadcastLiveFragment extends BaseFragment implements
        CommomListContract.View, GetPlayUrlContract.View {

    private static final int MESSAGE_SHOW_PROGRESS = 1;

    public BroadcastLiveFragment() {
        // Required empty public constructor
    }

    public static BroadcastLiveFragment newInstance() {
        return new BroadcastLiveFragment();
    }

    /**
     * Province grid adapter, kept in a field so that onFoldScreenChanged can refresh it.
     */
    BroadcastChannelsAdapter broadcastChannelsAdapter;
    /**
     * Program-list child fragment, created once in initView. Its item clicks and its
     * current-program reports both lead into playSelect.
     */
    private BroadcastProgramListFragment2 mBroadcastProgramListFragment;
    /**
     * Switches between the province tab and the city tab. setPlayChannel also uses it to change
     * tabs from code with performViewClick.
     */
    ProvinceCityManager mProvinceCityManager;

    @BindView(R.id.broadcast_channels)
    RecyclerView mRroadcastChannelsRV;

    /**
     * Main play or pause button. Its image is switched by onPlayView, onPauseView and
     * setPlayOrPauseView.
     */
    @BindView(R.id.new_radio_play)
    GifImageView radioPlay;
    @BindView(R.id.channel_icon)
    ImageView currentChannelIcon;
    @BindView(R.id.broadcast_channel_name)
    TextView mCurrentChannelName;
    @BindView(R.id.broadcast_channel_playing_tip)
    TextView mCurrentChannelProgamName;

    @BindView(R.id.banner_view)
    CustomMZBannerView mBannerView;
    @BindView(R.id.hot_radio_root)
    FrameLayout mHotRadioRoot;
    @BindView(R.id.show_home)
    ImageView mShowHome;
    @BindView(R.id.show_programs)
    TextView mShowPrograms;
    @BindView(R.id.broadcast_programs_root)
    LinearLayout mBroadcastProgramsRoot;
    @BindView(R.id.broadcast_two_container)
    FrameLayout mBroadcastTwoContainer;

    /**
     * Seek row, shown only for replays. It is hidden on a channel change, on the city tab, for
     * live programs, and when no duration is known.
     */
    @BindView(R.id.rlTimeSeekBar)
    RelativeLayout rlTimeSeekBar;
    @BindView(R.id.video_now_time)
    TextView tvCurrTime;
    @BindView(R.id.video_total_time)
    TextView tvTotalTime;
    @BindView(R.id.broadcast_progress_seek_bar)
    SeekBar broadcastProgressSeekBar;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch, so that setProgressText does not
     * overwrite the thumb position while the user drags it.
     */
    private boolean isDragging;
    /**
     * Last known total length in milliseconds, written by setProgressText.
     */
    private long duration;

    /**
     * Either the shared player registered under "live" or one created in initBroadcastPlayer. It
     * is null until that method runs.
     */
    private TxBroadcastPlayerCallBack mBroadcastPlayer;

    /**
     * Live stream address of the selected channel, set in getPlayUrlSuccess. Replay URLs are built
     * from it, so a replay needs it to be filled first. It is set to "" when the presenter returns
     * no streams.
     */
    private String mLivePlayUrl;
    private String mCurPlayUrl;
    /**
     * A boxed Boolean. While it is true, getPlayUrlSuccess turns autoplay off and the cell
     * animation stays stopped. It becomes false after the first setLivePragramInfo call, or in
     * setPlayChannel.
     */
    private Boolean isFirst = true;  //是否是第一次播放广播
    /**
     * Initial seek bar range set by setSeekBar. setProgressText later replaces it with the
     * duration in milliseconds.
     */
    private final int MAX = 1000;
    /**
     * The highlighted channel cell. A second click on it resumes playback instead of reloading.
     * doPlay, pausePlay and onPauseView start or stop its animated icon.
     */
    View lastItemView;
    /**
     * The value stored is "1" in each case; only the presence of the key is checked.
     */
    Map<String, String> eventEndRecordMap = new HashMap<>();//记录被 START_LONG_VOICE 事件打断的播放链接
    /**
     * Kept so that onDestroyView can remove it. observeForever is not tied to a lifecycle, so it
     * must be removed by hand.
     */
    private Observer<Integer> mLongVoiceObserver;
    @BindView(R.id.no_channnels)
    ImageView mNoChannnels;
    /**
     * Program now selected for playback. doItemSelected clears it for city channels, and while it
     * is null setProgressText does nothing.
     */
    private BroadcastDetailModel.LivePragramListBean mCurLivePragram;
    Intent playService = null;
    @BindView(R.id.text_privacy)
    ProvinceCityText zj_province;
    @BindView(R.id.text_city)
    ProvinceCityText zj_city;
    private boolean isShowing = true;
    @BindView(R.id.loading_layout)
    IosLoadingLayout mLoadingLayout;
    @BindView(R.id.play_broadcast_staus)
    View mPlayBroadcastStaus;
    /**
     * Zero until the program list is first shown. It then holds the window y of the show-programs
     * button and only marks that the layout margin was already computed.
     */
    private int mBroadcastProgramListHeight;
    private GetPlayUrlPresenter mGetPlayUrlPresenter;
    /**
     * Progress text inside the floating player, fetched lazily when it is first needed.
     */
    private TextView mFloatingViewProgessView;
    BroadcastOnDemandListFragment mBroadcastOnDemandListFragment;
    @BindView(R.id.hot_radio_live_root)
    LinearLayout mHotRadioLiveRoot;
    private int mLastCityPosition;
    @BindView(R.id.broadcast_channels_city)
    RecyclerView mRroadcastCityChannelsRV;
    /**
     * Channel data plus the selection state (province or city flag, positions). It is null until
     * the first channel response arrives, and most handlers read it without a check.
     */
    private TvRadioChannelBean.DataBean mChannelItems;
    private AudioManager audioManager;
    @BindView(R.id.new_top_bg)
    LinearLayout mNewTopBg;
    /**
     * The selected and unselected typefaces. initView sets both before any item is selected,
     * because doItemSelected applies them to cell labels.
     */
    private Typeface mUnSelectedTypeface;
    private Typeface mSelectedTypeface;
    @BindView(R.id.nestedScrollViewId)
    NestedScrollView mNestedScrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broadcast_live;
    }

    /**
     * Inflates and binds the layout, wires the retry button to reload channels, creates the
     * play-URL presenter, and subscribes to two event-bus keys.
     */
    @Override
    protected View initView(LayoutInflater mInflater, ViewGroup mContainer, Bundle mSavedInstaceState) {
        View view = mInflater.inflate(getLayoutId(), mContainer, false);
        ButterKnife.bind(this, view);
        mLoadingLayout.setEmptyImage(R.mipmap.no_network);
        mLoadingLayout.setOnRetryClickListener(v -> loadRadioChannelData());
        mGetPlayUrlPresenter = new GetPlayUrlPresenter(this);
        // Lifecycle-bound listener. A false value pauses playback if it is running; a true value
        // does nothing.
        LiveEventBus.get("broadcast", Boolean.class).observe(this, isVisible -> {
            if (!isVisible) {
                if (isPlaying()) {
                    mBroadcastPlayer.pause();
                }
            }
        });

        try {
            if (getActivity() instanceof MainActivity) {
                // Registered only when the host is MainActivity. Value 1 pauses a playing stream
                // and records its URL; 0 resumes only if the current URL was recorded, then
                // forgets it; 2 forgets all URLs. For example, playing URL u, event 1 gives
                // {u:"1"} and a pause; a later 0 finds u, resumes and removes it. If the channel
                // changed in between, 0 resumes nothing.
                LiveEventBus.get("START_LONG_VOICE", Integer.class).observeForever(mLongVoiceObserver = new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // Any exception is swallowed, so an event that arrives before the player
                        // exists is dropped.
                        try {
                            String playURL = mBroadcastPlayer.getPlayURL();
                            if (integer == 1) {
                                if (isPlaying()) {
                                    eventEndRecordMap.put(playURL, "1");
                                    mBroadcastPlayer.pause();
                                }
                            } else if (integer == 0) {
                                if (eventEndRecordMap.containsKey(playURL)) {
                                    mBroadcastPlayer.resume();
                                }
                                eventEndRecordMap.remove(playURL);
                            } else if (integer == 2) {
                                eventEndRecordMap.clear();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        } catch (Exception ignored) {

        }
        return view;
    }

    @Override
    public void bindData() {
        initView();
    }

    /**
     * Fires two independent requests. The channel list feeds setView, and the hot-live request
     * runs only when the app config enables it.
     */
    private void loadRadioChannelData() {
        CztvHttpRequest.getRadioChannelData(new JsonCallback<TvRadioChannelBean>() {
            @Override
            public void onSuccess(Response<TvRadioChannelBean> response) {
                // A response that arrives after detach is dropped, because the views it would fill
                // are gone.
                if (isDetached()) {
                    return;
                }
                try {
                    TvRadioChannelBean tvRadioChannelBean = response.body();
                    TvRadioChannelBean.DataBean data = tvRadioChannelBean.getData();
                    setView(data);
                } catch (Exception ignored) {
                    mLoadingLayout.showEmpty();
                }
            }
        });
        // Each link of the config chain is null-checked. If any link is missing, the hot-live
        // section is left as it is.
        if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData().getOnOrOff() != null && NewsApplication.getAppConfig().getData().getOnOrOff().shoHotLive()) {
            CztvHttpRequest.getHotLiveRadio(new JsonCallback<HotLiveRadioBean>() {
                @Override
                public void onSuccess(Response<HotLiveRadioBean> response) {
                    // The section is shown only for status "0" and at least one like-listen entry.
                    // The HotRadio object is built with the banner view and not kept.
                    if ("0".equals(response.body().getStatus()) && response.body().getData().getLikeListen().size() > 0) {
                        mHotRadioLiveRoot.setVisibility(View.VISIBLE);
                        HotRadio hotRadio = new HotRadio(mBannerView, response.body().getData());
                    } else {
                        mHotRadioLiveRoot.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Reuses the shared "live" player when NEED_SHOW is set. Otherwise it creates a player, caches
     * the AudioManager, attaches the observer and registers the new player. With a reused player,
     * audioManager stays null, so muting during a seek drag is skipped.
     */
    private void initBroadcastPlayer() {
        if (AppPlayerManager.NEED_SHOW) {
            mBroadcastPlayer = AppPlayerManager.getInstance().getBroadcastPlayer("live", "txtest");
        }
        if (mBroadcastPlayer == null) {
            mBroadcastPlayer = new TxBroadcastPlayer(getActivity());
            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            mBroadcastPlayer.setObserver(new SuperPlayerObserver() {

                @Override
                public void onPlayEnd() {
                    // The seek bar is reset only when the seek row is visible, which means a
                    // replay just ended.
                    if (rlTimeSeekBar.getVisibility() == View.VISIBLE) {
                        broadcastProgressSeekBar.setProgress(0);
                        onPauseView();
                    }
                }

                @Override
                public void onPlayStop() {
                    onPauseView();
                }

                @Override
                public void onPlayFail() {
                    onPauseView();
                }

                @Override
                public void onPlayBegin(String url) {
                    onPlayView();
                    mLoadingLayout.showContent();
                }

                @Override
                public void onPlayPause() {
                    onPauseView();
                }

                @Override
                public void onFirstFrame() {
                    super.onFirstFrame();
                    onPlayView();
                    mLoadingLayout.showContent();
                }

                @Override
                public void onPlayLoading() {
                    super.onPlayLoading();
                }

                @Override
                public void onPlayEvent(String mEvent) {
                    // Appends "--" plus the event name to the persisted "broadcastEvent" string.
                    // For example, the stored "--A" and event B give "--A--B", and an empty store
                    // and event B give "--B".
                    String broadcastEvent = KVUtils.get().getString("broadcastEvent");
                    StringBuilder builder;
                    if (!TextUtils.isEmpty(broadcastEvent)) {
                        builder = new StringBuilder(broadcastEvent);
                        builder.append("--").append(mEvent);
                    } else {
                        builder = new StringBuilder();
                        builder.append("--").append(mEvent);
                    }
                    KVUtils.get().putString("broadcastEvent", builder.toString());
                }

                @Override
                public void onPlayProgress(long current, long total) {
                    // Scales both values by 1000 into milliseconds. For example, 90 and 1800
                    // become 90000 and 1800000, shown as 00:01:30 and 00:30:00.
                    setProgressText(current * 1000, total * 1000);
                }
            });
            if (AppPlayerManager.NEED_SHOW) {
                AppPlayerManager.getInstance().addToBroadcastPlayerManager("live", mBroadcastPlayer);
            }
        }
        // Runs whether or not the player was reused, so the seek listener is attached on every
        // setup.
        setSeekBar();
    }

    private void initView() {
        // Typefaces are loaded first, because item selection later in the chain depends on them.
        mSelectedTypeface = OverallConfig.getInstance().getMedium();
        mUnSelectedTypeface = OverallConfig.getInstance().getRegular();
        initBroadcastPlayer();
        // 广播直播省市台切换
        mProvinceCityManager = new ProvinceCityManager(zj_province, zj_city, true);
        mProvinceCityManager.setOnSelectionChangedListener(new ProvinceCityManager.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(boolean isProvince) {
                // The province tab shows the province grid. The city tab shows the city grid, or
                // the no-channel image when the city list is empty, and hides the seek row because
                // city channels never get replay. mChannelItems must already be loaded before the
                // tab changes.
                if (isProvince) {
                    mRroadcastChannelsRV.setVisibility(View.VISIBLE);
                    mRroadcastCityChannelsRV.setVisibility(View.GONE);
                    mNoChannnels.setVisibility(View.GONE);
                } else {
                    if (mChannelItems.getTvCityChannelList().isEmpty()) {
                        mNoChannnels.setVisibility(View.VISIBLE);
                    } else {
                        mNoChannnels.setVisibility(View.GONE);
                        mRroadcastCityChannelsRV.setVisibility(View.VISIBLE);
                    }
                    mRroadcastChannelsRV.setVisibility(View.GONE);
                    rlTimeSeekBar.setVisibility(View.GONE);
                }
            }
        });
        // The program list is created through the ARouter path only once. commitAllowingStateLoss
        // does not throw if the state was already saved.
        if (mBroadcastProgramListFragment == null&&!isDetached()) {
            mBroadcastProgramListFragment = (BroadcastProgramListFragment2) ARouter.getInstance().build("/live/radio_program_dialog_fragment").navigation(getActivity());
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.broadcast_two_container, mBroadcastProgramListFragment, "program_list");
            transaction.commitAllowingStateLoss();
            mBroadcastProgramListFragment.setOnProgramListItemClickListener(new BroadcastProgramListFragment2.OnProgramListItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Ignores a stale position that falls past the end of the current program
                    // list.
                    if (position >= mBroadcastProgramListFragment.getProgramListData().size()) {
                        return;
                    }
                    BroadcastDetailModel.LivePragramListBean curPragram = mBroadcastProgramListFragment.getProgramListData().get(position);
                    mBroadcastProgramListFragment.setClickList(position);
                    // When the manager reports a negative playing type, the floating player is
                    // removed before the new program plays.
                    if (AppPlayerManager.NEED_SHOW && AppPlayerManager.getInstance().getPlayingType() < 0) {
                        AppPlayerManager.getInstance().removePlayerFromFloating(false);
                    }
                    // A direct click on a program plays it whatever the isFirst flag says.
                    mBroadcastPlayer.setAutoPlay(true);
                    playSelect(mChannelItems.getSelectChannel(), curPragram, true);
                }

                @Override
                public void curPlayProgram(BroadcastDetailModel.LivePragramListBean livePragramListBean, boolean hasList) {
                    // The list fragment reports its current program after loading. On the initial
                    // load, !isFirst is false, so a live program is not started here, although a
                    // replay URL is still built.
                    if (hasList) {
                        playSelect(mChannelItems.getSelectChannel(), livePragramListBean, !isFirst);
                    }
                }
            });
        }

        loadRadioChannelData();
    }

    /**
     * Builds a report from device ids, SIM operator, channel id, site "160" and the "android"
     * version string, and sends it. Both callbacks are empty, so the outcome is ignored. A null
     * program sends nothing.
     */
    private void reportCurPlayInfo(BroadcastDetailModel.LivePragramListBean livePragramListBean) {
        if (livePragramListBean == null) {
            return;
        }

        String blueCoreChannelId = mChannelItems.getSelectChannel().getBlueCoreChannelId();
        String channelName = mChannelItems.getSelectChannel().getChannelName();

        BaseReportData baseReportData = new BaseReportData(NewsApplication.getUUID(), NewsApplication.getUMID());
        baseReportData.setUserId(NewsApplication.getmUserID());
        baseReportData.setIsp(AppUtil.getSimOperator(NewsApplication.getAppContext()));
        baseReportData.setBlueCoreChannelId(blueCoreChannelId);
        baseReportData.setSiteId("160");
        baseReportData.setVersion("android" + NewsApplication.getAppVersion());
        baseReportData.setType("android");
        DataReport.Companion.reportZRChannelData("radio", channelName, livePragramListBean.getContId(), livePragramListBean.getName(), baseReportData, RefreshTokenInterceptor.getHeader(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {

            }
        });
    }

    /**
     * A null program shows a toast and stops. A city selection hides the seek row and stops. A
     * replay program always builds and plays its replay URL, and autoPlay only controls the seek
     * row. A live program plays mLivePlayUrl only when autoPlay is true. Any other flag clears the
     * program text. In every case that reaches the end, the program is recorded and reported.
     */
    private void playSelect(TvRadioChannelBean.DataBean.TvRadioChannelListBean curChannel, BroadcastDetailModel.LivePragramListBean curPragram, boolean autoPlay) {
        if (curPragram == null) {
            ToastUtil.showShort(NewsApplication.getAppContext(), "该节目暂时不支持播放");
            return;
        }
        if (!mChannelItems.isSelectProvince()) {
            rlTimeSeekBar.setVisibility(View.GONE);
            return;
        }

        mCurrentChannelName.setText(curChannel.getChannelName());
        if (mBroadcastPlayer != null) {
            // Marks the stream as live first; the replay branch switches this back off inside
            // makePlayUrl.
            mBroadcastPlayer.setLive(true);
        }
        if (curPragram.getLiveFlag().equals("回看")) {
            makePlayUrl(true, curPragram.getStartTime(), curPragram.getEndTime());
            if (autoPlay) {
                rlTimeSeekBar.setVisibility(View.VISIBLE);
            }
            mCurrentChannelProgamName.setText("正在回听: " + curPragram.getName());
        } else if ("直播".equals(curPragram.getLiveFlag())) {
            if (autoPlay) {
                playUrl(mLivePlayUrl);
            }
            rlTimeSeekBar.setVisibility(View.GONE);
            mCurrentChannelProgamName.setText("正在直播: " + curPragram.getName());
        } else {
            mCurrentChannelProgamName.setText("");
        }

        mCurLivePragram = curPragram;
        setLivePragramInfo(curChannel, curPragram);
    }

    /**
     * The first call only clears isFirst and does not push play info to the player manager; later
     * calls push it. The report is attempted on every call.
     */
    private void setLivePragramInfo(TvRadioChannelBean.DataBean.TvRadioChannelListBean channel, BroadcastDetailModel.LivePragramListBean curPragram) {
        if (AppPlayerManager.NEED_SHOW && !this.isFirst) {
            AppPlayerManager.getInstance().setBroadcastLivePlayInfo(channel, curPragram);
        }
        if (isFirst) {
            isFirst = false;
        }
        reportCurPlayInfo(curPragram);
    }

    /**
     * Switches the player out of live mode, derives the replay URL from the live URL, and plays
     * it. If the derived URL is "", playUrl ignores it.
     */
    private void makePlayUrl(boolean result, String startTime, String endTime) {
        mBroadcastPlayer.setLive(false);
        String curPlayUrl = makeLookBackPlayUrl(mLivePlayUrl, startTime, endTime);
        playUrl(curPlayUrl);
    }

    /**
     * 生成回看播放地址，增加开始时间和结束时间戳
     *
     * @param url       直播地址
     * @param startTime yyyy-MM-dd HH:mm:ss
     * @param endTime   yyyy-MM-dd HH:mm:ss
     * @return 回看地址，出错时为空字符串
     */
    private String makeLookBackPlayUrl(String url, String startTime, String endTime) {
        // Both parameters are applied to the live URL passed in, each carrying the timestamp that
        // DateUtils.dateToStamp returns for the given time.
        try {
            url = StringUtil.replaceOrAddParam(url, "lhs_start_unix_s_0", DateUtils.dateToStamp(startTime));
            url = StringUtil.replaceOrAddParam(url, "lhs_end_unix_s_0", DateUtils.dateToStamp(endTime));
        } catch (Exception e) {
            e.printStackTrace();
            url = "";
        }
        return url;
    }

    /**
     * Stores the data, builds the four-column province grid and picks a default selection. The
     * selection is posted, so that the grid cells exist before one is highlighted.
     */
    public void setView(TvRadioChannelBean.DataBean channelItems) {
        mChannelItems = channelItems;

        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        broadcastChannelsAdapter = new BroadcastChannelsAdapter(mRroadcastChannelsRV.getContext(),
                channelItems.getTvRadioChannelList());
        broadcastChannelsAdapter.setmOnItemClickListener(new BroadcastChannelsAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String pos) {
                // After the first selection, clicking the highlighted cell again only resumes a
                // paused stream; it does not request the URL again.
                if (!isFirst && view == lastItemView) {
                    if (!isPlaying()) {
                        doPlay();
                    }
                    return;
                }
                // The adapter passes the position as a string, which is parsed to an int here.
                int intPos = Integer.parseInt(pos);
                mChannelItems.setSelectProvince(true);
                mChannelItems.setSelectPos(intPos);
                doItemSelected(view);
            }
        });
        mRroadcastChannelsRV.setLayoutManager(manager);
        mRroadcastChannelsRV.setAdapter(broadcastChannelsAdapter);
        mChannelItems.setSelectProvince(true);
        List<TvRadioChannelBean.DataBean.TvRadioChannelListBean> tvRadioChannelList = mChannelItems.getTvRadioChannelList();
        // On the first load, the default is the channel whose blue core id equals "1601", or
        // position 0 if none matches. On later loads it is always 0. For example, ids [a, "1601",
        // b] give 1, and ids [a, b] give -1, which falls back to 0.
        int posBlueId = isFirst ? -1 : 0;
        if (isFirst) {
            for (int i = 0; i < tvRadioChannelList.size(); i++) {
                if (tvRadioChannelList.get(i).getBlueCoreChannelId().equals("1601")) {
                    posBlueId = i;
                    break;
                }
            }
        }
        if (posBlueId != -1) {
            mChannelItems.setSelectProvincePos(posBlueId);
            mChannelItems.setSelectPos(posBlueId);
        } else {
            mChannelItems.setSelectProvincePos(0);
            mChannelItems.setSelectPos(0);
        }
        mLoadingLayout.showContent();
        // The on-demand list is added here only when the fragment is visible, attached and not yet
        // holding one. setUserVisibleHint covers the case where the fragment becomes visible
        // later.
        if (getUserVisibleHint() && mBroadcastOnDemandListFragment == null && isAdded()) {
            mBroadcastOnDemandListFragment = BroadcastOnDemandListFragment.newInstance();
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.add(R.id.hot_radio_root, mBroadcastOnDemandListFragment);
            transaction.commit();
        }

        setCityView(mChannelItems);
        mRroadcastChannelsRV.post(new Runnable() {
            @Override
            public void run() {
                // getChildAt uses the grid's child index as the selected position. If it returns
                // null, doItemSelected still requests the URL but skips the highlight.
                View childAt = mRroadcastChannelsRV.getChildAt(mChannelItems.getSelectPos());
                doItemSelected(childAt);
            }
        });

    }

    /**
     * With an empty city list, no adapter is built, and the city tab shows the no-channel image
     * instead.
     */
    public void setCityView(TvRadioChannelBean.DataBean channelItems) {
        if (channelItems.getTvCityChannelList().isEmpty()) {
            return;
        }
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        broadcastCityChannelsAdapter = new BroadcastChannelsAdapter(mRroadcastCityChannelsRV.getContext(),
                channelItems.getTvCityChannelList());
        broadcastCityChannelsAdapter.setmOnItemClickListener(new BroadcastChannelsAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String pos) {
                if (!isFirst && view == lastItemView) {
                    if (!isPlaying()) {
                        doPlay();
                    }
                    return;
                }
                int intPos = Integer.parseInt(pos);
                // A city click marks the selection as city, so playSelect later refuses program
                // playback and the program button is hidden.
                mChannelItems.setSelectProvince(false);
                mChannelItems.setSelectPos(intPos);
                doItemSelected(view);
            }
        });
        mRroadcastCityChannelsRV.setLayoutManager(manager);
        mRroadcastCityChannelsRV.setAdapter(broadcastCityChannelsAdapter);

    }

    BroadcastChannelsAdapter broadcastCityChannelsAdapter;

    /**
     * Clears the other tab's position and sets the program button and program for the chosen tab.
     * After the first selection it un-highlights the previous cell, then highlights the new one
     * and requests its stream URL. For example, with a province cell selected and a city cell
     * clicked, provincePos becomes -1 and mCurLivePragram becomes null.
     */
    private void doItemSelected(View view) {
        if (mChannelItems.isSelectProvince()) {
            mChannelItems.setSelectCityPos(-1);
            mShowPrograms.setVisibility(View.VISIBLE);
        } else {
            mChannelItems.setSelectProvincePos(-1);
            mShowPrograms.setVisibility(View.GONE);
            mCurLivePragram = null;
        }

        TvRadioChannelBean.DataBean.TvRadioChannelListBean selectChannel =
                mChannelItems.getSelectChannel();
        setChannelInfo(selectChannel);
        if (isFirst) {
            if (AppPlayerManager.NEED_SHOW) {
                boolean tvLiveExist = AppPlayerManager.getInstance().getPlaying(AppPlayerManager.PLAY_TYPE_TV_LIVE);
            }
        } else {
            // 退出前套直播播放
            if (AppPlayerManager.NEED_SHOW && AppPlayerManager.getInstance().getPlayingType() < 0) {
                AppPlayerManager.getInstance().removePlayerFromFloating(false);
            }
            if (lastItemView != null) {
                lastItemView.findViewById(R.id.broadcast_item_bg)
                        .setBackgroundResource(R.mipmap.bg_broadcast_item_unselected);
                lastItemView.findViewById(R.id.new_radio_play_status).setVisibility(View.GONE);
                CustomSkinTextView customSkinTextView = lastItemView.findViewById(R.id.channel_name);
                customSkinTextView.setSkinTextColorResource(R.color.theme_broadcast_channel_item_with_939698);
                customSkinTextView
                        .getPaint().setTypeface(mUnSelectedTypeface);
            }
        }

        if (view != null) {
            (view.findViewById(R.id.broadcast_item_bg))
                    .setBackgroundResource(R.mipmap.bg_broadcast_item_selected);
            CustomSkinTextView viewById = view.findViewById(R.id.channel_name);
            viewById.getPaint().setTypeface(mSelectedTypeface);
            viewById.setSkinTextColorResource(R.color.theme_broadcast_channel_item_select_with_527CD2);
            GifImageView new_radio_play_status = view.findViewById(R.id.new_radio_play_status);
            new_radio_play_status.setVisibility(View.VISIBLE);
            Drawable drawable = new_radio_play_status.getDrawable();
            // During the initial automatic selection nothing is playing yet, so the animated icon
            // is shown but stopped.
            if (isFirst) {
                if (drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).stop();
                }
            } else {
                if (drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).start();
                }
            }
            lastItemView = view;
        }
        // The request is asynchronous. Its result arrives in getPlayUrlSuccess, which picks the
        // stream and starts playback.
        mGetPlayUrlPresenter.getPlayUrl(selectChannel.getBlueCoreChannelId(), selectChannel.getDispatchUrl2());
    }

    @Override
    public void getPlayUrlSuccess(ArrayList<GetPlayUrlPresenter.M3u8Bean> m3u8Beans) {
        String blueCoreChannelId = mChannelItems.getSelectChannel().getBlueCoreChannelId();
        if (blueCoreChannelId.contains("SX")) {
            mCurrentChannelProgamName.setText("");
            setLivePragramInfo(mChannelItems.getSelectChannel(), null);
        } else {
            mBroadcastProgramListFragment.requestProgramListData(true, blueCoreChannelId);
        }
        // When no streams come back, the player stops and mLivePlayUrl becomes "", which later
        // makes switchPlay show the try-later toast.
        if (m3u8Beans == null) {
            mLivePlayUrl = "";
            mBroadcastPlayer.stop();
            return;
        } else {
            // Tries the standard, then high, then ultra definition key. For example, {高清:u2,
            // 超清:u3} yields u2.
            mLivePlayUrl = m3u8Beans.get(0).getStreams().get("标清");
            if (TextUtils.isEmpty(mLivePlayUrl)) {
                mLivePlayUrl = m3u8Beans.get(0).getStreams().get("高清");
            }
            if (TextUtils.isEmpty(mLivePlayUrl)) {
                mLivePlayUrl = m3u8Beans.get(0).getStreams().get("超清");
            }
        }
        // The first selection loads the stream without starting it. Later selections autoplay and
        // show the floating player if it is hidden.
        if (isFirst) {
            mBroadcastPlayer.setAutoPlay(false);
        } else {
            mBroadcastPlayer.setAutoPlay(true);
            if (AppPlayerManager.NEED_SHOW) {
                if (FloatingView.get().getPlayerRootView() != null &&
                        FloatingView.get().getPlayerRootView().getVisibility() == View.VISIBLE) {
                    AppPlayerManager.getInstance().removePlayerFromFloating(false);
                }
                if (!AppPlayerManager.getInstance().getVisibilityStatus()) {
                    AppPlayerManager.getInstance().setBroadcastLivePlayInfo(mChannelItems.getSelectChannel(), mCurLivePragram);
                    AppPlayerManager.getInstance()
                            .setFloatingViewVisible(View.VISIBLE);
                }
            }
        }
        // Runs for both branches. With autoplay off, the stream is loaded but waits for the play
        // button.
        playUrl(mLivePlayUrl);
    }

    @Override
    public void retry() {
        loadRadioChannelData();
    }

    @Override
    public void addToList(Object obj) {

    }

    @Override
    public void setPresenter(Object obj) {

    }

    @Override
    public void showNoData() {

    }

    @Override
    public void setList(List objcts) {

    }

    @Override
    public void setList(Object object) {

    }

    @Override
    public void onFoldScreenChanged(boolean shown) {
        super.onFoldScreenChanged(shown);
        if (null != broadcastChannelsAdapter) {
            broadcastChannelsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            showNoNetwork();
        }
        if (mBroadcastPlayer != null) {
            if (isVisibleToUser) {
                mBroadcastPlayer.setAutoPlay(true);
                if (mBroadcastOnDemandListFragment == null) {
                    mBroadcastOnDemandListFragment = BroadcastOnDemandListFragment.newInstance();
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.hot_radio_root, mBroadcastOnDemandListFragment);
                    fragmentTransaction.commit();
                }
                if (AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_RADIO_LIVE) {
                    AppPlayerManager.getInstance()
                            .setFloatingViewVisible(View.VISIBLE);
                }
                if (!isPlaying()) {
                    onPauseView();
                }
            } else {
                if (!isPlaying() && AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_RADIO_LIVE) {
                    AppPlayerManager.getInstance()
                            .setFloatingViewVisible(View.GONE);
                }
                if (isPlaying()) {
                    if (!AppPlayerManager.getInstance().getVisibilityStatus()) {
                        pausePlay();
                    }
                }
            }
        }
    }

    // 切换不同电台时，显示正在播放的电台及其节目
    private void setChannelInfo(TvRadioChannelBean.DataBean.TvRadioChannelListBean curTvRadioChannelBean) {
        // Hides the seek row, because a newly chosen channel starts from its live stream.
        rlTimeSeekBar.setVisibility(View.GONE);
        mCurrentChannelName.setText(curTvRadioChannelBean.getChannelName());
        GlideUtil.loadImage(currentChannelIcon.getContext(),
                curTvRadioChannelBean.getLogo(), currentChannelIcon);
    }

    @Override
    public void showView() {
    }

    @Override
    public void showNoNetwork() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showEmpty();
        }
    }

    @OnClick({R.id.new_radio_play, R.id.show_programs, R.id.show_home})
    public void onClick(View view) {
        if (view.getId() == R.id.new_radio_play) {
            mBroadcastPlayer.setAutoPlay(true);
            switchPlay();
        } else if (view.getId() == R.id.show_programs) {
            // Scrolls to the top first, so that the measured window position and the margin match
            // the layout at rest.
            mNestedScrollView.smoothScrollTo(0, 0);
            if (mBroadcastProgramListFragment != null) {
                if (!mBroadcastProgramListFragment.isShowing()) {
                    // Measured only once. The top margin is the status view height minus 4dp,
                    // which places the program list just under the status bar area.
                    if (mBroadcastProgramListHeight == 0) {
                        int[] location = new int[2];
                        mShowPrograms.getLocationInWindow(location);
                        mBroadcastProgramListHeight = location[1];
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBroadcastProgramsRoot.getLayoutParams();
                        layoutParams.topMargin = mPlayBroadcastStaus.getHeight() -
                                DisplayUtil.dip2px(NewsApplication.getAppContext(), 4);
                    }
                    mBroadcastProgramListFragment.show();
                    mBroadcastProgramsRoot.setVisibility(View.VISIBLE);
                    mShowPrograms.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.broadcast_programs_hide), null);
                    findViewById(R.id.arrow_broadcast_programs).setVisibility(View.VISIBLE);
                } else {
                    mShowPrograms.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.mipmap.broadcast_programs_show), null);
                    mBroadcastProgramListFragment.dismiss();

                    // The arrow and the container are hidden 300 ms after dismiss, not at once.
                    mBroadcastProgramsRoot.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.arrow_broadcast_programs).setVisibility(View.GONE);
                            mBroadcastProgramsRoot.setVisibility(View.GONE);
                        }
                    }, 300);
                }
            }
        } else if (view.getId() == R.id.show_home) {
            // Uses the URL kept in the home icon's tag to open a web page.
            DispatchActivity.launchToWebActivity((String) mShowHome.getTag(), view.getContext(), "Hide");
        }
    }

    /**
     * A playing stream is paused. Otherwise the current program is blocked when its noReplay value
     * is "0". When the player has no URL yet, the channel info is refreshed, and a missing live
     * URL shows a try-later toast. When the player has a URL, doPlay resumes it.
     */
    private void switchPlay() {
        if (mBroadcastPlayer != null) {
            if (isPlaying()) {
                pausePlay();
            } else {
                if (mBroadcastProgramListFragment != null) {
                    BroadcastDetailModel.LivePragramListBean livePragramListBean = mBroadcastProgramListFragment.getCurLivePragramListBean();
                    if (livePragramListBean != null && "0".equals(livePragramListBean.getNoReplay())) {
                        ToastUtil.showShort(NewsApplication.getAppContext(), "该节目暂时不支持播放");
                        return;
                    }
                }
                if (TextUtils.isEmpty(mBroadcastPlayer.getPlayURL())) {
                    try {
                        TvRadioChannelBean.DataBean.TvRadioChannelListBean selectChannel = mChannelItems.getSelectChannel();
                        setChannelInfo(selectChannel);
                        if (mLivePlayUrl == null || mLivePlayUrl.equals("")) {
                            ToastUtil.showShort(NewsApplication.getAppContext(), "暂时无法播放，请稍后再试");
                            return;
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    doPlay();
                }
            }
        }
    }

    /**
     * Needs a network connection. When NEED_SHOW is set, it removes a floating TV player and hands
     * radio info to the floating player unless that player is already in radio-live mode. It then
     * resumes the stream and restarts the cell animation.
     */
    private void doPlay() {
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            ToastUtils.noConnectToast(NewsApplication.getAppContext());
            return;
        }
        if (mBroadcastPlayer != null) {
            if (AppPlayerManager.NEED_SHOW) {
                if (AppPlayerManager.getInstance().getPlaying(AppPlayerManager.PLAY_TYPE_TV_LIVE)) {
                    AppPlayerManager.getInstance().removePlayerFromFloating(false);
                }

                if (AppPlayerManager.getInstance().getPlayingType() != AppPlayerManager.PLAY_TYPE_RADIO_LIVE) {
                    AppPlayerManager.getInstance().setBroadcastLivePlayInfo(mChannelItems.getSelectChannel(), mCurLivePragram);
                    AppPlayerManager.getInstance()
                            .setFloatingViewVisible(View.VISIBLE);
                }
            }
            mBroadcastPlayer.resume();
            if (lastItemView != null) {
                GifImageView playImage = lastItemView.findViewById(R.id.new_radio_play_status);
                playImage.setVisibility(View.VISIBLE);
                Drawable drawable = playImage.getDrawable();
                if (drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).start();
                }
            }
        } else {
            ToastUtil.showShort(NewsApplication.getAppContext(), "该节目暂时不支持播放");
        }
    }

    /**
     * When the global mute flag is set, sets the music stream to 40% of its maximum and clears the
     * flag. For example, a maximum of 15 gives 6, and a maximum of 25 gives 10.
     */
    public void checkVoice() {
        if (SuperPlayerGlobalConfig.isIsMute()) {
            if (getActivity() != null) {
                AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int targetVolume = (int) (maxVolume * 0.4);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
                SuperPlayerGlobalConfig.setIsMute(false);
            }
        }
    }

    /**
     * Ignores a null or empty URL, so failed replay URLs and missing live URLs leave the player as
     * it is. After the first selection, it also shows the floating player if that is hidden.
     */
    private void playUrl(String curPlayUrl) {
        if (mBroadcastPlayer != null && !TextUtils.isEmpty(curPlayUrl)) {
            mCurPlayUrl = curPlayUrl;
            mBroadcastPlayer.play(curPlayUrl);
            if (AppPlayerManager.NEED_SHOW) {
                if (!this.isFirst && !AppPlayerManager.getInstance().getVisibilityStatus()) {
                    AppPlayerManager.getInstance()
                            .setFloatingViewVisible(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Called on play begin and on the first frame. It sets the playing icon, unmutes if muted,
     * posts "pause" to picture-in-picture when in that mode, starts the play service with the
     * program title, and publishes channel info to the control manager.
     */
    public void onPlayView() {
        radioPlay.setImageResource(R.mipmap.radio_playing);
        if (AppPlayerManager.NEED_SHOW) {
            FloatingView.get().setStatusView(R.mipmap.float_pause);
        }
        checkVoice();
        if (AppPlayerManager.isInPictureInPictureMode) {
            LiveEventBus.get("PictureInPictureActions").post("pause");
        }
        try {
            playService = new Intent(
                    getContext(),
                    BroadcastPlayService1.class);
            playService.putExtra("title", mCurrentChannelProgamName.getText().toString());
            if (getActivity() != null) {
                getActivity().startService(playService);
            }
            // the media notification (BroadcastPlayService, posted when the mini player pauses) shows and controls this channel
            TvRadioChannelBean.DataBean.TvRadioChannelListBean channel = mChannelItems.getSelectChannel();
            PlayServiceInformation info = new PlayServiceInformation();
            info.setType(ControlManager.TYPE_BROADCAST);
            info.setTitle(mCurrentChannelProgamName.getText().toString());
            info.setChannelName(channel.getChannelName());
            info.setLogo(channel.getLogo());
            info.setPubId(channel.getChannelId());
            info.setIsProvince(mChannelItems.isSelectProvince());
            ControlManager.getInstance().setPlayServiceInformation(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pausePlay() {
        if (mBroadcastPlayer != null) {
            mBroadcastPlayer.pause();
        }
        if (lastItemView != null) {
            GifImageView playImage = lastItemView.findViewById(R.id.new_radio_play_status);
            Drawable drawable = playImage.getDrawable();
            if (drawable instanceof GifDrawable) {
                ((GifDrawable) drawable).stop();
            }
        }
    }

    /**
     * Called on stop, pause, failure and on a replay end. It sets the play icon, stops the play
     * service, sends the background reports while the app is in the background, and stops the cell
     * animation.
     */
    public void onPauseView() {
        radioPlay.setImageResource(R.mipmap.ic_broadcast_play);
        if (AppPlayerManager.NEED_SHOW) {
            FloatingView.get().setStatusView(R.mipmap.float_play);
        }
        playService = new Intent(
                getContext(),
                BroadcastPlayService1.class);
        playService.putExtra("isStop", "stop");
        if (getActivity() != null) {
            getActivity().stopService(playService);
        }

        if (NewsApplication.isBackground()) {
            CztvHttpRequest.reportData("bg-stop");
            CztvHttpRequest.reportAppUseTime(false, "bg-start");
        }
        //播放出错网络太差图标停止
        if (lastItemView != null) {
            GifImageView playImage = lastItemView.findViewById(R.id.new_radio_play_status);
            Drawable drawable = playImage.getDrawable();
            if (drawable instanceof GifDrawable) {
                ((GifDrawable) drawable).stop();
            }
        }
    }

    public void setPlayOrPauseView(boolean isPlay) {
        // Changes only the main button image. Unlike onPlayView and onPauseView, it touches no
        // service, floating player or animation.
        if (isPlay) {
            radioPlay.setImageResource(R.mipmap.radio_playing);
        } else {
            radioPlay.setImageResource(R.mipmap.ic_broadcast_play);
        }
    }

    /**
     * 设置滑动条
     */
    private void setSeekBar() {
        // Sets the initial range to MAX, clears the progress and attaches the shared seek
        // listener.
        broadcastProgressSeekBar.setMax(MAX);
        broadcastProgressSeekBar.setProgress(0);
        broadcastProgressSeekBar.setOnSeekBarChangeListener(mSeekListener);
    }

    /**
     * 设置播放进度
     */
    private void setProgress() {
        if (isDragging)
            return;
        if (mBroadcastPlayer != null && !isPlaying())
            return;//如果是eventbust通知的暂停状态,则不去走更新进度条的逻辑
        long position = mBroadcastPlayer.getCurrentPosition(); //当前进度
        long duration = mBroadcastPlayer.getDuration();         //总时长
        if (broadcastProgressSeekBar != null && duration > 0) {  //设置Seekbar进度值
            long pos = 1000L * position / duration; //注意要用long类型，防止越界
            broadcastProgressSeekBar.setProgress((int) pos);
        }
        this.duration = duration;
        tvCurrTime.setText(generateTime(position));    //设置进度显示
        tvTotalTime.setText(generateTime(this.duration));
        if (AppPlayerManager.NEED_SHOW) {
            if (mFloatingViewProgessView == null && FloatingView.get() != null) {
                mFloatingViewProgessView = FloatingView.get().playProgress();
            }
            if (isPlaying() && mFloatingViewProgessView != null) {
                mFloatingViewProgessView.setText(tvCurrTime.getText() + "/" + tvTotalTime.getText());
            }
        }
    }

    /**
     * 设置播放进度文本
     *
     * @param position 当前进度（毫秒）
     * @param duration 总时长（毫秒）
     */
    private void setProgressText(long position, long duration) {
        // Skips work while dragging, when no program is set, and when a live program is not
        // playing. It takes the duration from the argument, then from the player, and hides the
        // row when neither is positive. The max is set to the duration in milliseconds, so
        // progress is in milliseconds too: 65000 of 1800000 shows 00:01:05 of 00:30:00.
        if (isDragging)
            return;
        if (mCurLivePragram == null)
            return;
        if ("直播".equals(mCurLivePragram.getLiveFlag()) && !isPlaying())
            return;//如果是eventbust通知的暂停状态,则不去走更新进度条的逻辑
        if (duration > 0) {
            tvTotalTime.setText(generateTime(duration));
            this.duration = duration;
            broadcastProgressSeekBar.setMax((int) duration);
            if (rlTimeSeekBar.getVisibility() == View.GONE) {
                // The row is made visible through post, not directly.
                rlTimeSeekBar.post(() -> rlTimeSeekBar.setVisibility(View.VISIBLE));
            }
        } else if (mBroadcastPlayer.getDuration() > 0) {
            this.duration = mBroadcastPlayer.getDuration();
            tvTotalTime.setText(generateTime(this.duration));
            broadcastProgressSeekBar.setMax((int) this.duration);
            if (rlTimeSeekBar.getVisibility() == View.GONE) {
                rlTimeSeekBar.post(() -> rlTimeSeekBar.setVisibility(View.VISIBLE));
            }
        } else {
            rlTimeSeekBar.setVisibility(View.GONE);
            return;
        }
        broadcastProgressSeekBar.setProgress((int) position);    //设置Seekbar进度值
        tvCurrTime.setText(generateTime(position));    //设置进度显示
        if (AppPlayerManager.NEED_SHOW) {
            if (mFloatingViewProgessView == null && FloatingView.get() != null) {
                mFloatingViewProgessView = FloatingView.get().playProgress();
            }
            if (isPlaying() && mFloatingViewProgessView != null) {
                mFloatingViewProgessView.setText(tvCurrTime.getText() + "/" + tvTotalTime.getText());
            }
        }
    }

    /**
     * Converts milliseconds into hours, minutes and seconds, with hours not wrapping at 24. For
     * example, 3725000 gives 3725 seconds, which is 01:02:05.
     */
    private String generateTime(long position) {
        int totalSeconds = (int) (position / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Progress values share the units of the bar's max, which are milliseconds once
     * setProgressText has set the duration.
     */
    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            // Dragging to the very end seeks to the start, and the label shows 00:00:00.
            if (progress == seekBar.getMax()) {
                mBroadcastPlayer.seek(0);
                progress = 0;
            }
            String curProgress = generateTime(progress);
            if (isPlaying()) {
                tvCurrTime.setText(curProgress);
            } else {
                tvCurrTime.setText(curProgress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Music is muted during the drag only if playing and an AudioManager was cached, so
            // the scrubbing position is not heard.
            isDragging = true;

            if (isPlaying() && audioManager != null) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // A seek is applied only while playing. When paused, dragging changes only the label.
            // The loading view stays up until the player reports begin or first frame.
            if (isPlaying()) {
                if (seekBar.getProgress() == seekBar.getMax()) {
                    mBroadcastPlayer.seek(0);
                } else {
                    mBroadcastPlayer.seek(seekBar.getProgress());
                }
                mLoadingLayout.showOnlyLoading();
                if (mBroadcastProgramListFragment != null && mBroadcastProgramListFragment.isShowing()) {
                    mBroadcastProgramListFragment.dismiss();
                }
            }
            // Unmutes whether or not onStartTrackingTouch muted.
            if (audioManager != null) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
            isDragging = false;
        }
    };

    /**
     * Matches the id against each channel's blue core id or channel id across all channels. An
     * "SX" blue core id selects the city tab; any other id selects the province tab. After 200 ms,
     * isFirst is cleared and the matching cell is clicked, so the click counts as a user selection
     * and starts playback.
     */
    public void setPlayChannel(String channelId) {
        if (mChannelItems==null||TextUtils.isEmpty(channelId)) {
            return;
        }
        List<TvRadioChannelBean.DataBean.TvRadioChannelListBean> tvRadioChannelList = mChannelItems.getAllChannelList();
        int size = tvRadioChannelList.size();
        for (int i = 0; i < size; i++) {
            String itemChannelIdClick = tvRadioChannelList.get(i).getChannelId();
            String itemBlueCoreChannelId = tvRadioChannelList.get(i).getBlueCoreChannelId();
            if (TextUtils.equals(itemBlueCoreChannelId, channelId)||TextUtils.equals(channelId,itemChannelIdClick)) {
                boolean finalMIsProvince = !itemBlueCoreChannelId.contains("SX");
                if (finalMIsProvince){
                    mProvinceCityManager.performViewClick(zj_province);
                }else {
                    mProvinceCityManager.performViewClick(zj_city);
                }
                mRroadcastChannelsRV.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mChannelItems.setSelectProvince(finalMIsProvince);
                            isFirst = false;
                            RecyclerView rroadcastChannelsRV = mRroadcastChannelsRV;
                            if (!finalMIsProvince){
                                rroadcastChannelsRV = mRroadcastCityChannelsRV;
                            }
                            int length = mChannelItems.getTvRadioChannelList().size();
                            for (int j = 0; j < length; j++) {
                                String itemChannelId = mChannelItems.getTvRadioChannelList().get(j).getChannelId();
                                if (TextUtils.equals(mChannelItems.getTvRadioChannelList().get(j).getBlueCoreChannelId(), channelId)||TextUtils.equals(channelId,itemChannelId)) {
                                    rroadcastChannelsRV.getChildAt(j).performClick();
                                }
                            }
                        }catch (Exception ignored){}
                    }
                },200);
                // Only the first matching channel triggers a tab switch and a delayed click.
                break;
            }
        }
    }

    /**
     * Only the PLAYING state counts, so loading, paused and stopped all return false.
     */
    private boolean isPlaying() {
        return mBroadcastPlayer != null && mBroadcastPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING;
    }

    @Override
    public void onDestroyView() {
        if (mLongVoiceObserver != null) {
            LiveEventBus.get("START_LONG_VOICE", Integer.class).removeObserver(mLongVoiceObserver);
            mLongVoiceObserver = null;
        }
        super.onDestroyView();
    }

    /**
     * Stops the player. When it was reused from the shared manager, that shared player stops as
     * well.
     */
    public void release() {
        if (mBroadcastPlayer != null) {
            mBroadcastPlayer.stop();
        }
    }
}
