/*
 * Title-less loading dialog that touches outside it cannot cancel, and that passes its dismissal
 * to an optional listener. Every show call goes through showAllowingStateLoss, so the dialog can
 * be shown even after the host has saved its state.
 */
package com.soldemex.trafficsound.https;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.soldemex.trafficsound.R;

import java.lang.reflect.Field;

public class ProgressDialogFragment extends DialogFragment {

  public static ProgressDialogFragment newInstance() {
    return new ProgressDialogFragment();
  }

  private DialogInterface.OnDismissListener dismissListener;

  public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    Dialog dialog = getDialog();
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCanceledOnTouchOutside(false);
    return inflater.inflate(R.layout.loading_dialog_view,
            container, false);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (dismissListener != null) {
      dismissListener.onDismiss(dialog);
    }
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    // Sending the overridden show here means callers of the standard API also get the state-loss
    // commit.
    showAllowingStateLoss(manager, tag);
  }

  // Sets DialogFragment's private state flags via reflection so the commit may allow state loss
  public void showAllowingStateLoss(FragmentManager manager, String tag) {
    try {
      Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
      Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
      dismissed.setAccessible(true);
      // These match what DialogFragment.show sets before it adds itself; without them the dialog's
      // own dismiss bookkeeping would not treat it as shown.
      dismissed.set(this, false);
      shown.setAccessible(true);
      shown.set(this, true);
      FragmentTransaction ft = manager.beginTransaction();
      ft.add(this, tag);
      // Unlike commit, this does not throw after onSaveInstanceState, though the dialog may then
      // be lost on restore.
      ft.commitAllowingStateLoss();
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }
}
