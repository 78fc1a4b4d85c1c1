/*
 * Holds a status/msg response whose data is a list of channel entries. Each entry keeps identity,
 * text, follow and subscribe fields as strings. The subscribe flag is read only as a boolean, true
 * just for "1".
 */
package com.fenmevik.chinabluenews.bluemediamain.bluemedia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A list of followable channels (blue-media plus, live channels).
 */
public class BlueMediaPlusChannel implements Serializable {

    private String status;
    private String msg;
    /**
     * Null when the payload is absent; check it before reading the list.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Stored and returned by reference; it may be null or empty when the response has no
         * channels.
         */
        private List<BroadcastChannelListBean> broadcastChannelList;

        public List<BroadcastChannelListBean> getBroadcastChannelList() {
            return broadcastChannelList;
        }

        public void setBroadcastChannelList(List<BroadcastChannelListBean> broadcastChannelList) {
            this.broadcastChannelList = broadcastChannelList;
        }

        /**
         * One followable channel. isVip and followStatus stay raw strings, and no value of either
         * is interpreted here.
         */
        public static class BroadcastChannelListBean implements Serializable {

            private String channelId;
            private String channelName;
            private String channelLogo;
            private String channelDesc;
            private String isVip;
            /**
             * The setter changes the entry in place, so any list holding this entry shows the new
             * state.
             */
            private String followStatus;
            private String newsId;
            private String isClientSubscribe;

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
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

            public String getChannelDesc() {
                return channelDesc;
            }

            public void setChannelDesc(String channelDesc) {
                this.channelDesc = channelDesc;
            }

            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public String getFollowStatus() {
                return followStatus;
            }

            public void setFollowStatus(String followStatus) {
                this.followStatus = followStatus;
            }

            public String getNewsId() {
                return newsId;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            /**
             * Reduces the stored string to a boolean with the constant first, so null gives false.
             * For example, "1" gives true, while "0", "" and null give false. The raw string is
             * never returned.
             */
            public boolean getIsClientSubscribe() {
                return "1".equals(isClientSubscribe);
            }

            public void setIsClientSubscribe(String isClientSubscribe) {
                this.isClientSubscribe = isClientSubscribe;
            }
        }
    }
}
