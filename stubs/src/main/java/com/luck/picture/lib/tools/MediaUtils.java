// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves: only the members this app calls, written from its callers.
package com.luck.picture.lib.tools;

public class MediaUtils {
    /** A picture at least three times as tall as it is wide is shown as a long image. */
    public static boolean isLongImg(int width, int height) {
        return width > 0 && height > width * 3;
    }
}
