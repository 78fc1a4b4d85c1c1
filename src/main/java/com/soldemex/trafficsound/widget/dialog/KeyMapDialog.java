/*
 * Shows a bottom text-input sheet for writing a comment and returns what the user chose through
 * SendBackListener. The result carries a type code: 1 for the trimmed text, 2 from the image
 * button and 3 from the video button, the last visible only when selectVideo is set. The input
 * takes focus when the dialog is built so the keyboard can come up. Dismissal clears the text and
 * hides the keyboard.
 */
package com.soldemex.trafficsound.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.soldemex.common.util.ToastUtil;
import com.soldemex.trafficsound.R;

public class KeyMapDialog extends DialogFragment {

    private final String contentText;
    /**
     * Kept so the button handlers can close the dialog; it is set in onCreateDialog, before any
     * handler can fire.
     */
    private Dialog customDialog;
    private EditText inputDlg;
    private final SendBackListener sendBackListener;
    /**
     * Chooses whether the video picker row is shown.
     */
    private final boolean selectVideo;
    // Used when the system recreates the dialog; the caller's listener is gone then, so sends
    // from the recreated dialog go nowhere.
    public KeyMapDialog() {
        this(false, null, (text, type) -> { });
    }

    public KeyMapDialog(boolean selectVideo, String contentText, SendBackListener listener) {
        this.contentText = contentText;
        this.sendBackListener = listener;
        this.selectVideo = selectVideo;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // This style differs from the other bottom sheets, presumably because this dialog needs to
        // show the keyboard; no height is set, so the layout decides it.
        customDialog = new Dialog(requireActivity(), R.style.BottomDialogShowInput);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(getActivity(), R.layout.comment_dialog_layout,null);
        customDialog.setContentView(contentView);
        //点击空白处消失
        customDialog.setCanceledOnTouchOutside(true);
        Window window = customDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.alpha = 1.0f;
        layoutParams.dimAmount = 0.5f;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        inputDlg = contentView.findViewById(R.id.dialog_comment_content);
        inputDlg.setHint("请输入...");
        LinearLayout ll_selectVideo = contentView.findViewById(R.id.ll_selectVideo);
        ll_selectVideo.setVisibility(selectVideo ? View.VISIBLE : View.GONE);
        // Pre-fills any text the caller passed; a null contentText leaves the field empty.
        inputDlg.setText(contentText);
        TextView tvSend = contentView.findViewById(R.id.dialog_comment_send);
        inputDlg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send label turns blue for any non-empty input, including only spaces, e.g. "
                // " turns it blue even though send then rejects it once trimmed.
                if (s.length()>0){
                    int color = getResources().getColor(R.color.color_4273FF);
                    tvSend.setTextColor(color);
                }else {
                    int color = getResources().getColor(R.color.color_999999);
                    tvSend.setTextColor(color);
                }
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener((view) -> {
            if (customDialog != null) {
                customDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.iv_selectImage).setOnClickListener((view) -> {
            if (customDialog != null) {
                customDialog.dismiss();
            }
            // The image and video buttons close the dialog first and then report type 2 or 3 with
            // empty text.
            sendBackListener.sendBack("",2);
        });
        contentView.findViewById(R.id.iv_selectVideo).setOnClickListener((view) -> {
            if (customDialog != null) {
                customDialog.dismiss();
            }
            sendBackListener.sendBack("",3);
        });
        tvSend.setOnClickListener((view) -> {
            // Input that is empty once trimmed shows a toast and sends nothing. Valid text is sent
            // as type 1 and the dialog stays open, so the caller decides when to close it.
            if (TextUtils.isEmpty(inputDlg.getText().toString().trim())) {
                ToastUtil.show(getActivity(), "输入内容为空");
                return;
            }
            sendBackListener.sendBack(inputDlg.getText().toString().trim(),1);
        });


        //软键盘弹出
        inputDlg.setFocusable(true);
        inputDlg.setFocusableInTouchMode(true);
        inputDlg.requestFocus();
        // Hides the keyboard whenever the dialog window itself is dismissed.
        customDialog.setOnDismissListener(dialog -> hideSoftKeyboard());
        return customDialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Clears the field so stale text is not kept; onDismiss also hides the keyboard in case
        // focus is still on the input.
        inputDlg.setText(null);
        hideSoftKeyboard();
        super.onDismiss(dialog);
    }

    /**
     * Hides the keyboard for the activity's focused view. When there is no activity or no focused
     * view the NullPointerException is swallowed, so the call does nothing.
     */
    public void hideSoftKeyboard() {
        //隐藏软键盘
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {

        }
    }
    public interface SendBackListener {
        void sendBack(String text,int type);
    }
}
