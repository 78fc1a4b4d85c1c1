// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk), a chat service whose Android-only native library does not load on the JVM: only the members this app calls, written from its callers. One client in this process: it logs in, joins groups and has a sent group message handed back to its callback as the service does; nothing reaches other users.
package com.tencent.imsdk;

/** The error codes the stand-in reports, as the service numbers them. */
public class BaseConstants {
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_IO_OPERATION_FAILED = 6022;
    public static final int ERR_SVR_GROUP_PERMISSION_DENY = 10007;
}
