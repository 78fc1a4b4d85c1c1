// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry here serves: a plain stand-in for a speech engine, only the members this app calls, written from its callers. There is no recognition or synthesis engine here: starting either reports an error code through its listener.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SpeechSynthesizer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final HashMap<String, String> params = new HashMap<>();

    private SpeechSynthesizer() {
    }

    /** The engine cannot start here, which the init listener hears (as the SDK does, later on the main thread). */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onInit(ErrorCode.ERROR_ENGINE_INIT_FAIL));
        }
        return new SpeechSynthesizer();
    }

    public void setParameter(String key, String value) {
        params.put(key, value);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        MAIN.post(() -> listener.onCompleted(new SpeechError(ErrorCode.ERROR_ENGINE_INIT_FAIL)));
        return ErrorCode.ERROR_ENGINE_INIT_FAIL;
    }

    public void pauseSpeaking() {
    }

    public void resumeSpeaking() {
    }

    public void stopSpeaking() {
    }

    public boolean isSpeaking() {
        return false;
    }

    public void destroy() {
    }
}
