/*
 * Read-only holder for one message's data: content, a video URL String, an objectId and an int
 * type code, with no setters, so unfilled fields read null or 0.
 */
package com.soldemex.trafficsound.modle;

public class MessageDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String videoUrl;
        private String content;
        private int objectId;
        private int type;

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getContent() {
            return content;
        }

        public int getObjectId() {
            return objectId;
        }

        public int getType() {
            return type;
        }
    }
}
