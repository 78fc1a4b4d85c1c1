/*
 * The outer class holds nothing. Its nested BannersBean carries one banner's image URL, news title
 * and live status, all as strings with plain accessors.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;

public class LiveColumnHomeItem implements Serializable {

    public static class BannersBean implements Serializable {
        private String imageUrl;
        private String newsTitle;
        /**
         * Kept as text, so callers compare it as a string and not as a number.
         */
        private String liveStatus;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }
    }
}
