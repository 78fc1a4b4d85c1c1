/*
 * Builds a title-less dialog that asks the user to confirm opening Alipay. The dialog is pinned to
 * the top of the window and wraps its content. It reuses the WeChat dialog layout and sets that
 * layout's texts, content height and text size in code. Cancel dismisses the dialog, while confirm
 * only forwards to the listener given to setOnConfirmListenner.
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

public class ALiPayDialogFragment extends AppCompatDialogFragment {

    AppCompatTextView cancelAppTextView;
    AppCompatTextView confirmAppTextView;
    AppCompatTextView contentAppTextView;

    /**
     * The views are looked up on the Dialog built here, not through onCreateView, so the three
     * text fields stay null until this method runs.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog=new Dialog(getActivity(), R.style.MyDialogForDialogFragment);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fragment_wechat);
        dialog.setCanceledOnTouchOutside(true);
        Window window=dialog.getWindow();
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp=window.getAttributes();
        lp.width= ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        cancelAppTextView = dialog.findViewById(R.id.dialog_fragment_push_warn_cancelId);
        confirmAppTextView = dialog.findViewById(R.id.dialog_fragment_push_warn_confirmId);
        contentAppTextView = dialog.findViewById(R.id.dialog_fragment_content);

        cancelAppTextView.setTextColor(getResources().getColor(R.color.app_default_color));
        cancelAppTextView.setText("取消");
        confirmAppTextView.setText("立即打开");
        contentAppTextView.setText("即将离开北高峰，\n打开支付宝");
        // The content height is fixed at 89dp, converted to pixels by DisplayUtil.dip2px for the
        // current screen density.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getActivity(),89f));
        contentAppTextView.setLayoutParams(layoutParams);
        contentAppTextView.setTextSize(18f);
        cancelAppTextView.setOnClickListener(view -> dismiss());
        // Confirm does not dismiss the dialog; the listener has to close it if that is wanted, and
        // with no listener the tap does nothing.
        confirmAppTextView.setOnClickListener(view -> {
            if (mListenner != null){
                mListenner.OnConfirm();
            }
        });
        return dialog;
    }


    /**
     * The isAdded check skips a second show while the fragment is already attached, since
     * FragmentManager throws if the same fragment is added twice.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isAdded()) {
            super.show(manager, tag);
        }

    }

    /**
     * The field uses the listener type nested in WeChatDialogFragment, so callers pass that
     * interface.
     */
    private WeChatDialogFragment.OnConfirmListenner mListenner;

    public void setOnConfirmListenner(WeChatDialogFragment.OnConfirmListenner onConfirmListenner) {
        mListenner = onConfirmListenner;
    }

    public interface OnConfirmListenner{
        void OnConfirm();
    }
}
