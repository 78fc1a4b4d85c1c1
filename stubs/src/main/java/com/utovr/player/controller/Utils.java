// Stand-in for the UtoVR panorama player (com.utovr.player), which no registry here serves: a plain stand-in for a player engine, only the members this app calls, written from its callers. There is no panorama renderer here: the player keeps what it is given but plays nothing.
package com.utovr.player.controller;

import android.view.View;

import java.util.Locale;

public class Utils {

    public static void setBufferVisibility(View buffer, boolean visible) {
        buffer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static String getErrMsg(int what) {
        return "Playback error (" + what + ")";
    }

    /** A time in milliseconds as mm:ss, or hh:mm:ss from one hour on. */
    public static String getShowTime(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
