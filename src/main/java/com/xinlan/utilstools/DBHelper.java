package com.xinlan.utilstools;

import java.io.File;

/**
 * Local cache of downloaded data: each url maps to one file under the folder given to init.
 */
public class DBHelper {

	private static Cache sCache;

	public static void init(String rootPath) {
		sCache = new Cache(rootPath);
	}

	public static Cache cache() {
		return sCache;
	}

	public static class Cache {

		private final String rootPath;

		Cache(String rootPath) {
			this.rootPath = rootPath;
		}

		/**
		 * The local file path that holds the data of a url (its MD5 as file name).
		 */
		public String trans2Local(String url) {
			return rootPath + File.separator + MD5Utls.encodeByMD5(url);
		}
	}
}
