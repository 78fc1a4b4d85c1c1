/*
 * Carries the metadata that CommentRequest serializes into a comment's json field. CommentRequest
 * keeps one shared static instance. setCommentJson fills the article fields and resets ai to
 * false, setCommentIsAi may then turn ai on, and getCommentJson adds the current location just
 * before serializing. Because the instance is reused, a field that is not set again keeps its
 * previous value.
 */
package com.fenmevik.userlibrary.comment;

import com.fenmevik.userlibrary.entity.LocalPosition;

/**
 * The JSON a comment carries (its "json" field): what was commented on, the posting app and where
 * the user was.
 */
public class PostCommentJsonBean {

    private String uuid;
    private String sname;
    private String pubId;
    private String newsType;
    /**
     * CommentRequest sets every field except this one. fastjson leaves null fields out of its
     * output by default, so subType is absent from the JSON while it is null.
     */
    private String subType;
    private String title;
    private String channelId;
    private boolean ai;
    /**
     * Taken from UserUtils.localPosition each time getCommentJson runs, so it gives the position
     * when the comment is sent, not when its target was chosen.
     */
    private LocalPosition.DataBean location;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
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

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public boolean isAi() {
        return ai;
    }

    public void setAi(boolean ai) {
        this.ai = ai;
    }

    public LocalPosition.DataBean getLocation() {
        return location;
    }

    public void setLocation(LocalPosition.DataBean location) {
        this.location = location;
    }
}
