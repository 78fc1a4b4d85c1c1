// Stand-in for the NetEase Yidun anti-fraud SDK (com.netease.mobsec), which no registry here serves: a plain stand-in for a device SDK, only the members this app calls, written from its callers. No device token can be made here: token requests report a failure code and no token.
package com.netease.mobsec;

public class WatchManConf {
    private boolean collectApk = true;
    private boolean collectSensor = true;
    private String channel;

    public void setCollectApk(boolean collectApk) {
        this.collectApk = collectApk;
    }

    public void setCollectSensor(boolean collectSensor) {
        this.collectSensor = collectSensor;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
