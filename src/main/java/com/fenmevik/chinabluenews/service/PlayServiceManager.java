/*
 * Starts or signals the playback service through a singleton that reuses one Intent. Each method
 * writes an "isStop" command ("start", "pause" or "stop") into that Intent and calls startService,
 * so the service receives the command in onStartCommand.
 */
package com.fenmevik.chinabluenews.service;

import android.content.Intent;

import com.fenmevik.chinabluenews.base.NewsApplication;

public class PlayServiceManager {

    /**
     * Shared by all calls; each method overwrites the "isStop" extra before sending, so only the
     * latest command travels with the Intent.
     */
    Intent playService = null;
    private String mLastLogoPath = "";

    private PlayServiceManager() {
        playService = new Intent(NewsApplication.getAppContext(), BroadcastPlayService.class);
    }

    /**
     * The holder class creates the instance the first time getInstance runs, using
     * class-initialization locking to stay thread-safe.
     */
    private static class PlayServiceManagerHolder {
        private final static PlayServiceManager INSTANCE = new PlayServiceManager();
    }

    public static PlayServiceManager getInstance() {
        return PlayServiceManagerHolder.INSTANCE;
    }

    public void pausePlay() {
        playService.putExtra("isStop", "pause");
        NewsApplication.getAppContext().startService(playService);
    }

    public void stopService() {
        playService.putExtra("isStop", "stop");
        NewsApplication.getAppContext().startService(playService);
    }

    public void startPlay() {
        // getPlayServiceInformation lazily creates a value and never returns null, so this check
        // always passes.
        if (ControlManager.getInstance().getPlayServiceInformation() != null) {
            playService.putExtra("isStop", "start");
            NewsApplication.getAppContext().startService(playService);
        }
    }
}
