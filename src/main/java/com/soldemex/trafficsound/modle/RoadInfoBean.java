package com.soldemex.trafficsound.modle;

public class RoadInfoBean {
    private com.soldemex.trafficsound.modle.RoadInfoBean.DataBean data;

    public com.soldemex.trafficsound.modle.RoadInfoBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.RoadInfoBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String voice;
        private java.lang.String video;
        private java.lang.String time;
        private java.lang.String content;
        private java.lang.String name;
        private java.lang.String image;
        private java.util.List<java.lang.String> picture;

        public java.lang.String getVoice() {
            return voice;
        }

        public void setVoice(java.lang.String voice) {
            this.voice = voice;
        }

        public java.lang.String getVideo() {
            return video;
        }

        public void setVideo(java.lang.String video) {
            this.video = video;
        }

        public java.lang.String getTime() {
            return time;
        }

        public void setTime(java.lang.String time) {
            this.time = time;
        }

        public java.lang.String getContent() {
            return content;
        }

        public void setContent(java.lang.String content) {
            this.content = content;
        }

        public java.lang.String getName() {
            return name;
        }

        public void setName(java.lang.String name) {
            this.name = name;
        }

        public java.lang.String getImage() {
            return image;
        }

        public void setImage(java.lang.String image) {
            this.image = image;
        }

        public java.util.List<java.lang.String> getPicture() {
            return picture;
        }

        public void setPicture(java.util.List<java.lang.String> picture) {
            this.picture = picture;
        }
    }
}
