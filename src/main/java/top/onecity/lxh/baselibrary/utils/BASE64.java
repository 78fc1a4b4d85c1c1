package top.onecity.lxh.baselibrary.utils;

import android.util.Base64;

/**
 * Base64 decoding (standard alphabet; line breaks allowed).
 */
public class BASE64 {

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
