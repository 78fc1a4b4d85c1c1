/*
 * Two media kinds, VOICE and VIDEO, with ordinals 0 and 1 in that order.
 */
package com.soldemex.trafficsound.modle;

public enum MEDIATYPE {
    VOICE, VIDEO
}
