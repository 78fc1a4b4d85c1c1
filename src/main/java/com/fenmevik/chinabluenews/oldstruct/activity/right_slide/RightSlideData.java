/*
 * Holds a response made of a status string and one data object. The data object carries a
 * navigation id, a list of broadcast channels and a customIsProhibit flag. The data object is also
 * a ViewTypeItem, and it answers with the fixed string "10002" whatever it holds. Every class is
 * Serializable with plain getters and setters, so the tree can go into a Bundle or Intent as long
 * as the list objects set on it are serializable too.
 */
package com.fenmevik.chinabluenews.oldstruct.activity.right_slide;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class RightSlideData implements Serializable {
    /**
     * Both fields stay null until set, and the getters return them as stored, so callers must
     * check for null.
     */
    private DataDTO data;
    private String status;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataDTO implements ViewTypeItem, Serializable {
        private String navigationId;
        /**
         * May be null. The getter returns this same list object, so changes made through it change
         * this data.
         */
        private List<BroadcastChannelListDTO> broadcastChannelList;
        /**
         * Defaults to false when never set.
         */
        private boolean customIsProhibit;

        public String getNavigationId() {
            return navigationId;
        }

        public void setNavigationId(String navigationId) {
            this.navigationId = navigationId;
        }

        public List<BroadcastChannelListDTO> getBroadcastChannelList() {
            return broadcastChannelList;
        }

        public void setBroadcastChannelList(List<BroadcastChannelListDTO> broadcastChannelList) {
            this.broadcastChannelList = broadcastChannelList;
        }

        /**
         * Both this getter and isCustomIsProhibit read the same field.
         */
        public boolean getCustomIsProhibit() {
            return customIsProhibit;
        }

        public boolean isCustomIsProhibit() {
            return customIsProhibit;
        }

        public void setCustomIsProhibit(boolean customIsProhibit) {
            this.customIsProhibit = customIsProhibit;
        }

        @Override
        public String getViewType() {
            // Constant: the content of the object does not change the returned view type.
            return "10002";
        }

        /**
         * One channel entry with link, logo, name, id and a background image value. All are plain
         * strings, and nothing here checks their format.
         */
        public static class BroadcastChannelListDTO implements Serializable {
            private String linkUrl;
            private String channelLogo;
            private String channelName;
            private String channelId;
            private String specialTabListViewBgImg;

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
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

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getSpecialTabListViewBgImg() {
                return specialTabListViewBgImg;
            }

            public void setSpecialTabListViewBgImg(String specialTabListViewBgImg) {
                this.specialTabListViewBgImg = specialTabListViewBgImg;
            }
        }
    }
}
