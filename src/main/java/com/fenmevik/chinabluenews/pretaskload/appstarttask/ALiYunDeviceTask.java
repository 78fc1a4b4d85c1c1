package com.fenmevik.chinabluenews.pretaskload.appstarttask;

import com.obrara.appstartfaster.task.AppStartTask;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;

import net.security.device.api.SecurityDevice;

/**
 * Starts Aliyun device security once the service agreement is accepted; its device token goes
 * with the risk-checked requests (see RefreshTokenInterceptor).
 */
public class ALiYunDeviceTask extends AppStartTask {
    @Override
    public void run() {
        if (OverallConfig.getInstance().isServiceAgree()) {
            SecurityDevice.getInstance().init(NewsApplication.getAppContext(), "YOUR_ALIYUN_DEVICE_APP_KEY", null);
        }
    }

    @Override
    public boolean isRunOnMainThread() {
        return false;
    }
}
