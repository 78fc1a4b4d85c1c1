package com.fenmevik.chinabluenews.utils;

import android.os.Handler;
import android.os.Looper;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;

/**
 * The heartbeat of the live stream being watched: reported at once and every 30 seconds until
 * cancel() or the next startHeart().
 */
public class HeartUtils {

    private static final long PERIOD = 30 * 1000L;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static Runnable sHeart;

    public static void startHeart(String channelId, String id, String type) {
        cancel();
        sHeart = new Runnable() {
            @Override
            public void run() {
                CztvHttpRequest.liveHeart(channelId, id, type);
                sHandler.postDelayed(this, PERIOD);
            }
        };
        sHeart.run();
    }

    public static void cancel() {
        if (sHeart != null) {
            sHandler.removeCallbacks(sHeart);
            sHeart = null;
        }
    }
}
