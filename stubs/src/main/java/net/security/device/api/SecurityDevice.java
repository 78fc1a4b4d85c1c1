// Stand-in for the Aliyun device-risk SDK (net.security.device.api), which no registry here serves: a plain stand-in for a device SDK, only the members this app calls, written from its callers. No device token can be made here, so every request answers with a failure code and no token.
package net.security.device.api;

public class SecurityDevice {
    /** Anything but 10000 (success): the SDK is not initialised. */
    private static final int CODE_NOT_INITIALIZED = 10001;
    private static final SecurityDevice INSTANCE = new SecurityDevice();

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    /** Nothing to initialise here: a listener, when given, hears the not-initialised code. */
    public void init(android.content.Context context, String appKey, SecurityInitListener listener) {
        if (listener != null) {
            listener.onInitFinish(CODE_NOT_INITIALIZED);
        }
    }

    public SecurityToken getDeviceToken() {
        return new SecurityToken(CODE_NOT_INITIALIZED, null);
    }
}
