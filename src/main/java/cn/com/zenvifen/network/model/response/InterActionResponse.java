package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class InterActionResponse extends BaseResponse {
    private sxq.Q159 data;

    public sxq.Q159 getData() {
        return data;
    }

    public void setData(sxq.Q159 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
