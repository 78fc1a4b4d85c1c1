package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class RewardResponse extends BaseResponse {
    private sxq.Q149 data;

    public sxq.Q149 getData() {
        return data;
    }

    public void setData(sxq.Q149 data) {
        this.data = data;
    }
}
