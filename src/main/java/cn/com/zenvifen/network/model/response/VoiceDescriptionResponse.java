package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class VoiceDescriptionResponse extends BaseResponse {
    private sxq.Q108 data;

    public sxq.Q108 getData() {
        return data;
    }

    public void setData(sxq.Q108 data) {
        this.data = data;
    }
}
