/*
 * Carries what a vote option's detail page needs, passed as the Serializable "data" extra. The
 * injectors of VoteSubjectDetailActivity and VoteSubjectNewsDetailActivity read it back into
 * mParam. Fields hold the option's id, title and type, its channels, vote settings, activity
 * times, sharing and style addresses, and vote limits. It is a plain holder with no logic.
 */
package com.fenmevik.chinabluenews.votesubject.bean;

import java.io.Serializable;

/**
 * What the detail page of one vote option is opened with.
 */
public class VoteDetailParam implements Serializable {
    private String id;
    private String pubId;
    private String title;
    private String newsType;
    private String sort;
    /**
     * VoteVerifyUtil.vote takes a channelId and a fatherChannelId of the same names and posts them
     * as form parameters.
     */
    private String channelId;
    private String fatherChannelId;
    /**
     * Can be absolute or a path. VoteVerifyUtil.vote posts to a url starting with "http" unchanged
     * and otherwise prefixes the server address and "/portal", so "/vote" becomes SEVER +
     * "/portal/vote".
     */
    private String voteUrl;
    /**
     * A string flag. VoteVerifyUtil.vote demands a captcha ticket first only when it equals "1"
     * exactly; null or any other value counts as off.
     */
    private String enableYiDun;
    private String activityStatus;
    /**
     * Kept as text. The timer and pager adapter in this package parse such times with the pattern
     * yyyy-MM-dd HH:mm:ss.
     */
    private String activityStartTime;
    private String activityEndTime;
    private String infoThumbUp;
    private String onlyShowVoteStatus;
    private String shareTitle;
    private String shareUrl;
    private String toolUrlSecond;
    private String singleTotalUrl;
    private String toolBackgroundUrl;
    /**
     * The int fields stay 0 unless set, so 0 cannot be told apart from a value that was never
     * filled in.
     */
    private int voteTotalNumber;
    private int voteType;
    private int voteMaxNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPubId() {
        return pubId;
    }

    public void setPubId(String pubId) {
        this.pubId = pubId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getFatherChannelId() {
        return fatherChannelId;
    }

    public void setFatherChannelId(String fatherChannelId) {
        this.fatherChannelId = fatherChannelId;
    }

    public String getVoteUrl() {
        return voteUrl;
    }

    public void setVoteUrl(String voteUrl) {
        this.voteUrl = voteUrl;
    }

    public String getEnableYiDun() {
        return enableYiDun;
    }

    public void setEnableYiDun(String enableYiDun) {
        this.enableYiDun = enableYiDun;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getInfoThumbUp() {
        return infoThumbUp;
    }

    public void setInfoThumbUp(String infoThumbUp) {
        this.infoThumbUp = infoThumbUp;
    }

    public String getOnlyShowVoteStatus() {
        return onlyShowVoteStatus;
    }

    public void setOnlyShowVoteStatus(String onlyShowVoteStatus) {
        this.onlyShowVoteStatus = onlyShowVoteStatus;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getToolUrlSecond() {
        return toolUrlSecond;
    }

    public void setToolUrlSecond(String toolUrlSecond) {
        this.toolUrlSecond = toolUrlSecond;
    }

    public String getSingleTotalUrl() {
        return singleTotalUrl;
    }

    public void setSingleTotalUrl(String singleTotalUrl) {
        this.singleTotalUrl = singleTotalUrl;
    }

    public String getToolBackgroundUrl() {
        return toolBackgroundUrl;
    }

    public void setToolBackgroundUrl(String toolBackgroundUrl) {
        this.toolBackgroundUrl = toolBackgroundUrl;
    }

    public int getVoteTotalNumber() {
        return voteTotalNumber;
    }

    public void setVoteTotalNumber(int voteTotalNumber) {
        this.voteTotalNumber = voteTotalNumber;
    }

    public int getVoteType() {
        return voteType;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    public int getVoteMaxNum() {
        return voteMaxNum;
    }

    public void setVoteMaxNum(int voteMaxNum) {
        this.voteMaxNum = voteMaxNum;
    }
}
