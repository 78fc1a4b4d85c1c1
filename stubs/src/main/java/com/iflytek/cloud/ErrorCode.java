// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry here serves: a plain stand-in for a speech engine, only the members this app calls, written from its callers. There is no recognition or synthesis engine here: starting either reports an error code through its listener.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** The speech engine could not be started. */
    public static final int ERROR_ENGINE_INIT_FAIL = 21001;
}
