/*
 * Carries a posted comment's details: the constructors only copy their arguments and the getters
 * read them back. The shorter constructor is for a comment on the item itself and leaves beUserId,
 * commentType and commentId null. The longer one also names the reply target. commentType is the
 * one field that can change after construction.
 */
package com.fenmevik.chinabluenews.utils.datahandler;

/**
 * What a posted comment reports: the item and its channel, the comment text and number, and for a
 * reply the user and comment replied to. gsCommentPage marks a comment written on a comment list
 * page.
 */
public class CommentReportParam {

    private String pubId;
    private String channelId;
    private String channelName;
    private String title;
    private String shareUrl;
    private String newsType;
    private String thumbnail;
    private String editContent;
    private String siteId;
    private String commentUuid;
    private String beUserId;
    private String commentType;
    private String commentId;
    private boolean gsCommentPage;
    private String commentSn;

    public CommentReportParam(String pubId, String channelId, String channelName, String title, String shareUrl, String newsType,
                              String thumbnail, String editContent, String siteId, String commentUuid, boolean gsCommentPage, String commentSn) {
        // Delegates with null for the three reply fields. The argument order must match the full
        // constructor, where those three sit between commentUuid and gsCommentPage.
        this(pubId, channelId, channelName, title, shareUrl, newsType, thumbnail, editContent, siteId, commentUuid, null, null, null, gsCommentPage, commentSn);
    }

    public CommentReportParam(String pubId, String channelId, String channelName, String title, String shareUrl, String newsType,
                              String thumbnail, String editContent, String siteId, String commentUuid, String beUserId, String commentType,
                              String commentId, boolean gsCommentPage, String commentSn) {
        // Every field is copied as given without checks, so any may be null.
        this.pubId = pubId;
        this.channelId = channelId;
        this.channelName = channelName;
        this.title = title;
        this.shareUrl = shareUrl;
        this.newsType = newsType;
        this.thumbnail = thumbnail;
        this.editContent = editContent;
        this.siteId = siteId;
        this.commentUuid = commentUuid;
        // Null for a top-level comment built through the short constructor.
        this.beUserId = beUserId;
        this.commentType = commentType;
        this.commentId = commentId;
        this.gsCommentPage = gsCommentPage;
        this.commentSn = commentSn;
    }

    public String getPubId() {
        return pubId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getTitle() {
        return title;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getNewsType() {
        return newsType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getEditContent() {
        return editContent;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getCommentUuid() {
        return commentUuid;
    }

    public String getBeUserId() {
        return beUserId;
    }

    public String getCommentType() {
        return commentType;
    }

    /**
     * The only setter, so commentType can be set or changed later while every other field keeps
     * its constructed value.
     */
    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getCommentId() {
        return commentId;
    }

    public boolean isGsCommentPage() {
        return gsCommentPage;
    }

    public String getCommentSn() {
        return commentSn;
    }
}
