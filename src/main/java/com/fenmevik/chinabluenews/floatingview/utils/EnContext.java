package com.fenmevik.chinabluenews.floatingview.utils;

import android.app.Application;

import com.fenmevik.chinabluenews.base.NewsApplication;

/**
 * The application the floating view is made with (it outlives the activities it moves between).
 */
public class EnContext {

    public static Application get() {
        return NewsApplication.getApplication();
    }
}
