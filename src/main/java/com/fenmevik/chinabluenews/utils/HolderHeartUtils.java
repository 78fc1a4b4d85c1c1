package com.fenmevik.chinabluenews.utils;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The heartbeat of the live item playing in a news list: every 30 seconds it asks
 * the backend whether the item is still to be shown (CztvHttpRequest.getLookTypeIsShow) and tells
 * the callback, on a worker thread. One item at a time: startHeart replaces the previous one.
 */
public class HolderHeartUtils {

    private static final long PERIOD_SECONDS = 30;
    private static ScheduledExecutorService sExecutor;
    private static ScheduledFuture<?> sFuture;

    public static synchronized void startHeart(String id, LookTypeCallback callback) {
        stop();
        if (sExecutor == null) {
            sExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "holder-heart");
                thread.setDaemon(true);
                return thread;
            });
        }
        sFuture = sExecutor.scheduleWithFixedDelay(() -> {
            boolean show = CztvHttpRequest.getLookTypeIsShow(id);
            if (callback != null) {
                callback.show(show);
            }
        }, PERIOD_SECONDS, PERIOD_SECONDS, TimeUnit.SECONDS);
    }

    public static synchronized void stop() {
        if (sFuture != null) {
            sFuture.cancel(false);
            sFuture = null;
        }
    }

    public interface LookTypeCallback {
        /**
         * isRunning false: the item is over and should leave the list.
         */
        void show(boolean isRunning);
    }
}
