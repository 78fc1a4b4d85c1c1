package com.fenmevik.chinabluenews.ai;

/**
 * Events of the PCM AudioPlayer.
 */
public interface AudioPlayerCallback {
    void playStart();

    void playOver();

    void playSoundLevel(int level);
}
