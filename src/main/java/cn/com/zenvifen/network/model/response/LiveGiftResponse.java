package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class LiveGiftResponse extends BaseResponse {
    private sxq.Q151 data;

    public sxq.Q151 getData() {
        return data;
    }

    public void setData(sxq.Q151 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
