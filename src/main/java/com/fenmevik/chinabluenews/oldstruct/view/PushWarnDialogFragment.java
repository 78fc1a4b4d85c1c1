/*
 * Shows a top-anchored dialog with cancel and confirm buttons. Cancel dismisses it, while confirm
 * only calls the OnConfirmListenner, which must close the dialog itself if needed. show skips the
 * call when this instance is already added.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.soldemex.trafficsound.R;

public class PushWarnDialogFragment extends AppCompatDialogFragment {


    AppCompatTextView cancelAppTextView;
    AppCompatTextView confirmAppTextView;
    AppCompatTextView contentAppTextView;
    private OnConfirmListenner mListenner;

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity(), R.style.MyDialogForDialogFragment);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_fragment_push_warn);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.TOP);
        // Wrap-content width and height make the window take only the layout's size instead of the
        // theme's default.
        WindowManager.LayoutParams attrLayoutParams = window.getAttributes();
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        attrLayoutParams.width = width;
        attrLayoutParams.height = height;
        window.setAttributes(attrLayoutParams);
        cancelAppTextView = (AppCompatTextView) (mDialog.findViewById(R.id.dialog_fragment_push_warn_cancelId));
        confirmAppTextView = (AppCompatTextView) (mDialog.findViewById(R.id.dialog_fragment_push_warn_confirmId));
        cancelAppTextView.setOnClickListener(v -> {
            dismiss();
        });
        confirmAppTextView.setOnClickListener(v -> {
            if(null != mListenner){
                // The dialog stays open after confirm. The listener gets no reference to this
                // fragment, so the caller has to keep its own to dismiss it.
                mListenner.OnConfirm();
            }
        });
        return mDialog;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Calling show again on an attached instance does nothing, so repeated triggers open one
        // dialog.
        if (!this.isAdded()) {
            super.show(manager, tag);
        }
    }

    public void setOnConfirmListenner(OnConfirmListenner listenner) {
        this.mListenner = listenner;
    }

    public interface OnConfirmListenner{
        void OnConfirm();
    }
}
