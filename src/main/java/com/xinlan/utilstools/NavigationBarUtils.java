package com.xinlan.utilstools;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;

/**
 * The system navigation bar of an activity's window.
 */
public class NavigationBarUtils {

	/**
	 * True when the real display is taller or wider than the app's area, i.e. a navigation bar
	 * takes room.
	 */
	public static boolean hasNavigationBar(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		Point realSize = new Point();
		display.getSize(size);
		display.getRealSize(realSize);
		return realSize.y != size.y || realSize.x != size.x;
	}

	/**
	 * Hides the navigation bar; a swipe from the edge shows it for a while.
	 */
	public static void hideNavigationBar(Activity activity) {
		View decorView = activity.getWindow().getDecorView();
		decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
