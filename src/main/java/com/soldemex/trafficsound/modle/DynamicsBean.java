package com.soldemex.trafficsound.modle;

public class DynamicsBean {
    private com.soldemex.trafficsound.modle.DynamicsBean.DataBean data;

    public com.soldemex.trafficsound.modle.DynamicsBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.DynamicsBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int isPraise;
        private java.lang.String hostImg;
        private java.lang.String hostName;
        private java.lang.String content;
        private java.lang.String createDate;
        private java.lang.String location;
        private java.lang.String praise;
        private java.util.List<java.lang.String> dynamicImg;

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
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

        public java.lang.String getContent() {
            return content;
        }

        public void setContent(java.lang.String content) {
            this.content = content;
        }

        public java.lang.String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(java.lang.String createDate) {
            this.createDate = createDate;
        }

        public java.lang.String getLocation() {
            return location;
        }

        public void setLocation(java.lang.String location) {
            this.location = location;
        }

        public java.lang.String getPraise() {
            return praise;
        }

        public void setPraise(java.lang.String praise) {
            this.praise = praise;
        }

        public java.util.List<java.lang.String> getDynamicImg() {
            return dynamicImg;
        }

        public void setDynamicImg(java.util.List<java.lang.String> dynamicImg) {
            this.dynamicImg = dynamicImg;
        }
    }
}
