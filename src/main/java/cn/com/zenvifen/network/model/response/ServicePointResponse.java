package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class ServicePointResponse extends BaseResponse {
    private sxq.Q106 data;

    public sxq.Q106 getData() {
        return data;
    }

    public void setData(sxq.Q106 data) {
        this.data = data;
    }
}
