// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: only the members this app calls, written from its callers.
package me.jessyan.autosize;

import android.content.res.Resources;

/** Screen size and design size; the design is taken as 360 x 640 dp. */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public int getDesignWidthInDp() {
        return 360;
    }

    public int getDesignHeightInDp() {
        return 640;
    }
}
