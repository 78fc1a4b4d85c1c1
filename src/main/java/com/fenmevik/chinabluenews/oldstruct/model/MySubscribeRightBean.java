/*
 * Serializable response whose data holds a list of broadcast channels, each with a name,
 * description, logo, ids, type fields and two flags. The flags arrive as strings;
 * getIsClientSubscribe and isShowSubscribe turn them into booleans by comparing with "1", while
 * getShowSubscribe still hands back the raw text. Unlike the other responses here there is no
 * status field, only data.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;
import java.util.List;

public class MySubscribeRightBean implements Serializable {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * Null when absent; returned by reference, not copied.
         */
        private List<DataDTO.BroadcastChannelListDTO> broadcastChannelList;

        public List<DataDTO.BroadcastChannelListDTO> getBroadcastChannelList() {
            return broadcastChannelList;
        }

        public void setBroadcastChannelList(List<DataDTO.BroadcastChannelListDTO> broadcastChannelList) {
            this.broadcastChannelList = broadcastChannelList;
        }

        public static class BroadcastChannelListDTO implements Serializable {
            private String channelName;
            private String channelDesc;
            private String channelLogo;
            private String isClientSubscribe;
            /**
             * Follow status kept as raw text, with no boolean helper, unlike isClientSubscribe.
             */
            private String followStatus;
            private String channelId;
            private String showSubscribe;
            /**
             * Site id as text, separate from channelId.
             */
            private String siteId;
            private String type;
            /**
             * moreType sits beside type as a second string; neither is checked here.
             */
            private String moreType;

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getChannelDesc() {
                return channelDesc;
            }

            public void setChannelDesc(String channelDesc) {
                this.channelDesc = channelDesc;
            }

            public String getChannelLogo() {
                return channelLogo;
            }

            public void setChannelLogo(String channelLogo) {
                this.channelLogo = channelLogo;
            }

            /**
             * True only for exactly "1"; null, "0", "true" or any other text gives false, and
             * because equals is called on the literal, a null field never throws. The setter still
             * takes the raw string.
             */
            public boolean getIsClientSubscribe() {
                return "1".equals(isClientSubscribe);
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
             * Same rule as getIsClientSubscribe: "1" gives true, null or anything else false. Use
             * getShowSubscribe when the raw value is needed.
             */
            public boolean isShowSubscribe() {
                return "1".equals(showSubscribe);
            }

            public void setShowSubscribe(String showSubscribe) {
                this.showSubscribe = showSubscribe;
            }

            public String getSiteId() {
                return siteId;
            }

            public void setSiteId(String siteId) {
                this.siteId = siteId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getMoreType() {
                return moreType;
            }

            public void setMoreType(String moreType) {
                this.moreType = moreType;
            }
        }
    }
}
