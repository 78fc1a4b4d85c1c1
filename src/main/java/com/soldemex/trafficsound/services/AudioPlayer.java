/*
 * Keeps one shared MediaPlayer and a playlist, moving between the idle, preparing, playing and
 * paused states. init must run first, because it sets the context, player, main-thread handler and
 * noisy-audio receiver that the other methods use. setVoiceList or play(int) leads to getAudio,
 * which builds an AudioBean from mnewVoiceList at the current position and passes it to
 * play(AudioBean); the asynchronous prepare then ends in startPlayer. startPlayer takes audio
 * focus, seeks to any saved offset, starts a one-second progress tick and registers the receiver.
 * pausePlayer undoes these steps and saves the series progress through MusicDao, and track
 * completion moves on with wrap-around through next.
 */
package com.soldemex.trafficsound.services;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import cn.com.zenvifen.network.model.response.VoiceListResponse;

import com.soldemex.trafficsound.db.MusicBean;
import com.soldemex.trafficsound.db.MusicDao;
import com.soldemex.trafficsound.receiver.EarphoneStateReceiver;
import com.soldemex.trafficsound.tool.SpData;
import com.soldemex.trafficsound.ui.common.listener.OnPlayerEventListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 播放器管理类,单例设计模式
 */

public class AudioPlayer {
    public String lastCount;

    public static AudioPlayer get() {

        return SingletonHolder.instance;
    }

    /**
     * The instance is created once, when get() first loads this holder class.
     */
    private static class SingletonHolder {
        private static final AudioPlayer instance = new AudioPlayer();
    }

    public String getSeriesPic() {
        return seriesPic;
    }

    public void setSeriesPic(String seriesPic) {
        this.seriesPic = seriesPic;
    }

    private int fromType = 0;

    private String seriesPic; //   系列封面图

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * 继续播放时间更新
     */
    private static final long TIME_UPDATE = 1000;
    /**
     * 资源为空
     */
    private static final int STATE_IDLE = 0;
    /**
     * 播放器准备中
     */
    private static final int STATE_PREPARING = 1;
    /**
     * 播放中
     */
    private static final int STATE_PLAYING = 2;
    /**
     * 播放暂停
     */
    private static final int STATE_PAUSE = 3;

    private Context context;
    private MediaPlayer mediaPlayer;
    private Handler handler;
    private AudioFocusManager audioFocusManager;
    private EarphoneStateReceiver earphoneStateReceiver;
    private IntentFilter   noisyFilter;
    public List<VoiceBean> voiceList;
    /**
     * A single index used for both voiceList and mnewVoiceList, so the two lists are expected to
     * line up item by item.
     */
    private int position;

    public List<VoiceListResponse.DataBeanX.DataBean> mnewVoiceList = new ArrayList<>();

    private int             voiceId; //       系列ID
    /**
     * Start offset in milliseconds, applied once by startPlayer and then reset to 0.
     */
    int jumpProcess = 0;

    private int columId;

    public int getColumId() {
        return columId;
    }

    public void setColumId(int columId) {
        this.columId = columId;
    }

    private final List<OnPlayerEventListener> listeners = new ArrayList<>();

    private int state = STATE_IDLE;

    private AudioBean audioBean;

    private AudioPlayer(){}

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        this.context = context;
        audioFocusManager = new AudioFocusManager(context);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // The progress runnable is posted to this main-looper handler, so listener onPublish calls
        // run on the main thread.
        handler = new Handler(Looper.getMainLooper());
        earphoneStateReceiver = new EarphoneStateReceiver();
        noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // When a track finishes, playback moves to the next item, wrapping to the first after the
        // last.
        mediaPlayer.setOnCompletionListener(mp -> next());
        mediaPlayer.setOnPreparedListener(mp -> {
            // The player starts only if the state is still preparing; if stopPlayer ran during the
            // prepare, the state is idle and the prepared track stays silent.
            if (isPreparing()) {
                startPlayer();
            }
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            for (OnPlayerEventListener listener : listeners) {
                listener.onBufferingUpdate(percent);
            }
        });
    }

    public int getVoiceId() {
        return voiceId;
    }

    public int getPosition() {
        return position;
    }

    public void setVoiceList(List<VoiceBean> voiceBeanList, int index, int seriesId, int proce,List<VoiceListResponse.DataBeanX.DataBean> newVoiceBeanList) {
        // The pause runs before voiceId is reassigned, so the progress of the track that was
        // playing is saved under the previous series.
        pausePlayer();
        jumpProcess = proce;
        this.voiceId = seriesId;

        if (voiceList == null) {
            voiceList = new ArrayList<>();
        }
        voiceList.clear();
        if (voiceBeanList != null) {
            voiceList.addAll(voiceBeanList);
        }

        // Only indices past the end are reset; for example, with 4 items an index of 7 becomes 0.
        if (index > voiceBeanList.size() - 1) {
            index = 0;
        }
        this.position = index;
        mnewVoiceList = newVoiceBeanList;
        getAudio(position);
    }

    /**
     * Replaces the list and keeps position on the current track by searching for audioBean's id;
     * if no item matches, position stays unchanged.
     */
    public void setVoiceList(List<VoiceBean> voiceBeanList) {
        voiceList.clear();
        voiceList.addAll(voiceBeanList);

        if (voiceBeanList.size() > 0) {
            for (int i = 0; i < voiceBeanList.size(); i++) {
                if (voiceBeanList.get(i).getId() == audioBean.getId()) {
                    position = i;
                    return;
                }
            }
        }
        return;
    }

    /**
     * 当在列表播放第几条时，设置PlayPosition
     * @param postion
     */
    public void setPlayPosition(int postion) {
        // Out-of-range values are ignored, leaving the previous position in place.
        if (postion >= 0 && postion <= voiceList.size() - 1) {
            this.position = postion;
        }
    }

    private void getAudio(final int selectOne) {
        // Stops instead of throwing when the index runs past mnewVoiceList or the list is empty.
        if (selectOne >= mnewVoiceList.size() || voiceList.size() == 0) {
            stopPlayer();
            return;
        }
        audioBean = new AudioBean();
        audioBean.setId(mnewVoiceList.get(selectOne).getId());
        // The play count shown for the track comes from the item's show count.
        audioBean.setPlayNum(mnewVoiceList.get(selectOne).getShowCount());
        audioBean.setVoiceUrl(mnewVoiceList.get(selectOne).getVoiceUrl());
        audioBean.setName(mnewVoiceList.get(selectOne).getName());
        // A track with a null or empty URL stops playback rather than being handed to the player.
        if (audioBean.getVoiceUrl() == null || audioBean.getVoiceUrl().isEmpty()) {
            stopPlayer();
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
        }
        play(audioBean);
    }

    /**
     * 监听播放器回调
     *
     * @param listener
     */
    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 移除播放器监听
     *
     * @param listener
     */
    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * 播放指定位置的音乐
     *
     * @param position
     */
    public void play(int position) {
        // Positions past the end are rejected here, before getAudio runs.
        if (voiceList == null || position > voiceList.size() - 1) {
            return;
        }
        this.position = position; //correct current position
        getAudio(position);
    }

    /**
     * 播放音乐
     *
     * @param audioBean
     */
    public void play(AudioBean audioBean) {
        // Playback starts later, in the prepared listener. State becomes preparing only after
        // prepareAsync is called without an exception. On IOException the state becomes idle, while
        // the listeners and the saved status stay as they were.
        if (audioBean == null) {
            return;
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioBean.getVoiceUrl());
            mediaPlayer.prepareAsync();
            state = STATE_PREPARING;
            // Listeners receive the new track and its index as soon as preparing starts, before
            // any audio plays.
            for (OnPlayerEventListener listener : listeners) {
                listener.onChange(audioBean, position);
            }
            // The saved play flag goes to true here and to false through playPause when the user
            // stops or pauses.
            SpData.savePlayStatus(true);
        } catch (IOException e) {
            if (isPlaying()) {
                context.unregisterReceiver(earphoneStateReceiver);
            }
            state = STATE_IDLE;
        }
    }

    /**
     * 播放或暂停
     */
    public void playPause() {
        // From preparing the call stops, from playing it pauses, from paused it resumes, and from
        // idle it plays the current position again.
        if (isPreparing()) {
            SpData.savePlayStatus(false);
            stopPlayer();
        } else if (isPlaying()) {
            SpData.savePlayStatus(false);
            pausePlayer();
        } else if (isPausing()) {
            SpData.savePlayStatus(true);
            startPlayer();
        } else {
            play(position);
        }
    }

    /**
     * 开始播放
     */
    public void startPlayer() {
        // Only the preparing and paused states may start playback; in any other state nothing
        // changes.
        if (!isPreparing() && !isPausing()) {
            return;
        }
        // If focus is refused, nothing changes and the state stays preparing or paused.
        if (audioFocusManager.requestAudioFocus()) {
            mediaPlayer.start();
            state = STATE_PLAYING;

            if (jumpProcess > 0) {
                // The seek happens after start; for example, a saved process of 90000 resumes 90
                // seconds into the track.
                mediaPlayer.seekTo(jumpProcess);

                jumpProcess = 0;
            }

            // The runnable reposts itself every TIME_UPDATE milliseconds until pausePlayer or
            // finishPlay removes it.
            handler.post(mPublishRunnable);

            context.registerReceiver(earphoneStateReceiver, noisyFilter);
            for (OnPlayerEventListener listener : listeners) {
                listener.onPlayerStart();
            }
        }
    }

    /**
     * 暂停播放
     */
    public void pausePlayer() {
        pausePlayer(true);
    }

    /**
     * 暂停播放
     *
     * @param abandonAudioFocus 是否释放音频焦点
     */
    public void pausePlayer(boolean abandonAudioFocus) {
        // Only a playing state gets past this check, so a second pause or a pause during preparing
        // does nothing.
        if (!isPlaying()) {
            return;
        }

        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }


        // Upserts the series record: a new row with the current track id and position in
        // milliseconds, or an update of the existing row.
        MusicDao musicDao = new MusicDao(context);
        MusicBean music = musicDao.get(voiceId);
        if (music == null) {
            music = new MusicBean();
            music.setSeries_id(voiceId);
            music.setChild_id(audioBean.getId());
            music.setProcess(mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0);

            musicDao.add(music);
        } else {
            music.setChild_id(audioBean.getId());
            music.setProcess(mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0);

            musicDao.update(music);
        }

        state = STATE_PAUSE;
        handler.removeCallbacks(mPublishRunnable);
        context.unregisterReceiver(earphoneStateReceiver);

        // Passing false keeps audio focus while the player pauses.
        if (abandonAudioFocus) {
            audioFocusManager.abandonAudioFocus();
        }

        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerPause();
        }
    }

    /**
     * 停止播放
     */
    public void stopPlayer() {
        if (isIdle()) {
            return;
        }
        // When stopping from playing, pausePlayer has already notified onPlayerPause, so listeners
        // receive it twice.
        pausePlayer();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        state = STATE_IDLE;

        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerPause();
        }
    }

    public void finishPlay() {
        // Acts only while the MediaPlayer reports that it is playing; afterwards mediaPlayer is
        // null until init creates a new one.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            if (isPlaying()) {
                context.unregisterReceiver(earphoneStateReceiver);
            }
            handler.removeCallbacks(mPublishRunnable);
            state = STATE_IDLE;
        }
    }

    /**
     * 播放下一首
     */
    public boolean next() {
        if (voiceList == null || voiceList.size() == 0) {
            return false;
        }
        // Wraps around: with 3 items, position 2 moves to 0.
        position = (position + 1) % voiceList.size();
        play(position);

        return true;
    }

    /**
     * 播放上一首
     */
    public boolean prev() {
        if (voiceList == null || voiceList.size() == 0) {
            return false;
        }
        // Wraps backwards: with 3 items, position 0 becomes 3 and then is decremented to 2.
        if (position == 0) {
            position = voiceList.size();
        }
        play(--position);
        return true;
    }

    /**
     * 调整播放进度
     *
     * @param msec
     */
    public void seekTo(int msec) {
        if (isPlaying() || isPausing()) {
            mediaPlayer.seekTo(msec);

            for (OnPlayerEventListener listener : listeners) {
                listener.onPublish(msec);
            }
        }
    }

    /**
     * 获取当前播放进度
     */
    public long getAudioPosition() {
        long position = 0;
        if (isPlaying() || isPausing()) {
            position = mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
        }
        return position;
    }

    /**
     * 获取文件时长
     */
    public long getAudioDuration() {
        // Returns 100 unless the player is playing or paused, in which case it returns the real
        // duration in milliseconds.
        long duration = 100;
        if (isPlaying() || isPausing()) {
            duration = mediaPlayer.getDuration();
        }
        return duration;
    }

    /**
     * 获取当前正在播放的音乐
     *
     * @return
     */
    public AudioBean getPlayMusic() {
        return audioBean;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    private final Runnable mPublishRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                for (OnPlayerEventListener listener : listeners) {
                    if (mediaPlayer != null) {
                        int position = mediaPlayer.getCurrentPosition();
                        listener.onPublish(position);
                    }
                }
            }
            // The repost runs even when the state is not playing, so ticks go on until the
            // callbacks are removed.
            handler.postDelayed(this, TIME_UPDATE);
        }
    };

    public int getType() {
        return 0;
    }
}
