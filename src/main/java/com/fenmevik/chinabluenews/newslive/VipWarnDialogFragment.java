/*
 * Shows a centred, non-cancellable dialog whose text comes from the "data" value that ARouter
 * injects. Back presses, outside touches and cancel are all blocked. The confirm button only calls
 * the registered listener, so closing the dialog is left to whoever set it.
 */
package com.fenmevik.chinabluenews.newslive;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldemex.trafficsound.R;

public class VipWarnDialogFragment extends AppCompatDialogFragment {

    @Autowired(name = "data")
    String msg;
    TextView confirmAppTextView;
    TextView ccontentAppTextView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection must run before msg is read below.
        ARouter.getInstance().inject(this);
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialogForDialogFragment);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_vip_warn);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Returning true for the back key consumes it, on top of setCancelable(false).
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Wrap-content width and height let the layout decide the dialog size.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        confirmAppTextView = dialog.findViewById(R.id.dialog_vip_confirmId);
        ccontentAppTextView = dialog.findViewById(R.id.dialog_vip_contentId);
        // Appending "" turns a null msg into the text "null" instead of passing null.
        ccontentAppTextView.setText(msg + "");
        confirmAppTextView.setOnClickListener(v -> {
            // Without a listener, tapping confirm does nothing and the dialog stays open.
            if (mListenner != null) {
                mListenner.OnConfirm();
            }
        });

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips showing when this fragment is already added, so repeated calls do not add it
        // twice.
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }

    public interface OnConfirmListenner {
        void OnConfirm();
    }

    private OnConfirmListenner mListenner;

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnConfirmListenner(OnConfirmListenner mListenner) {
        this.mListenner = mListenner;
    }
}
