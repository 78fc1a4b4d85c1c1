package com.soldemex.trafficsound.utils;

/**
 * Checks of what users type (phone, ID card), and local file paths made into URIs the image
 * loader takes ("file://" + path); a string with a scheme is already one.
 */
public class PathUtils {

    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isPhoneValid(String phone) {
        return isPhoneNumber(phone);
    }

    /**
     * 18 characters (17 digits and a digit or X) or the old 15 digits.
     */
    public static boolean isIdCard(String idCard) {
        return idCard != null && idCard.matches("^(\\d{15}|\\d{17}[\\dXx])$");
    }

    public static boolean isUri(String path) {
        return path != null && path.contains("://");
    }

    public static boolean isRemoteUrl(String path) {
        return isUri(path);
    }

    public static boolean isNetworkPath(String path) {
        return isUri(path);
    }

    public static String toUri(String path) {
        return "file://" + path;
    }

    public static String toFileUri(String path) {
        return toUri(path);
    }

    public static String toRemoteUrl(String path) {
        return toUri(path);
    }

    public static String toNetworkPath(String path) {
        return toUri(path);
    }
}
