package com.fenmevik.chinabluenews.oldstruct.model.tv;

import java.io.Serializable;
import java.util.List;

public class RadioDemandDetailBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        public static class TvReplayOrderListBean implements Serializable {
            private String video;
            private String title;
            private String newsChannelId;
            private String pubId;
            private String channelLogo;
            private String channelName;
            private String publishTime;
            private String newsChannelName;
            private String shareIconUrl;
            private String sharePic;
            private String sharePretext;
            private String shareTitle;
            private String shareUrl;
            private String siteId;
            private String pv;
            private String newsId;
            private String channelId;

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNewsChannelId() {
                return newsChannelId;
            }

            public void setNewsChannelId(String newsChannelId) {
                this.newsChannelId = newsChannelId;
            }

            public String getPubId() {
                return pubId;
            }

            public void setPubId(String pubId) {
                this.pubId = pubId;
            }

            public String getChannelLogo() {
                return channelLogo;
            }

            public void setChannelLogo(String channelLogo) {
                this.channelLogo = channelLogo;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getNewsChannelName() {
                return newsChannelName;
            }

            public void setNewsChannelName(String newsChannelName) {
                this.newsChannelName = newsChannelName;
            }

            public String getShareIconUrl() {
                return shareIconUrl;
            }

            public void setShareIconUrl(String shareIconUrl) {
                this.shareIconUrl = shareIconUrl;
            }

            public String getSharePic() {
                return sharePic;
            }

            public void setSharePic(String sharePic) {
                this.sharePic = sharePic;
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

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getSiteId() {
                return siteId;
            }

            public void setSiteId(String siteId) {
                this.siteId = siteId;
            }

            public String getPv() {
                return pv;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public String getNewsId() {
                return newsId;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public static class VideoBean implements Serializable {

                public static class VideoPathBean implements Serializable {
                }
            }
        }
    }
}
