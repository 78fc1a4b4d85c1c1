/*
 * Plain holder with getters and setters and no logic of its own: each value is stored and returned
 * as given, so any check, unit conversion or bubble placement falls to the code that fills or
 * reads it.
 */
package com.fenmevik.chinabluenews.newsdetail.texselect;

/**
 * The text the reader selected in the article page and where it is (CSS px, devicePixelRatio, number
 * of lines), for placing the share / AI-chat bubble.
 */
public class WebTextSelectBean {

    /**
     * Null until setSelectedText is called, and neither null nor empty text is rejected here.
     */
    private String selectedText;
    private float left;
    private float top;
    private float right;
    private float bottom;
    private float lines;
    /**
     * Multiplying a CSS px value by this ratio gives device pixels, e.g. top 100 with ratio 2.5
     * lands at 250 device pixels.
     */
    private float devicePixelRatio;

    public String getSelectedText() {
        return selectedText;
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public float getBottom() {
        return bottom;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public float getLines() {
        return lines;
    }

    public void setLines(float lines) {
        this.lines = lines;
    }

    public float getDevicePixelRatio() {
        return devicePixelRatio;
    }

    public void setDevicePixelRatio(float devicePixelRatio) {
        this.devicePixelRatio = devicePixelRatio;
    }
}
