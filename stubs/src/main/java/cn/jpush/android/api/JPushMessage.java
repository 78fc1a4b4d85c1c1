// Stand-in for the JPush SDK (cn.jpush.android, Jiguang), which no registry here serves: a plain stand-in for a push SDK, only the members this app calls, written from its callers. init and registration do nothing, so the device has no registration id and no message arrives.
package cn.jpush.android.api;

public class JPushMessage {
}
