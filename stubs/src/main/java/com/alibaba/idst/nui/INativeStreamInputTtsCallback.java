// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui), which no registry here serves: a plain stand-in for a native speech engine, only the members this app calls, written from its callers. There is no synthesis engine here: starting a session returns an error code.
package com.alibaba.idst.nui;

public interface INativeStreamInputTtsCallback {

    void onStreamInputTtsEventCallback(StreamInputTtsEvent event, String taskId, String sessionId, int retCode, String errorMsg, String timestamp, String allResponse);

    void onStreamInputTtsDataCallback(byte[] data);

    enum StreamInputTtsEvent {
        STREAM_INPUT_TTS_EVENT_SYNTHESIS_STARTED,
        STREAM_INPUT_TTS_EVENT_SENTENCE_BEGIN,
        STREAM_INPUT_TTS_EVENT_SENTENCE_SYNTHESIS,
        STREAM_INPUT_TTS_EVENT_SENTENCE_END,
        STREAM_INPUT_TTS_EVENT_SYNTHESIS_COMPLETE,
        STREAM_INPUT_TTS_EVENT_TASK_FAILED
    }
}
