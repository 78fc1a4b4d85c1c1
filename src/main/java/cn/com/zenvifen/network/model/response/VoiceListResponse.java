package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class VoiceListResponse extends BaseResponse {
    private sxq.Q114 data;

    public sxq.Q114 getData() {
        return data;
    }

    public void setData(sxq.Q114 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
