/*
 * Passes each message to LogUtil.log, so it shares that tag.
 */
package com.soldemex.trafficsound.utils;

public class LogUtils {

    public static void log(String msg) {
        LogUtil.log(msg);
    }
}
