/*
 * Routes playback events and notification controls between the player engines and a single service
 * callback. A lazily created singleton registers an inner PlayerListener with AppPlayerManager,
 * and that listener forwards engine events to whichever MediaServiceEventListener was last set.
 * The skip and play/pause controls branch on the type held in the stored PlayServiceInformation:
 * broadcast goes to AppPlayerManager, audio to PersonalPlayAudioUtils, and IM to both an event bus
 * post and AppPlayerManager. setPlayServiceInformation must be called before the control methods,
 * because they read the field directly.
 */
package com.fenmevik.chinabluenews.service;

import android.graphics.Bitmap;

import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.personid.PersonalPlayAudioUtils;
import com.fenmevik.chinabluenews.service.eventlistener.EngineEvent;
import com.fenmevik.chinabluenews.service.eventlistener.MediaServiceEventListener;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class ControlManager {

    /**
     * Playback types compared against PlayServiceInformation.getType(); a type that matches none
     * of these three makes onNotifiPlayOrPause do nothing.
     */
    public static final int TYPE_BROADCAST = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_IM = 2;

    /**
     * Null until setPlayServiceInformation or getPlayServiceInformation assigns it; onSkipToNext,
     * onSkipToPrevious and onNotifiPlayOrPause dereference it without that lazy default.
     */
    PlayServiceInformation mPlayServiceInformation;
    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * partly constructed instance.
     */
    private static volatile ControlManager instance = null;
    private MediaServiceEventListener mServiceCallback;
    private final Object lock = new Object();
    private volatile PlayerListener mPlayerListener;
    private static final String TAG = "ControlManager";

    /**
     * Construction registers the engine listener once; because the class is a singleton, this runs
     * a single time per process.
     */
    private ControlManager() {
        createPlayerManagerIfNeed();
    }


    /**
     * 获取单例
     */
    public static ControlManager getInstance() {
        if (instance == null) {
            synchronized (ControlManager.class) {
                if (instance == null) {
                    instance = new ControlManager();
                }
            }
        }
        return instance;
    }

    /**
     * Every event checks for a null callback. Events are only forwarded once setServiceCallback
     * has been given a listener.
     */
    public class PlayerListener implements EngineEvent {
        @Override
        public void onPlayStatusChanged(int playStatus) {
            // Reads the field once into a local, so a release() on another thread between the null
            // check and the call cannot cause a null dereference.
            MediaServiceEventListener callback = mServiceCallback;
            if (callback != null) callback.onPlayStatusChanged(playStatus);
        }

        @Override
        public void noNext(boolean noNext) {
            MediaServiceEventListener callback = mServiceCallback;
            if (callback != null) callback.noNext(noNext);
        }

        @Override
        public void noPrevious(boolean noPrevious) {
            MediaServiceEventListener callback = mServiceCallback;
            if (callback != null) callback.noPrevious(noPrevious);
        }

        @Override
        public void updateBroadcastChannelIcon(Bitmap bitmap) {
            MediaServiceEventListener callback = mServiceCallback;
            if (callback != null) callback.updateBroadcastChannelIcon(bitmap);
        }

        @Override
        public void onUpdatePregress(int position, int duration) {
            // A duration of 0 or less drops the update, so the callback only ever receives a
            // positive duration.
            if (mServiceCallback != null) {
                if (duration > 0)
                    mServiceCallback.onUpdateProgress(position, duration);
            }

        }

    }

    // 设置serviceCallback
    public void setServiceCallback(MediaServiceEventListener serviceCallback) {
        this.mServiceCallback = serviceCallback;
    }

    private void createPlayerManagerIfNeed() {
        // The lock guards creating and registering the listener; the listener is re-registered
        // with AppPlayerManager even when it already exists.
        synchronized (lock) {
            if (mPlayerListener == null) {
                mPlayerListener = new PlayerListener();
            }
            AppPlayerManager.getInstance().setEngineEventListener(mPlayerListener);
        }
    }

    public void onSkipToNext() {
        // Skipping is ignored for broadcast and handled by the personal audio player for both
        // audio and IM types.
        if (mPlayServiceInformation.getType() != TYPE_BROADCAST) {
            PersonalPlayAudioUtils.getInstance().playNext();
        }
    }

    public void onSkipToPrevious() {
        if (mPlayServiceInformation.getType() != TYPE_BROADCAST) {
            PersonalPlayAudioUtils.getInstance().playPre();
        }
    }

    /**
     * Audio toggles PersonalPlayAudioUtils and updates the service notification to match. IM posts
     * an event and toggles AppPlayerManager. Broadcast toggles AppPlayerManager.
     */
    public void onNotifiPlayOrPause() {
        // For audio, the player and the play service notification are switched together so that
        // both show the same state.
        if (mPlayServiceInformation.getType() != TYPE_BROADCAST) {
            if (mPlayServiceInformation.getType() == TYPE_AUDIO) {
                if (PersonalPlayAudioUtils.getInstance().isAudioPlaying()) {
                    PersonalPlayAudioUtils.getInstance().doPause();
                    PlayServiceManager.getInstance().pausePlay();
                } else {
                    PersonalPlayAudioUtils.getInstance().doPlay();
                    PlayServiceManager.getInstance().startPlay();
                }
            } else if (mPlayServiceInformation.getType() == TYPE_IM) {
                LiveEventBus.get("blue_im_play_service").post("onNotifiPlayOrPause");
                if (AppPlayerManager.getInstance().havePlaying()) {
                    AppPlayerManager.getInstance().pause();
                } else {
                    AppPlayerManager.getInstance().start();
                }
            }
        } else if (AppPlayerManager.getInstance().havePlaying()) {
            AppPlayerManager.getInstance().pause();
        } else {
            AppPlayerManager.getInstance().start();
        }
    }

    /**
     * Injects an icon through the same path as engine events; a null bitmap, or a listener cleared
     * by release(), makes it do nothing.
     */
    public void updateBroadcastChannelIcon(Bitmap url) {
        if (mPlayerListener != null) {
            if (url != null)
                mPlayerListener.updateBroadcastChannelIcon(url);
        }
    }

    public PlayServiceInformation getPlayServiceInformation() {
        // A default record with pubId "-1" is created on first access, so this getter never
        // returns null.
        if (mPlayServiceInformation == null) {
            mPlayServiceInformation = new PlayServiceInformation();
            mPlayServiceInformation.setPubId("-1");
        }
        return mPlayServiceInformation;
    }

    public void setPlayServiceInformation(PlayServiceInformation playServiceInformation) {
        this.mPlayServiceInformation = playServiceInformation;
    }

    /**
     * Drops the callback and this class's listener reference; the listener already registered with
     * AppPlayerManager keeps receiving events but discards them until setServiceCallback supplies
     * a new callback.
     */
    public void release() {
        mServiceCallback = null;
        mPlayerListener = null;
    }
}
