package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class PreLiveListResponse extends BaseResponse {
    private sxq.Q156 data;

    public sxq.Q156 getData() {
        return data;
    }

    public void setData(sxq.Q156 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
