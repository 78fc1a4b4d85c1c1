/*
 * Plain holder for one news read-aloud item; because it is Serializable, it can be put into an
 * Intent or Bundle as is. All fields but morningNews are Strings, none is checked or defaulted,
 * and morningNews is false until set.
 */
package com.fenmevik.chinabluenews.audio;

import java.io.Serializable;

/**
 * One playable read-aloud audio of a news item, as the audio player and the list presenters keep it.
 */
public class NewsAudioDataBean implements Serializable {

    private String pubId;
    private String channelId;
    private String title;
    private String cover;
    private String navId;
    private String newsType;
    /**
     * Stored as given; nothing here checks that it is a playable address.
     */
    private String playPath;
    private boolean morningNews;

    public String getPubId() {
        return pubId;
    }

    public void setPubId(String pubId) {
        this.pubId = pubId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getNavId() {
        return navId;
    }

    public void setNavId(String navId) {
        this.navId = navId;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getPlayPath() {
        return playPath;
    }

    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }

    public boolean isMorningNews() {
        return morningNews;
    }

    public void setMorningNews(boolean morningNews) {
        this.morningNews = morningNews;
    }

    /**
     * Prints only pubId, title, navId and playPath. channelId, cover, newsType and morningNews are
     * left out, so two beans that print the same may still differ.
     */
    @Override
    public String toString() {
        return "NewsAudioDataBean{pubId='" + pubId + "', title='" + title + "', navId='" + navId + "', playPath='" + playPath + "'}";
    }
}
