package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class UserMessageResponse extends BaseResponse {
    private sxq.Q141 data;

    public sxq.Q141 getData() {
        return data;
    }

    public void setData(sxq.Q141 data) {
        this.data = data;
    }
}
