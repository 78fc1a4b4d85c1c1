package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class ServiceInfoResponse extends BaseResponse {
    private sxq.Q148 data;

    public sxq.Q148 getData() {
        return data;
    }

    public void setData(sxq.Q148 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
