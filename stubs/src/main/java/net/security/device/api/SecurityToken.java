// Stand-in for the Aliyun device-risk SDK (net.security.device.api), which no registry here serves: a plain stand-in for a device SDK, only the members this app calls, written from its callers. No device token can be made here, so every request answers with a failure code and no token.
package net.security.device.api;

public class SecurityToken {
    public final int code;
    public final String token;

    SecurityToken(int code, String token) {
        this.code = code;
        this.token = token;
    }
}
