/*
 * Computes MD5 digests of a string's UTF-8 bytes or of a file's content and formats them as
 * 32-character lower-case hex. Any failure gives null instead of an exception.
 */
package com.xinlan.utilstools;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 digests as lower-case hex.
 */
public class MD5Utls {

	public static String encodeByMD5(String text) {
		if (text == null) {
			return null;
		}
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			return toHex(digest.digest(text.getBytes("UTF-8")));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * MD5 of a file's content, null when it cannot be read.
	 */
	public static String getFileMD5(File file) {
		// Missing files and directories give null without opening anything.
		if (file == null || !file.isFile()) {
			return null;
		}
		try (InputStream in = new FileInputStream(file)) {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] buffer = new byte[8192];
			int len;
			// The file is fed to the digest in 8 KB chunks, so large files are never held in
			// memory at once.
			while ((len = in.read(buffer)) != -1) {
				digest.update(buffer, 0, len);
			}
			return toHex(digest.digest());
		} catch (Exception e) {
			return null;
		}
	}

	private static String toHex(byte[] bytes) {
		StringBuilder builder = new StringBuilder();
		for (byte b : bytes) {
			// Masking with 0xff turns a signed byte into 0 to 255 before formatting; for example,
			// byte -1 gives "ff" and byte 10 gives "0a".
			builder.append(String.format("%02x", b & 0xff));
		}
		return builder.toString();
	}
}
