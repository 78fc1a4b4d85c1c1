/*
 * Holds a parsed response made of a status string and a list of channel entries. Each entry has a
 * type, a subtype, a channel id, a site id, a title and a logo, all as strings.
 */
package com.fenmevik.chinabluenews.oldstruct.view.search;

import java.io.Serializable;
import java.util.List;

public class SearchChannelBean implements Serializable {
    private String status;
    /**
     * Null until set. Entries keep their list order.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A single channel entry from the data list. All of its fields are strings and stay null
     * unless set.
     */
    public static class DataBean implements Serializable {
        private String type;
        /**
         * The snake_case names channel_id and site_id are used as they stand, and so are their
         * accessors getChannel_id and getSite_id.
         */
        private String channel_id;
        private String site_id;
        private String title;
        private String logo;
        /**
         * Kept apart from type, so an entry carries both values.
         */
        private String subType;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public String getSite_id() {
            return site_id;
        }

        public void setSite_id(String site_id) {
            this.site_id = site_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }
    }
}
