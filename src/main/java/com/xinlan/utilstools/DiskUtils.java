package com.xinlan.utilstools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Cache folders of the app.
 */
public class DiskUtils {

	/**
	 * A folder in the external cache when storage is mounted, else in the internal cache; created
	 * if missing.
	 */
	public static File getDiskCacheDir(Context context, String uniqueName) {
		File cacheDir = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			cacheDir = context.getExternalCacheDir();
		}
		if (cacheDir == null) {
			cacheDir = context.getCacheDir();
		}
		File dir = new File(cacheDir, uniqueName);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
}
