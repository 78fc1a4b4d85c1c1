package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class MapNewsResponse extends BaseResponse {
    private sxq.Q160 data;

    public sxq.Q160 getData() {
        return data;
    }

    public void setData(sxq.Q160 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
