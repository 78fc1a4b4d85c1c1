package com.soldemex.trafficsound.modle;

public class MyCircleTopData {
    private com.soldemex.trafficsound.modle.MyCircleTopData.DataBean data;

    public com.soldemex.trafficsound.modle.MyCircleTopData.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.MyCircleTopData.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int hostId;
        private int isFollow;
        private java.lang.String hostImg;
        private java.lang.String hostName;
        private java.lang.String circleBackground;
        private int lovesNum;
        private int isMy;

        public int getHostId() {
            return hostId;
        }

        public void setHostId(int hostId) {
            this.hostId = hostId;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public java.lang.String getHostImg() {
            return hostImg;
        }

        public void setHostImg(java.lang.String hostImg) {
            this.hostImg = hostImg;
        }

        public java.lang.String getHostName() {
            return hostName;
        }

        public void setHostName(java.lang.String hostName) {
            this.hostName = hostName;
        }

        public java.lang.String getCircleBackground() {
            return circleBackground;
        }

        public void setCircleBackground(java.lang.String circleBackground) {
            this.circleBackground = circleBackground;
        }

        public int getLovesNum() {
            return lovesNum;
        }

        public void setLovesNum(int lovesNum) {
            this.lovesNum = lovesNum;
        }

        public int getIsMy() {
            return isMy;
        }

        public void setIsMy(int isMy) {
            this.isMy = isMy;
        }
    }
}
