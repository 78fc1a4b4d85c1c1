// Stand-in for the Aliyun device-risk SDK (net.security.device.api), which no registry here serves: a plain stand-in for a device SDK, only the members this app calls, written from its callers.
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
