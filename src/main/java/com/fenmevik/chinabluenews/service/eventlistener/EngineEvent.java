package com.fenmevik.chinabluenews.service.eventlistener;

import android.graphics.Bitmap;

/**
 * What the audio player reports to the play service: play state, whether there is a next or
 * previous item, the channel icon and the progress (ms).
 */
public interface EngineEvent {

    void onPlayStatusChanged(int playStatus);

    void noNext(boolean noNext);

    void noPrevious(boolean noPrevious);

    void updateBroadcastChannelIcon(Bitmap bitmap);

    void onUpdatePregress(int position, int duration);
}
