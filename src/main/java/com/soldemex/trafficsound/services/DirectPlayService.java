/*
 * Plays one audio stream from a URL in a started service, driven by intents whose "state" extra is
 * "open" or "close". The static helpers read the shared "playState" preference, flip it and send
 * the matching intent through the application context. onStartCommand writes the same flag and
 * starts or stops the MediaPlayer. Playback begins only after asynchronous preparation and a
 * granted transient audio-focus request, and the focus listener then pauses, resumes or stops the
 * player. Each start command also makes sure a partial wake lock is held, and onDestroy releases
 * it.
 */
package com.soldemex.trafficsound.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.PowerManager;

import com.soldemex.trafficsound.AppContext;
import com.soldemex.trafficsound.prefs.SharedPrefs;

public class DirectPlayService extends Service {
    /**
     * Resolved when the class loads, and every intent from the static helpers is built on it.
     * setContext can swap it for the application context of any Context, but the cast only
     * succeeds if that context is an AppContext.
     */
    public static AppContext appContext = AppContext.getAppContext();
    /**
     * Static and reassigned on every start command. stopPlayback, onDestroy and the focus listener
     * rely on an earlier onStartCommand having set it.
     */
    private static AudioManager audioManager;
    /**
     * At most one player exists at a time, because startPlayback releases the previous one before
     * creating the next.
     */
    MediaPlayer mediaPlayer = null;
    PowerManager.WakeLock wakeLock;
    public static int voiceId = -1;
    /**
     * Process-wide. switchPlayState sends this value with "open", so it must be set through setUrl
     * first, or the empty string is sent.
     */
    public static String url = "";

    public static Context getContext() {
        return appContext;
    }

    public static void setContext(Context context) {
        DirectPlayService.appContext = (AppContext) context.getApplicationContext();
    }

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent i, int flags, int startId) {
        audioManager = (AudioManager) DirectPlayService.getContext().getSystemService(Context.AUDIO_SERVICE);
        // A restart by the system can deliver a null intent, and other starts may lack the extra.
        // Both cases skip the playback logic and only take the wake lock.
        if (i != null && i.getStringExtra("state") != null) {
            String state = i.getStringExtra("state");
            if (state.equals("close")) {
                // The preference is also written here, not only in switchPlayState, so an intent
                // sent directly keeps it in step.
                SharedPrefs.putBoolean("playState", false);
                stopPlayback();
                // onDestroy releases the wake lock; the next "open" starts the service again.
                stopSelf(startId);
            }
            else if (state.equals("open")){
                SharedPrefs.putBoolean("playState", true);
                // The url comes from the intent rather than the static field, so the value
                // captured when the intent was built is the one played.
                String url = i.getStringExtra("url");
                startPlayback(url);
            }

        }
        // Runs for every start, including "close". The null check in acquireWakeLock keeps it to
        // one lock per service instance.
        acquireWakeLock(appContext);
        // Service's default return value is START_STICKY, which is why the null-intent check above
        // is needed.
        return super.onStartCommand(i, flags, startId);
    }

    private void stopPlayback() {
        // With no player, a "close" changes nothing except the preference write.
        if (mediaPlayer != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        // The reset of playState to false and voiceid to 0 happens only if a player still exists.
        // After a "close", stopPlayback has already nulled the player, so these writes are
        // skipped.
        super.onDestroy();
        releaseWakeLock();
        if (mediaPlayer != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            SharedPrefs.putBoolean("playState", false);
            SharedPrefs.putInt("voiceid", 0);
        }
    }

    private void startPlayback(String url) {
        // A second "open", even with a new url, stops and releases the old stream before the new
        // one is built.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);

            // Preparation is asynchronous, so playback starts in onPrepared and only if transient
            // focus is granted. Otherwise the stream stays prepared but silent.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

                        mediaPlayer.start();
                    }

                }
            });

        } catch (Exception e) {
            // On failure the exception is only printed. mediaPlayer keeps the new, unprepared
            // instance until the next "close" or "open" releases it.
            e.printStackTrace();
        }
    }

    /**
     * 音频焦点监听器
     */
    AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        // Registered in onPrepared and removed by stopPlayback and onDestroy. Focus changes not
        // tested below, such as the duckable transient loss, are ignored.
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
               /* 暂时失去Audio Focus，并会很快重新获得焦点，暂停播放 */
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }
            else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
               /* 重新获得Audio Focus，恢复播放 */
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            }
            else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                /* 失去Audio Focus，停止播放并放弃焦点 */
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                audioManager.abandonAudioFocus(audioFocusListener);
            }
            else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            }
            else if (focusChange == AudioManager.AUDIOFOCUS_NONE && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }

    };


    public static int getVoiceId() {
        return voiceId;
    }

    public static void setVoiceId(int voiceId) {
        DirectPlayService.voiceId = voiceId;
    }

    public static String getUrl() {
        return url;
    }

    public static void setUrl(String url) {
        DirectPlayService.url = url;
    }

    //如果播放停止就播放
    public static void playIfStopped() {
        // Example: if playState is false, switchPlayState(false) sends "open" with the stored url;
        // if it is true, nothing is sent.
        boolean isPlaying = SharedPrefs.getBoolean("playState");
        if (!isPlaying) {
            switchPlayState(isPlaying);
        }
    }

    //如果正在播放就停止
    public static void stopIfPlaying() {
        // Example: if playState is true, switchPlayState(true) sends "close"; if it is false,
        // nothing is sent.
        boolean isPlaying = SharedPrefs.getBoolean("playState");
        if (isPlaying) {
            switchPlayState(isPlaying);
        }
    }

    private static boolean pausedForMedia;

    /**
     * Stops the stream for other audio or video; resumePlay restarts it only if this stopped it.
     */
    public static void pausePlay() {
        // Example: if playing when this runs, the flag becomes true and "close" is sent, and
        // resumePlay later sends "open". If not playing, the flag becomes false and resumePlay
        // does nothing.
        pausedForMedia = SharedPrefs.getBoolean("playState");
        stopIfPlaying();
    }

    public static void resumePlay() {
        if (pausedForMedia) {
            // Cleared before restarting, so a second resumePlay without a new pausePlay sends
            // nothing.
            pausedForMedia = false;
            playIfStopped();
        }
    }


    /**
     * The argument is the current state, not the target: true sends "close" and false sends
     * "open". The preference is updated before the service handles the intent, so the next check
     * already sees the new state.
     */
    public static void switchPlayState(boolean isPlaying) {
        if (isPlaying) {
            SharedPrefs.putBoolean("playState", false);
            final Intent i = new Intent(appContext, DirectPlayService.class);
            i.putExtra("state", "close");
            appContext.startService(i);
        }else {
            SharedPrefs.putBoolean("playState", true);
            final Intent i = new Intent(appContext, DirectPlayService.class);
            i.putExtra("url", getUrl());
            i.putExtra("state", "open");
            appContext.startService(i);
        }

    }

    /**
     * The partial lock keeps the CPU running with the screen off. It is acquired without a timeout
     * and stays held until releaseWakeLock runs.
     */
    public void acquireWakeLock(Context context) {
        if (wakeLock == null) {
            PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, this.getClass().getCanonicalName());
            if (wakeLock != null) {
                wakeLock.acquire();
            }
        }
    }

    public void releaseWakeLock() {
        // The null check and reset let onDestroy call this even when no lock was taken.
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }


}
