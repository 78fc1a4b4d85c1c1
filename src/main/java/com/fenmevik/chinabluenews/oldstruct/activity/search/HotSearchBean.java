package com.fenmevik.chinabluenews.oldstruct.activity.search;

import java.io.Serializable;
import java.util.List;

public class HotSearchBean implements Serializable {
    private String status;
    private List<DataBean> data;
    private String navigationId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getNavigationId() {
        return navigationId;
    }

    public void setNavigationId(String navigationId) {
        this.navigationId = navigationId;
    }

    public static class DataBean implements Serializable {
        private int type;
        private String channel_id;
        private String site_id;
        private String title;
        private String logo;
        private String subType;
        private String id;
        private String pubId;
        private String isVip;
        private String cover;
        private String published_at;
        private boolean en;
        private String shareInfo;
        private String commentUuid;
        private String newsChannelId;
        private String channelName;
        private String newsType;
        private String channelId;
        private String siteId;
        private String hotWord;
        private String shareBackgroundUrl;
        private String contentDetailList;
        private String topicExtraInfo;
        private List<NodeListBean> nodeList;
        private String isEn;
        private String forbidShare;
        private String articleWordCount;
        private String keywords;
        private String articleCoreIdea;
        private String htmlText;
        private Collection<? extends VideoBean> videos;
        private String journalist;
        private String showNewsDetailCustomPv;
        private String publishTime;
        private String allowComment;
        private boolean forbidPraising;
        private String praiseType;
        private String thumbnail;
        private String appForwardCount;
        private String commentCount;
        private Collection<? extends ImageBean> images;
        private String tvReplayOrderList;
        private String extInfo;
        private String tvRadioReplayList;
        private String appointList;
        private String author;
        private String talkWords;
        private String newsChannelVo;
        private String praiseIcon;
        private String desc;
        private String channelLogo;
        private String isClientSubscribe;
        private String backCommentUuid;
        private boolean showSubscribe;
        private String showVideoNewsDetailCustomPv;
        private String source;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public String getSite_id() {
            return site_id;
        }

        public void setSite_id(String site_id) {
            this.site_id = site_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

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

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPublished_at() {
            return published_at;
        }

        public void setPublished_at(String published_at) {
            this.published_at = published_at;
        }

        public boolean isEn() {
            return en;
        }

        public void setEn(boolean en) {
            this.en = en;
        }

        public String getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(String shareInfo) {
            this.shareInfo = shareInfo;
        }

        public String getCommentUuid() {
            return commentUuid;
        }

        public void setCommentUuid(String commentUuid) {
            this.commentUuid = commentUuid;
        }

        public String getNewsChannelId() {
            return newsChannelId;
        }

        public void setNewsChannelId(String newsChannelId) {
            this.newsChannelId = newsChannelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getNewsType() {
            return newsType;
        }

        public void setNewsType(String newsType) {
            this.newsType = newsType;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getHotWord() {
            return hotWord;
        }

        public void setHotWord(String hotWord) {
            this.hotWord = hotWord;
        }

        public String getShareBackgroundUrl() {
            return shareBackgroundUrl;
        }

        public void setShareBackgroundUrl(String shareBackgroundUrl) {
            this.shareBackgroundUrl = shareBackgroundUrl;
        }

        public String getContentDetailList() {
            return contentDetailList;
        }

        public void setContentDetailList(String contentDetailList) {
            this.contentDetailList = contentDetailList;
        }

        public String getTopicExtraInfo() {
            return topicExtraInfo;
        }

        public void setTopicExtraInfo(String topicExtraInfo) {
            this.topicExtraInfo = topicExtraInfo;
        }

        public List<NodeListBean> getNodeList() {
            return nodeList;
        }

        public void setNodeList(List<NodeListBean> nodeList) {
            this.nodeList = nodeList;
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

        public String getArticleWordCount() {
            return articleWordCount;
        }

        public void setArticleWordCount(String articleWordCount) {
            this.articleWordCount = articleWordCount;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getArticleCoreIdea() {
            return articleCoreIdea;
        }

        public void setArticleCoreIdea(String articleCoreIdea) {
            this.articleCoreIdea = articleCoreIdea;
        }

        public String getHtmlText() {
            return htmlText;
        }

        public void setHtmlText(String htmlText) {
            this.htmlText = htmlText;
        }

        public Collection<? extends VideoBean> getVideos() {
            return videos;
        }

        public void setVideos(Collection<? extends VideoBean> videos) {
            this.videos = videos;
        }

        public String getJournalist() {
            return journalist;
        }

        public void setJournalist(String journalist) {
            this.journalist = journalist;
        }

        public String getShowNewsDetailCustomPv() {
            return showNewsDetailCustomPv;
        }

        public void setShowNewsDetailCustomPv(String showNewsDetailCustomPv) {
            this.showNewsDetailCustomPv = showNewsDetailCustomPv;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getAllowComment() {
            return allowComment;
        }

        public void setAllowComment(String allowComment) {
            this.allowComment = allowComment;
        }

        public boolean isForbidPraising() {
            return forbidPraising;
        }

        public void setForbidPraising(boolean forbidPraising) {
            this.forbidPraising = forbidPraising;
        }

        public String getPraiseType() {
            return praiseType;
        }

        public void setPraiseType(String praiseType) {
            this.praiseType = praiseType;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getAppForwardCount() {
            return appForwardCount;
        }

        public void setAppForwardCount(String appForwardCount) {
            this.appForwardCount = appForwardCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public Collection<? extends ImageBean> getImages() {
            return images;
        }

        public void setImages(Collection<? extends ImageBean> images) {
            this.images = images;
        }

        public String getTvReplayOrderList() {
            return tvReplayOrderList;
        }

        public void setTvReplayOrderList(String tvReplayOrderList) {
            this.tvReplayOrderList = tvReplayOrderList;
        }

        public String getExtInfo() {
            return extInfo;
        }

        public void setExtInfo(String extInfo) {
            this.extInfo = extInfo;
        }

        public String getTvRadioReplayList() {
            return tvRadioReplayList;
        }

        public void setTvRadioReplayList(String tvRadioReplayList) {
            this.tvRadioReplayList = tvRadioReplayList;
        }

        public String getAppointList() {
            return appointList;
        }

        public void setAppointList(String appointList) {
            this.appointList = appointList;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getTalkWords() {
            return talkWords;
        }

        public void setTalkWords(String talkWords) {
            this.talkWords = talkWords;
        }

        public String getNewsChannelVo() {
            return newsChannelVo;
        }

        public void setNewsChannelVo(String newsChannelVo) {
            this.newsChannelVo = newsChannelVo;
        }

        public String getPraiseIcon() {
            return praiseIcon;
        }

        public void setPraiseIcon(String praiseIcon) {
            this.praiseIcon = praiseIcon;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getChannelLogo() {
            return channelLogo;
        }

        public void setChannelLogo(String channelLogo) {
            this.channelLogo = channelLogo;
        }

        public String getIsClientSubscribe() {
            return isClientSubscribe;
        }

        public void setIsClientSubscribe(String isClientSubscribe) {
            this.isClientSubscribe = isClientSubscribe;
        }

        public String getBackCommentUuid() {
            return backCommentUuid;
        }

        public void setBackCommentUuid(String backCommentUuid) {
            this.backCommentUuid = backCommentUuid;
        }

        public boolean isShowSubscribe() {
            return showSubscribe;
        }

        public void setShowSubscribe(boolean showSubscribe) {
            this.showSubscribe = showSubscribe;
        }

        public String getShowVideoNewsDetailCustomPv() {
            return showVideoNewsDetailCustomPv;
        }

        public void setShowVideoNewsDetailCustomPv(String showVideoNewsDetailCustomPv) {
            this.showVideoNewsDetailCustomPv = showVideoNewsDetailCustomPv;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }
}
