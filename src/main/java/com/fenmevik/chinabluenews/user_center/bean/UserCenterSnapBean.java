/*
 * Holds one page of the user's own published works: an outer status and a list of DataDTO rows
 * with ids, title, category, publish time and review state. All values are stored as received;
 * nothing is parsed or converted.
 */
package com.fenmevik.chinabluenews.user_center.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of my own published works (myUgcPublish); releaseStatus 0 in review, 1 passed, 2 refused.
 */
public class UserCenterSnapBean implements Serializable {
    private String status;
    private List<DataDTO> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * id and pubId are two separate text fields; setting one leaves the other untouched.
         */
        private String id;
        private String pubId;
        private String title;
        private String categoryName;
        /**
         * Kept as the raw string; no date parsing is done here.
         */
        private String publishDatetime;
        /**
         * Primitive int, so a row that never had it set reads 0, the in-review state.
         */
        private int releaseStatus;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getPublishDatetime() {
            return publishDatetime;
        }

        public void setPublishDatetime(String publishDatetime) {
            this.publishDatetime = publishDatetime;
        }

        public int getReleaseStatus() {
            return releaseStatus;
        }

        public void setReleaseStatus(int releaseStatus) {
            this.releaseStatus = releaseStatus;
        }
    }
}
