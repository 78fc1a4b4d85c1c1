/*
 * Holds one search response as plain getter/setter pairs: a status string and a list of DataDTO
 * entries, each with text, thumbnail and ordering fields. Both classes implement Serializable, so
 * a filled instance can go whole into an Intent or Bundle extra. That works only if the list
 * implementation and the runtime object in newsChannelVo are serializable as well.
 */
package com.fenmevik.chinabluenews.votesubject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The options of a vote topic that match a search.
 */
public class VoteTopicSearchBean implements Serializable {
    private String status;
    /**
     * Stays null until setData is called or a deserializer fills it, so readers must check for
     * null as well as for an empty list.
     */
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
     * Static, so an entry can be built or deserialized without an enclosing VoteTopicSearchBean.
     */
    public static class DataDTO implements Serializable {
        private String id;
        private String pubId;
        private String title;
        private String subTitle;
        private String newsType;
        private String thumbnail;
        /**
         * Width and height are kept as text; a caller needing pixel sizes must parse them and
         * handle null or non-numeric values.
         */
        private String thumbnailWidth;
        private String thumbnailHeight;
        /**
         * Typed as Object, so whatever is stored here is kept unchanged, and its runtime type must
         * be serializable for the entry to serialize.
         */
        private Object newsChannelVo;
        /**
         * Int fields default to 0 when never set, so a missing value cannot be told apart from an
         * explicit 0.
         */
        private int newsSort;
        private String customShowSort;
        /**
         * Also 0 when absent, which reads the same as a total of zero.
         */
        private int customVoteTotalNumber;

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

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getNewsType() {
            return newsType;
        }

        public void setNewsType(String newsType) {
            this.newsType = newsType;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getThumbnailWidth() {
            return thumbnailWidth;
        }

        public void setThumbnailWidth(String thumbnailWidth) {
            this.thumbnailWidth = thumbnailWidth;
        }

        public String getThumbnailHeight() {
            return thumbnailHeight;
        }

        public void setThumbnailHeight(String thumbnailHeight) {
            this.thumbnailHeight = thumbnailHeight;
        }

        public Object getNewsChannelVo() {
            return newsChannelVo;
        }

        public void setNewsChannelVo(Object newsChannelVo) {
            this.newsChannelVo = newsChannelVo;
        }

        public int getNewsSort() {
            return newsSort;
        }

        public void setNewsSort(int newsSort) {
            this.newsSort = newsSort;
        }

        public String getCustomShowSort() {
            return customShowSort;
        }

        public void setCustomShowSort(String customShowSort) {
            this.customShowSort = customShowSort;
        }

        public int getCustomVoteTotalNumber() {
            return customVoteTotalNumber;
        }

        public void setCustomVoteTotalNumber(int customVoteTotalNumber) {
            this.customVoteTotalNumber = customVoteTotalNumber;
        }
    }
}
