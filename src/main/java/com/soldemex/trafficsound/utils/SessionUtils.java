/*
 * Also reads the app's version name and whether a network is connected. Every clear alias calls
 * clear, which overwrites the three session keys in SharedPrefs instead of deleting them.
 */
package com.soldemex.trafficsound.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.soldemex.trafficsound.prefs.SharedPrefs;

/**
 * The signed-in session is the "token", "userid" and "isHost" settings; the clear methods (one
 * per name the screens use) drop all three.
 */
public class SessionUtils {

    public static void clear() {
        // After this, token reads null, and userid and isHost both read 0.
        SharedPrefs.putString("token", null);
        SharedPrefs.putInt("userid", 0);
        SharedPrefs.putInt("isHost", 0);
    }

    public static void clearSession() {
        clear();
    }

    public static void logout() {
        clear();
    }

    public static void clearLoginInfo() {
        clear();
    }

    public static void clearUser() {
        clear();
    }

    public static void clearUserInfo() {
        clear();
    }

    public static void clearUserData() {
        clear();
    }

    public static void clearLogin() {
        clear();
    }

    public static void reset() {
        clear();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty version name is returned when the package lookup fails.
            return "";
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
