package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class UpdateUserResponse extends BaseResponse {
    private sxq.Q131 data;

    public sxq.Q131 getData() {
        return data;
    }

    public void setData(sxq.Q131 data) {
        this.data = data;
    }
}
