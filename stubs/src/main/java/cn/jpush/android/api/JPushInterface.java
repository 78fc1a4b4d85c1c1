// Stand-in for the JPush SDK (cn.jpush.android, Jiguang), which no registry here serves: a plain stand-in for a push SDK, only the members this app calls, written from its callers. init and registration do nothing, so the device has no registration id and no message arrives.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** Not registered, so the id is empty. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
    }
}
