package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class GetUserPreferResponse extends BaseResponse {
    private sxq.Q127 data;

    public sxq.Q127 getData() {
        return data;
    }

    public void setData(sxq.Q127 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
