// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui), which no registry here serves: a plain stand-in for a native speech engine, only the members this app calls, written from its callers. There is no synthesis engine here: starting a session returns an error code.
package com.alibaba.idst.nui;

public class NativeNui {
    /** No session could be started: the native engine is not here. */
    private static final int ERROR_NO_ENGINE = -1;

    public NativeNui(Constants.ModeType mode) {
    }

    public int startStreamInputTts(INativeStreamInputTtsCallback callback, String ticket, String parameters, String sessionId, int logLevel, boolean saveLog) {
        return ERROR_NO_ENGINE;
    }

    public int sendStreamInputTts(String text) {
        return ERROR_NO_ENGINE;
    }

    public int stopStreamInputTts() {
        return ERROR_NO_ENGINE;
    }
}
