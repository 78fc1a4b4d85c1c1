package com.fenmevik.chinabluenews.newsdetail;

/**
 * Where a video sits in the article page, as the page reports it (CSS px of the page and its
 * devicePixelRatio), so the native player can be laid over it.
 */
public class VideoMatrixBean {

    private float top;
    private float width;
    private float height;
    private float devicePixelRatio;

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getDevicePixelRatio() {
        return devicePixelRatio;
    }

    public void setDevicePixelRatio(float devicePixelRatio) {
        this.devicePixelRatio = devicePixelRatio;
    }
}
