/*
 * Holds a response whose data carries a column id, a subscribe flag and a list of per-day entries.
 * The flag is exposed only as a boolean through canClientSubscribe, while the day entries keep
 * their dates, texts and audio fields as raw strings. No field is checked or converted when it is
 * set.
 */
package com.fenmevik.chinabluenews.bluemediamain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The morning-paper column by day (Cztv.getMorPaperTopicDate): one entry per day's paper.
 */
public class MorningNewsListEntity implements Serializable {

    /**
     * Kept as received; nothing here checks status before data is read.
     */
    private String status;
    private String msg;
    /**
     * Null when the payload is absent, so check it before calling getContents().
     */
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        private String id;
        /**
         * The raw string is never returned; only canClientSubscribe reads it.
         */
        private String isClientSubscribe;
        /**
         * May be null or empty and is returned by reference. Its order is whatever order the list
         * had when it was set.
         */
        private List<ContentsDTO> contents;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Only the exact string "1" lets the reader follow the column.
         */
        public boolean canClientSubscribe() {
            // Putting the constant first makes a null field give false rather than throw. For
            // example, null, "0" and " 1" all yield false, and only "1" yields true.
            return "1".equals(isClientSubscribe);
        }

        public void setIsClientSubscribe(String isClientSubscribe) {
            this.isClientSubscribe = isClientSubscribe;
        }

        public List<ContentsDTO> getContents() {
            return contents;
        }

        public void setContents(List<ContentsDTO> contents) {
            this.contents = contents;
        }

        /**
         * One day's entry of the column, with identity, text, image, time and audio fields.
         */
        public static class ContentsDTO implements Serializable {

            private String pubId;
            private String title;
            private String desc;
            private String thumbnail;
            /**
             * dateTime and dateTimeStr are set independently; nothing here keeps them consistent
             * or parses either one.
             */
            private String dateTime;
            private String dateTimeStr;
            private String publishTime;
            /**
             * audioStatus is a raw string, and contentAudioUrl is not checked against it. Callers
             * decide which values mean audio can be played.
             */
            private String audioStatus;
            private String contentAudioUrl;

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

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getDateTime() {
                return dateTime;
            }

            public void setDateTime(String dateTime) {
                this.dateTime = dateTime;
            }

            public String getDateTimeStr() {
                return dateTimeStr;
            }

            public void setDateTimeStr(String dateTimeStr) {
                this.dateTimeStr = dateTimeStr;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getAudioStatus() {
                return audioStatus;
            }

            public void setAudioStatus(String audioStatus) {
                this.audioStatus = audioStatus;
            }

            public String getContentAudioUrl() {
                return contentAudioUrl;
            }

            public void setContentAudioUrl(String contentAudioUrl) {
                this.contentAudioUrl = contentAudioUrl;
            }
        }
    }
}
