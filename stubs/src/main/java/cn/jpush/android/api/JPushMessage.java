// Stand-in for the JPush SDK (cn.jpush.android, Jiguang), which no registry here serves: a plain stand-in for a push SDK, only the members this app calls, written from its callers. init and registration do nothing, so the device has no registration id and no message arrives.
package cn.jpush.android.api;

/** The result of an alias operation. */
public class JPushMessage {
    private final int sequence;
    private final String alias;
    private final int errorCode;

    public JPushMessage(int sequence, String alias, int errorCode) {
        this.sequence = sequence;
        this.alias = alias;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
