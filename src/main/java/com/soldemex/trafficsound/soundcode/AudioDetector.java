package com.soldemex.trafficsound.soundcode;

import android.content.Context;

/**
 * One channel of the sound-code detector, which finds program codes hidden in the audio the
 * microphone hears. The decoding engine (a licensed native library) is not part of this app,
 * so this detector takes the audio and finds no code.
 */
public class AudioDetector {

    public AudioDetector(Context context, AudioRecordThread.AudioSource source, DetectorConfig config) {
    }

    /**
     * Takes size bytes of audio; false would stop the recording.
     */
    public boolean process(byte[] data, int size) {
        return true;
    }

    /**
     * The last code found, "" while none.
     */
    public String getCode() {
        return "";
    }

    public void release() {
    }

    /**
     * Settings of one detector channel, from the sound-code preferences.
     */
    public static class DetectorConfig {
        public String name;
        public String license;
        public int identifierBits;
        public int timeStampBits;
        public boolean loop;
        public boolean log;
        public boolean bleGatt;
    }
}
