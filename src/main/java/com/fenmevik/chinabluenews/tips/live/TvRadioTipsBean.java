/*
 * Holds the decoded recommendation reply as a status and msg envelope around one nested Data
 * record. Every field of Data is a String set as given, with no checks. Both classes are
 * Serializable, so the whole reply can travel in an Intent or Bundle.
 */
package com.fenmevik.chinabluenews.tips.live;

import java.io.Serializable;

/**
 * The answer of CztvHttpRequest.getProgramRecommends: the TV or radio program recommended now,
 * shown as a tip above the bottom bar of the main page.
 */
public class TvRadioTipsBean implements Serializable {

    /**
     * Kept as text, so callers compare it as a String rather than as a number.
     */
    private String status;
    private String msg;
    /**
     * Stays null until set, so readers check it before touching any Data field.
     */
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static, so a Data can be built, read and serialized without an outer TvRadioTipsBean
     * instance.
     */
    public static class Data implements Serializable {
        /**
         * Id of the recommendation; a tip is shown once per id.
         */
        private String id;
        /**
         * "tv_channel" for a TV channel, else a radio channel.
         */
        private String channelType;
        private String channelId;
        private String channelName;
        private String programName;
        private String title;
        /**
         * The image is stored as a plain String, and nothing here checks its format.
         */
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChannelType() {
            return channelType;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getProgramName() {
            return programName;
        }

        public void setProgramName(String programName) {
            this.programName = programName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
