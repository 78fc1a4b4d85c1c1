package com.fenmevik.chinabluenews.utils;

import android.os.Handler;
import android.os.Looper;

import com.fenmevik.chinabluenews.push.PushTipDataManager;

/**
 * The periodic check for weather alerts while the app runs (every 30 minutes).
 */
public class ScheduleUtils {

    private static final long PERIOD = 30 * 60 * 1000L;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private static final Runnable sHeart = new Runnable() {
        @Override
        public void run() {
            PushTipDataManager.getInstance().initWeatherAlterData();
            sHandler.postDelayed(this, PERIOD);
        }
    };

    /**
     * (Re)starts the schedule; the first check comes one period from now.
     */
    public static void startHeart() {
        sHandler.removeCallbacks(sHeart);
        sHandler.postDelayed(sHeart, PERIOD);
    }

    public static void stop() {
        sHandler.removeCallbacks(sHeart);
    }
}
