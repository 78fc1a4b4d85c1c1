// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui), which no registry here serves: a plain stand-in for a native speech engine, only the members this app calls, written from its callers. There is no synthesis engine here: starting a session returns an error code.
package com.alibaba.idst.nui;

public class Constants {

    public enum ModeType {
        MODE_STREAM_INPUT_TTS
    }

    public enum LogLevel {
        LOG_LEVEL_VERBOSE;

        public static int toInt(LogLevel level) {
            return level.ordinal();
        }
    }
}
