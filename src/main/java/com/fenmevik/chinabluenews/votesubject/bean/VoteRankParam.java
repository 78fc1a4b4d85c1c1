/*
 * Bundles what a topic tab's ranking page is opened with: tab and topic names and channels, vote
 * addresses and settings, activity times, candidate and praise figures with their labels, tool
 * addresses and background, vote limits, and a nested TopicExtraInfoDTO for sharing. That
 * TopicExtraInfoDTO is its own nested class, separate from the one inside VoteTopicNavigationBean,
 * and canShare is the only method with logic. Everything is Serializable, so the whole param,
 * nested object included, can go into a Bundle.
 */
package com.fenmevik.chinabluenews.votesubject.bean;

import java.io.Serializable;

/**
 * What the ranking page of a vote topic tab is opened with.
 */
public class VoteRankParam implements Serializable {
    /**
     * VoteVerifyUtil.vote takes a channelId and a fatherChannelId of the same names and posts them
     * as form parameters.
     */
    private String channelId;
    private String fatherChannelId;
    private String channelName;
    private String subjectName;
    private String subjectShareUrl;
    /**
     * Absolute or a path. VoteVerifyUtil.vote posts to a url starting with "http" unchanged and
     * prefixes anything else with the server address and "/portal".
     */
    private String voteUrl;
    private String singleTotalUrl;
    private String broadUrl;
    /**
     * Only the exact string "1" makes VoteVerifyUtil.vote ask for a captcha before posting; null,
     * "0" or any other text posts at once.
     */
    private String enableYiDun;
    private String infoThumbUp;
    private String onlyShowVoteStatus;
    /**
     * Start and end are kept as text. The pager adapter and timer in this package parse such times
     * as yyyy-MM-dd HH:mm:ss in the device time zone.
     */
    private String activityStartTime;
    private String activityEndTime;
    /**
     * The candidate and praise figures are held as strings, so callers display or parse them; this
     * class never does arithmetic on them.
     */
    private String candidateNumber;
    private String candidateDesc;
    private String praiseNumber;
    private String praiseDesc;
    private String toolUrlSecond;
    private String toolUrlThird;
    private String toolBackground;
    /**
     * Both int fields default to 0 when never set.
     */
    private int voteType;
    private int voteMaxNum;
    /**
     * Null until set, so code reading sharing data must check it before calling canShare.
     */
    private TopicExtraInfoDTO topicExtraInfoDTO;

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

    public String getBroadUrl() {
        return broadUrl;
    }

    public void setBroadUrl(String broadUrl) {
        this.broadUrl = broadUrl;
    }

    public String getEnableYiDun() {
        return enableYiDun;
    }

    public void setEnableYiDun(String enableYiDun) {
        this.enableYiDun = enableYiDun;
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

    public String getCandidateNumber() {
        return candidateNumber;
    }

    public void setCandidateNumber(String candidateNumber) {
        this.candidateNumber = candidateNumber;
    }

    public String getCandidateDesc() {
        return candidateDesc;
    }

    public void setCandidateDesc(String candidateDesc) {
        this.candidateDesc = candidateDesc;
    }

    public String getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(String praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public String getPraiseDesc() {
        return praiseDesc;
    }

    public void setPraiseDesc(String praiseDesc) {
        this.praiseDesc = praiseDesc;
    }

    public String getToolUrlSecond() {
        return toolUrlSecond;
    }

    public void setToolUrlSecond(String toolUrlSecond) {
        this.toolUrlSecond = toolUrlSecond;
    }

    public String getToolUrlThird() {
        return toolUrlThird;
    }

    public void setToolUrlThird(String toolUrlThird) {
        this.toolUrlThird = toolUrlThird;
    }

    public String getToolBackground() {
        return toolBackground;
    }

    public void setToolBackground(String toolBackground) {
        this.toolBackground = toolBackground;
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

    public TopicExtraInfoDTO getTopicExtraInfoDTO() {
        return topicExtraInfoDTO;
    }

    public void setTopicExtraInfoDTO(TopicExtraInfoDTO topicExtraInfoDTO) {
        this.topicExtraInfoDTO = topicExtraInfoDTO;
    }

    /**
     * Sharing and site data for the topic. Every field is a string, including the isEn and
     * forbidShare flags.
     */
    public static class TopicExtraInfoDTO implements Serializable {
        private String pubId;
        private String newsChannelId;
        private String siteId;
        private String shareUrl;
        private String shareTitle;
        private String sharePretext;
        private String shareIconUrl;
        private String isEn;
        private String forbidShare;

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

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getSharePretext() {
            return sharePretext;
        }

        public void setSharePretext(String sharePretext) {
            this.sharePretext = sharePretext;
        }

        public String getShareIconUrl() {
            return shareIconUrl;
        }

        public void setShareIconUrl(String shareIconUrl) {
            this.shareIconUrl = shareIconUrl;
        }

        public String getIsEn() {
            return isEn;
        }

        public void setIsEn(String isEn) {
            this.isEn = isEn;
        }

        public String getForbidShare() {
            return forbidShare;
        }

        public void setForbidShare(String forbidShare) {
            this.forbidShare = forbidShare;
        }

        /**
         * Only forbidShare "0", or none, allows sharing.
         */
        public boolean canShare() {
            // For example, "1" and "false" both give false, because any text other than "0" blocks
            // sharing.
            return forbidShare == null || "0".equals(forbidShare);
        }
    }
}
