package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class PreferListResponse extends BaseResponse {
    private sxq.Q126 data;

    public sxq.Q126 getData() {
        return data;
    }

    public void setData(sxq.Q126 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
