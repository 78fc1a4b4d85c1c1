/*
 * Startup task that, on the main thread, initializes JPush push messaging with debug mode off and
 * prints the registration ID, but only once the user has accepted the service terms; without
 * consent it does nothing.
 */
package com.fenmevik.chinabluenews.pretaskload.appstarttask;

import cn.jpush.android.api.JPushInterface;

import com.obrara.appstartfaster.task.AppStartTask;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;

public class JGPushTask extends AppStartTask {
    @Override
    public void run() {//jg
        if (OverallConfig.getInstance().isServiceAgree()) {
            JPushInterface.setDebugMode(false);
            JPushInterface.init(NewsApplication.getAppContext());
            // The ID is printed to standard output as soon as init returns.
            System.out.println("RegistrationID:" + JPushInterface.getRegistrationID(NewsApplication.getAppContext()));
        }
    }

    @Override
    public boolean isRunOnMainThread() {
        return true;
    }
}
