package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class VoiceColumnListResponse extends BaseResponse {
    private sxq.Q107 data;

    public sxq.Q107 getData() {
        return data;
    }

    public void setData(sxq.Q107 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
