/*
 * Serializable tree of a live-broadcast news response: a status string and a data object whose
 * broadcastList holds the items, each with a title, status, visit count, channel name and logo,
 * ids, a VIP flag, and lists of images and tags. Every value, counts and flags included, is kept
 * as a string. Every list and nested object stays null when absent, so a reader must check for
 * null before walking data.broadcastList or an item's images and tags.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;
import java.util.List;

public class LiveNewsBean implements Serializable {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the response has no list; the getter returns the stored reference and the
         * setter keeps the one it is given, so changes made through either show up in this bean.
         */
        private List<DataBean.BroadcastListBean> broadcastList;

        public List<DataBean.BroadcastListBean> getBroadcastList() {
            return broadcastList;
        }

        public void setBroadcastList(List<DataBean.BroadcastListBean> broadcastList) {
            this.broadcastList = broadcastList;
        }

        /**
         * One broadcast item. Each nested type implements Serializable because Java serialization
         * needs every object reachable from the item to do so, else it throws
         * NotSerializableException.
         */
        public static class BroadcastListBean implements Serializable {
            private String newsStatus;
            private String newsTitle;
            /**
             * Each image is only a URL wrapper; the list may be null or empty, so take its first
             * element only after checking its size.
             */
            private List<DataBean.BroadcastListBean.NewsImageBean> newsImage;
            private List<DataBean.BroadcastListBean.NewsTagsBean> newsTags;
            /**
             * Visit count as text; parse it before any arithmetic, and expect null when absent.
             */
            private String newsVisitNum;
            private String channelName;
            private String channelLogo;
            private String pubId;
            /**
             * VIP flag as raw text with no boolean helper here, unlike the "1" check used in
             * MySubscribeRightBean.
             */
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

            public List<DataBean.BroadcastListBean.NewsImageBean> getNewsImage() {
                return newsImage;
            }

            public void setNewsImage(List<DataBean.BroadcastListBean.NewsImageBean> newsImage) {
                this.newsImage = newsImage;
            }

            public List<DataBean.BroadcastListBean.NewsTagsBean> getNewsTags() {
                return newsTags;
            }

            public void setNewsTags(List<DataBean.BroadcastListBean.NewsTagsBean> newsTags) {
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

            /**
             * Wraps a single tag string, declared Serializable so an item serializes together with
             * its tags.
             */
            public static class NewsTagsBean implements Serializable {
                private String tag;

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }
            }

            /**
             * One image URL of an item, kept as text.
             */
            public static class NewsImageBean implements Serializable {
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
