package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class ThirdLoginResponse extends BaseResponse {
    private sxq.Q146 data;

    public sxq.Q146 getData() {
        return data;
    }

    public void setData(sxq.Q146 data) {
        this.data = data;
    }
}
