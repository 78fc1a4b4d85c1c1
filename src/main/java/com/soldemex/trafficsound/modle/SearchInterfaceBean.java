package com.soldemex.trafficsound.modle;

public class SearchInterfaceBean {
    private java.util.List<com.soldemex.trafficsound.modle.SearchInterfaceBean.DataBean> data;

    public java.util.List<com.soldemex.trafficsound.modle.SearchInterfaceBean.DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<com.soldemex.trafficsound.modle.SearchInterfaceBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String id;
        private int type;
        private java.lang.String name;
        private java.lang.String lat;
        private java.lang.String log;
        private java.lang.String address;
        private java.lang.String content;

        public DataBean() {
        }

        public DataBean(java.lang.String id, java.lang.String content, int type, java.lang.String lat, java.lang.String log, java.lang.String address) {
            this.id = id;
            this.content = content;
            this.type = type;
            this.lat = lat;
            this.log = log;
            this.address = address;
        }

        public java.lang.String getId() {
            return id;
        }

        public void setId(java.lang.String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public java.lang.String getName() {
            return name;
        }

        public void setName(java.lang.String name) {
            this.name = name;
        }

        public java.lang.String getLat() {
            return lat;
        }

        public void setLat(java.lang.String lat) {
            this.lat = lat;
        }

        public java.lang.String getLog() {
            return log;
        }

        public void setLog(java.lang.String log) {
            this.log = log;
        }

        public java.lang.String getAddress() {
            return address;
        }

        public void setAddress(java.lang.String address) {
            this.address = address;
        }

        public java.lang.String getContent() {
            return content;
        }

        public void setContent(java.lang.String content) {
            this.content = content;
        }
    }
}
