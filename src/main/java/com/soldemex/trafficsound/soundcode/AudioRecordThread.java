package com.soldemex.trafficsound.soundcode;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.soldemex.trafficsound.activity.PMActivity;

/**
 * Records the microphone (44.1 kHz, mono, 16 bit) and hands each buffer to the screen's
 * detectors until interrupted or a detector refuses the audio. The constructor throws when the
 * microphone cannot be opened (no permission).
 */
public class AudioRecordThread extends Thread {

    private static final int SAMPLE_RATE = 44100;

    private final PMActivity owner;
    private final AudioRecord record;
    private final int bufferSize;

    public AudioRecordThread(PMActivity owner) {
        this.owner = owner;
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            throw new IllegalStateException("microphone not available");
        }
    }

    public AudioSource getAudioSource() {
        return new AudioSource();
    }

    @Override
    public void run() {
        byte[] buffer = new byte[bufferSize];
        record.startRecording();
        while (!isInterrupted()) {
            int size = record.read(buffer, 0, buffer.length);
            if (size > 0 && !owner.feedAudio(buffer, size)) {
                break;
            }
        }
        record.stop();
    }

    /**
     * Frees the microphone.
     */
    @Override
    public void finalize() {
        record.release();
    }

    /**
     * The format of the recorded audio.
     */
    public class AudioSource {
        public final int sampleRate = SAMPLE_RATE;
        public final int channels = 1;
        public final int bitsPerSample = 16;
    }
}
