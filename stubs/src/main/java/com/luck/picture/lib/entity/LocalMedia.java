// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves: only the members this app calls, written from its callers.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String androidQToPath;

    public LocalMedia() {
    }

    /** A picked file, already copied into the app's cache, so both paths name it. */
    public LocalMedia(String path) {
        this.path = path;
        this.androidQToPath = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }
}
