package com.soldemex.trafficsound.modle;

public class SearchHotHisBean {
    private com.soldemex.trafficsound.modle.SearchHotHisBean.DataBean data;

    public com.soldemex.trafficsound.modle.SearchHotHisBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.SearchHotHisBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<com.soldemex.trafficsound.modle.SearchHotHisBean.DataBean.SearchBean> search;

        public java.util.List<com.soldemex.trafficsound.modle.SearchHotHisBean.DataBean.SearchBean> getSearch() {
            return search;
        }

        public void setSearch(java.util.List<com.soldemex.trafficsound.modle.SearchHotHisBean.DataBean.SearchBean> search) {
            this.search = search;
        }

        public static class SearchBean {
            private java.lang.String content;
            private java.lang.String longitude;
            private java.lang.String latitude;
            private java.lang.String address;
            private java.lang.String searchType;
            private int type;
            private java.lang.String roadType;
            private java.lang.String id;
            private java.lang.String createTime;

            public SearchBean() {
            }

            public SearchBean(java.lang.String content, java.lang.String id, java.lang.String latitude, java.lang.String longitude, java.lang.String roadType, int type, java.lang.String searchType, java.lang.String createTime, java.lang.String address) {
                this.content = content;
                this.id = id;
                this.latitude = latitude;
                this.longitude = longitude;
                this.roadType = roadType;
                this.type = type;
                this.searchType = searchType;
                this.createTime = createTime;
                this.address = address;
            }

            public java.lang.String getContent() {
                return content;
            }

            public void setContent(java.lang.String content) {
                this.content = content;
            }

            public java.lang.String getLongitude() {
                return longitude;
            }

            public void setLongitude(java.lang.String longitude) {
                this.longitude = longitude;
            }

            public java.lang.String getLatitude() {
                return latitude;
            }

            public void setLatitude(java.lang.String latitude) {
                this.latitude = latitude;
            }

            public java.lang.String getAddress() {
                return address;
            }

            public void setAddress(java.lang.String address) {
                this.address = address;
            }

            public java.lang.String getSearchType() {
                return searchType;
            }

            public void setSearchType(java.lang.String searchType) {
                this.searchType = searchType;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public java.lang.String getRoadType() {
                return roadType;
            }

            public void setRoadType(java.lang.String roadType) {
                this.roadType = roadType;
            }

            public java.lang.String getId() {
                return id;
            }

            public void setId(java.lang.String id) {
                this.id = id;
            }

            public java.lang.String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(java.lang.String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
