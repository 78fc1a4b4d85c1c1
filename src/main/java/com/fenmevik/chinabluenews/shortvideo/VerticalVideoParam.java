/*
 * Holds the data a vertical video screen needs as a plain mutable bean: identifiers, titles, URLs
 * for playback, cover, web page and sharing, comment settings and a few display flags. It has no
 * constructor and no logic, so every String starts null and every boolean starts false until a
 * setter is called. Nothing here checks or normalises the values. Fields are package-private, so
 * code in this package may read or write them directly and bypass the accessors. Implementing
 * Serializable lets Java serialization write out the whole object, which works because every field
 * is a String or a boolean.
 */
package com.fenmevik.chinabluenews.shortvideo;

import java.io.Serializable;

/**
 * 竖屏视频需要传递的数据
 */
public class VerticalVideoParam implements Serializable {
    /**
     * commentCount is stored and returned as text, so any numeric use needs parsing by the caller.
     * It is null until set.
     */
    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    /**
     * 作为不同类型视频的区分
     */
    String newsType;
    String title;
    /**
     * 封面url
     */
    String thumbnail;
    /**
     * 视频url
     */
    String playUrl;
    String wapUrl;
    String desc;
    String id;
    /**
     * isCanShare() returns false until setCanShare(true) is called.
     */
    boolean canShare;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    boolean isShowSubscribe;

    /**
     * 评论
     */
    String commentCount;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCanShare() {
        return canShare;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }

    public boolean isShowSubscribe() {
        return isShowSubscribe;
    }

    /**
     * The field keeps the is prefix while the property is named showSubscribe, so the assignment
     * needs no this. qualifier because the parameter name differs.
     */
    public void setShowSubscribe(boolean showSubscribe) {
        isShowSubscribe = showSubscribe;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    String channelName;
    /**
     * pubId, newsChannelId, siteId and channelId are kept apart. The class never derives one from
     * another, so each must be set on its own.
     */
    String pubId;
    String newsChannelId;
    String siteId;
    String channelId;

    public String getPubId() {
        return pubId;
    }

    public void setPubId(String pubId) {
        this.pubId = pubId;
    }

    public String getNewsChannelId() {
        return newsChannelId;
    }

    public void setNewsChannelId(String newsChannelId) {
        this.newsChannelId = newsChannelId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSharePretext() {
        return sharePretext;
    }

    public void setSharePretext(String sharePretext) {
        this.sharePretext = sharePretext;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareIconUrl() {
        return shareIconUrl;
    }

    public void setShareIconUrl(String shareIconUrl) {
        this.shareIconUrl = shareIconUrl;
    }

    /**
     * The four share fields are independent of wapUrl and playUrl. Nothing here falls back to
     * another URL or title when one of them is null.
     */
    String shareUrl;
    String sharePretext;
    String shareTitle;
    String shareIconUrl;
    /**
     * allowComment is a String rather than a boolean, so whatever value the producer stores passes
     * through unchanged, as does commentUuid.
     */
    String allowComment;
    String commentUuid;

    public String getAllowComment() {
        return allowComment;
    }

    public void setAllowComment(String allowComment) {
        this.allowComment = allowComment;
    }

    public String getCommentUuid() {
        return commentUuid;
    }

    public void setCommentUuid(String commentUuid) {
        this.commentUuid = commentUuid;
    }

    public boolean isEn() {
        return isEn;
    }

    /**
     * setEn writes the field isEn and isEn() reads it, the bean convention for a boolean property
     * named en.
     */
    public void setEn(boolean en) {
        isEn = en;
    }

    boolean isEn;
    String nextTitle;
    String channelLogo;

    public String getNextTitle() {
        return nextTitle;
    }

    public void setNextTitle(String nextTitle) {
        this.nextTitle = nextTitle;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isForbidPraising() {
        return forbidPraising;
    }

    public void setForbidPraising(boolean forbidPraising) {
        this.forbidPraising = forbidPraising;
    }

    /**
     * isForbidPraising() returns false until setForbidPraising(true) is called.
     */
    boolean forbidPraising;

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPraiseIcon() {
        return praiseIcon;
    }

    public void setPraiseIcon(String praiseIcon) {
        this.praiseIcon = praiseIcon;
    }

    /**
     * Like several fields here, praiseIcon is declared after its accessors, which Java allows. Its
     * value is returned exactly as it was set.
     */
    String praiseIcon;

}
