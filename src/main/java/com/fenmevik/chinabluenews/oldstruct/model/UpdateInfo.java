/*
 * Describes an available app update as five strings (title, status, download path, feature notes
 * and version), each with a getter and setter and no checks.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    private String title;
    private String status;
    private String downLoadPath;
    private String newFeature;
    /**
     * version is kept as text. Comparing it with an installed version is left to the caller, and
     * string order differs from numeric order: "10" sorts before "9".
     */
    private String version;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDownLoadPath() {
        return downLoadPath;
    }

    public void setDownLoadPath(String downLoadPath) {
        this.downLoadPath = downLoadPath;
    }

    public String getNewFeature() {
        return newFeature;
    }

    public void setNewFeature(String newFeature) {
        this.newFeature = newFeature;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
