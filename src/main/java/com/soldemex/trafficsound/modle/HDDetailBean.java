package com.soldemex.trafficsound.modle;

public class HDDetailBean {
    private com.soldemex.trafficsound.modle.HDDetailBean.DataBean data;

    public com.soldemex.trafficsound.modle.HDDetailBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.HDDetailBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String shelfTime;
        private int isCollection;
        private java.lang.String image;
        private long endTime;
        private long startTime;
        private int isSign;
        private int signNum;
        private int canSignNum;
        private int isVideo;
        private int isVoice;
        private java.lang.String title;
        private sxq.Q391 content;

        public java.lang.String getShelfTime() {
            return shelfTime;
        }

        public void setShelfTime(java.lang.String shelfTime) {
            this.shelfTime = shelfTime;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public java.lang.String getImage() {
            return image;
        }

        public void setImage(java.lang.String image) {
            this.image = image;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public int getSignNum() {
            return signNum;
        }

        public void setSignNum(int signNum) {
            this.signNum = signNum;
        }

        public int getCanSignNum() {
            return canSignNum;
        }

        public void setCanSignNum(int canSignNum) {
            this.canSignNum = canSignNum;
        }

        public int getIsVideo() {
            return isVideo;
        }

        public void setIsVideo(int isVideo) {
            this.isVideo = isVideo;
        }

        public int getIsVoice() {
            return isVoice;
        }

        public void setIsVoice(int isVoice) {
            this.isVoice = isVoice;
        }

        public java.lang.String getTitle() {
            return title;
        }

        public void setTitle(java.lang.String title) {
            this.title = title;
        }

        public sxq.Q391 getContent() {
            return content;
        }

        public void setContent(sxq.Q391 content) {
            this.content = content;
        }
    }
}
