package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class HostDynamicResponse extends BaseResponse {
    private sxq.Q94 data;

    public sxq.Q94 getData() {
        return data;
    }

    public void setData(sxq.Q94 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
