package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class LoginPhoneCodeResponse extends BaseResponse {
    private sxq.Q147 data;

    public sxq.Q147 getData() {
        return data;
    }

    public void setData(sxq.Q147 data) {
        this.data = data;
    }
}
