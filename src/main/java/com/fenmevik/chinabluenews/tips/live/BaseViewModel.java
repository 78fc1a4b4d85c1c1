package com.fenmevik.chinabluenews.tips.live;

import androidx.lifecycle.ViewModel;

/**
 * Base of the main page's tip models (RadioTvTips): a plain ViewModel, so subclasses can be kept
 * by a ViewModelProvider or created directly.
 */
public class BaseViewModel extends ViewModel {

    /**
     * Called when the owner is gone; subclasses stop their timers.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
