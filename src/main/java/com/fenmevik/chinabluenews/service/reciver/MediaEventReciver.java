/*
 * Turns broadcast intents into calls on a MediaServiceEventListener. Three custom actions map
 * one-to-one to next, previous and play/pause, and a media-button intent is decoded from its
 * KeyEvent. Only an instance built with a listener acts; the no-argument one ignores every intent.
 */
package com.fenmevik.chinabluenews.service.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.fenmevik.chinabluenews.service.eventlistener.MediaServiceEventListener;

/**
 * The buttons of the play notification (next, previous, play/pause) and the headset media keys,
 * handed to the play service.
 */
public class MediaEventReciver extends BroadcastReceiver {

    private MediaServiceEventListener mListener;

    /**
     * For the media-button receiver of the manifest; it has no service to tell.
     */
    public MediaEventReciver() {
    }

    public MediaEventReciver(MediaServiceEventListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The no-argument constructor leaves mListener null, so those instances stop here. The
        // action is checked too, because switching on a null String throws NullPointerException.
        if (mListener == null || intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case "wzp.broadcast.ext_music":
                mListener.onPlayNext();
                break;
            case "wzp.broadcast.last_music":
                mListener.onPlayLast();
                break;
            case "wzp.broadcast.play_or_pause":
                mListener.onNotifiPlayOrPause();
                break;
            case Intent.ACTION_MEDIA_BUTTON:
                KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                // Acting only on ACTION_DOWN makes one key press, which sends both down and up,
                // trigger a single action.
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT) {
                        mListener.onPlayNext();
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                        mListener.onPlayLast();
                    } else {
                        mListener.onNotifiPlayOrPause();
                    }
                }
                break;
            default:
                break;
        }
    }
}
