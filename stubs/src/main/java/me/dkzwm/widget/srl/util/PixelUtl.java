// Stand-in for SmoothRefreshLayout 1.7 (dkzwm, me.dkzwm.widget.srl), which no registry here serves: only the members this app calls, written from its callers.
package me.dkzwm.widget.srl.util;

import android.content.Context;

public class PixelUtl {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
