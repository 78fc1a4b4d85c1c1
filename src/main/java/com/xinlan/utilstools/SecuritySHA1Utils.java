/*
 * Hashes the UTF-8 bytes of a string with SHA-1 and returns the 40-digit hex form.
 */
package com.xinlan.utilstools;

import java.security.MessageDigest;

/**
 * SHA-1 digest as lower-case hex.
 */
public class SecuritySHA1Utils {

	public static String shaEncode(String text) throws Exception {
		MessageDigest digest = MessageDigest.getInstance("SHA-1");
		StringBuilder builder = new StringBuilder();
		for (byte b : digest.digest(text.getBytes("UTF-8"))) {
			// Masking with 0xff stops negative bytes sign-extending, so each byte gives exactly
			// two digits, e.g. -1 becomes ff.
			builder.append(String.format("%02x", b & 0xff));
		}
		return builder.toString();
	}
}
