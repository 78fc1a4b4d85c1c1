// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry here serves: a plain stand-in for a speech engine, only the members this app calls, written from its callers. There is no recognition or synthesis engine here: starting either reports an error code through its listener.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SpeechRecognizer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final HashMap<String, String> params = new HashMap<>();

    private SpeechRecognizer() {
    }

    /** The engine cannot start here, which the init listener hears (as the SDK does, later on the main thread). */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onInit(ErrorCode.ERROR_ENGINE_INIT_FAIL));
        }
        return new SpeechRecognizer();
    }

    public void setParameter(String key, String value) {
        params.put(key, value);
    }

    public int startListening(RecognizerListener listener) {
        MAIN.post(() -> listener.onError(new SpeechError(ErrorCode.ERROR_ENGINE_INIT_FAIL)));
        return ErrorCode.ERROR_ENGINE_INIT_FAIL;
    }

    public void stopListening() {
    }

    public void destroy() {
    }
}
