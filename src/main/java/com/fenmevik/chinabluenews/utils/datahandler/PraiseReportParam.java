/*
 * Holds the fields of a praise report, built either empty and filled through setters or through
 * one of the constructors that chain to the eight-argument one. beUserId has no setter, so it is
 * fixed at construction. reportDynamic starts true, and only the boolean constructor can make it
 * false.
 */
package com.fenmevik.chinabluenews.utils.datahandler;

/**
 * What a praise (or its cancel) reports: the item, its channel and, for a praise of a user's
 * content, that user (beUserId).
 */
public class PraiseReportParam {

    private String pubId;
    private String channelId;
    private String channelName;
    private String title;
    private String shareUrl;
    private String newsType;
    private String thumbnail;
    private String beUserId;
    /**
     * Stays true for every constructor except the boolean one, which sets it after chaining.
     */
    private boolean reportDynamic = true;

    /**
     * Leaves every field null and reportDynamic true; the setters fill the item fields afterwards,
     * but beUserId stays null.
     */
    public PraiseReportParam() {
    }

    public PraiseReportParam(String pubId, String channelId, String channelName, String title, String shareUrl, String newsType, String thumbnail) {
        // Chains with a null beUserId, for a praise where no user is named behind the content.
        this(pubId, channelId, channelName, title, shareUrl, newsType, thumbnail, null);
    }

    public PraiseReportParam(String pubId, String channelId, String channelName, String title, String shareUrl, String newsType, String thumbnail, String beUserId) {
        this.pubId = pubId;
        this.channelId = channelId;
        this.channelName = channelName;
        this.title = title;
        this.shareUrl = shareUrl;
        this.newsType = newsType;
        this.thumbnail = thumbnail;
        this.beUserId = beUserId;
    }

    /**
     * reportDynamic false: the praise is not put into the user's activity feed.
     */
    public PraiseReportParam(String pubId, String channelId, String channelName, String title, String shareUrl, String newsType, String thumbnail, boolean reportDynamic) {
        // Chains with a null beUserId first and then overwrites the default true. The boolean ends
        // up as given because this assignment runs after the chained constructor.
        this(pubId, channelId, channelName, title, shareUrl, newsType, thumbnail, (String) null);
        this.reportDynamic = reportDynamic;
    }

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

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getBeUserId() {
        return beUserId;
    }

    /**
     * Whether a logged-in user's praise also goes into their activity feed.
     */
    public boolean isReportDynamic() {
        return reportDynamic;
    }
}
