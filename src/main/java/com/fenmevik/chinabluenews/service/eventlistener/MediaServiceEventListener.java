package com.fenmevik.chinabluenews.service.eventlistener;

import android.graphics.Bitmap;

/**
 * The play service: told what the player does (EngineEvent, to update the media notification and
 * session), and what the notification buttons ask for (MediaEventReciver).
 */
public interface MediaServiceEventListener {

    void onPlayNext();

    void onPlayLast();

    void onNotifiPlayOrPause();

    void onPlayStatusChanged(int status);

    void noNext(boolean noNext);

    void noPrevious(boolean noPrevious);

    void updateBroadcastChannelIcon(Bitmap bitmap);

    void onUpdateProgress(int position, int duration);
}
