package com.fenmevik.chinabluenews.ui;

import android.view.View;

/**
 * The OK button of a CommonDialog was tapped.
 */
public interface DialogCallback {
    void ok_click(View view);
}
