// Stand-in for the JPush SDK (cn.jpush.android, Jiguang), which no registry here serves: a plain stand-in for a push SDK, only the members this app calls, written from its callers. init and registration do nothing, so the device has no registration id and no message arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import cn.jpush.android.service.JPushMessageReceiver;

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

    /** Not registered, so the alias is not set: the app's receiver gets a failed result. */
    public static void setAlias(Context context, int sequence, String alias) {
        aliasFailed(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        aliasFailed(context, sequence, null);
    }

    /** Hands error 6002 (timed out) to each JPushMessageReceiver the manifest declares. */
    private static void aliasFailed(Context context, int sequence, String alias) {
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            try {
                JPushMessageReceiver receiver = (JPushMessageReceiver) Class.forName(info.activityInfo.name).newInstance();
                receiver.onAliasOperatorResult(context, new JPushMessage(sequence, alias, 6002));
            } catch (ReflectiveOperationException | ClassCastException ignored) {
            }
        }
    }
}
