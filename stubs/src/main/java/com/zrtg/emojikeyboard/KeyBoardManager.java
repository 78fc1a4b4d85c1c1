// Stand-in for the in-house emoji keyboard module (com.zrtg.emojikeyboard), which is not in this tree: only the members this app calls, written from its callers.
package com.zrtg.emojikeyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Switches between the soft keyboard and the emoji panel with one button. While they swap, the
 * content above is held at its height so the layout does not jump.
 */
public class KeyBoardManager {
    private final Activity activity;
    private final InputMethodManager inputManager;
    private View emotionView;
    private View contentView;
    private OnInputShowListener inputListener;
    private OnEmotionButtonOnClickListener emotionButtonListener;

    private KeyBoardManager(Activity activity) {
        this.activity = activity;
        this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static KeyBoardManager with(Activity activity) {
        KeyBoardManager manager = new KeyBoardManager(activity);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return manager;
    }

    public KeyBoardManager bindToEmotionButton(View button) {
        button.setOnClickListener(v -> {
            if (emotionButtonListener != null && emotionButtonListener.onEmotionButtonOnClickListener(v)) {
                return;
            }
            lockContentHeight();
            if (isInputViewShow()) {
                hideEmotionView(true);
            } else {
                showEmotionView();
            }
            v.postDelayed(this::unlockContentHeight, 200);
        });
        return this;
    }

    public KeyBoardManager setEmotionView(View view) {
        emotionView = view;
        return this;
    }

    public KeyBoardManager bindToLockContent(View view) {
        contentView = view;
        return this;
    }

    public KeyBoardManager setOnInputListener(OnInputShowListener listener) {
        inputListener = listener;
        return this;
    }

    public void setOnEmotionButtonOnClickListener(OnEmotionButtonOnClickListener listener) {
        emotionButtonListener = listener;
    }

    /** Whether the emoji panel is showing. */
    public boolean isInputViewShow() {
        return emotionView != null && emotionView.getVisibility() == View.VISIBLE;
    }

    private void showEmotionView() {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        emotionView.setVisibility(View.VISIBLE);
        if (inputListener != null) {
            inputListener.showInputView(false);
        }
    }

    private void hideEmotionView(boolean showSoftInput) {
        emotionView.setVisibility(View.GONE);
        if (showSoftInput) {
            View focus = activity.getCurrentFocus();
            EditText edit = focus instanceof EditText ? (EditText) focus : null;
            if (edit != null) {
                edit.requestFocus();
                inputManager.showSoftInput(edit, 0);
            }
        }
        if (inputListener != null) {
            inputListener.showInputView(true);
        }
    }

    private void lockContentHeight() {
        if (contentView != null && contentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            params.height = contentView.getHeight();
            params.weight = 0f;
            contentView.setLayoutParams(params);
        }
    }

    private void unlockContentHeight() {
        if (contentView != null && contentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) contentView.getLayoutParams()).weight = 1f;
            contentView.requestLayout();
        }
    }

    public interface OnInputShowListener {
        /** realShow is true when the soft keyboard is to show, false when the emoji panel replaced it. */
        void showInputView(boolean realShow);
    }

    public interface OnEmotionButtonOnClickListener {
        /** Returns true to keep the button from switching. */
        boolean onEmotionButtonOnClickListener(View view);
    }
}
