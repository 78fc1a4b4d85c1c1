// Stand-in for SVProgressHUD (com.bigkoo.svprogresshud), which no registry here serves: only the members this app calls, written from its callers.
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bigkoo.svprogresshud.listener.OnDismissListener;

/** A box in the middle of the activity with a progress bar or a status text, over an optional mask. */
public class SVProgressHUD {
    private static final long ERROR_SHOW_TIME = 1000;
    private final Activity activity;
    private final FrameLayout overlay;
    private final ProgressBar progressBar;
    private final TextView statusView;
    private OnDismissListener onDismissListener;
    private final Runnable dismissTask = this::dismiss;

    public enum SVProgressHUDMaskType {
        None, Clear, Black, Gradient, ClearCancel, BlackCancel, GradientCancel
    }

    public SVProgressHUD(Context context) {
        activity = (Activity) context;
        overlay = new FrameLayout(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        box.setBackground(background);
        // This stub uses a plain horizontal ProgressBar with a maximum of 100; the library's
        // progress bar is a circular view of its own type.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        box.addView(progressBar, new LinearLayout.LayoutParams(padding * 8, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusView = new TextView(context);
        statusView.setTextColor(Color.WHITE);
        statusView.setGravity(Gravity.CENTER);
        box.addView(statusView);
        overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public void showWithProgress(String status, SVProgressHUDMaskType maskType) {
        progressBar.setVisibility(View.VISIBLE);
        show(status, maskType);
    }

    /** Shows the status for a moment, then dismisses itself. */
    public void showErrorWithStatus(String status) {
        // No error icon in this stub, only the text; the library shows an error image above it.
        progressBar.setVisibility(View.GONE);
        show(status, SVProgressHUDMaskType.None);
        overlay.postDelayed(dismissTask, ERROR_SHOW_TIME);
    }

    private void show(String status, SVProgressHUDMaskType maskType) {
        overlay.removeCallbacks(dismissTask);
        statusView.setText(status);
        boolean black = maskType == SVProgressHUDMaskType.Black || maskType == SVProgressHUDMaskType.BlackCancel;
        // Gradient masks get no background in this stub; the library draws a gradient behind the
        // box.
        overlay.setBackgroundColor(black ? 0x66000000 : Color.TRANSPARENT);
        boolean blocks = maskType != SVProgressHUDMaskType.None;
        boolean cancels = maskType == SVProgressHUDMaskType.ClearCancel || maskType == SVProgressHUDMaskType.BlackCancel
                || maskType == SVProgressHUDMaskType.GradientCancel;
        overlay.setOnClickListener(cancels ? v -> dismiss() : null);
        overlay.setClickable(blocks);
        if (!isShowing()) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return overlay.getParent() != null;
    }

    public void dismiss() {
        overlay.removeCallbacks(dismissTask);
        if (!isShowing()) {
            return;
        }
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }
}
