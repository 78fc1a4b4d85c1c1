package com.fenmevik.chinabluenews.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

/**
 * A dialog whose content is the given view; style 1 puts it at the bottom of the screen, any other
 * style in the centre.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, View view, int theme) {
        this(context, view, theme, 0);
    }

    public MyDialog(Context context, View view, int theme, int style) {
        super(context, theme);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(style == 1 ? Gravity.BOTTOM : Gravity.CENTER);
        }
    }
}
