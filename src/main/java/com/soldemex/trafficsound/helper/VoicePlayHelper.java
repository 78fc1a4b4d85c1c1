package com.soldemex.trafficsound.helper;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.iflytek.cloud.SpeechSynthesizer;

/**
 * One shared player for the short voice clips of reports, comments and road info. A play call
 * on a running clip stops it (a toggle); the icon's frame animation runs while the clip plays.
 * The flags are kept for the screens that pause the live stream or a video around a clip.
 */
public class VoicePlayHelper {

    public static MediaPlayer mediaPlayer;
    /**
     * The same player as mediaPlayer, under the name older screens read.
     */
    public static MediaPlayer player;
    public static ImageView animatingIcon;
    /**
     * Whether the live stream was on when the clip started, to turn it back on after.
     */
    public static boolean playing;
    public static boolean pausedForRecord;
    public static boolean videoPaused;
    public static boolean videoPausedByVoice;

    public static boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public static boolean isVoicePlaying() {
        return isPlaying();
    }

    public static void play(String url, ImageView icon) {
        if (isPlaying()) {
            stop();
            return;
        }
        stop();
        animatingIcon = icon;
        mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                Drawable drawable = icon == null ? null : icon.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).start();
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> stop());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    public static void playVoice(String url, ImageView icon) {
        play(url, icon);
    }

    public static void toggleVoice(String url, ImageView icon) {
        play(url, icon);
    }

    public static void playWithIcon(String url, ImageView icon) {
        play(url, icon);
    }

    /**
     * Plays a sound instead of the synthesizer's speech, which is stopped first.
     */
    public static void play(String url, SpeechSynthesizer synthesizer) {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
        stop();
        play(url, (ImageView) null);
    }

    public static void playWithSynthesizer(String url, SpeechSynthesizer synthesizer) {
        play(url, synthesizer);
    }

    public static void stop() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // not prepared yet
            }
            mediaPlayer.release();
            mediaPlayer = null;
            player = null;
        }
        if (animatingIcon != null && animatingIcon.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) animatingIcon.getDrawable();
            animation.stop();
            animation.selectDrawable(0);
        }
        animatingIcon = null;
    }

    public static void release() {
        stop();
    }
}
