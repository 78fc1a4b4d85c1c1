package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class HaveSetPreferResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.HaveSetPreferResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.HaveSetPreferResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.HaveSetPreferResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int isHaveSetOrNo;

        public int getIsHaveSetOrNo() {
            return isHaveSetOrNo;
        }

        public void setIsHaveSetOrNo(int isHaveSetOrNo) {
            this.isHaveSetOrNo = isHaveSetOrNo;
        }
    }
}
