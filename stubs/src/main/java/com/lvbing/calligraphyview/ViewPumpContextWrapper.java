// Stand-in for calligraphyview's ViewPump (com.lvbing.calligraphyview), which no registry here serves: only the members this app calls, written from its callers.
package com.lvbing.calligraphyview;

import android.content.Context;
import android.content.ContextWrapper;

/** The context an activity attaches to; it hooks no view inflation, so views keep the fonts their layouts give them. */
public class ViewPumpContextWrapper extends ContextWrapper {
    private ViewPumpContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context base) {
        return new ViewPumpContextWrapper(base);
    }
}
