/*
 * The caller thread queues chunks and sets the finish flag. One worker thread per play() drains
 * the queue into the AudioTrack, and both threads share the volatile state and finish flag.
 * playStart runs on the caller's thread, while playSoundLevel and playOver run on the worker. The
 * order of use is: construct, play, feed with setAudioData, then isFinishSend(true). Use stop to
 * cut playback short, and releaseAudioTrack at the end, after which play does nothing.
 */
package com.fenmevik.chinabluenews.ai;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Plays the 16 kHz mono 16-bit PCM of the speech synthesis as it streams in: chunks are queued
 * with setAudioData and written to an AudioTrack on a worker thread. Once isFinishSend(true) was
 * called and the queue has run dry, playback is over.
 */
public class AudioPlayer {
    public enum PlayState {idle, playing, pause, release}

    private static final int SAMPLE_RATE = 16000;
    private final AudioPlayerCallback mCallback;
    private final LinkedBlockingQueue<byte[]> mAudioQueue = new LinkedBlockingQueue<>();
    private AudioTrack mAudioTrack;
    private volatile PlayState mPlayState = PlayState.idle;
    private volatile boolean mFinishSend;
    private Thread mPlayThread;

    public AudioPlayer(AudioPlayerCallback callback) {
        mCallback = callback;
        // At 16 kHz mono 16-bit the stream is 32000 bytes per second; with a platform minimum of,
        // say, 1280 bytes the doubled buffer holds 2560 bytes, or 80 ms of audio.
        int bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        mAudioTrack = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(SAMPLE_RATE)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).setEncoding(AudioFormat.ENCODING_PCM_16BIT).build())
                .setBufferSizeInBytes(bufferSize * 2)
                .build();
    }

    public void setAudioData(byte[] data) {
        // The queue is unbounded, so offer never blocks or drops; chunks given before play() wait
        // in the queue until the worker starts.
        mAudioQueue.offer(data);
    }

    /** Whether all data has been handed over (true) or more is coming (false). */
    public void isFinishSend(boolean finishSend) {
        mFinishSend = finishSend;
    }

    public PlayState getPlayState() {
        return mPlayState;
    }

    public synchronized void play() {
        // Returns early once released (track null) or while already playing, so a second play()
        // never starts a second worker.
        if (mAudioTrack == null || mPlayState == PlayState.playing) return;
        // play() clears the finish flag, so isFinishSend(true) must be called after play() or it
        // is lost and playOver never fires.
        mFinishSend = false;
        mPlayState = PlayState.playing;
        mAudioTrack.play();
        if (mCallback != null) mCallback.playStart();
        mPlayThread = new Thread(this::playLoop, "AudioPlayer");
        mPlayThread.start();
    }

    private void playLoop() {
        try {
            while (mPlayState == PlayState.playing) {
                // The 100 ms timeout makes the loop re-check the state and finish flag at least
                // every 100 ms instead of blocking forever on an empty queue.
                byte[] data = mAudioQueue.poll(100, TimeUnit.MILLISECONDS);
                if (data == null) {
                    // Playback ends only when the queue is empty and the finish flag is set, so
                    // chunks queued before the flag are all played first; setting idle then ends
                    // the loop.
                    if (mFinishSend) {
                        mPlayState = PlayState.idle;
                        if (mCallback != null) mCallback.playOver();
                    }
                    continue;
                }
                // A local copy is taken because releaseAudioTrack can null the field from another
                // thread between the check and the write.
                AudioTrack track = mAudioTrack;
                if (track == null) break;
                // This write overload blocks until the data is taken by the track, which paces the
                // loop to playback speed.
                track.write(data, 0, data.length);
                if (mCallback != null) mCallback.playSoundLevel(soundLevel(data));
            }
        } catch (InterruptedException e) {
            // stopped
        }
    }

    /** Loudness 0-100 of a PCM chunk, from its mean amplitude. */
    private static int soundLevel(byte[] data) {
        long sum = 0;
        for (int i = 0; i + 1 < data.length; i += 2) {
            // Samples are little-endian: the low byte is masked to 0-255 and the high byte keeps
            // its sign, for example bytes 0x00, 0x40 give 16384.
            sum += Math.abs((short) ((data[i] & 0xff) | (data[i + 1] << 8)));
        }
        // Max(1) keeps an empty or one-byte chunk from dividing by zero; such a chunk reports 0.
        // An all-16384 chunk gives 16384 * 100 / 32767 = 50.
        int samples = Math.max(1, data.length / 2);
        return (int) Math.min(100, sum / samples * 100 / Short.MAX_VALUE);
    }

    public synchronized void stop() {
        // Interrupting wakes the worker out of poll; playOver is not called on this path.
        if (mPlayState == PlayState.playing) {
            mPlayState = PlayState.idle;
            if (mPlayThread != null) mPlayThread.interrupt();
        }
        mAudioQueue.clear();
        // Pausing an uninitialized AudioTrack throws IllegalStateException, hence the state check;
        // flush then drops audio already buffered in the track.
        if (mAudioTrack != null && mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            mAudioTrack.pause();
            mAudioTrack.flush();
        }
    }

    public synchronized void releaseAudioTrack() {
        // stop() runs first so the worker is told to end before the track goes away; play() then
        // returns early because the track is null.
        stop();
        if (mAudioTrack != null) {
            mAudioTrack.release();
            mAudioTrack = null;
        }
        mPlayState = PlayState.release;
    }
}
