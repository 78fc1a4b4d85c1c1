/*
 * Serializable response with a status string and one data object naming a site: its group name,
 * site name, a type string and a channel id, all text. Data is a single object, not a list, and is
 * null when the response omits it.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

public class NewsSiteBean implements Serializable {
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

    public static class DataDTO implements Serializable {
        private String groupName;
        private String siteName;
        private String type;
        /**
         * Kept as text, so "01" and "1" are different values unless a caller parses them.
         */
        private String channelId;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }
    }
}
