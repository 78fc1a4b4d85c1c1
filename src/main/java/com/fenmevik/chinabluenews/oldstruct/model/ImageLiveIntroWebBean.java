/*
 * Serializable pair of strings, a creation time and an HTML body, each null until set; the time is
 * kept as text and never parsed here.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

public class ImageLiveIntroWebBean implements Serializable {
    private String createTime;
    private String html;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
