package com.xinlan.utilstools;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Small alert dialogs.
 */
public class DialogUtils {

	/**
	 * Shows a dialog whose whole content is the given view.
	 */
	public static AlertDialog showDialog(Activity activity, View contentView, boolean cancelable) {
		AlertDialog dialog = new AlertDialog.Builder(activity).setView(contentView).setCancelable(cancelable).create();
		dialog.show();
		return dialog;
	}

	/**
	 * Shows a title, a message and an OK button.
	 */
	public static AlertDialog showDialog(Activity activity, String title, String message, DialogInterface.OnClickListener okListener) {
		AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton("确定", okListener).create();
		dialog.show();
		return dialog;
	}
}
