package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class CityColumnResponse extends BaseResponse {
    private java.util.List<cn.com.zenvifen.network.model.response.CityColumnResponse.DataBean> data;

    public java.util.List<cn.com.zenvifen.network.model.response.CityColumnResponse.DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<cn.com.zenvifen.network.model.response.CityColumnResponse.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String name;
        private int id;

        public java.lang.String getName() {
            return name;
        }

        public void setName(java.lang.String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
