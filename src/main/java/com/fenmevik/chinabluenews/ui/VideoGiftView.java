/*
 * Wraps a platform VideoView, created anew on each initPlayerController call, and reports to the
 * alpha-player IPlayerAction and IMonitor. attachView adds the player to this frame, and
 * startVideoGift sets the file path. Once prepared, the player sizes and starts the action and
 * plays. Completion or an error then ends the action and reports success or failure. An optional
 * lifecycle owner pauses playback on ON_PAUSE and releases everything on ON_DESTROY.
 * releasePlayerController detaches that observer and stops and removes the player.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.ScaleType;

import java.io.File;

/**
 * Plays a downloaded effect video once over the page (promotion posts, list gifts). The owner's
 * lifecycle pauses and releases it; start and end go to the IPlayerAction, the outcome to the
 * IMonitor.
 */
public class VideoGiftView extends FrameLayout {

    private VideoView mVideoView;
    private IPlayerAction mPlayerAction;
    private IMonitor mMonitor;
    private LifecycleOwner mOwner;
    /**
     * Only ON_PAUSE and ON_DESTROY are handled; every other event is ignored.
     */
    private final LifecycleEventObserver mObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_PAUSE && mVideoView != null) {
            mVideoView.pause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            releasePlayerController();
        }
    };

    public VideoGiftView(Context context) {
        this(context, null);
    }

    public VideoGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initPlayerController(Context context, LifecycleOwner owner, IPlayerAction playerAction, IMonitor monitor) {
        // Releasing first drops any earlier player and observer, so calling init twice leaves one
        // player and one observer registration.
        releasePlayerController();
        mPlayerAction = playerAction;
        mMonitor = monitor;
        mOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(mObserver);
        }
        mVideoView = new VideoView(context);
        // Runs once the path set by startVideoGift is prepared. It reports the video size with
        // aspect-fit scaling and starts the action before playback begins.
        mVideoView.setOnPreparedListener(mp -> {
            if (mPlayerAction != null) {
                mPlayerAction.onVideoSizeChanged(mp.getVideoWidth(), mp.getVideoHeight(), ScaleType.ScaleAspectFitCenter);
                mPlayerAction.startAction();
            }
            mVideoView.start();
        });
        mVideoView.setOnCompletionListener(mp -> {
            if (mMonitor != null) {
                // Success is reported with what and extra as 0 and an empty message.
                mMonitor.monitor(true, "MediaPlayer", 0, 0, "");
            }
            if (mPlayerAction != null) {
                mPlayerAction.endAction();
            }
        });
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            if (mMonitor != null) {
                mMonitor.monitor(false, "MediaPlayer", what, extra, "play error");
            }
            if (mPlayerAction != null) {
                mPlayerAction.endAction();
            }
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            return true;
        });
    }

    /**
     * Puts the player into this view.
     */
    public void attachView() {
        if (mVideoView != null && mVideoView.getParent() == null) {
            addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    /**
     * Plays folder/fileName once.
     */
    public void startVideoGift(String folder, String fileName) {
        if (mVideoView == null) {
            return;
        }
        File file = new File(folder, fileName);
        // A missing file reports failure and ends the action at once, as a playback error does.
        if (!file.exists()) {
            if (mMonitor != null) {
                mMonitor.monitor(false, "MediaPlayer", 0, 0, "file not found: " + file.getPath());
            }
            if (mPlayerAction != null) {
                mPlayerAction.endAction();
            }
            return;
        }
        // This only sets the path; playback begins in the prepared listener.
        mVideoView.setVideoPath(file.getAbsolutePath());
    }

    public boolean isPlaying() {
        return mVideoView != null && mVideoView.isPlaying();
    }

    public void releasePlayerController() {
        if (mOwner != null) {
            mOwner.getLifecycle().removeObserver(mObserver);
            mOwner = null;
        }
        if (mVideoView != null) {
            // With mVideoView null, startVideoGift and isPlaying do nothing until init runs again.
            mVideoView.stopPlayback();
            removeView(mVideoView);
            mVideoView = null;
        }
    }
}
