/*
 * Shows a bottom-anchored input dialog whose send button passes the trimmed, non-empty text to an
 * OnSendListener. The second constructor wraps a SendListener in an OnSendListener, so both
 * constructors end in the same field. Pressing send disables the button. It stays disabled until
 * hideLoadingDialog, finishSending or finishSend re-enables it, and those calls do nothing before
 * onCreateDialog has built the view.
 */
package com.soldemex.trafficsound.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.helper.ToastHelper;

/**
 * Bottom input box for a comment or reply. Send hands the text to the listener and disables the
 * button until the screen calls hideLoadingDialog (or finishSend), normally right before dismiss.
 */
public class KeyMapDailog extends DialogFragment {

    private final String hint;
    private final OnSendListener sendListener;
    private TextView sendView;

    public KeyMapDailog(String hint, OnSendListener sendListener) {
        this.hint = hint;
        this.sendListener = sendListener;
    }

    /**
     * Each onSend is forwarded to the given SendListener; a null listener fails only when send is
     * pressed with non-empty text.
     */
    public KeyMapDailog(String hint, final SendListener sendListener) {
        this(hint, new OnSendListener() {
            @Override
            public void onSend(String content) {
                sendListener.onSend(content);
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialogShowInput);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(getActivity(), R.layout.comment_dialog_layout, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Pins the window to the bottom edge at full width and asks for the soft keyboard to be
        // shown whenever the dialog's window gets focus.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        final EditText input = contentView.findViewById(R.id.dialog_comment_content);
        input.setHint(hint);
        // The shared layout's image and video pickers are hidden, which leaves a text-only box.
        contentView.findViewById(R.id.iv_selectImage).setVisibility(View.GONE);
        contentView.findViewById(R.id.iv_selectVideo).setVisibility(View.GONE);
        contentView.findViewById(R.id.ll_selectVideo).setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        sendView = contentView.findViewById(R.id.dialog_comment_send);
        // Empty or whitespace-only input only shows a toast and leaves the button enabled.
        // Otherwise the button is disabled before the listener runs, so a second tap cannot send
        // the same text again while the caller handles it.
        sendView.setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastHelper.show(getActivity(), "输入内容为空");
                return;
            }
            sendView.setEnabled(false);
            sendListener.onSend(content);
        });
        input.requestFocus();
        return dialog;
    }

    /**
     * Re-enables send after a send; until some caller does this, the button stays disabled for the
     * life of the view.
     */
    public void hideLoadingDialog() {
        if (sendView != null) {
            sendView.setEnabled(true);
        }
    }

    public void finishSending() {
        hideLoadingDialog();
    }

    public void finishSend() {
        hideLoadingDialog();
    }

    public interface OnSendListener {
        void onSend(String content);
    }

    public interface SendListener {
        void onSend(String text);
    }
}
