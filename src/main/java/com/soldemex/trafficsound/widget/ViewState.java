package com.soldemex.trafficsound.widget;

/**
 * Set-up state of a drawing view: INIT until its first layout, then PLAY.
 */
public enum ViewState {
    INIT, PLAY
}
