package com.fenmevik.chinabluenews.ui.countdowntimer;

/**
 * Events of a CountDownTimerSupport.
 */
public interface OnCountDownTimerListener {

    /**
     * Each interval while it counts; millisUntilFinished is the time left.
     */
    void onTick(long millisUntilFinished);

    /**
     * The time is up.
     */
    void onFinish();

    /**
     * It was stopped before the time was up.
     */
    default void onCancel() {
    }
}
