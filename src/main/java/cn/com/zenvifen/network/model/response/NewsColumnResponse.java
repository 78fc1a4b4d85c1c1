package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class NewsColumnResponse extends BaseResponse {
    private sxq.Q136 data;

    public sxq.Q136 getData() {
        return data;
    }

    public void setData(sxq.Q136 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
