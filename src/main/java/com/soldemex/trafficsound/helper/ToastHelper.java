/*
 * Small UI helpers. Toasts are shown with the application context. A form's tip TextView is shown
 * or hidden along with its text. A confirm dialog runs its listener only on confirm. A drop-down
 * list writes the picked option into a TextView, and the share panel is opened.
 */
package com.soldemex.trafficsound.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.List;

/**
 * Toasts, the inline tip line of the login forms, and the small confirm and picker dialogs.
 */
public class ToastHelper {

    /**
     * A null context or a null text does nothing.
     */
    public static void show(Context context, String text) {
        if (context == null || text == null) {
            return;
        }
        // Uses the application context so the toast does not hold on to the calling activity.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resolves the string resource and passes it to the text form.
     */
    public static void show(Context context, int resId) {
        if (context == null) {
            return;
        }
        show(context, context.getString(resId));
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    /**
     * The forms keep an (invisible) TextView under the fields for their messages.
     */
    public static void showTip(TextView tip, String text) {
        tip.setText(text);
        tip.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the tip as INVISIBLE rather than GONE, so the form keeps its space and does not shift.
     */
    public static void hideTip(TextView tip) {
        tip.setText("");
        tip.setVisibility(View.INVISIBLE);
    }

    public static void showToast(TextView tip, String text) {
        showTip(tip, text);
    }

    public static void showTextToast(TextView tip, String text) {
        showTip(tip, text);
    }

    public static void resetTextToast(TextView tip) {
        hideTip(tip);
    }

    public static void clearToast(TextView tip) {
        hideTip(tip);
    }

    /**
     * A message with a cancel button and a confirm button labelled confirmText; only confirm runs
     * the listener.
     */
    public static void showConfirmDialog(Context context, String message, String confirmText,
                                         final View.OnClickListener listener) {
        // The cancel button has no listener and only dismisses the dialog. The confirm handler
        // passes the positive button view to the listener.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton(confirmText, (dialog, which) ->
                        listener.onClick(((AlertDialog) dialog).getButton(which)))
                .show();
    }

    public static void showDialog(Context context, String message, String confirmText,
                                  View.OnClickListener listener) {
        showConfirmDialog(context, message, confirmText, listener);
    }

    /**
     * A drop-down list under anchor; the picked option is written into target.
     */
    public static void showPicker(Context context, final List<String> options, LinearLayout anchor,
                                  final TextView target) {
        // The options list is read again at click time, so it must keep the same items while the
        // popup is open.
        final ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, options));
        popup.setAnchorView(anchor);
        // Modal, so a touch outside dismisses the popup instead of reaching the views below it.
        popup.setModal(true);
        // The position indexes options directly. The popup closes after the text is set.
        popup.setOnItemClickListener((parent, view, position, id) -> {
            target.setText(options.get(position));
            popup.dismiss();
        });
        popup.show();
    }

    /**
     * Opens the one-key share panel with its default settings.
     */
    public static void showShare(Context context) {
        new OnekeyShare().show(context);
    }
}
