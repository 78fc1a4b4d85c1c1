/*
 * Player event callbacks: track change with its list position, start, pause, progress and
 * buffering percentage.
 */
package com.soldemex.trafficsound.ui.common.listener;

import com.soldemex.trafficsound.services.AudioBean;

public interface OnPlayerEventListener {

    void onChange(AudioBean music, int position);

    void onPlayerStart();

    void onPlayerPause();
    void onPublish(int progress);

    void onBufferingUpdate(int percent);
}
