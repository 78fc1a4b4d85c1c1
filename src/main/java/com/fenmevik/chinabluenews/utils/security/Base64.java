package com.fenmevik.chinabluenews.utils.security;

import java.nio.charset.StandardCharsets;

/**
 * Base64 (standard alphabet) of the answer keys of the quizzes.
 */
public class Base64 {

    /**
     * The bytes of the Base64 text (line breaks and padding tolerated); empty for null or bad
     * input.
     */
    public static byte[] decode(String text) {
        if (text == null) {
            return new byte[0];
        }
        try {
            return android.util.Base64.decode(text.trim(), android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static String encode(String text) {
        return text == null ? "" : encode(text.getBytes(StandardCharsets.UTF_8));
    }
}
