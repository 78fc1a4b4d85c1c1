// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp, com.tencent.liteav), which no registry here serves: a plain stand-in for a player engine, only the members this app calls, written from its callers. There is no decoder here: nothing plays.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The player's render view: a plain FrameLayout, as no engine draws into it. */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDestroy() {
    }
}
