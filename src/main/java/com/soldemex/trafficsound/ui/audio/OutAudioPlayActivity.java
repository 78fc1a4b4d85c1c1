/*
 * Plays a travel audio list whose length category comes from the launching intent, driving the
 * shared AudioPlayer singleton and mirroring its state on screen. On create it either fetches the
 * description and track list through presenters, or, when the player already holds a playing list
 * of the same from-type, adopts that list directly. The tracks live in two parallel lists:
 * voiceList feeds the adapter and newVoiceList carries URLs and pictures, and both must stay
 * index-aligned with currentPos. Player callbacks (onChange, onPlayerStart, onPlayerPause,
 * onPublish, onBufferingUpdate) update the seek bar, cover rotation and play count. The listener
 * added in onCreate is removed in onDestroy.
 */
package com.soldemex.trafficsound.ui.audio;

import android.animation.ObjectAnimator;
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

import cn.com.zenvifen.network.model.request.VoiceDescOutRequest;
import cn.com.zenvifen.network.model.request.VoiceFactCountRequest;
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
import com.soldemex.trafficsound.ui.audio.adapter.VoiceListAdapter;
import com.soldemex.trafficsound.ui.audio.listener.GetDescriptionListener;
import com.soldemex.trafficsound.ui.audio.listener.GetVoiceDescOutListener;
import com.soldemex.trafficsound.ui.audio.listener.GetVoiceFactCountListener;
import com.soldemex.trafficsound.ui.audio.presenter.GetDescriptionPresenter;
import com.soldemex.trafficsound.ui.audio.presenter.GetVoiceDescOutPresenter;
import com.soldemex.trafficsound.ui.audio.presenter.GetVoiceFactCountPresenter;
import com.soldemex.trafficsound.ui.common.listener.OnPlayerEventListener;
import com.soldemex.trafficsound.ui.share.ShareOtherDialog;
import com.soldemex.trafficsound.ui.share.ShareUtil;
import com.soldemex.trafficsound.widget.MySeekBar2;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 出行音频
 */

public class OutAudioPlayActivity extends MutualBaseActivity implements GetDescriptionListener, GetVoiceDescOutListener, GetVoiceFactCountListener, OnPlayerEventListener {
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_play_num)
    TextView tvPlayNum;
    @BindView(R.id.iv_audio_play)
    ImageView ivAudioPlay;
    @BindView(R.id.my_seek_Bar)
    MySeekBar2 mySeekBar;
    @BindView(R.id.rv_special_edition)
    RecyclerView rvSpecialEdition;
    /**
     * Series id from the intent; also the MusicDao key when currentId is 0, and passed to
     * AudioPlayer.setVoiceList.
     */
    private int seriesId = -1;
    private GetDescriptionPresenter getDescriptionPresenter;
    private GetVoiceDescOutPresenter getVoiceDescOutPresenter;
    private GetVoiceFactCountPresenter getVoiceFactCountPresenter;
    private LoadingDialog loadingDialog;
    /**
     * Adapter rows holding name, play count, release date and pick flag; index i must describe the
     * same track as index i of newVoiceList, since currentPos indexes both.
     */
    private List<VoiceBean> voiceList = new ArrayList<>();
    /**
     * Parallel list carrying each track's voice URL and pictures, read whenever an AudioBean or
     * cover image is built.
     */
    private List<VoiceListResponse.DataBeanX.DataBean> newVoiceList = new ArrayList<>();
    private VoiceListAdapter voiceListAdapter;
    /**
     * 初始值为－1
     */
    private int currentPos = -1;
    /**
     * Id of the track this screen treats as current; starts as seriesId and is replaced by the
     * player's track id in needRefresh, onCreate and onChange.
     */
    private int currentId = -1;

    /**
     * Length category from the intent; selects the title in setTitle and the request type in
     * getData, and is compared with the player's from-type to decide whether the running list can
     * be reused.
     */
    private int fromType = 1;
    private AudioBean audioBean;
    /**
     * Column id from the intent, sent with the list request and stored on the player.
     */
    private int columId;
    //用于标志是否第一次暂停，第一次暂停时会自动重新点击播放
    private boolean isFirstPlay = true;
    /**
     * True while the user drags the thumb, so onPublish does not move the bar under the finger.
     */
    boolean isDraggingProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_play);
        ButterKnife.bind(this);
        stopService(new Intent(this, BroadcastPlayService.class));
        AudioPlayer.get().init(getApplicationContext());
        shareBitmap = BitmapUtil.drawable2Bitmap(OutAudioPlayActivity.this, R.drawable.icon_share_logo);
        // The header is pushed down by the status bar height so it sits below the status bar
        // rather than under it.
        int statusBarHeight = DimensionUtil.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlHeader.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        rlHeader.setLayoutParams(layoutParams);
        initAnimation();
        loadingDialog = new LoadingDialog(this);
        initSeekBar();
        // Registered before needRefresh and getData so that player callbacks reach this screen;
        // onDestroy removes it again.
        AudioPlayer.get().addOnPlayEventListener(this);
        setTitle();
        // needRefresh returns false only when the player has a track and its from-type equals
        // fromType; only then is the running list reused instead of fetched.
        if (needRefresh(AudioPlayer.get().getPlayMusic())) {
            // currentId equals seriesId at this point, so a series id of 0 falls back to the child
            // id saved in MusicDao; both branches then fetch the list.
            if (currentId == 0) {
                MusicDao dao = new MusicDao(this);
                MusicBean musicBean = dao.get(seriesId);
                if (musicBean != null) {
                    currentId = musicBean.getChild_id();
                }
                getData();
            } else {
                getData();
            }
        } else {
            // Reuse path: the last play count text the player kept from getVoiceFactCountSuccess
            // is shown at once.
            currentId = AudioPlayer.get().getPlayMusic().getId();
            //显示获取过的总播放次数
            tvPlayNum.setText(AudioPlayer.get().lastCount);
            // Only a playing player's lists are adopted; a paused or stopped one gets the list
            // fetched again, which on success hands the player a fresh list at position 0.
            if (AudioPlayer.get().isPlaying()) {
                setPlayData();
            }else {
                getData();
            }
        }

    }

    /**
     * Maps fromType 1 to 4 to a travel title of 15, 30, 45 or 60 minutes; any other value, such as
     * 0 from a missing extra, leaves the title as laid out. getDescription later replaces it with
     * the server's name.
     */
    private void setTitle() {
        switch (fromType) {
            case 1:
                tvTitle.setText("【出行】15分钟");
                break;
            case 2:
                tvTitle.setText("【出行】30分钟");
                break;
            case 3:
                tvTitle.setText("【出行】45分钟");
                break;
            case 4:
                tvTitle.setText("【出行】60分钟");
                break;
        }
    }

    /**
     * Rotates the cover while audio plays; started or resumed in onPlayerStart, paused in
     * onPlayerPause, cancelled in onChange and onDestroy.
     */
    private ObjectAnimator discObjectAnimator;

    /**
     * One full turn every 20000 ms works out to 18 degrees per second at constant speed.
     */
    private void initAnimation() {
        discObjectAnimator = ObjectAnimator.ofFloat(ivCover, "rotation", 0.0f, 360.0f);
        //执行一次所需要的时间
        discObjectAnimator.setDuration(20000);
        //动画速度的插值器，这里是线性变化 匀速
        discObjectAnimator.setInterpolator(new LinearInterpolator());
        //旋转模式-不断旋转
        discObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        //每次都从0开始重新旋转
        discObjectAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }

    /**
     * Needs the presenters made in initVariables. Shows the loading dialog, which
     * getVoiceDescOutSuccess or basicFailure dismisses, then asks for the description with
     * argument 1 and for the track list filtered by fromType and columId.
     */
    private void getData() {
        if (loadingDialog != null)
            loadingDialog.show();
        getDescriptionPresenter.getDescription(1);
        VoiceDescOutRequest voiceDescOutRequest = new VoiceDescOutRequest();
        voiceDescOutRequest.setType(fromType);
        voiceDescOutRequest.setVoiceColumnId(columId);
        getVoiceDescOutPresenter.getVoiceDescOut(voiceDescOutRequest);
    }


    @OnClick({R.id.iv_back, R.id.iv_audio_play, R.id.iv_audio_pre, R.id.iv_audio_next, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_audio_play:
                // Play/pause is refused with a toast until voiceList holds tracks.
                if (voiceList.size() != 0) {
                    AudioPlayer.get().playPause();
                } else {
                    showToast("当前无可播放音乐");
                }

                break;
            case R.id.iv_audio_pre:
                playPreMusic();
                break;
            case R.id.iv_audio_next:

                playNextMusic();
                break;
            case R.id.iv_share:
                // currentPos must index voiceList here; nothing is shared until the list has loaded.
                if (currentPos == -1)
                    break;
                shareTitle = voiceList.get(currentPos).getName();
                // The shared link is a fixed page address with the current track's id appended.
                shareUrl = "https://m.radio.example/#/other/audio?id=" + voiceList.get(currentPos).getId();
                //0 微信 1 朋友圈 2 微博 3 QQ 4 QQ空间
                shareOtherDialog = new ShareOtherDialog(this, type -> {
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
                break;
        }
    }

    /**
     * 第一次 启动界面时候的判断
     */
    private boolean needRefresh(AudioBean newMusic) {
        // A null track means the player has nothing yet, so onCreate fetches the list.
        if (newMusic == null) {
            return true;
        }
        this.audioBean = newMusic;

        // Same from-type: the seek bar and play icon are synced to the player and false tells
        // onCreate to reuse its list; a different category returns true so a new list is fetched.
        if (fromType == AudioPlayer.get().getFromType()) {
            currentId = newMusic.getId();
            mySeekBar.setMax((int) AudioPlayer.get().getAudioDuration());
            mySeekBar.setProgress((int) AudioPlayer.get().getAudioPosition());
            mySeekBar.setSecondaryProgress(0);
            // Preparing counts as playing for the icon; otherwise the stored play status is set to
            // false.
            if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                ivAudioPlay.setImageResource(R.drawable.ic_play_small);
            } else {
                ivAudioPlay.setImageResource(R.drawable.ic_audio_play);
                SpData.savePlayStatus(false);
            }
            return false;
        }
        return true;

    }


    private void playNextMusic() {
        // Does nothing before a list is loaded. AudioPlayer picks the next index; only when it
        // reports a move is currentPos read back from it and the pick flag moved to that row.
        if (currentPos == -1)
            return;
        if (AudioPlayer.get().next()) {
            currentPos = AudioPlayer.get().getPosition();
            for (VoiceBean voiceBean : voiceList) {
                voiceBean.setPick(false);
            }
            voiceList.get(currentPos).setPick(true);
        }

    }

    private void playPreMusic() {
        // With one track or none, returns before asking the player for an earlier one.
        if (voiceList.size() <= 1)
            return;
        if (currentPos == -1)
            return;
        if (AudioPlayer.get().prev()) {
            currentPos = AudioPlayer.get().getPosition();
            for (VoiceBean voiceBean : voiceList) {
                voiceBean.setPick(false);
            }
            voiceList.get(currentPos).setPick(true);
        }
    }

    @Override
    protected void initVariables() {
        // Reads the intent extras first so fromType, seriesId and columId are set, then creates
        // the three presenters with this activity as their listener; getData relies on both.
        super.initVariables();
        getDataFromIntent();
        getDescriptionPresenter = new GetDescriptionPresenter(this);
        getVoiceDescOutPresenter = new GetVoiceDescOutPresenter(this);
        getVoiceFactCountPresenter = new GetVoiceFactCountPresenter(this);
    }


    /**
     * 获取从intent传递过来的值
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // An absent key yields 0 from getInt, and fromType 0 matches no title case.
        seriesId = bundle.getInt("id");
        fromType = bundle.getInt("from_type");
        columId = bundle.getInt("column_id");
        // currentId starts equal to seriesId, which is why onCreate tests currentId for 0 before
        // falling back to MusicDao.
        currentId = seriesId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //必须取消监听
        AudioPlayer.get().removeOnPlayEventListener(this);
        // Cancelling ends the endless rotation so the animator stops driving the cover view once
        // the screen closes.
        discObjectAnimator.cancel();
    }


    @Override
    public void basicFailure(String info) {
        // Shared failure callback: only the loading dialog is hidden; lists and player stay as
        // they were.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void getDescription(VoiceDescriptionResponse response) {
        // Replaces the length-based title from setTitle with the server's name when data is
        // present.
        if (response.getData() != null) {
            tvTitle.setText(response.getData().getName());
        }
    }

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
                // Without a loaded track (neither playing nor paused) the thumb snaps back to 0
                // and no seek is sent.
                if (!AudioPlayer.get().isPlaying() && !AudioPlayer.get().isPausing()) {
                    seekBar.setProgress(0);
                    return;
                }
                // The raw progress goes to seekTo, so it is in the bar's current units, which
                // onPlayerStart sets to the track duration.
                int progress = seekBar.getProgress();
                AudioPlayer.get().seekTo(progress);

            }
        });
    }

    @Override
    public void onChange(AudioBean newMusic, int currentPos) {
        // Player callback on a track change, including after next or prev; currentPos is the
        // player's index in the same order as both lists.
        audioBean = newMusic;
        currentId = newMusic.getId();
        this.currentPos = currentPos;

        for (VoiceBean x : voiceList) {
            x.setPick(false);
        }
        //列表不为空 才设置
        if (voiceList != null && voiceList.size() >= this.currentPos) {
            voiceList.get(this.currentPos).setPick(true);
            newVoiceList.get(this.currentPos).setPick(true);
            voiceListAdapter.notifyDataSetChanged();
            rvSpecialEdition.scrollToPosition(this.currentPos);
        }
        // The max stays 100 until onPlayerStart resets it to the duration.
        mySeekBar.setMax(100);
        mySeekBar.setSecondaryProgress(0);
        mySeekBar.setProgress((int) AudioPlayer.get().getAudioPosition());
        ImageLoader.loadCircleCrop(ivCover, newVoiceList.get(this.currentPos).getPic());
        ImageLoader.loadCircleCrop(ivBg, newVoiceList.get(this.currentPos).getPic());
        AudioPlayer.get().setSeriesPic(newVoiceList.get(this.currentPos).getPic());
        // Cancel clears the started state, so the next onPlayerStart calls start and the cover
        // spins again from 0 degrees instead of resuming.
        discObjectAnimator.cancel();
        // Shows the new track's own count, formatted by getCountText.
        tvPlayNum.setText(getCountText(audioBean.getPlayNum()));
    }

    @Override
    public void onPlayerStart() {
        mySeekBar.setMax((int) AudioPlayer.get().getAudioDuration());
        ivAudioPlay.setImageResource(R.drawable.ic_play_small);
        // A paused animator still counts as started, so it resumes from its angle; after cancel or
        // before the first play it starts fresh.
        if (discObjectAnimator.isStarted()) {
            discObjectAnimator.resume();
        } else {
            discObjectAnimator.start();
        }
        //开始播放了 就上报一次播放次数
        VoiceFactCountRequest request = new VoiceFactCountRequest();
        // The id comes from newVoiceList at currentPos, so currentPos must already point at the
        // playing track; success adds one locally in getVoiceFactCountSuccess.
        request.setId(newVoiceList.get(currentPos).getId());
        getVoiceFactCountPresenter.getVoiceFactCount(request);
    }

    @Override
    public void onPlayerPause() {
        ivAudioPlay.setImageResource(R.drawable.ic_audio_play);
        ivCover.clearAnimation();
        discObjectAnimator.pause();
        // performClick runs onClick, which calls playPause only if voiceList is non-empty;
        // clearing the flag keeps later pauses paused.
        if (isFirstPlay) {
            ivAudioPlay.performClick();
            isFirstPlay = false;
        }
    }


    @Override
    public void onPublish(int progress) {
        // Player progress is ignored during a drag; onStopTrackingTouch then seeks to where the
        // thumb was released.
        if (!isDraggingProgress) {
            mySeekBar.setProgress(progress);
        }
    }


    @Override
    public void onBufferingUpdate(int percent) {
        // Scales the buffered percent to the bar's max, multiplying first so integer division
        // keeps precision: 37 percent of a 240000 max gives 37 * 240000 / 100 = 88800.
        mySeekBar.setSecondaryProgress(percent * mySeekBar.getMax() / 100);
    }

    @Override
    public void getVoiceDescOutSuccess(VoiceDescOutResponse voiceDescOutResponse) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        // Only a non-empty list replaces the current one; null or empty data stops the player
        // instead.
        if (voiceDescOutResponse.getData() != null && voiceDescOutResponse.getData().size() > 0) {
            newVoiceList.clear();
            voiceList.clear();
            // Both lists are built in one loop in response order so the same index names the same
            // track; item 0 starts picked in both.
            for (int i = 0; i < voiceDescOutResponse.getData().size(); i++) {
                VoiceBean specialEditionBean = new VoiceBean();
                specialEditionBean.setId(voiceDescOutResponse.getData().get(i).getId());
                specialEditionBean.setName(voiceDescOutResponse.getData().get(i).getName());
                specialEditionBean.setPlayNum(voiceDescOutResponse.getData().get(i).getShowCount());
                specialEditionBean.setPick(i == 0);
                specialEditionBean.setReleaseDate(voiceDescOutResponse.getData().get(i).getPublishDateFriendly());
                VoiceListResponse.DataBeanX.DataBean dataBean = new VoiceListResponse.DataBeanX.DataBean();
                dataBean.setName(voiceDescOutResponse.getData().get(i).getName());
                dataBean.setId(voiceDescOutResponse.getData().get(i).getId());
                dataBean.setVoiceUrl(voiceDescOutResponse.getData().get(i).getVoiceUrl());
                dataBean.setListPic(voiceDescOutResponse.getData().get(i).getListPic());
                dataBean.setPic(voiceDescOutResponse.getData().get(i).getPic());
                dataBean.setPick(i == 0);
                dataBean.setShowCount(voiceDescOutResponse.getData().get(i).getShowCount());
                newVoiceList.add(dataBean);
                voiceList.add(specialEditionBean);
            }
            voiceListAdapter = new VoiceListAdapter(voiceList);
            rvSpecialEdition.setAdapter(voiceListAdapter);
            //设置默认第一个为播放音频
            audioBean = new AudioBean();
            audioBean.setId(newVoiceList.get(0).getId());
            audioBean.setVoiceUrl(newVoiceList.get(0).getVoiceUrl());
            audioBean.setName(newVoiceList.get(0).getName());
            audioBean.setPlayNum(newVoiceList.get(0).getShowCount());
            //默认第1个
            currentPos = 0;
            // The player gets both lists with position 0, the series id and this fromType, which
            // needRefresh compares on the next launch to decide reuse.
            AudioPlayer.get().setVoiceList(voiceList, currentPos, seriesId, 0, newVoiceList);
            AudioPlayer.get().setPlayPosition(currentPos);
            AudioPlayer.get().setFromType(fromType);
            ImageLoader.loadCircleCrop(ivCover, newVoiceList.get(currentPos).getPic());
            ImageLoader.loadCircleCrop(ivBg, newVoiceList.get(currentPos).getPic());
            AudioPlayer.get().setSeriesPic(newVoiceList.get(currentPos).getPic());
            AudioPlayer.get().setColumId(columId);
            MainApplication.videoPlayPosition = -1;
            // Tapping the current row does nothing; another row builds an AudioBean from
            // newVoiceList, plays it, and updates the player's position and list before moving the
            // pick flag.
            voiceListAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (currentPos == position) {
                    return;
                }
                audioBean = new AudioBean();
                audioBean.setId(newVoiceList.get(position).getId());
                audioBean.setVoiceUrl(newVoiceList.get(position).getVoiceUrl());
                audioBean.setName(newVoiceList.get(position).getName());
                audioBean.setPlayNum(newVoiceList.get(position).getShowCount());
                currentPos = position;
                AudioPlayer.get().play(audioBean);
                AudioPlayer.get().setPlayPosition(currentPos);
                AudioPlayer.get().setVoiceList(voiceList, position, seriesId, 0, newVoiceList);
                for (VoiceBean x : voiceList) {
                    x.setPick(false);
                }
                voiceList.get(currentPos).setPick(true);
                voiceListAdapter.notifyDataSetChanged();
            });
        } else {
            stopPlay();
        }
    }

    private void setPlayData() {
        // Adopts the player's own list references, so pick flag changes here act on the same
        // objects the player holds.
        voiceList = AudioPlayer.get().voiceList;
        newVoiceList = AudioPlayer.get().mnewVoiceList;
        if (voiceList != null && voiceList.size() > 0) {
            // currentPos comes from the player so the pick flag, cover and background match the
            // playing track.
            currentPos = AudioPlayer.get().getPosition();
            for (VoiceBean x : voiceList) {
                x.setPick(false);
            }
            voiceList.get(currentPos).setPick(true);
            ImageLoader.loadCircleCrop(ivCover, newVoiceList.get(currentPos).getPic());
            ImageLoader.loadCircleCrop(ivBg, newVoiceList.get(currentPos).getPic());
            voiceListAdapter = new VoiceListAdapter(voiceList);
            rvSpecialEdition.setAdapter(voiceListAdapter);
            rvSpecialEdition.setLayoutManager(new LinearLayoutManager(this));
            // The cover spins only when audio is actually playing.
            if (AudioPlayer.get().isPlaying() && discObjectAnimator != null) {
                discObjectAnimator.start();
            }
            // Row taps build an AudioBean from newVoiceList at the tapped index, play it and move
            // the pick flag; tapping the current row does nothing.
            voiceListAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (currentPos == position) {
                    return;
                }
                audioBean = new AudioBean();
                audioBean.setId(newVoiceList.get(position).getId());
                audioBean.setVoiceUrl(newVoiceList.get(position).getVoiceUrl());
                audioBean.setName(newVoiceList.get(position).getName());
                audioBean.setPlayNum(newVoiceList.get(position).getShowCount());
                AudioPlayer.get().play(audioBean);
                currentPos = position;
                for (VoiceBean x : voiceList) {
                    x.setPick(false);
                }
                voiceList.get(currentPos).setPick(true);
                voiceListAdapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * Used when the fetched list is empty; ends the player's playback through finishPlay.
     */
    private void stopPlay() {
        AudioPlayer.get().finishPlay();
    }

    /**
     * Created on each share tap in onClick; onComplete dismisses it.
     */
    private ShareOtherDialog shareOtherDialog;
    /**
     * Logo bitmap built in onCreate and used for WeChat and Moments shares.
     */
    private Bitmap shareBitmap;
    /**
     * Title and link of the track at currentPos, set when the share button is tapped.
     */
    private String shareTitle;
    private String shareUrl;
    /**
     * 第三方平台分享回调
     */
    public final PlatformActionListener platformActionListener = new PlatformActionListener() {
        // Success shows a toast and closes the dialog; errors and cancels are ignored, leaving the
        // dialog open.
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

    @Override
    public void getVoiceFactCountSuccess() {
        // Adds one to the adapter row at currentPos, e.g. 9999 becomes 10000, redraws only that
        // row, and stores the formatted text on the player so onCreate can show it when the screen
        // reopens.
        int count = voiceListAdapter.getData().get(currentPos).getPlayNum() + 1;
        voiceListAdapter.getData().get(currentPos).setPlayNum(count);
        voiceListAdapter.notifyItemChanged(currentPos);
        tvPlayNum.setText(getCountText(count));
        AudioPlayer.get().lastCount=getCountText(count);
    }

    private void shareWeChat() {
        // WeChat and Moments get the title, an empty description, the link and the logo bitmap.
        ShareUtil.shareToWechat(this, shareTitle, "", shareUrl, shareBitmap, platformActionListener);
    }

    private void shareWeChatMoment() {
        ShareUtil.shareToWechatMoment(this, shareTitle, "", shareUrl, shareBitmap, platformActionListener);
    }

    private void shareWeibo() {
        // Weibo receives only the link.
        ShareUtil.shareToWeibo(shareUrl, platformActionListener);
    }

    private void shareQQ() {
        // QQ shares use a fixed logo image address instead of the bitmap; QQ Zone passes shareUrl
        // in two argument positions.
        ShareUtil.shareQQ(this, shareTitle, "", shareUrl, "http://assets.example/share_logo.png", platformActionListener);
    }

    private void shareQQZone() {
        ShareUtil.shareQQZone(this, shareTitle, "", shareUrl, shareUrl, "http://assets.example/share_logo.png", platformActionListener);
    }

    /**
     * 获取次数文字
     */
    private String getCountText(int readCount) {
        // Above 10000 the count is shown in units of 万 using integer division, so 25300 gives 2万次,
        // while 10000 itself gives 10000次.
        if (readCount > 10000) {
            return ((readCount / 10000) + "万次");
        } else {
            return (readCount + "次");
        }
    }
}
