package com.soldemex.trafficsound.modle;

public class BannerBean {
    private java.util.List<com.soldemex.trafficsound.modle.BannerBean.DataBean> data;

    public java.util.List<com.soldemex.trafficsound.modle.BannerBean.DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<com.soldemex.trafficsound.modle.BannerBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<java.lang.String> url;
        private java.util.List<java.lang.String> path;
        private java.util.List<java.lang.Integer> objectType;
        private java.util.List<java.lang.Integer> objectId;

        public java.util.List<java.lang.String> getUrl() {
            return url;
        }

        public void setUrl(java.util.List<java.lang.String> url) {
            this.url = url;
        }

        public java.util.List<java.lang.String> getPath() {
            return path;
        }

        public void setPath(java.util.List<java.lang.String> path) {
            this.path = path;
        }

        public java.util.List<java.lang.Integer> getObjectType() {
            return objectType;
        }

        public void setObjectType(java.util.List<java.lang.Integer> objectType) {
            this.objectType = objectType;
        }

        public java.util.List<java.lang.Integer> getObjectId() {
            return objectId;
        }

        public void setObjectId(java.util.List<java.lang.Integer> objectId) {
            this.objectId = objectId;
        }
    }
}
