/*
 * Wraps one TXVodPlayer with no view of its own and plays a path through it, reporting to a
 * two-method listener: onPlayView when the stream is prepared, onPauseView when playback stops,
 * ends or fails. The constructor builds the player from SuperPlayerGlobalConfig settings,
 * registers the call-state listener and creates the wake lock, so play, onPause and onStart can
 * rely on both the player and the lock. isVideoPrepared records whether the prepared event has
 * arrived since the last startPlay, and it drives the branching in onPause and onStart. Together
 * they pause and resume a prepared stream, and otherwise stop it and start it again from the
 * beginning. mCurPath keeps the last path so onStart can replay it.
 */
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;

import java.io.File;

public class BroadcastPlayerView {

    private Context mContext;
    public TXVodPlayer mVodPlayer;
    private TXLivePlayer mLivePlayer;
    private TXLivePlayConfig mLivePlayConfig;
    private TXVodPlayConfig mVodPlayConfig;
    private onPlayViewListener mOnPlayViewListener;

    /**
     * Set by play and setPlayUrl; onStart replays it and refuses to start when it is empty.
     */
    private String mCurPath;
    /**
     * Cleared just before each startPlay and set only by the prepared event; onPause pauses when
     * true and stops when false, and onStart resumes when true and calls play when false.
     */
    private boolean isVideoPrepared;
    private Intent mPauseSystemVoice;
    /**
     * Null until setWakeMode runs. It is not reference counted, so a single release undoes any
     * number of acquires.
     */
    private PowerManager.WakeLock mWakeLock = null;

    private boolean isLive;

    private PhoneStateListener mPhoneStateListener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

        }
    };

    public interface onPlayViewListener {

        void onPlayView();

        void onPauseView();
    }

    /**
     * Order matters here: initVodPlayer must run first so mVodPlayer exists, and setWakeMode must
     * run before play, which acquires the lock it creates.
     */
    public BroadcastPlayerView(Context context, onPlayViewListener onPlayViewListener) {
        this.mContext = context;
        this.mOnPlayViewListener = onPlayViewListener;

        initVodPlayer(mContext);

        TelephonyManager mPhoneTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        mPhoneTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        setWakeMode(mContext);
    }

    private void initVodPlayer(Context context) {
        mVodPlayer = new TXVodPlayer(context);

        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();

        mVodPlayConfig = new TXVodPlayConfig();

        // getExternalFilesDir returns null when external storage is unavailable; the cache folder
        // is then left unset, and only the item limit is applied.
        File sdcardDir = context.getExternalFilesDir(null);
        if (sdcardDir != null) {
            mVodPlayConfig.setCacheFolderPath(sdcardDir.getPath() + "/txcache");
        }
        mVodPlayConfig.setMaxCacheItems(prefs.maxCacheItem);
        mVodPlayer.setConfig(mVodPlayConfig);
        mVodPlayer.setRenderMode(prefs.renderMode);
        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                    String msg = "BroadcastPlayer onPlayEvent event: " + event + ", " + param.getString(TXLiveConstants.EVT_MSG);
                }

                // Only three events change state here: net disconnect and play end both call
                // onPauseView, and prepared sets isVideoPrepared and calls onPlayView.
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        break;
                    case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                        if (null != mOnPlayViewListener) {
                            mOnPlayViewListener.onPauseView();
                        }
                        Toast.makeText(mContext, "播放出错", Toast.LENGTH_LONG).show();
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        mWakeLock.release();
                        if (null != mOnPlayViewListener) {
                            mOnPlayViewListener.onPauseView();
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                        int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                        int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                        break;
                    case TXLiveConstants.PLAY_EVT_CHANGE_ROTATION:
                        break;
                    case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                        isVideoPrepared = true;
                        if (null != mOnPlayViewListener) {
                            mOnPlayViewListener.onPlayView();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
            }
        });

        mVodPlayer.enableHardwareDecode(prefs.enableHWAcceleration);
    }

    /**
     * Notifies the listener, stops the player and releases the wake lock, then unregisters the
     * call-state listener with LISTEN_NONE. mVodPlayer is kept, so a later onStart can register
     * the listener again and replay.
     */
    public void releaseAll() {
        if(null != mOnPlayViewListener){
            mOnPlayViewListener.onPauseView();
        }
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
        }

        if (mWakeLock != null) {
            mWakeLock.release();
        }

        TelephonyManager mPhoneTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        mPhoneTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    /**
     * Example: a null or "" path, or no network, shows a toast and returns before mCurPath
     * changes. Otherwise the path is stored and played from the start.
     */
    public void play(String path) {
        if (path == null || path.equals("")) {
            Toast.makeText(mContext, "暂时无法播放，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        if(!SystemNetUtils.isNetworkConnected(mContext)){
            Toast.makeText(mContext, R.string.no_network, Toast.LENGTH_SHORT).show();
            return;
        }

        mCurPath = path;
        // The pause-command intent is built once on first use, then sent again on each later play.
        if (mPauseSystemVoice == null) {
            mPauseSystemVoice = new Intent("com.android.music.musicservicecommand");
            mPauseSystemVoice.putExtra("command", "pause");
        }

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Asks music services listening for that command to pause, so they do not play over this
        // stream.
        mContext.sendBroadcast(mPauseSystemVoice);

        // Resets the start time to 0 and clears the token on every call, so values from an earlier
        // stream do not carry over.
        mVodPlayer.setStartTime(0f);
        mVodPlayer.setToken(null);
        isVideoPrepared = false;
        // startPlay returns 0 on success. Any other value only reports onPauseView, without
        // acquiring the wake lock or unmuting.
        int result = mVodPlayer.startPlay(path);
        if (result != 0) {
            if (null != mOnPlayViewListener) {
                mOnPlayViewListener.onPauseView();
            }
        } else {
            mWakeLock.acquire();
            AudioManager audio = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            // Flags 0 means no volume UI is shown.
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
        }
    }

    /**
     * A prepared stream is paused so its position survives. An unprepared one is stopped instead,
     * and because isVideoPrepared stays false, the next onStart calls play again.
     */
    public void onPause() {
        if (mVodPlayer != null) {
            if (isVideoPrepared) {
                mVodPlayer.pause();
            } else {
                mVodPlayer.stopPlay(false);
            }
            mWakeLock.release();

            if (null != mOnPlayViewListener) {
                mOnPlayViewListener.onPauseView();
            }
        }
    }

    public float getCurrentPosition() {
        if (mVodPlayer != null) {
            return mVodPlayer.getCurrentPlaybackTime();
        } else {
            return 0;
        }
    }

    /**
     * Returns the player's buffered duration exactly as getBufferDuration reports it, or 0 without
     * a player.
     */
    public float getBufferPercentage() {
        if (mVodPlayer != null) {
            return mVodPlayer.getBufferDuration();
        } else {
            return 0;
        }
    }

    /**
     * Passes the value through unchanged; it does nothing when there is no player.
     */
    public void seekTo(float msec) {
        if (mVodPlayer != null) {
            mVodPlayer.seek(msec);
        }
    }

    public float getDuration() {
        if (mVodPlayer != null) {
            return mVodPlayer.getDuration();
        } else {
            return 0;
        }
    }

    /**
     * Checks the network first and the stored path second. It then registers the call-state
     * listener again, because releaseAll removes it, and either resumes or restarts.
     */
    public void onStart() {
        if(!SystemNetUtils.isNetworkConnected(mContext)){
            Toast.makeText(mContext, R.string.no_network, Toast.LENGTH_SHORT).show();
            return;
        }

        if(StringUtil.isEmpty(mCurPath)){
            Toast.makeText(mContext, "暂时无法播放，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        TelephonyManager mPhoneTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        mPhoneTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        if (!isVideoPrepared) {
            play(mCurPath);
        } else {
            mWakeLock.acquire();
            mVodPlayer.resume();
        }
    }

    /**
     * stopPlay(false) and onPauseView run here, and releaseAll then calls onPauseView and
     * stopPlay(true) again. Any exception in this sequence is swallowed.
     */
    public void onStop(){
        try {
            if (mVodPlayer != null) {
                mVodPlayer.stopPlay(false);
                mOnPlayViewListener.onPauseView();
                releaseAll();
            }
        }catch (Exception e){

        }
    }

    public boolean isPlaying(){
        if(mVodPlayer != null){
            return mVodPlayer.isPlaying();
        }

        return false;
    }

    public void setPlayUrl(String url){
        this.mCurPath = url;
    }

    /**
     * SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness while held. ON_AFTER_RELEASE
     * restarts the user-activity timer on release, so the screen stays on a little longer.
     */
    public void setWakeMode(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        int flag = PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE;
        mWakeLock = powerManager.newWakeLock(flag, BroadcastPlayerView.class.getName());
        mWakeLock.setReferenceCounted(false);
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    public String getmCurPath() {
        return mCurPath;
    }
}
