/*
 * Startup task that starts Bugly crash reporting on the main thread and, only after the user has
 * accepted the service terms, attaches the app's UUID and the device model to reports.
 */
package com.fenmevik.chinabluenews.pretaskload.appstarttask;

import com.obrara.appstartfaster.task.AppStartTask;
import com.cjt2325.cameralibrary.util.DeviceUtil;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglyTask extends AppStartTask {
    @Override
    public void run() {//bugly
        // Crash reporting starts whatever the consent state, with false passed as the debug flag.
        CrashReport.initCrashReport(NewsApplication.getAppContext(), "YOUR_BUGLY_APP_ID", false);
        if (OverallConfig.getInstance().isServiceAgree()) {
            CrashReport.setDeviceId(NewsApplication.getAppContext(), NewsApplication.getUUID());
            CrashReport.setDeviceModel(NewsApplication.getAppContext(), DeviceUtil.getDeviceModel());
        }
    }

    @Override
    public boolean isRunOnMainThread() {
        return true;
    }
}
