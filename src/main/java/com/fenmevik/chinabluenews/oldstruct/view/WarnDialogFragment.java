/*
 * Shows a small confirm-or-cancel dialog at the top of the screen and reports the choice to a
 * listener. onCreateDialog builds a plain Dialog from the warn layout, sizes it to its content and
 * wires the two buttons to mListenner, so closing the dialog after a choice is left to the
 * listener. The title, cancel and confirm values replace the layout's text only when they are
 * non-empty. show adds the dialog only when it is not already added and no fragment with the same
 * tag exists.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

//显示提醒窗口
public class WarnDialogFragment extends AppCompatDialogFragment {

    //标题,取消,确认
    String title, cancel, confirm;
    /**
     * Receives the confirm and cancel taps together with this dialog; when it is null, the buttons
     * do nothing.
     */
    public OnConfirmAndCancelListener mListenner;//完成和取消监听

    AppCompatTextView contentAppTextView,
            cancelAppTextView, confirmAppTextView;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogForDialogFragment);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        dialog.setContentView(R.layout.dialog_fragment_warn);
        dialog.setCanceledOnTouchOutside(true);// 点击dialog外部区域，设置为true可以dismiss dialog

        Window window = dialog.getWindow();//得到活动的窗口
        window.setGravity(Gravity.TOP);//显示在屏幕的上方
        WindowManager.LayoutParams wl = window.getAttributes();//得到该窗口的布局属性

        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(wl);//添加以上的布局参数

        contentAppTextView = (AppCompatTextView) dialog.findViewById(R.id.dialog_fragment_content);
        cancelAppTextView = (AppCompatTextView) dialog.findViewById(R.id.dialog_fragment_push_warn_cancelId);
        confirmAppTextView = (AppCompatTextView) dialog.findViewById(R.id.dialog_fragment_push_warn_confirmId);

        cancelAppTextView.setOnClickListener(v -> {
            dismiss();
        });

        confirmAppTextView.setOnClickListener(v -> {
            if (mListenner != null) {
                mListenner.OnConfirm(WarnDialogFragment.this);//回调
            }
        });

        // This second listener on the cancel view replaces the dismiss listener set above, so a
        // cancel tap goes only to mListenner.
        cancelAppTextView.setOnClickListener(v -> {
            if (mListenner != null) {
                mListenner.onCancel(WarnDialogFragment.this);//回调
            }
        });

        if (StringUtil.isNotEmpty(title) && contentAppTextView != null) {
            contentAppTextView.setText(title);
        }
        if (StringUtil.isNotEmpty(cancel) && cancelAppTextView != null) {
            cancelAppTextView.setText(cancel);
        }
        if (StringUtil.isNotEmpty(confirm) && confirmAppTextView != null) {
            confirmAppTextView.setText(confirm);
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets ARouter inject routed arguments into this instance.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips showing when this instance is already added or the tag is taken, so repeated calls
        // do not stack dialogs; any exception during the transactions is swallowed.
        if (!isAdded() && manager.findFragmentByTag(tag) == null) {
            try {
                // Removes this fragment in its own transaction before showing it again.
                manager.beginTransaction().remove(this).commit();
                super.show(manager, tag);
            } catch (Exception e) {

            }
        }
    }

    public void setOnConfirmListenner(OnConfirmAndCancelListener listenner) {
        mListenner = listenner;
    }
}
