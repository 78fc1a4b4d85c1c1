/*
 * Holds the response for a recommended-channels row. It has the same shape as the video row bean,
 * but getViewType returns the fixed "9999", and each channel is a flat id, name, logo, siteId and
 * type with no video. isCustomIsProhibit delegates navigationId to NewsListNightUtils with a
 * constant false.
 */
package com.fenmevik.chinabluenews.bluemediamain.bean;

import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import java.io.Serializable;
import java.util.List;

/**
 * Response of /portal/api/hBmRec: the recommended channels row (look type "9999").
 */
public class VideoMediaChannel implements Serializable {

    private String status;
    private String msg;
    /**
     * Null when the payload is absent; guard it before reading the channel list.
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

    public static class DataBean implements ViewTypeItem, Serializable {

        private List<BroadcastChannelListBean> broadcastChannelList;
        /**
         * The only per-instance input to isCustomIsProhibit.
         */
        private String navigationId;

        public List<BroadcastChannelListBean> getBroadcastChannelList() {
            return broadcastChannelList;
        }

        public void setBroadcastChannelList(List<BroadcastChannelListBean> broadcastChannelList) {
            this.broadcastChannelList = broadcastChannelList;
        }

        public String getNavigationId() {
            return navigationId;
        }

        public void setNavigationId(String navigationId) {
            this.navigationId = navigationId;
        }

        /**
         * Always "9999", whatever the list holds, so an empty channel list still maps to this row
         * type.
         */
        @Override
        public String getViewType() {
            return "9999";
        }

        /**
         * Evaluated anew on each call from the current navigationId; no result is cached.
         */
        public boolean isCustomIsProhibit() {
            return NewsListNightUtils.isCustomIsProhibit(false, navigationId);
        }

        /**
         * One recommended channel. siteId and type are raw strings that are passed on unparsed.
         */
        public static class BroadcastChannelListBean implements Serializable {

            private String channelId;
            private String channelName;
            private String channelLogo;
            private String siteId;
            private String type;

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
        }
    }
}
