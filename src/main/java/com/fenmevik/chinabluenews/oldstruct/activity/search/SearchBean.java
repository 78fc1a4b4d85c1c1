/*
 * Holds a search response made of a status string and a list of result items. Each DataBean stores
 * ten string fields exactly as received, covering type, title, three ids, VIP flag, cover, publish
 * time and source. Nothing here parses or checks them. Getter names such as getChannel_id keep the
 * snake_case of their fields.
 */
package com.fenmevik.chinabluenews.oldstruct.activity.search;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class SearchBean implements Serializable {
    private String status;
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

    public static class DataBean implements Serializable {
        /**
         * type and subType are free strings, and nothing here checks their values.
         */
        private String type;
        private String title;
        /**
         * channel_id, id and pubId are separate strings, and nothing here ties them to each other.
         */
        private String channel_id;
        private String id;
        private String pubId;
        private String subType;
        /**
         * A string rather than a boolean, so callers compare its text.
         */
        private String isVip;
        private String cover;
        /**
         * Kept as the text received. Nothing here turns it into a date.
         */
        private String published_at;
        private String source;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPubId() {
            return pubId;
        }

        public void setPubId(String pubId) {
            this.pubId = pubId;
        }

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPublished_at() {
            return published_at;
        }

        public void setPublished_at(String published_at) {
            this.published_at = published_at;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }
}
