// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk), a chat service whose Android-only native library does not load on the JVM: only the members this app calls, written from its callers. One client in this process: it logs in, joins groups and has a sent group message handed back to its callback as the service does; nothing reaches other users.
package com.tencent.imsdk;

/** The listeners of the logged-in user; the stand-in has no other device to force the user offline, so it never calls them. */
public class TIMUserConfig {
    private TIMUserStatusListener userStatusListener;
    private TIMGroupEventListener groupEventListener;
    private TIMRefreshListener refreshListener;
    private boolean readReceiptEnabled;

    public TIMUserStatusListener getUserStatusListener() {
        return userStatusListener;
    }

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener userStatusListener) {
        this.userStatusListener = userStatusListener;
        return this;
    }

    public TIMUserConfig setGroupEventListener(TIMGroupEventListener groupEventListener) {
        this.groupEventListener = groupEventListener;
        return this;
    }

    public TIMUserConfig setRefreshListener(TIMRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        return this;
    }

    public TIMUserConfig enableReadReceipt(boolean readReceiptEnabled) {
        this.readReceiptEnabled = readReceiptEnabled;
        return this;
    }
}
