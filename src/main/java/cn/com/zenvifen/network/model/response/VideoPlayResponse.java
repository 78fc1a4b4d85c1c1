package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class VideoPlayResponse extends BaseResponse {
    private sxq.Q157 data;

    public sxq.Q157 getData() {
        return data;
    }

    public void setData(sxq.Q157 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
