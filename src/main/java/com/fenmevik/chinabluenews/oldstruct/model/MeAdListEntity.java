/*
 * Serializable ad list: a status string plus a list of entries, each with a banner image URL, an
 * id and a link URL, all strings. The list is stored and returned by reference and is null when
 * not set.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;
import java.util.List;

public class MeAdListEntity implements Serializable {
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

    /**
     * One entry; bannerUrl and linkUrl are separate strings, so the image shown and the target
     * opened can differ.
     */
    public static class DataDTO implements Serializable {
        private String bannerUrl;
        private String id;
        private String linkUrl;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
