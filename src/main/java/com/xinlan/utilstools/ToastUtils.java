/*
 * Shows short toasts through the application context, with two helpers that send fixed messages
 * through the same null-checked path.
 */
package com.xinlan.utilstools;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts, including the app's stock network and no-data messages.
 */
public class ToastUtils {

	public static void show(String text, Context context) {
		// A null context or null text is dropped silently, so the fixed-message helpers also do
		// nothing when the context is null.
		if (context == null || text == null) {
			return;
		}
		Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
	}

	public static void noConnectToast(Context context) {
		show("网络不可用，请检查网络后再试。", context);
	}

	public static void noDataToast(Context context) {
		show("暂无数据", context);
	}
}
