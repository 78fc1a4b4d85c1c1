/*
 * Holds one parsed response: status and msg as raw strings, plus a data payload that is a channel
 * group. The group's DataBean implements ViewTypeItem by returning its own customLookType, so the
 * look type stored on it decides its row type in a multi-type list. Each channel entry is a flat
 * set of string fields with plain getters and setters. Nothing here checks, converts or defaults a
 * value, so absent fields stay null.
 */
package com.fenmevik.chinabluenews.bluemediamain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A blue-media channel group: the header of the blue-media lists with its channels (each followable).
 */
public class BlueMediaChannel implements Serializable {

    /**
     * status and msg are stored as given; no value of either is interpreted in this class.
     */
    private String status;
    private String msg;
    /**
     * Null when the payload is absent, so callers must check it before reaching into
     * getBroadcastChannelList().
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

    /**
     * customLookType is set by the client to pick the header's layout.
     */
    public static class DataBean implements ViewTypeItem, Serializable {

        /**
         * May be null or empty. The setter stores the reference it gets and the getter returns
         * that same list, so changes made through either side are visible to every holder.
         */
        private List<BroadcastChannelListBean> broadcastChannelList;
        private String customLookType;

        public List<BroadcastChannelListBean> getBroadcastChannelList() {
            return broadcastChannelList;
        }

        public void setBroadcastChannelList(List<BroadcastChannelListBean> broadcastChannelList) {
            this.broadcastChannelList = broadcastChannelList;
        }

        public String getCustomLookType() {
            return customLookType;
        }

        public void setCustomLookType(String customLookType) {
            this.customLookType = customLookType;
        }

        /**
         * Returns customLookType unchanged, so the view type is null until setCustomLookType runs,
         * and changing that field later changes the row type this item reports.
         */
        @Override
        public String getViewType() {
            return customLookType;
        }

        /**
         * One channel of the group. Every field is a String, including flag-like ones such as
         * isVip and followStatus, so callers compare string values rather than parse them.
         */
        public static class BroadcastChannelListBean implements Serializable {

            private String channelId;
            private String channelName;
            private String channelLogo;
            private String channelDesc;
            private String regionName;
            private String siteId;
            private String type;
            private String isVip;
            /**
             * Stored exactly as received; this class attaches no meaning to any followStatus
             * value.
             */
            private String followStatus;
            private String forbidSubNavigation;
            /**
             * Kept verbatim; no URL form is checked here.
             */
            private String newsDetailUrl;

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

            public String getRegionName() {
                return regionName;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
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

            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public String getFollowStatus() {
                return followStatus;
            }

            /**
             * Mutates the entry in place. Because lists are held by reference, a changed follow
             * state shows up wherever the same list is shown.
             */
            public void setFollowStatus(String followStatus) {
                this.followStatus = followStatus;
            }

            public String getForbidSubNavigation() {
                return forbidSubNavigation;
            }

            public void setForbidSubNavigation(String forbidSubNavigation) {
                this.forbidSubNavigation = forbidSubNavigation;
            }

            public String getNewsDetailUrl() {
                return newsDetailUrl;
            }

            public void setNewsDetailUrl(String newsDetailUrl) {
                this.newsDetailUrl = newsDetailUrl;
            }
        }
    }
}
