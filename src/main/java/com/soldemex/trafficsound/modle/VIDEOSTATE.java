/*
 * The two states of video playback, PLAY and PAUSE, with no further data.
 */
package com.soldemex.trafficsound.modle;

public enum VIDEOSTATE {
    PLAY, PAUSE
}
