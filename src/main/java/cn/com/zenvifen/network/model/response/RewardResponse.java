package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class RewardResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.RewardResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.RewardResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.RewardResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String count;

        public java.lang.String getCount() {
            return count;
        }

        public void setCount(java.lang.String count) {
            this.count = count;
        }
    }
}
