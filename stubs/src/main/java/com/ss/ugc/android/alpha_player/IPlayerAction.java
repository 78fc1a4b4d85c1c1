// Stand-in for AlphaPlayer (ByteDance, com.ss.ugc.android.alpha_player), which no registry here serves: only the members this app calls, written from its callers.
package com.ss.ugc.android.alpha_player;

import com.ss.ugc.android.alpha_player.model.ScaleType;

public interface IPlayerAction {
    void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType);

    void startAction();

    void endAction();
}
