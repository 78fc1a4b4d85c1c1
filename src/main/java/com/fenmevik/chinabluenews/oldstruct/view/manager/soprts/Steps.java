package com.fenmevik.chinabluenews.oldstruct.view.manager.soprts;

import android.net.Uri;

/**
 * The step records of the MIUI step counter, read through its content provider.
 */
public class Steps {
    public static final Uri CONTENT_URI = Uri.parse("content://com.miui.providers.steps/item");

    /**
     * Columns in the order Step's constructor takes them.
     */
    public static final String[] projection = {"_id", "_begin_time", "_end_time", "_mode", "_steps"};
}
