// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk), a chat service whose Android-only native library does not load on the JVM: only the members this app calls, written from its callers. One client in this process: it logs in, joins groups and has a sent group message handed back to its callback as the service does; nothing reaches other users.
package com.tencent.imsdk;

public class TIMGroupTipsElem extends TIMElem {
}
