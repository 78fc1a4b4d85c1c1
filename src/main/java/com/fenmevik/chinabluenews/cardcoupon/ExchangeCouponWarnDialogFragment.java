/*
 * Shows a warning dialog before an exchange, with name and desc as its message, and forwards the
 * two button taps to a listener. onCreateDialog builds a centered dialog that cannot be cancelled.
 * The listener must be set before a tap for it to hear that tap. Cancel notifies and then
 * dismisses; confirm only notifies, so the dialog stays open until the listener or caller closes
 * it.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldemex.trafficsound.R;

/**
 * 兑换-提示
 */

public class ExchangeCouponWarnDialogFragment extends AppCompatDialogFragment {

    String name;
    String desc;
    private OnConfirmListenner mListenner;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialogForDialogFragment);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exchange_coupon_warn);
        // Together with setCancelable(false) and the key listener, this keeps the dialog open. The
        // key listener returns true for the back key, consuming it, so only the two buttons close
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Wrap-content sizing makes the window only as large as its content, centered by the
        // gravity set above.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        final TextView tvContent = (TextView) dialog.findViewById(R.id.dialog_exchange_warn_contentId);
        // Lets a long message scroll inside the text view.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The name goes on the first line and the description below it; a null field appears as
        // the text null.
        String descLable = name + "\n" + desc;
        tvContent.setText(descLable);

        dialog.findViewById(R.id.dialog_exchange_warn_cancelId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenner != null) {
                    mListenner.OnCancel();
                }
                dismiss();
            }
        });

        dialog.findViewById(R.id.dialog_exchange_warn_confirmId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenner != null) {
                    mListenner.OnConfirm();
                }
            }
        });

        return dialog;
    }

    public void setOnConfirmListenner(OnConfirmListenner mListenner) {
        this.mListenner = mListenner;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips the call when the fragment is already added, so repeated show calls do not add it
        // twice.
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }

    public interface OnConfirmListenner {
        void OnConfirm();

        void OnCancel();
    }

}
