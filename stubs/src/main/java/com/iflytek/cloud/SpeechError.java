// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry here serves: a plain stand-in for a speech engine, only the members this app calls, written from its callers. There is no recognition or synthesis engine here: starting either reports an error code through its listener.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode) {
        super("speech engine is not available in this build");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + " (error code: " + errorCode + ")" : getMessage();
    }
}
