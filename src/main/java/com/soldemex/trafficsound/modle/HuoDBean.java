/*
 * Wraps a single int state, read-only and 0 until filled.
 */
package com.soldemex.trafficsound.modle;

public class HuoDBean {
    private int state;

    public int getState() {
        return state;
    }
}
