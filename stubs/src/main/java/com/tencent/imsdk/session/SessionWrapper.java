// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk), a chat service whose Android-only native library does not load on the JVM: only the members this app calls, written from its callers. One client in this process: it logs in, joins groups and has a sent group message handed back to its callback as the service does; nothing reaches other users.
package com.tencent.imsdk.session;

import android.app.ActivityManager;
import android.content.Context;

public class SessionWrapper {

    /** Whether this process is the app's main one (named as the package), where the service runs. */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) return true;
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == android.os.Process.myPid()) return context.getPackageName().equals(process.processName);
        }
        return true;
    }
}
