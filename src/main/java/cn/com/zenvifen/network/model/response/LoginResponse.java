package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class LoginResponse extends BaseResponse {
    private sxq.Q144 data;

    public sxq.Q144 getData() {
        return data;
    }

    public void setData(sxq.Q144 data) {
        this.data = data;
    }
}
