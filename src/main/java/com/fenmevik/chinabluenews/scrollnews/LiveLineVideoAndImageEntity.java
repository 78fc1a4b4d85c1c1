package com.fenmevik.chinabluenews.scrollnews;

import java.io.Serializable;

/**
 * One picture or video of a post's media grid, with its size (px) and, when tapped, its position on
 * screen, so the preview can open from there (passed to /news/preview_play_video_activity).
 */
public class LiveLineVideoAndImageEntity implements Serializable {

    private String img;
    private int imgWidth;
    private int imgHeight;
    private boolean video;
    private String videoUrl;
    private int locationX;
    private int locationY;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getLocationX() {
        return locationX;
    }

    public void setLocationX(int locationX) {
        this.locationX = locationX;
    }

    public int getLocationY() {
        return locationY;
    }

    public void setLocationY(int locationY) {
        this.locationY = locationY;
    }
}
