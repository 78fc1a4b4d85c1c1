/*
 * Builds a dialog anchored to the top of the screen and sized to its content, fills its cancel,
 * confirm and message text views with fixed strings, and wires them up. Cancel dismisses the
 * dialog. Confirm only forwards to the optional listener and does not dismiss, so the listener
 * must close the dialog if that is wanted. show skips the call while the fragment is already
 * added, so repeated requests do not stack a second copy.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.soldemex.trafficsound.R;

/**
 * 微信小程序提示dialog
 */
public class WeChatDialogFragment extends AppCompatDialogFragment {

    AppCompatTextView cancelAppTextView;
    AppCompatTextView confirmAppTextView;
    AppCompatTextView contentAppTextView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //创建Dialog并设置样式主题
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogForDialogFragment);
        final Window window;
        //去掉标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置Dialog的界面
        dialog.setContentView(R.layout.dialog_fragment_wechat);

        //设置点击对话框外部对话框消失
        dialog.setCanceledOnTouchOutside(true);
        // The window is read after setContentView so that its layout attributes apply to the
        // inflated content.
        window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        //设置Dialog大小或位置
        WindowManager.LayoutParams params = window.getAttributes();
        // Both dimensions are WRAP_CONTENT, so the dialog takes the size of its layout instead of
        // the theme's default width.
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        cancelAppTextView = dialog.findViewById(R.id.dialog_fragment_push_warn_cancelId);
        confirmAppTextView = dialog.findViewById(R.id.dialog_fragment_push_warn_confirmId);
        contentAppTextView = dialog.findViewById(R.id.dialog_fragment_content);
        cancelAppTextView.setTextColor(getResources().getColor(R.color.app_default_color));
        cancelAppTextView.setText("取消");
        confirmAppTextView.setText("立即打开");
        contentAppTextView.setText("即将离开北高峰，\n打开微信小程序");

        // The message takes the full width and a fixed height of 89dp, converted to pixels for the
        // current screen density.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT
                        ,
                        DisplayUtil.dip2px(getActivity(), 89));
        contentAppTextView.setLayoutParams(layoutParams);
        contentAppTextView.setTextSize(18);

        cancelAppTextView.setOnClickListener(v -> {
            dismiss();
        });

        // The listener is read when the view is clicked, not when the dialog is built, so it can
        // be set before or after the dialog is created. With no listener set, a tap does nothing.
        confirmAppTextView.setOnClickListener(v -> {
            if(mListenner != null)
                mListenner.OnConfirm();
        });

        //返回dialog实例对象
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing a fragment that is already added throws, so a second call while it is visible is
        // ignored.
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }

    public interface OnConfirmListenner{
        void OnConfirm();
    }

    private OnConfirmListenner mListenner;
    public void setOnConfirmListenner(OnConfirmListenner listenner){
        this.mListenner = listenner;
    }
}
