/*
 * Carries the settings one vote tab is opened with, as a plain mutable bean: each value is set
 * through its setter and read back unchanged. There are no checks, conversions or defaults beyond
 * Java's own: 0 for position, false for needUserInfo and null for each String. It implements
 * Serializable with no serialVersionUID, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field makes earlier serialized copies fail to deserialize with
 * InvalidClassException.
 */
package com.fenmevik.chinabluenews.votesubject.bean;

import java.io.Serializable;

/**
 * What one tab (option list) of a vote topic is opened with.
 */
public class VoteSubjectProjectParam implements Serializable {
    /**
     * position is an int and starts at 0 when never set, so an unset value cannot be told apart
     * from an explicit 0.
     */
    private int position;
    private String channelId;
    private String fatherChannelId;
    private String channelName;
    private String siteId;
    private String subjectName;
    private String subjectShareUrl;
    private String nextUrl;
    private String voteUrl;
    private String singleTotalUrl;
    /**
     * enableYiDun and activityStatus are kept as raw strings that nothing here compares or parses,
     * so callers must agree on exact values; for example "1" and "true" do not match.
     */
    private String enableYiDun;
    private String activityStatus;
    /**
     * The start and end times are strings with no enforced format, and nothing checks that the
     * start comes before the end.
     */
    private String activityStartTime;
    private String activityEndTime;
    /**
     * infoThumbUp and listThumbUp are plain strings here, whereas VoteStyleSettingDTO holds values
     * of the same names as ImageDTO objects wrapping a url, and this class does no conversion
     * between the two.
     */
    private String infoThumbUp;
    private String listThumbUp;
    private String toolBackgroundUrl;
    private String searchIconUrl;
    /**
     * needUserInfo is a boolean, while NavNodesDTO carries isNeedUserInfo as a String, so any
     * mapping between them happens outside this class; under JavaBeans naming the accessor
     * isNeedUserInfo exposes a property called needUserInfo.
     */
    private boolean needUserInfo;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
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

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectShareUrl() {
        return subjectShareUrl;
    }

    public void setSubjectShareUrl(String subjectShareUrl) {
        this.subjectShareUrl = subjectShareUrl;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public String getVoteUrl() {
        return voteUrl;
    }

    public void setVoteUrl(String voteUrl) {
        this.voteUrl = voteUrl;
    }

    public String getSingleTotalUrl() {
        return singleTotalUrl;
    }

    public void setSingleTotalUrl(String singleTotalUrl) {
        this.singleTotalUrl = singleTotalUrl;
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

    public String getListThumbUp() {
        return listThumbUp;
    }

    public void setListThumbUp(String listThumbUp) {
        this.listThumbUp = listThumbUp;
    }

    public String getToolBackgroundUrl() {
        return toolBackgroundUrl;
    }

    public void setToolBackgroundUrl(String toolBackgroundUrl) {
        this.toolBackgroundUrl = toolBackgroundUrl;
    }

    public String getSearchIconUrl() {
        return searchIconUrl;
    }

    public void setSearchIconUrl(String searchIconUrl) {
        this.searchIconUrl = searchIconUrl;
    }

    public boolean isNeedUserInfo() {
        return needUserInfo;
    }

    public void setNeedUserInfo(boolean needUserInfo) {
        this.needUserInfo = needUserInfo;
    }
}
