package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class NewsColumnResponse extends BaseResponse {
    private java.util.List<cn.com.zenvifen.network.model.response.NewsColumnResponse.DataBean> data;

    public java.util.List<cn.com.zenvifen.network.model.response.NewsColumnResponse.DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<cn.com.zenvifen.network.model.response.NewsColumnResponse.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String name;
        private int id;
        private int isDeploy;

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

        public int getIsDeploy() {
            return isDeploy;
        }

        public void setIsDeploy(int isDeploy) {
            this.isDeploy = isDeploy;
        }
    }
}
