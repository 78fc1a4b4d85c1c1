package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class GetProgramDetailsResponse extends BaseResponse {
    private sxq.Q124 data;

    public sxq.Q124 getData() {
        return data;
    }

    public void setData(sxq.Q124 data) {
        this.data = data;
    }
}
