/*
 * Hides the soft keyboard from an activity's window, or shows it for a given field after a delay,
 * both through the system InputMethodManager.
 */
package com.fenmevik.chinabluenews.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyBoardUtils {

    public static void closeKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // Hiding needs a window token, so when nothing has focus the decor view still supplies one
        // for the activity's window.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the field and shows the keyboard after delayMillis (the view must be laid out first).
     */
    public static void openKeyboard(Context context, EditText editText, long delayMillis) {
        // The task runs on the field's UI thread. Focus is requested first because showSoftInput
        // acts on the focused view.
        editText.postDelayed(() -> {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, delayMillis);
    }
}
