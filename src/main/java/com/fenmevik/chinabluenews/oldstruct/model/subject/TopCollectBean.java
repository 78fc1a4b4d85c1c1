/*
 * Models a response that carries a topic's header details and its list of navigation nodes, along
 * with a status and a message. The outer object wraps one DataBean. DataBean holds one
 * TopicExtraInfoBean and a list of NavNodesBean, so a reader goes through getData and then
 * getTopicExtraInfo or getNavNodes. Every class only stores values; the one piece of logic is
 * canShare, which turns the integer share flag into a boolean. All types implement Serializable,
 * so each nested member type must stay serializable for an instance to pass through Java
 * serialization.
 */
package com.fenmevik.chinabluenews.oldstruct.model.subject;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class TopCollectBean implements Serializable {
    /**
     * Null until setData is called or the field is written directly. Callers reaching into nested
     * members must check each level, since no getter supplies a default.
     */
    private DataBean data;
    private String status;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        private DataBean.TopicExtraInfoBean topicExtraInfo;
        /**
         * The list reference is stored and returned as given, so changes made through the setter's
         * argument or the getter's result show up in this object.
         */
        private List<DataBean.NavNodesBean> navNodes;

        public DataBean.TopicExtraInfoBean getTopicExtraInfo() {
            return topicExtraInfo;
        }

        public void setTopicExtraInfo(DataBean.TopicExtraInfoBean topicExtraInfo) {
            this.topicExtraInfo = topicExtraInfo;
        }

        public List<DataBean.NavNodesBean> getNavNodes() {
            return navNodes;
        }

        public void setNavNodes(List<DataBean.NavNodesBean> navNodes) {
            this.navNodes = navNodes;
        }

        /**
         * One navigation entry. name and url have getters but no setters in this class, so they
         * can only be filled by code that writes fields directly rather than through accessors.
         */
        public static class NavNodesBean implements Serializable {
            private String topicThumb;
            private String name;
            private String url;

            public String getTopicThumb() {
                return topicThumb;
            }

            public void setTopicThumb(String topicThumb) {
                this.topicThumb = topicThumb;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class TopicExtraInfoBean implements Serializable {
            private String pubId;
            private String newsChannelId;
            private String topicName;
            private String shareUrl;
            private String desc;
            private String shareTitle;
            private String imageUrl;
            private String sharePretext;
            /**
             * An int rather than a String, so it starts at 0 when never assigned.
             */
            private int forbidShare;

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

            public String getTopicName() {
                return topicName;
            }

            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getSharePretext() {
                return sharePretext;
            }

            public void setSharePretext(String sharePretext) {
                this.sharePretext = sharePretext;
            }

            public int getForbidShare() {
                return forbidShare;
            }

            public void setForbidShare(int forbidShare) {
                this.forbidShare = forbidShare;
            }

            /**
             * Only forbidShare 0 allows sharing.
             */
            public boolean canShare() {
                // Example: a new instance with forbidShare never set yields true. After
                // setForbidShare(1) or setForbidShare(-1) it yields false, since every nonzero
                // value counts as forbidding.
                return forbidShare == 0;
            }
        }
    }
}
