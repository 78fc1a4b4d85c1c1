package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class ChannelRecommendResponse extends BaseResponse {
    private sxq.Q137 data;

    public sxq.Q137 getData() {
        return data;
    }

    public void setData(sxq.Q137 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
