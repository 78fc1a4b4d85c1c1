// Stand-in for the old Aliyun player (com.alivc.player), which no registry here serves: a plain stand-in for a player engine, only the members this app calls, written from its callers. Nothing plays.
package com.alivc.player;

import android.content.Context;
import android.view.SurfaceView;

public class AliVcMediaPlayer {
    private int decoder;

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
    }

    public void setDefaultDecoder(int decoder) {
        this.decoder = decoder;
    }

    public void stop() {
    }

    public void destroy() {
    }
}
