package com.soldemex.trafficsound.modle;

public class MessageDetailBean {
    private com.soldemex.trafficsound.modle.MessageDetailBean.DataBean data;

    public com.soldemex.trafficsound.modle.MessageDetailBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.MessageDetailBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String videoUrl;
        private java.lang.String content;
        private int objectId;
        private int type;

        public java.lang.String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(java.lang.String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public java.lang.String getContent() {
            return content;
        }

        public void setContent(java.lang.String content) {
            this.content = content;
        }

        public int getObjectId() {
            return objectId;
        }

        public void setObjectId(int objectId) {
            this.objectId = objectId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
