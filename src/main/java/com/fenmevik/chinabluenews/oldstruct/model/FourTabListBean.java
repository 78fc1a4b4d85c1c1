/*
 * Serializable holders for a response made of a status string and one data object. The data object
 * carries a navigation id, a list of broadcast channel entries and a prohibit flag. It also
 * reports a view type through ViewTypeItem. The boolean fields each have both a get-style and an
 * is-style accessor. No accessor validates or copies its value.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import java.io.Serializable;
import java.util.List;

public class FourTabListBean implements Serializable {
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

    /**
     * Besides holding the response data, this type serves as a ViewTypeItem, so it can be handled
     * wherever that interface is expected.
     */
    public static class DataDTO implements ViewTypeItem, Serializable {
        private String navigationId;
        private List<DataDTO.BroadcastChannelListDTO> broadcastChannelList;
        /**
         * A primitive, so it reads false until setCustomIsProhibit(true) is called; absence and
         * false cannot be told apart.
         */
        private boolean customIsProhibit;

        public String getNavigationId() {
            return navigationId;
        }

        public void setNavigationId(String navigationId) {
            this.navigationId = navigationId;
        }

        public List<DataDTO.BroadcastChannelListDTO> getBroadcastChannelList() {
            return broadcastChannelList;
        }

        public void setBroadcastChannelList(List<DataDTO.BroadcastChannelListDTO> broadcastChannelList) {
            this.broadcastChannelList = broadcastChannelList;
        }

        /**
         * This and isCustomIsProhibit read the same field, so both always agree; either name can
         * be used.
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

        /**
         * Returns the constant "10004" for every instance, whatever the fields hold, so all
         * objects of this type report the same view type.
         */
        @Override
        public String getViewType() {
            return "10004";
        }

        /**
         * One channel entry of the broadcast list; holds its own link, ids, images and flags.
         */
        public static class BroadcastChannelListDTO implements Serializable {
            private String linkUrl;
            private String navId;
            /**
             * Separate from the flag of the enclosing data object; setting one never changes the
             * other.
             */
            private boolean customIsProhibit;
            private String channelId;
            /**
             * A primitive that defaults to false, so an entry reads as not an outside link unless
             * setOutLink(true) is called.
             */
            private boolean outLink;
            private String specialTabListViewBgImg;
            private String channelLogo;

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String getNavId() {
                return navId;
            }

            public void setNavId(String navId) {
                this.navId = navId;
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

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            /**
             * Same field as isOutLink, exposed under both accessor names.
             */
            public boolean getOutLink() {
                return outLink;
            }

            public boolean isOutLink() {
                return outLink;
            }

            public void setOutLink(boolean outLink) {
                this.outLink = outLink;
            }

            public String getSpecialTabListViewBgImg() {
                return specialTabListViewBgImg;
            }

            public void setSpecialTabListViewBgImg(String specialTabListViewBgImg) {
                this.specialTabListViewBgImg = specialTabListViewBgImg;
            }

            /**
             * Returns the stored string as is, with no check for null or empty.
             */
            public String getChannelLogo() {
                return channelLogo;
            }

            public void setChannelLogo(String channelLogo) {
                this.channelLogo = channelLogo;
            }
        }
    }
}
