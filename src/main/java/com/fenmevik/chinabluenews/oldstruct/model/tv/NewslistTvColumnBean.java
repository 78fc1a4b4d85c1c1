/*
 * Models a response holding a status string and one DataDTO that lists broadcast channels under a
 * navigation id. DataDTO also serves as a list entry through ViewTypeItem and reports a fixed view
 * type. Its nested BroadcastChannelListDTO entries carry each channel's name, description, logo,
 * id and update date as strings. Apart from that fixed view type, the classes only hold values.
 */
package com.fenmevik.chinabluenews.oldstruct.model.tv;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import java.io.Serializable;
import java.util.List;

public class NewslistTvColumnBean implements Serializable {
    private String status;
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements ViewTypeItem, Serializable {
        private String navigationId;
        /**
         * Starts false when never assigned. getCustomIsProhibit and isCustomIsProhibit both read
         * this same field, so either name gives the same answer.
         */
        private boolean customIsProhibit;
        /**
         * Stored and returned by reference in the order supplied; null until set.
         */
        private List<BroadcastChannelListDTO> broadcastChannelList;

        public String getNavigationId() {
            return navigationId;
        }

        public void setNavigationId(String navigationId) {
            this.navigationId = navigationId;
        }

        public boolean getCustomIsProhibit() {
            return customIsProhibit;
        }

        public boolean isCustomIsProhibit() {
            return customIsProhibit;
        }

        public void setCustomIsProhibit(boolean customIsProhibit) {
            this.customIsProhibit = customIsProhibit;
        }

        public List<BroadcastChannelListDTO> getBroadcastChannelList() {
            return broadcastChannelList;
        }

        public void setBroadcastChannelList(List<BroadcastChannelListDTO> broadcastChannelList) {
            this.broadcastChannelList = broadcastChannelList;
        }

        @Override
        public String getViewType() {
            // Returns the same constant for every instance and ignores all fields, so any consumer
            // that dispatches on ViewTypeItem treats each DataDTO alike.
            return "9998";
        }

        public static class BroadcastChannelListDTO implements Serializable {
            private String channelDesc;
            private String channelName;
            /**
             * Kept as an unparsed string; nothing here checks or converts its format.
             */
            private String updateDate;
            private String channelId;
            private String channelLogo;

            public String getChannelDesc() {
                return channelDesc;
            }

            public void setChannelDesc(String channelDesc) {
                this.channelDesc = channelDesc;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getChannelLogo() {
                return channelLogo;
            }

            public void setChannelLogo(String channelLogo) {
                this.channelLogo = channelLogo;
            }
        }
    }
}
