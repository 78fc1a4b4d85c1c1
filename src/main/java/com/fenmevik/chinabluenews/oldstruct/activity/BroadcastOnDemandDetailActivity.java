/*
 * Plays radio on-demand programmes picked from a list fragment. onCreate reads the intent extras
 * and builds the fragment, whose selection callback fills the header and starts the first video
 * path's URL. It then creates or reuses the player. A Handler message loop refreshes the seek bar
 * and time labels every second while playing, and the seek listener maps the 0..1000 bar back to
 * milliseconds. The floating-window branches through AppPlayerManager run only when
 * mHaveFloatingView is true, and it starts false.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.floatingview.FloatingView;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.contract.AddVisitContract;
import com.fenmevik.chinabluenews.oldstruct.contract.NewsDetailContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.HotCommentModel;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PostCommentResult;
import com.fenmevik.chinabluenews.oldstruct.model.NewsDetail;
import com.fenmevik.chinabluenews.oldstruct.view.BroadcastOnDemandDetailListFragment;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayer;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayerCallBack;
import com.tencent.liteav.demo.superplayer.interal.BroadcastIntegralManager;
import com.tencent.liteav.demo.superplayer.model.SuperPlayerObserver;
import com.xinlan.utilstools.BtnClickUtils;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BroadcastOnDemandDetailActivity extends BaseActivity implements NewsDetailContract.View, AddVisitContract.View {

    /**
     * Holds the "url" extra, which is passed on as a channel id to the fragment and to
     * sendChannelId.
     */
    private String mChannelId;

    private BroadcastOnDemandDetailListFragment mProgramListFragment;
    private String mTitle;
    private boolean isFavourite = false;

    /**
     * Scale of the seek bar; it matches setMax(1000) in setSeekBar and the 1000L factor in
     * setProgress.
     */
    private final int MAX = 1000;
    @BindView(R.id.video_now_time)
    TextView tvCurrTime;
    @BindView(R.id.video_total_time)
    TextView tvTotalTime;
    private TxBroadcastPlayerCallBack mBroadcastPlayer;
    /**
     * Duration in milliseconds, cached by setProgress and read by the seek listener; until the
     * first tick while playing it is 0, so any seek maps to position 0.
     */
    private long duration;
    @BindView(R.id.radio_play)
    ImageView ivOndemandPlay;
    private String mVid;
    //是否播放失败
    private Boolean isError = false;
    @BindView(R.id.current_channel_name)
    TextView currentProgramName;
    @BindView(R.id.current_channel_time)
    TextView currentProgramDate;
    @BindView(R.id.broadcast_progress_seek_bar)
    SeekBar broadcastProgressSeekBar;
    @BindView(R.id.channel_logo)
    ImageView channelLogo;

    @BindView(R.id.integral_count_view_container)
    FrameLayout integralCountContainer;


    /**
     * Pairs with the onResume call so the integral manager tracks the container only while the
     * screen is visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        BroadcastIntegralManager.getInstance().onStop(integralCountContainer);
    }

    public BroadcastOnDemandDetailActivity() {

    }

    @Override
    public void setData(NewsDetail newsDetail) {

    }

    @Override
    public void PostCommentView(PostCommentResult postCommentResult) {

    }

    @Override
    public void setHotComment(HotCommentModel hotCommentModel) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mChannelId = intent.getStringExtra("url");
        mTitle = intent.getStringExtra("mTitle");
        mVid = intent.getStringExtra("vid");
        setContentView(R.layout.activity_broadcast_ondemand_detail);
        // audioManager must exist before the first drag, since the seek listener mutes and unmutes
        // through it.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Binding precedes initView because setSeekBar and the selection callback use the bound
        // views.
        ButterKnife.bind(this);
        initView();
        // Any exception from sendChannelId is swallowed so that player setup below still runs.
        try {
            CztvHttpRequest.sendChannelId(mChannelId, "1");
        } catch (Exception e) {

        }
        initPlayer();


        // 有悬浮窗时暂停当前播放，并记录当前页面
        if (AppPlayerManager.NEED_SHOW && mHaveFloatingView) {
            AppPlayerManager.getInstance().pause();

            AppPlayerManager.getInstance().setCurPageName(BroadcastOnDemandDetailActivity.class.getName());
        }


        // When the global mute flag is set, music volume is restored to 40% of its maximum and the
        // flag is cleared; for a maximum of 15 this gives (int) 6.0 = 6.
        if (SuperPlayerGlobalConfig.isIsMute()) {
            AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.4), 0);
            SuperPlayerGlobalConfig.setIsMute(false);
        }
    }

    private boolean mHaveFloatingView = false;

    private void initView() {
        mProgramListFragment = BroadcastOnDemandDetailListFragment.newInstance(mChannelId, mVid, this);

        // Runs for each programme the fragment reports: it updates the title, date and thumbnail,
        // starts playback, restarts the progress loop and reports a click count.
        mProgramListFragment.setmOnFinishLoadData((model, position) -> {
            // Returns early when isTooFastDoubleClick reports true, so rapid repeated selections
            // leave the current programme playing.
            if (BtnClickUtils.isTooFastDoubleClick()) {
                return;
            }
            currentProgramName.setText(model.getTitle());
            String publishTime = model.getPublishTime();
            // SimpleDateFormat.parse reads only as much of publishTime as the pattern needs, so
            // reformatting keeps just the year-month-day part; on ParseException the date label
            // keeps its old text.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = null;
            try {
                date1 = formatter.parse(publishTime);
                currentProgramDate.setText(formatter.format(date1));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            GlideUtil.loadImage(this, model.getVideo().getVideoThumbnail(), channelLogo, R.mipmap.default_live_icon);
            // Clears any pending tick before switching programmes, so only the one sent below
            // drives the refresh loop.
            handler.removeMessages(MESSAGE_SHOW_PROGRESS);
            if (AppPlayerManager.NEED_SHOW && mHaveFloatingView) { // 有悬浮窗
                // If the floating player already holds this pubId it is restarted rather than
                // reloaded, and the play icon is set directly.
                if (AppPlayerManager.getInstance().getPlayDemandInfo() != null &&
                        model.getPubId().equals(AppPlayerManager.getInstance().getPlayDemandInfo().getPubId())) {
                    mBroadcastPlayer.reStart();
                    onPlayView();
                } else {
                    // Only the first entry of the video path list is played.
                    mBroadcastPlayer.play(model.getVideo()
                            .getVideoPath().get(0).getPlayUrl());
                }
                AppPlayerManager.getInstance().setBroadcastDemandPlayInfo(model);
            } else {
                mBroadcastPlayer.play(model.getVideo()
                        .getVideoPath().get(0).getPlayUrl());
            }
            // 开始刷新播放进度
            handler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
            // While picture-in-picture is active, a "pause" action is posted on the
            // PictureInPictureActions channel.
            if (AppPlayerManager.isInPictureInPictureMode) {
                LiveEventBus.get("PictureInPictureActions").post("pause");
            }

            // 点播点击统计
            CztvHttpRequest.addClickCount(model.getPubId(),
                    NewsType.BROADCAST_ON_DEMAND.getType(), model.getNewsChannelId(),
                    model.getSiteId());
        });

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(com.tencent.tmfmini.sdk.R.id.fragment_container, mProgramListFragment);
        fragmentTransaction.commit();
        setSeekBar();
    }

    /**
     * With a floating window the player is first looked up in AppPlayerManager; otherwise, or if
     * none is found, a new TxBroadcastPlayer is made whose observer maps play events to the
     * play/pause icon.
     */
    private void initPlayer() {
        if (AppPlayerManager.NEED_SHOW && mHaveFloatingView) { //有悬浮窗
            mBroadcastPlayer = AppPlayerManager.getInstance().getBroadcastPlayer("radio_channel_demand", "txbroadcastDemand");
        }

        if (mBroadcastPlayer == null) {
            mBroadcastPlayer = new TxBroadcastPlayer(this);

            mBroadcastPlayer.setObserver(new SuperPlayerObserver() {
                @Override
                public void onPlayFail() {
                    // Marks the failure so the next tap on play reloads the URL through PlayUrl
                    // instead of resuming.
                    isError = true;
                    onPauseView();
                }

                @Override
                public void onPlayPause() {
                    onPauseView();
                }

                @Override
                public void onPlayBegin(String s) {
                    onPlayView();

                }

                @Override
                public void onPlayEnd() {
                    onPauseView();
                }
            });
            // Registers the new player under the same key used for lookup above, so a later screen
            // can reuse it.
            if (AppPlayerManager.NEED_SHOW && mHaveFloatingView) { //有悬浮窗
                AppPlayerManager.getInstance().addToBroadcastPlayerManager("radio_channel_demand", mBroadcastPlayer);
            }
        }
    }


    /**
     * The no-argument Handler uses the looper of the thread that creates the activity. Each
     * MESSAGE_SHOW_PROGRESS tick updates the views and reposts itself after 1000 ms unless a drag
     * is in progress.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_SHOW_PROGRESS) {
                setProgress();
                if (!isDragging) {
                    msg = obtainMessage(MESSAGE_SHOW_PROGRESS);
                    sendMessageDelayed(msg, 1000);
                }
            }
        }
    };


    private final static int MESSAGE_SHOW_PROGRESS = 1;
    private boolean isDragging;

    /**
     * Returns the position in milliseconds, or 0 when dragging or not in PLAYING state. For
     * example, position 30000 with duration 120000 sets the bar to 1000*30000/120000 = 250.
     */
    private long setProgress() {
        if (isDragging) {
            return 0;
        }

        if (mBroadcastPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            long position = mBroadcastPlayer.getCurrentPosition();
            long duration = mBroadcastPlayer.getDuration();
            if (broadcastProgressSeekBar != null) {
                if (duration > 0) {
                    // Multiplying before dividing keeps precision in long arithmetic; dividing
                    // first would yield 0 for any position shorter than the duration.
                    long pos = 1000L * position / duration;
                    broadcastProgressSeekBar.setProgress((int) pos);
                }
            }
            this.duration = duration;
            String generateTime = generateTime(position);
            tvCurrTime.setText(generateTime);
            String durationTime = generateTime(this.duration);
            tvTotalTime.setText(durationTime);

            // Copies the "current/total" text into the floating view's progress label, which is
            // fetched once and then cached.
            if (AppPlayerManager.NEED_SHOW && mHaveFloatingView) {
                if (mFloatingViewProgessView == null && FloatingView.get() != null) {
                    mFloatingViewProgessView = FloatingView.get().playProgress();
                }
                if (isPlaying() && mFloatingViewProgessView != null) { // 播放中可见
                    if (mFloatingViewProgessView != null)
                        mFloatingViewProgessView.setText(tvCurrTime.getText() + "/" + tvTotalTime.getText());
                }
            }
            return position;
        } else {
            return 0;
        }
    }

    private TextView mFloatingViewProgessView;

    /**
     * Sets a fixed range of 0..1000 so that progress is a per-mille of the duration.
     */
    private void setSeekBar() {
        broadcastProgressSeekBar.setMax(1000);
        broadcastProgressSeekBar.setProgress(0);
        broadcastProgressSeekBar.setOnSeekBarChangeListener(mSeekListener);
    }

    private AudioManager audioManager;
    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Changes made by setProgress are not from the user and are ignored, so ticks do not
            // trigger seeks.
            if (!fromUser) return;
            int newPosition;
            // A drag to the very end is treated as a jump back to the start.
            if (progress == MAX) {
                newPosition = 0;
                mBroadcastPlayer.seek(0);
            } else
                newPosition = (int) ((duration * progress * 1.0) / MAX);
            String time = generateTime(newPosition);
            // The player seeks live only while it is playing; the time label follows the thumb
            // either way.
            if (isPlaying()) {
                mBroadcastPlayer.seek(newPosition);
            }
            tvCurrTime.setText(time);


        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Dragging stops the refresh loop so ticks do not move the thumb, and it mutes the
            // music stream while playing so scrubbing is silent.
            isDragging = true;
            handler.removeMessages(MESSAGE_SHOW_PROGRESS);
            if (isPlaying()) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // On release the final position is applied, the stream is unmuted whether or not it
            // was muted, and the loop resumes after one second.
            if (isPlaying()) {
                if (seekBar.getProgress() == MAX)
                    mBroadcastPlayer.seek(0);
                else
                    mBroadcastPlayer.seek((int) (duration * seekBar.getProgress() * 1.0 / MAX));
            }
            handler.removeMessages(MESSAGE_SHOW_PROGRESS);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            isDragging = false;
            handler.sendEmptyMessageDelayed(MESSAGE_SHOW_PROGRESS, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With a floating window and active playback the player keeps running and the floating
        // view is shown; otherwise playback stops and pending ticks are dropped.
        if (AppPlayerManager.NEED_SHOW && mHaveFloatingView && this.mBroadcastPlayer != null && isPlaying()) { // 正在播放网络音频
            AppPlayerManager.getInstance().setFloatingViewVisible(View.VISIBLE);
        } else {
            if (mBroadcastPlayer != null) { // 直接停止
                mBroadcastPlayer.stop();
            }
            if (handler != null) {
                handler.removeMessages(MESSAGE_SHOW_PROGRESS);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        BroadcastIntegralManager.getInstance().onResume(integralCountContainer);
    }

    /**
     * Fills ShareUtils with the fragment's pub id, channel id, site id and name for reporting and
     * statistics before showing the share panel.
     */
    private void showShare(String shareUrl, String sharePreText, String weiboShareText, String shareIconUrl, String name) {
        ShareUtils shareUtils = new ShareUtils(this, getSupportFragmentManager());
        shareUtils.setObjectId(mProgramListFragment.getPubId());
        shareUtils.setReportUseParams(mProgramListFragment.getPubId(), mProgramListFragment.getChannelId(), null, mProgramListFragment.getName(), mProgramListFragment.getShareUrl());
        shareUtils.addShareStatisParam(mProgramListFragment.getPubId(), "" + NewsType.BROADCAST_ON_DEMAND.getType(),
                mProgramListFragment.getChannelId(), mProgramListFragment.getSiteId());
        shareUtils.showShare(shareUrl, sharePreText, weiboShareText, shareIconUrl, name);
    }

    @Override
    public void setPresenter(Object o) {

    }

    @Override
    public void setFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }


    @Override
    public void showNoNetWork() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void retry() {

    }

    @BindView(R.id.iv_ondemand_share)
    ImageView ivOndemandShare;

    @OnClick({R.id.radio_play, R.id.iv_ondemand_share, R.id.go_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ondemand_share:
                showShare(mProgramListFragment.getShareUrl(), mProgramListFragment.getSharePreText(),
                        mProgramListFragment.getWeiboShareText(), mProgramListFragment.getShareIconUrl(),
                        mProgramListFragment.getName());
                break;
            case R.id.go_back_btn:
                onBackPressed();
                break;
            case R.id.radio_play:
                switchPlay();
                break;
        }
    }

    public void onPlayView() {
        ivOndemandPlay.setImageResource(R.mipmap.broadcast_demand_play);
    }

    public void onPauseView() {
        ivOndemandPlay.setImageResource(R.mipmap.broadcast_demand_pause);
    }


    /**
     * Pauses when playing; otherwise reloads the fragment's URL after a failure, or resumes the
     * current source.
     */
    private void switchPlay() {
        if (mBroadcastPlayer != null) {
            if (isPlaying()) {
                if (mBroadcastPlayer != null) {
                    mBroadcastPlayer.pause();
                }
            } else {
                if (isError) {
                    PlayUrl(mProgramListFragment.getmPlayUrl());
                } else {
                    Play();
                }
            }
        }
    }

    /**
     * Converts milliseconds to HH:MM:SS; 3725000 ms is 3725 s, which gives 01:02:05. Hours do not
     * wrap, so 90000 s shows as 25:00:00.
     */
    private String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Starts the progress loop, loads the URL, then goes through Play for the network check and
     * resume.
     */
    public void PlayUrl(String url) {
        handler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
        if (mBroadcastPlayer != null) {
            mBroadcastPlayer.play(url);
            Play();
        }
    }

    /**
     * Without a network it shows a toast and returns, leaving isError as it was.
     */
    private void Play() {
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            ToastUtils.noConnectToast(NewsApplication.getAppContext());
            return;
        }
        if (mBroadcastPlayer != null) {
            isError = false;
            mBroadcastPlayer.resume();
        }
    }

    /**
     * Null-safe, so it can be called before the player exists or after a failed lookup.
     */
    private boolean isPlaying() {
        return mBroadcastPlayer != null
                && mBroadcastPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING;
    }
}
