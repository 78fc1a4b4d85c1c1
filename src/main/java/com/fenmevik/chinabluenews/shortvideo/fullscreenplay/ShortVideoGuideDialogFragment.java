/*
 * Static helpers keep two one-way flags in a private SharedPreferences file. Each getter returns
 * false until its setter has run once, and nothing here resets a flag. No instance of the dialog
 * is needed to use them.
 */
package com.fenmevik.chinabluenews.shortvideo.fullscreenplay;

import android.content.SharedPreferences;

import androidx.fragment.app.DialogFragment;

import com.fenmevik.chinabluenews.base.NewsApplication;

/**
 * 短视频手势引导：是否已经看过全屏播放页、短视频页的引导
 */
public class ShortVideoGuideDialogFragment extends DialogFragment {

    /**
     * The file name and KEY_GUIDE share the same text without clashing, because file names and
     * keys are separate namespaces.
     */
    private static final String SP_NAME = "short_video_guide";
    private static final String KEY_GUIDE = "short_video_guide";
    private static final String KEY_GUIDE2 = "short_video_guide2";

    private static SharedPreferences getSp() {
        return NewsApplication.getAppContext().getSharedPreferences(SP_NAME, android.content.Context.MODE_PRIVATE);
    }

    /**
     * 全屏播放页的引导已看过
     */
    public static boolean getShortVideoGuideSP() {
        return getSp().getBoolean(KEY_GUIDE, false);
    }

    public static void setShortVideoGuideSP() {
        // apply writes to disk asynchronously but updates the in-memory value immediately, so a
        // following getShortVideoGuideSP already returns true.
        getSp().edit().putBoolean(KEY_GUIDE, true).apply();
    }

    /**
     * 短视频页的引导已看过
     */
    public static boolean getShortVideoGuideSP2() {
        return getSp().getBoolean(KEY_GUIDE2, false);
    }

    public static void setShortVideoGuideSP2() {
        getSp().edit().putBoolean(KEY_GUIDE2, true).apply();
    }
}
