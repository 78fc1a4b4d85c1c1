package com.soldemex.trafficsound.utils;

/**
 * Drops the signed-in account, like SessionUtils.
 */
public class AccountUtils {

    public static void clear() {
        SessionUtils.clear();
    }
}
