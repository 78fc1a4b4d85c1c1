// Stand-in for AlphaPlayer (ByteDance, com.ss.ugc.android.alpha_player), which no registry here serves: only the members this app calls, written from its callers.
package com.ss.ugc.android.alpha_player;

/** Told how each playback went: state is false on failure, with what/extra/errorInfo saying why. */
public interface IMonitor {
    void monitor(boolean state, String playType, int what, int extra, String errorInfo);
}
