package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;
import java.util.List;

public class LiveNewsBean implements Serializable {
    private String status;
    private List<DataBean> data;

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

    public static class DataBean implements Serializable {

        public static class BroadcastListBean implements Serializable {
            private String newsStatus;
            private String newsTitle;
            private String newsImage;
            private String newsTags;
            private String newsVisitNum;
            private String channelName;
            private String channelLogo;
            private String pubId;
            private String isVip;
            private String newsId;

            public String getNewsStatus() {
                return newsStatus;
            }

            public void setNewsStatus(String newsStatus) {
                this.newsStatus = newsStatus;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public void setNewsTitle(String newsTitle) {
                this.newsTitle = newsTitle;
            }

            public String getNewsImage() {
                return newsImage;
            }

            public void setNewsImage(String newsImage) {
                this.newsImage = newsImage;
            }

            public String getNewsTags() {
                return newsTags;
            }

            public void setNewsTags(String newsTags) {
                this.newsTags = newsTags;
            }

            public String getNewsVisitNum() {
                return newsVisitNum;
            }

            public void setNewsVisitNum(String newsVisitNum) {
                this.newsVisitNum = newsVisitNum;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getChannelLogo() {
                return channelLogo;
            }

            public void setChannelLogo(String channelLogo) {
                this.channelLogo = channelLogo;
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

            public String getNewsId() {
                return newsId;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public static class NewsTagsBean implements Serializable {
                private String tag;

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }
            }
        }
    }
}
