package com.soldemex.trafficsound.modle;

public class PMVideoInfo {
    private com.soldemex.trafficsound.modle.PMVideoInfo.DataBean data;

    public com.soldemex.trafficsound.modle.PMVideoInfo.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.PMVideoInfo.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int isPlay;
        private int videoType;
        private java.lang.String videoUrl;

        public int getIsPlay() {
            return isPlay;
        }

        public void setIsPlay(int isPlay) {
            this.isPlay = isPlay;
        }

        public int getVideoType() {
            return videoType;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        public java.lang.String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(java.lang.String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
