package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class SearchTravelResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.SearchTravelResponse.DataBeanX.DataBean data;

    public cn.com.zenvifen.network.model.response.SearchTravelResponse.DataBeanX.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.SearchTravelResponse.DataBeanX.DataBean data) {
        this.data = data;
    }

    public static class DataBeanX {
        public static class DataBean implements java.io.Serializable {
            private java.util.List<cn.com.zenvifen.network.model.response.SearchTravelResponse.DataBeanX.DataBean> data;
            private java.lang.String address;
            private java.lang.String name;
            private java.lang.String lat;
            private java.lang.String log;

            public java.util.List<cn.com.zenvifen.network.model.response.SearchTravelResponse.DataBeanX.DataBean> getData() {
                return data;
            }

            public void setData(java.util.List<cn.com.zenvifen.network.model.response.SearchTravelResponse.DataBeanX.DataBean> data) {
                this.data = data;
            }

            public java.lang.String getAddress() {
                return address;
            }

            public void setAddress(java.lang.String address) {
                this.address = address;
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
        }
    }
}
