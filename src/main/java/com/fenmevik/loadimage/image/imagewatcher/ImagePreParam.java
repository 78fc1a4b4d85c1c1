package com.fenmevik.loadimage.image.imagewatcher;

import java.io.Serializable;

/**
 * Size of a picture to preview, known before it is loaded. With everyGlide the viewer asks the
 * loader for the picture scaled to the screen along its larger side, not at full resolution.
 */
public class ImagePreParam implements Serializable {

    private int resourseWidth;
    private int resourseHeight;
    private boolean everyGlide;

    public int getResourseWidth() {
        return resourseWidth;
    }

    public void setResourseWidth(int resourseWidth) {
        this.resourseWidth = resourseWidth;
    }

    public int getResourseHeight() {
        return resourseHeight;
    }

    public void setResourseHeight(int resourseHeight) {
        this.resourseHeight = resourseHeight;
    }

    public boolean isEveryGlide() {
        return everyGlide;
    }

    public void setEveryGlide(boolean everyGlide) {
        this.everyGlide = everyGlide;
    }
}
