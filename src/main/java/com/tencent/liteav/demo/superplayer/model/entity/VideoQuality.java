/*
 * Mutable public-field description of one selectable quality level.
 */
package com.tencent.liteav.demo.superplayer.model.entity;

/**
 * 清晰度
 */
public class VideoQuality {

    public int index;
    public int bitrate;
    public String name;
    public String title;
    public String url;

    public VideoQuality() {
    }

    /**
     * Leaves bitrate at 0 and name null.
     */
    public VideoQuality(int index, String title, String url) {
        this.index = index;
        this.title = title;
        this.url = url;
    }
}
