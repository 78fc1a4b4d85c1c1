/*
 * A Serializable bag of values that is handed to the comment list sheet and read back from
 * fragment arguments. Every field has a getter. siteId, source, famousMouthUserId and
 * showOnCheckContent have no setter here, so a param built with setters keeps null or false for
 * them.
 */
package com.fenmevik.chinabluenews.ui.bottomcommentlist;

import java.io.Serializable;

/**
 * What the comment list sheet shows comments of, and where the sheet's top is (topOffset px from
 * the top of the screen).
 */
public class BottomCommentListParam implements Serializable {

    private String commentUuid;
    /**
     * "1" for an English item.
     */
    private String isEn;
    private String title;
    private String thumbnail;
    private String channelId;
    private String pubId;
    private String newsType;
    private String siteId;
    private String source;
    private String famousMouthUserId;
    private int topOffset;
    private boolean showOnCheckContent;

    public String getCommentUuid() {
        return commentUuid;
    }

    public void setCommentUuid(String commentUuid) {
        this.commentUuid = commentUuid;
    }

    /**
     * Compares against the "1" constant, so a null isEn gives false instead of throwing. "0",
     * "true" or any other text also gives false.
     */
    public boolean getIsEn() {
        return "1".equals(isEn);
    }

    public void setIsEn(String isEn) {
        this.isEn = isEn;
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

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getPubId() {
        return pubId;
    }

    public void setPubId(String pubId) {
        this.pubId = pubId;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSource() {
        return source;
    }

    public String getFamousMouthUserId() {
        return famousMouthUserId;
    }

    /**
     * Used as a pixel distance from the top of the screen. It is 0 unless it is set.
     */
    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * Whether a new comment shows at once, before it is checked.
     */
    public boolean isShowOnCheckContent() {
        return showOnCheckContent;
    }
}
