/*
 * Encode and decode both use Android's Base64 with the standard alphabet and the same NO_WRAP
 * flag.
 */
package top.onecity.lxh.baselibrary.utils;

import android.util.Base64;

/**
 * Base64 without line breaks.
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
