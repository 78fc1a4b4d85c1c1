package com.xinlan.utilstools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Colours of the status bar and the navigation bar.
 */
public class FinalStatusBarUtil {

	/**
	 * Status bar of the given colour; alpha 0-255 darkens it by that much.
	 */
	public static void setColor(Activity activity, int color, int statusBarAlpha) {
		Window window = activity.getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
	}

	/**
	 * Transparent status bar over the content (for a CoordinatorLayout that draws behind it).
	 */
	public static void setTranslucentForCoordinatorLayout(Activity activity, int statusBarAlpha) {
		Window window = activity.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
	}

	/**
	 * Light status bar: dark icons and text.
	 */
	public static void setLightMode(Activity activity) {
		setLightStatusBar(activity, true);
	}

	/**
	 * Dark status bar: light icons and text.
	 */
	public static void setDarkMode(Activity activity) {
		setLightStatusBar(activity, false);
	}

	/**
	 * Navigation bar in the colour of a colour resource.
	 */
	public static void setNavigationColor(Activity activity, int colorRes) {
		activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, colorRes));
	}

	public static int getStatusBarHeight(Context context) {
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
	}

	private static void setLightStatusBar(Activity activity, boolean light) {
		if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return;
		}
		View decorView = activity.getWindow().getDecorView();
		int flags = decorView.getSystemUiVisibility();
		decorView.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	}

	private static int calculateStatusColor(int color, int alpha) {
		if (alpha == 0) {
			return color;
		}
		float a = 1 - alpha / 255f;
		int red = (int) (((color >> 16) & 0xff) * a + 0.5);
		int green = (int) (((color >> 8) & 0xff) * a + 0.5);
		int blue = (int) ((color & 0xff) * a + 0.5);
		return 0xff << 24 | red << 16 | green << 8 | blue;
	}
}
