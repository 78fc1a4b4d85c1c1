package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class ChannelRecommendResponse extends BaseResponse {
    private java.util.List<cn.com.zenvifen.network.model.response.ChannelRecommendResponse.DataBean> data;

    public java.util.List<cn.com.zenvifen.network.model.response.ChannelRecommendResponse.DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<cn.com.zenvifen.network.model.response.ChannelRecommendResponse.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String name;

        public java.lang.String getName() {
            return name;
        }

        public void setName(java.lang.String name) {
            this.name = name;
        }
    }
}
