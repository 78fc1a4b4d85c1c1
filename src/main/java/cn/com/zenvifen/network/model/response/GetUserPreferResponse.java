package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class GetUserPreferResponse extends BaseResponse {
    private java.util.List<cn.com.zenvifen.network.model.response.GetUserPreferResponse.DataBean> data;

    public java.util.List<cn.com.zenvifen.network.model.response.GetUserPreferResponse.DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<cn.com.zenvifen.network.model.response.GetUserPreferResponse.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
