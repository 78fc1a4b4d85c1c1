/*
 * Carries what the player needs for one article video: publication and navigation ids, title,
 * thumbnail and play URL, all as strings. It is Serializable so it can go into an Intent or
 * Bundle, and it holds no logic.
 */
package com.fenmevik.chinabluenews.newsdetail;

import java.io.Serializable;

/**
 * A video of an article that the app player plays (inline or in the floating window).
 */
public class NewsDetailVideoBean implements Serializable {

    private String pubId;
    private String navId;
    private String title;
    private String thumbnail;
    /**
     * Used as given; nothing here checks that it is present or well formed.
     */
    private String playUrl;

    public String getPubId() {
        return pubId;
    }

    public void setPubId(String pubId) {
        this.pubId = pubId;
    }

    public String getNavId() {
        return navId;
    }

    public void setNavId(String navId) {
        this.navId = navId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
