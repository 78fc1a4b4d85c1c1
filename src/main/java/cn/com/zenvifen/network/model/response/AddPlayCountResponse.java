package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class AddPlayCountResponse extends BaseResponse {
    private sxq.Q133 data;

    public sxq.Q133 getData() {
        return data;
    }

    public void setData(sxq.Q133 data) {
        this.data = data;
    }
}
