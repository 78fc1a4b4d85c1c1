// Stand-in for SmoothRefreshLayout 1.7 (dkzwm, me.dkzwm.widget.srl), which no registry here serves: only the members this app calls, written from its callers.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;

/** The layout pulled sideways: the header sits left of the content, the footer right of it. */
public class HorizontalSmoothRefreshLayout extends SmoothRefreshLayout {
    public HorizontalSmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalSmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontal = true;
    }
}
