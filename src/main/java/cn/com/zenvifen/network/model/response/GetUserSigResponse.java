package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class GetUserSigResponse extends BaseResponse {
    private sxq.Q123 data;

    public sxq.Q123 getData() {
        return data;
    }

    public void setData(sxq.Q123 data) {
        this.data = data;
    }
}
