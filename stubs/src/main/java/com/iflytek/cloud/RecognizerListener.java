// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry here serves: a plain stand-in for a speech engine, only the members this app calls, written from its callers. There is no recognition or synthesis engine here: starting either reports an error code through its listener.
package com.iflytek.cloud;

import android.os.Bundle;

public interface RecognizerListener {

    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
