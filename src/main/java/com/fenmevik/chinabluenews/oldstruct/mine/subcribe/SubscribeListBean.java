/*
 * Response holder for a list of subscribable channels: data wraps broadcastChannelList, and each
 * channel entry keeps its flags as strings. The classes are static nested and Serializable, so a
 * whole response or one channel can be put into a Bundle or an Intent extra. That also needs the
 * list objects themselves to be serializable.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.subcribe;

import java.io.Serializable;
import java.util.List;

public class SubscribeListBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only wraps the channel list; it is null until setBroadcastChannelList or deserialization
     * fills it.
     */
    public static class DataBean implements Serializable {
        private List<DataBean.BroadcastChannelListBean> broadcastChannelList;

        public List<DataBean.BroadcastChannelListBean> getBroadcastChannelList() {
            return broadcastChannelList;
        }

        public void setBroadcastChannelList(List<DataBean.BroadcastChannelListBean> broadcastChannelList) {
            this.broadcastChannelList = broadcastChannelList;
        }

        /**
         * One channel row: its name, logo, id and description, plus string flags for client
         * subscription, follow state, showing the subscribe option, and VIP.
         */
        public static class BroadcastChannelListBean implements Serializable {
            private String channelName;
            private String channelLogo;
            /**
             * Kept as raw strings; nothing here turns isClientSubscribe, followStatus or isVip
             * into booleans, so callers compare the values themselves.
             */
            private String isClientSubscribe;
            private String followStatus;
            private String channelId;
            private String showSubscribe;
            private String channelDesc;
            private String isVip;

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

            public String getIsClientSubscribe() {
                return isClientSubscribe;
            }

            public void setIsClientSubscribe(String isClientSubscribe) {
                this.isClientSubscribe = isClientSubscribe;
            }

            public String getFollowStatus() {
                return followStatus;
            }

            public void setFollowStatus(String followStatus) {
                this.followStatus = followStatus;
            }

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getShowSubscribe() {
                return showSubscribe;
            }

            /**
             * Only "1" counts as shown; null or any other value gives false, while
             * getShowSubscribe still returns the raw string.
             */
            public boolean isShowSubscribe() {
                return "1".equals(showSubscribe);
            }

            public void setShowSubscribe(String showSubscribe) {
                this.showSubscribe = showSubscribe;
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
        }
    }
}
