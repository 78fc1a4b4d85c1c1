/*
 * Shows one audio series: it fetches the series description and its item list, hands the list to
 * the shared AudioPlayer singleton and mirrors that player's state in the seek bar, the play
 * button and a rotating cover image. onCreate decides whether the player is already playing this
 * series; if not, it stops playback and starts over from the first item, otherwise it attaches the
 * fetched list without restarting. The player reports back through the OnPlayerEventListener
 * callbacks, which move the highlighted row, the seek bar and the play count. The network
 * presenters answer through the listener methods, and a share dialog sends the selected item to
 * five share targets.
 */
package com.soldemex.trafficsound.ui.audio;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.ServicePointRequest;
import cn.com.zenvifen.network.model.request.VoiceFactCountRequest;
import cn.com.zenvifen.network.model.request.VoiceListRequest;
import cn.com.zenvifen.network.model.response.ServicePointResponse;
import cn.com.zenvifen.network.model.response.VoiceDescOutResponse;
import cn.com.zenvifen.network.model.response.VoiceDescriptionResponse;
import cn.com.zenvifen.network.model.response.VoiceListResponse;
import cn.com.zenvifen.util.BitmapUtil;
import cn.com.zenvifen.util.ImageLoader;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.soldemex.common.util.DimensionUtil;
import com.soldemex.trafficsound.MainApplication;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.db.MusicBean;
import com.soldemex.trafficsound.db.MusicDao;
import com.soldemex.trafficsound.services.AudioBean;
import com.soldemex.trafficsound.services.AudioPlayer;
import com.soldemex.trafficsound.services.BroadcastPlayService;
import com.soldemex.trafficsound.services.VoiceBean;
import com.soldemex.trafficsound.tool.SpData;
import com.soldemex.trafficsound.tool.ToastSameIosUtil;
import com.soldemex.trafficsound.ui.audio.adapter.VoiceListAdapter;
import com.soldemex.trafficsound.ui.audio.listener.GetDescriptionListener;
import com.soldemex.trafficsound.ui.audio.listener.GetVoiceDescOutListener;
import com.soldemex.trafficsound.ui.audio.listener.GetVoiceFactCountListener;
import com.soldemex.trafficsound.ui.audio.listener.GetVoiceListListener;
import com.soldemex.trafficsound.ui.audio.presenter.GetDescriptionPresenter;
import com.soldemex.trafficsound.ui.audio.presenter.GetVoiceFactCountPresenter;
import com.soldemex.trafficsound.ui.audio.presenter.GetVoiceListPresenter;
import com.soldemex.trafficsound.ui.common.listener.OnPlayerEventListener;
import com.soldemex.trafficsound.ui.login.listener.GetServicePointListener;
import com.soldemex.trafficsound.ui.login.presenter.GetServicePointPresenter;
import com.soldemex.trafficsound.ui.share.ShareOtherDialog;
import com.soldemex.trafficsound.ui.share.ShareUtil;
import com.soldemex.trafficsound.widget.MySeekBar2;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AudioPlayActivity extends MutualBaseActivity implements GetVoiceListListener, GetVoiceDescOutListener, GetDescriptionListener, GetVoiceFactCountListener, OnPlayerEventListener, GetServicePointListener {

    /**
     * Package id from the "id" extra; it keys the list request, the description request and the
     * player's voice id comparison.
     */
    private int seriesId = -1;
    private int requestCode;
    private GetVoiceListPresenter getVoiceListPresenter;
    private VoiceListAdapter voiceListAdapter;
    /**
     * Row models for the adapter, index-aligned with newVoiceList: position i in one is the same
     * item as position i in the other.
     */
    private final List<VoiceBean> voiceList = new ArrayList<>();
    private List<VoiceListResponse.DataBeanX.DataBean> newVoiceList = new ArrayList<>();
    /**
     * Index of the selected item in voiceList; -1 means no list has been applied yet, and the
     * prev/next and share actions do nothing then.
     */
    private int currentPos = -1;
    private AudioBean audioBean;
    private int currentId = -1;
    private GetDescriptionPresenter getDescriptionPresenter;
    private LoadingDialog loadingDialog;

    /**
     * Source type from the "from_type" extra; values up to 4 compare against the player's own
     * type, 5 compares by series id, and only values of 5 or more fetch data.
     */
    private int fromType = 0;

    @BindView(R.id.my_seek_Bar)
    MySeekBar2 mySeekBar;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    private ObjectAnimator discObjectAnimator;
    @BindView(R.id.iv_audio_play)
    ImageView ivAudioPlay;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_special_edition)
    RecyclerView rvSpecialEdition;
    @BindView(R.id.iv_audio_pre)
    ImageView ivAudioPre;
    @BindView(R.id.iv_audio_next)
    ImageView ivAudioNext;
    @BindView(R.id.tv_play_num)
    TextView tvPlayNum;
    private GetVoiceFactCountPresenter voiceFactCountPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_play);
        ButterKnife.bind(this);
        // Stops the broadcast service before this screen takes over audio output.
        stopService(new Intent(this, BroadcastPlayService.class));
        int statuBarHeight = DimensionUtil.getStatusBarHeight(this);
        // Pushes the header down by the status bar height so it sits below a translucent status
        // bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlHeader.getLayoutParams();
        params.setMargins(0, statuBarHeight, 0, 0);
        rlHeader.setLayoutParams(params);
        loadingDialog = new LoadingDialog(this);
        initSeekBar();
        // Registered here and removed in onDestroy or when an empty list is received.
        AudioPlayer.get().addOnPlayEventListener(this);
        initAnimation();

        if (needRefresh(AudioPlayer.get().getPlayMusic())) {
            // For a series whose id is 0, the last played child id saved in the local database is
            // used instead.
            if (currentId == 0) {
                //查询数据库
                MusicDao dao = new MusicDao(AudioPlayActivity.this);
                MusicBean bean = dao.get(seriesId);
                if (bean != null) {
                    currentId = bean.getChild_id();
                }
            }
            if (AudioPlayer.get().isPlaying()) {
                AudioPlayer.get().stopPlayer();
            }
            //发起请求
            needRefresh = true;
            getData();
        } else {
            currentId = AudioPlayer.get().getPlayMusic().getId();
            needRefresh = false;
            needRefresh = false;
            // Restores the count text cached in AudioPlayer.lastCount by onChange or
            // getVoiceFactCountSuccess, so it shows before any new count arrives.
            tvPlayNum.setText(AudioPlayer.get().lastCount);
            getData();
        }
    }

    private void initAnimation() {
        // One full turn every 20 seconds, repeated forever at constant speed; started and resumed
        // in onPlayerStart, paused in onPlayerPause.
        discObjectAnimator = ObjectAnimator.ofFloat(ivCover, "rotation", 0f, 360.0f);
        discObjectAnimator.setDuration(20 * 1000);
        discObjectAnimator.setInterpolator(new LinearInterpolator());
        discObjectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        discObjectAnimator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    protected void loadData() {
        super.loadData();
        GetServicePointPresenter servicePointPresenter = new GetServicePointPresenter(this);
        ServicePointRequest request = new ServicePointRequest();
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        request.setType(5);
        servicePointPresenter.servicePoint(request);
    }

    /**
     * Relies on the presenters built in initVariables. Requests up to 500 items on page 1, so a
     * longer series would be cut off. The loading dialog is dismissed by getVoiceListSuccess or
     * basicFailure.
     */
    private void getData() {
        if (fromType >= 5) {
            getDescriptionPresenter.getDescription(seriesId);
            VoiceListRequest request = new VoiceListRequest();
            request.setPageNum(1);
            request.setPageSize(500);
            request.setVoicePackageId(seriesId);
            loadingDialog.show();
            getVoiceListPresenter.getVoiceList(request);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_audio_pre, R.id.iv_audio_play, R.id.iv_audio_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Sharing needs a selected item, because the title and the link are both taken
                // from it.
                if (currentPos < 0 || currentPos >= voiceList.size()) {
                    break;
                }
                shareBitmap = BitmapUtil.drawable2Bitmap(this, R.drawable.icon_share_logo);
                shareTitle = voiceList.get(currentPos).getName();
                shareUrl = "https://m.trafficradio.example/#/other/audio?id=" + voiceList.get(currentPos).getId();
                // The dialog reports a target index from 0 to 4; the share fields above must be
                // set before any share method runs.
                shareOtherDialog = new ShareOtherDialog(this, which -> {
                    switch (which) {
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
                break;
            case R.id.iv_audio_pre:
                playPreMusic();
                break;
            case R.id.iv_audio_play:
                // With no items loaded a toast is shown instead of toggling the player; the icon
                // changes later through onPlayerStart and onPlayerPause.
                if (voiceList.size() == 0) {
                    showToast("当前无可播放音乐");
                    return;
                }
                AudioPlayer.get().playPause();
                break;
            case R.id.iv_audio_next:
                playNextMusic();
                break;
            default:
                break;
        }
    }

    /**
     * Holds the result of needRefresh(...) at the moment onCreate ran; the field and the method
     * share this name.
     */
    private boolean needRefresh;

    // Returns false when the player is already playing this list; then the seek bar and play button are synced to it.
    private boolean needRefresh(AudioBean audioBean2) {
        // Also stores the current player item in audioBean whenever it is non-null. A fromType
        // above 5 never matches, so it always refreshes; a null item also means refresh.
        boolean refresh = true;
        if (audioBean2 == null) {
            return true;
        }
        audioBean = audioBean2;
        if (fromType <= 4) {
            if (fromType == AudioPlayer.get().getFromType()) {
                currentId = audioBean.getId();
                mySeekBar.setMax((int) AudioPlayer.get().getAudioDuration());
                mySeekBar.setProgress((int) AudioPlayer.get().getAudioPosition());
                mySeekBar.setSecondaryProgress(0);
                refresh = false;
                if (!AudioPlayer.get().isPlaying() && !AudioPlayer.get().isPreparing()) {
                    ivAudioPlay.setImageResource(R.drawable.ic_audio_play);
                    SpData.savePlayStatus(false);
                } else {
                    ivAudioPlay.setImageResource(R.drawable.ic_play_small);
                }
            }
        } else if (fromType == 5) {
            if (seriesId == AudioPlayer.get().getVoiceId()) {
                currentId = audioBean.getId();
                mySeekBar.setMax((int) AudioPlayer.get().getAudioDuration());
                mySeekBar.setProgress((int) AudioPlayer.get().getAudioPosition());
                mySeekBar.setSecondaryProgress(0);
                refresh = false;
                if (!AudioPlayer.get().isPlaying() && !AudioPlayer.get().isPreparing()) {
                    ivAudioPlay.setImageResource(R.drawable.ic_audio_play);
                    SpData.savePlayStatus(false);
                } else {
                    ivAudioPlay.setImageResource(R.drawable.ic_play_small);
                }
            }
        }
        return refresh;
    }

    private void playNextMusic() {
        // AudioPlayer.next() returns false when it does not move, for example at the end of the
        // list; the highlight then stays where it is.
        if (currentPos == -1) {
            return;
        }
        boolean next = AudioPlayer.get().next();
        if (next) {
            currentPos = AudioPlayer.get().getPosition();
            for (VoiceBean bean : voiceList) {
                bean.setPick(false);
            }
            voiceList.get(currentPos).setPick(true);
        }
    }

    private void playPreMusic() {
        // Needs at least two items and a selected position; otherwise there is nothing to step
        // back to.
        if (voiceList.size() <= 1) {
            return;
        }

        if (currentPos == -1) {
            return;
        }
        boolean prev = AudioPlayer.get().prev();
        if (prev) {
            currentPos = AudioPlayer.get().getPosition();
            for (VoiceBean bean : voiceList) {
                bean.setPick(false);
            }
            voiceList.get(currentPos).setPick(true);
        }
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        getDataFromIntent();
        getVoiceListPresenter = new GetVoiceListPresenter(this);
        getDescriptionPresenter = new GetDescriptionPresenter(this);
        voiceFactCountPresenter = new GetVoiceFactCountPresenter(this);
    }

    private int columId;

    private void getDataFromIntent() {
        // The request code, -1 when missing, is set as the result code right away, so the caller
        // gets it however the screen closes.
        requestCode = getIntent().getIntExtra("requestCode", -1);
        setResult(requestCode);
        Bundle bundle = getIntent().getExtras();
        // Missing int extras read as 0. currentId starts as the series id until onCreate or the
        // list callbacks replace it.
        seriesId = bundle.getInt("id");
        fromType = bundle.getInt("from_type");
        columId = bundle.getInt("column_id");
        currentId = seriesId;
    }

    @Override
    public void getVoiceListSuccess(VoiceListResponse voiceListResponse) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Empty or missing data: the lists are cleared, navigation and seeking are disabled, and
        // the empty list is still handed to the player.
        if (voiceListResponse.getData() == null || voiceListResponse.getData().getData().size() <= 0) {
            voiceList.clear();
            newVoiceList.clear();
            ivAudioPre.setClickable(false);
            ivAudioNext.setClickable(false);
            mySeekBar.setProgress(0);
            mySeekBar.setMax(100);
            mySeekBar.setEnabled(false);
            AudioPlayer.get().init(getApplicationContext());
            AudioPlayer.get().setVoiceList(voiceList, 0, seriesId, 0, newVoiceList);
            AudioPlayer.get().play(0);
            AudioPlayer.get().setFromType(fromType);
            // From here on this screen no longer gets player events, so later starts and pauses do
            // not update its views.
            AudioPlayer.get().removeOnPlayEventListener(this);
            if (AudioPlayer.get().isPlaying()) {
                if (discObjectAnimator != null) {
                    discObjectAnimator.start();
                }
            }
            return;
        }
        newVoiceList = voiceListResponse.getData().getData();
        // Each response item becomes a VoiceBean with the same index. Only index 0 is marked
        // picked for now, and the fresh-start branch below keeps that mark.
        for (int i = 0; i < newVoiceList.size(); i++) {
            VoiceBean bean = new VoiceBean();
            bean.setId(newVoiceList.get(i).getId());
            bean.setName(newVoiceList.get(i).getName());
            bean.setPlayNum(newVoiceList.get(i).getShowCount());
            bean.setReleaseDate(newVoiceList.get(i).getPublishDateFriendly());
            bean.setPick(i == 0);
            newVoiceList.get(i).setPick(i == 0);
            voiceList.add(bean);
        }
        voiceListAdapter = new VoiceListAdapter(voiceList);
        rvSpecialEdition.setAdapter(voiceListAdapter);
        rvSpecialEdition.setLayoutManager(new LinearLayoutManager(this));
        // Set to -1 before audio is started.
        MainApplication.videoPlayPosition = -1;
        // Fresh start: the player is reinitialised with this list and type and any current
        // MediaPlayer is stopped, then it plays item 0 from position 0.
        if (needRefresh) {
            audioBean = new AudioBean();
            audioBean.setId(newVoiceList.get(0).getId());
            audioBean.setVoiceUrl(newVoiceList.get(0).getVoiceUrl());
            audioBean.setName(newVoiceList.get(0).getName());
            audioBean.setPlayNum(newVoiceList.get(0).getShowCount());
            currentPos = 0;
            AudioPlayer.get().init(getApplicationContext());
            AudioPlayer.get().setFromType(fromType);
            AudioPlayer.get().setVoiceList(voiceList, 0, seriesId, 0, newVoiceList);
            AudioPlayer.get().setColumId(columId);
            if (AudioPlayer.get().getMediaPlayer() != null) {
                AudioPlayer.get().getMediaPlayer().stop();
            }
            AudioPlayer.get().play(0);
            AudioPlayer.get().setPlayPosition(0);
        } else {
            // Player already on this series: only the list is attached, and the highlight moves to
            // the player's current position.
            AudioPlayer.get().setVoiceList(voiceList);
            currentPos = AudioPlayer.get().getPosition();
            for (VoiceBean voiceBean : voiceList) {
                voiceBean.setPick(false);
            }
            voiceList.get(currentPos).setPick(true);
            voiceListAdapter.notifyDataSetChanged();
        }
        voiceListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the row that is already selected does nothing, so playback does not restart.
            if (currentPos == position) {
                return;
            }
            audioBean = new AudioBean();
            audioBean.setId(newVoiceList.get(position).getId());
            audioBean.setVoiceUrl(newVoiceList.get(position).getVoiceUrl());
            audioBean.setName(newVoiceList.get(position).getName());
            audioBean.setPlayNum(newVoiceList.get(position).getShowCount());
            currentPos = position;
            // The tapped item is played first, then the list is passed to the player with that
            // position so its own index matches.
            AudioPlayer.get().play(audioBean);
            AudioPlayer.get().setVoiceList(voiceList, position, seriesId, 0, newVoiceList);
            for (VoiceBean voiceBean : voiceList) {
                voiceBean.setPick(false);
            }
            voiceList.get(currentPos).setPick(true);
            voiceListAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onDestroy() {
        // Must be unregistered so the singleton player stops calling back into a destroyed
        // activity.
        AudioPlayer.get().removeOnPlayEventListener(this);
        discObjectAnimator.cancel();
        super.onDestroy();
    }

    @Override
    public void basicFailure(String errorMessage) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void getVoiceDescOutSuccess(VoiceDescOutResponse voiceDescOutResponse) {

    }

    @Override
    public void getDescription(VoiceDescriptionResponse voiceDescriptionResponse) {
        // The same picture fills the background, the round cover and the player's series image;
        // the title comes from the same response.
        if (voiceDescriptionResponse.getData() != null) {
            ImageLoader.load(ivBg, voiceDescriptionResponse.getData().getPic(), R.drawable.loading_img_news);
            ImageLoader.loadCircleCrop(ivCover, voiceDescriptionResponse.getData().getPic());
            AudioPlayer.get().setSeriesPic(voiceDescriptionResponse.getData().getPic());
            tvTitle.setText(voiceDescriptionResponse.getData().getName());
        }
    }

    /**
     * True while the user holds the thumb; onPublish skips updates then so the thumb does not jump
     * back.
     */
    boolean isDraggingProgress = false;

    private void initSeekBar() {
        mySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isDraggingProgress = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isDraggingProgress = false;
                // Seeks only when the player is playing or paused; otherwise the bar returns to 0
                // because there is nothing loaded to seek in.
                if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing()) {
                    int progress = seekBar.getProgress();
                    AudioPlayer.get().seekTo(progress);
                } else {
                    seekBar.setProgress(0);
                }
            }
        });
    }

    @Override
    public void onChange(AudioBean playMusic, int position) {
        audioBean = playMusic;
        currentId = audioBean.getId();
        currentPos = position;
        if (currentPos >= 0 && currentPos < voiceList.size()) {
            for (VoiceBean voiceBean : voiceList) {
                voiceBean.setPick(false);
            }
            voiceList.get(currentPos).setPick(true);
            newVoiceList.get(currentPos).setPick(true);
            voiceListAdapter.notifyDataSetChanged();
            rvSpecialEdition.scrollToPosition(currentPos);
        }
        // Temporary max of 100 until onPlayerStart sets the real duration.
        mySeekBar.setMax(100);
        mySeekBar.setSecondaryProgress(0);
        mySeekBar.setProgress((int) AudioPlayer.get().getAudioPosition());
        // Cancelling resets the started state, so the next onPlayerStart calls start() and the
        // cover turns from a fresh run rather than resuming.
        discObjectAnimator.cancel();
        tvPlayNum.setText(getCountText(audioBean.getPlayNum()));
        AudioPlayer.get().lastCount = getCountText(audioBean.getPlayNum());
    }

    @Override
    public void onPlayerStart() {
        // The seek bar uses the same units as getAudioDuration and seekTo, so progress values map
        // straight onto playback positions.
        mySeekBar.setMax((int) AudioPlayer.get().getAudioDuration());
        ivAudioPlay.setImageResource(R.drawable.ic_play_small);
        // A paused animator still counts as started, so resume() continues from the angle where
        // onPlayerPause stopped it.
        if (discObjectAnimator.isStarted()) {
            discObjectAnimator.resume();
        } else {
            discObjectAnimator.start();
        }
        // Every start, including a resume after pause, reports one play of the current item.
        // Nothing is reported when currentPos does not index newVoiceList.
        if (currentPos >= 0 && currentPos < newVoiceList.size()) {
            VoiceFactCountRequest voiceFactCountRequest = new VoiceFactCountRequest();
            voiceFactCountRequest.setId(newVoiceList.get(currentPos).getId());
            voiceFactCountPresenter.getVoiceFactCount(voiceFactCountRequest);
        }
    }

    @Override
    public void onPlayerPause() {
        // pause() keeps the current angle instead of resetting it, which lets onPlayerStart resume
        // from there.
        ivAudioPlay.setImageResource(R.drawable.ic_audio_play);
        ivCover.clearAnimation();
        discObjectAnimator.pause();
    }

    @Override
    public void onPublish(int progress) {
        if (!isDraggingProgress) {
            mySeekBar.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Scales the buffered percent onto the bar's range; for example, max 240000 and 50 percent
        // give 120000.
        mySeekBar.setSecondaryProgress(mySeekBar.getMax() * percent / 100);
    }


    @Override
    public void getVoiceFactCountSuccess() {
        int playNum = voiceListAdapter.getData().get(currentPos).getPlayNum() + 1;
        voiceListAdapter.getData().get(currentPos).setPlayNum(playNum);
        voiceListAdapter.notifyItemChanged(currentPos);
        tvPlayNum.setText(getCountText(playNum));
        // Cached on the player so a reopened screen shows the updated text in onCreate.
        AudioPlayer.get().lastCount = getCountText(playNum);
    }

    @Override
    public void getServicePointSuccess(ServicePointResponse response) {
        // Each level of the response may be null; a zero score shows no toast.
        if (response.getData() != null) {
            if (response.getData().getScore() != null) {
                if (response.getData().getScore().getScore() != 0) {
                    ToastSameIosUtil.show(this, "积分+" + response.getData().getScore().getScore(), true);
                }
            }
        }
    }

    /**
     * Filled by the share click handler just before the dialog opens, and read by the five share
     * methods.
     */
    private Bitmap shareBitmap;
    private String shareTitle;
    private String shareUrl;

    private void shareWeChat() {
        ShareUtil.shareToWechat(this, shareTitle, "", shareUrl, shareBitmap, platformActionListener);
    }

    private void shareWeChatMoment() {
        ShareUtil.shareToWechatMoment(this, shareTitle, "", shareUrl, shareBitmap, platformActionListener);
    }


    private void shareWeibo() {
        ShareUtil.shareToWeibo(shareUrl, platformActionListener);
    }


    private void shareQQ() {
        ShareUtil.shareQQ(this, shareTitle, "", shareUrl, "http://static.trafficradio.example/images/share_icon.png", platformActionListener);
    }

    private void shareQQZone() {
        ShareUtil.shareQQZone(this, shareTitle, "", shareUrl, shareUrl, "http://static.trafficradio.example/images/share_icon.png", platformActionListener);
    }

    /**
     * Only success is handled, with a toast and by closing the share dialog; errors and cancels
     * leave the dialog open.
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

    private ShareOtherDialog shareOtherDialog;

    /**
     * Counts above 10000 are shown in units of ten thousand with integer division, so 25000 gives
     * "2万次" and 10000 itself gives "10000次".
     */
    private String getCountText(int countText) {
        return countText > 10000 ? (countText / 10000 + "万次") : (countText + "次");
    }
}
