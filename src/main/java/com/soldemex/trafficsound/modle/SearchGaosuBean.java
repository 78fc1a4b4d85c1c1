package com.soldemex.trafficsound.modle;

public class SearchGaosuBean {
    private com.soldemex.trafficsound.modle.SearchGaosuBean.DataBean data;

    public com.soldemex.trafficsound.modle.SearchGaosuBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.SearchGaosuBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String content;
        private java.lang.String location;
        private java.lang.String roadType;

        public java.lang.String getContent() {
            return content;
        }

        public void setContent(java.lang.String content) {
            this.content = content;
        }

        public java.lang.String getLocation() {
            return location;
        }

        public void setLocation(java.lang.String location) {
            this.location = location;
        }

        public java.lang.String getRoadType() {
            return roadType;
        }

        public void setRoadType(java.lang.String roadType) {
            this.roadType = roadType;
        }
    }
}
