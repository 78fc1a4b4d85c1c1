package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class AuditingInfoResponse extends BaseResponse {
    private sxq.Q130 data;

    public sxq.Q130 getData() {
        return data;
    }

    public void setData(sxq.Q130 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
