// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry here serves: a plain stand-in for a share and third-party sign-in SDK, only the members this app calls, written from its callers. No share or sign-in happens: each request reports an error to its PlatformActionListener.
package cn.sharesdk.framework;

/** The platform's stored account. This stand-in never signs in, so it holds no account. */
public class PlatformDb {

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getToken() {
        return null;
    }

    public long getExpiresIn() {
        return 0;
    }
}
