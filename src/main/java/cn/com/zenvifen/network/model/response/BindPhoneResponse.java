package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class BindPhoneResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.BindPhoneResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.BindPhoneResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.BindPhoneResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
