package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class HaveSetPreferResponse extends BaseResponse {
    private sxq.Q145 data;

    public sxq.Q145 getData() {
        return data;
    }

    public void setData(sxq.Q145 data) {
        this.data = data;
    }
}
