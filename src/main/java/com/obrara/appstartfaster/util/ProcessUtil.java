/*
 * Tells whether the app is running in its main process by comparing the package name with the
 * current process name. That name comes from Application.getProcessName on Android P and later,
 * and from the process's cmdline file before that.
 */
package com.obrara.appstartfaster.util;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class ProcessUtil {

    /**
     * 判断是否为主进程
     */
    public static boolean isMainProcess(Application application) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return TextUtils.equals(application.getPackageName(), Application.getProcessName());
        } else {
            return TextUtils.equals(application.getPackageName(), getCurrentProcessNameByFile());
        }
    }

    private static String getCurrentProcessNameByFile() {
        try {
            // In cmdline the process name is followed by NUL characters, which trim removes
            // because they fall below the space character.
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            // On any read failure a fixed package name is returned, so the result then depends on
            // whether that name equals the application's package name.
            return "com.soldemex.trafficsound";
        }
    }


}
