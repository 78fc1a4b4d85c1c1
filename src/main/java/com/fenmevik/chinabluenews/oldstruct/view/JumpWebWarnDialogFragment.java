/*
 * Shows a warning dialog pinned to the top of the screen, with cancel and confirm buttons and a
 * message. The texts come from ARouter-injected arguments named cancel, confirm and data. Cancel
 * dismisses the dialog; confirm passes the dialog and the message text to the registered listener
 * and leaves any dismissal to it. show refuses to add the dialog twice.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

public class JumpWebWarnDialogFragment extends AppCompatDialogFragment {
  @Autowired(name = "cancel")
  String cancelText;

  @Autowired(name = "confirm")
  String confirmText;

  @Autowired(name = "data")
  String content;

  AppCompatTextView cancelAppTextView;
  AppCompatTextView confirmAppTextView;
  AppCompatTextView contentAppTextView;

  private OnConfirmListenner mListenner;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Injection must run before the texts are read below, or the three argument fields stay unset.
    ARouter.getInstance().inject(this);
    final Dialog dialog = new Dialog(getActivity(), R.style.MyDialogForDialogFragment);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_fragment_jump_web_warn);
    dialog.setCanceledOnTouchOutside(true);

    Window window = dialog.getWindow();
    window.setGravity(Gravity.TOP);

    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);

    cancelAppTextView = dialog.findViewById(R.id.dialog_fragment_push_warn_cancelId);
    confirmAppTextView = dialog.findViewById(R.id.dialog_fragment_push_warn_confirmId);
    contentAppTextView = dialog.findViewById(R.id.dialog_fragment_content);

    // Empty or null arguments keep the texts defined in the layout.
    if (StringUtil.isNotEmpty(cancelText)){
      cancelAppTextView.setText(cancelText);
    }
    if (StringUtil.isNotEmpty(confirmText)){
      confirmAppTextView.setText(confirmText);
    }
    if (StringUtil.isNotEmpty(content)){
      contentAppTextView.setText(content);
    }

    cancelAppTextView.setOnClickListener( view -> {
      dismiss();
    });
    confirmAppTextView.setOnClickListener( view -> {
      // Without a listener, confirm does nothing and the dialog stays open.
      if (null != mListenner) {
        mListenner.OnConfirm(this, content);
      }

    });

    return dialog;
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    // Shows only when this instance is not added and no fragment holds the tag. A leftover
    // instance is removed first, and any exception is swallowed, in which case the dialog simply
    // does not appear.
    if (!isAdded() && manager.findFragmentByTag(tag) == null) {
      try {
        //移除之前的fragment
        manager.beginTransaction().remove(this).commit();
        super.show(manager, tag);
      } catch (Exception e) {
      }
    }
  }

  public void setOnConfirmListenner(OnConfirmListenner mListenner) {
    this.mListenner = mListenner;
  }

  public interface OnConfirmListenner {
    /**
     * jumpUrl receives the dialog's data argument, the same string shown as its message.
     */
    void OnConfirm(JumpWebWarnDialogFragment fragment, String jumpUrl);
  }
}
