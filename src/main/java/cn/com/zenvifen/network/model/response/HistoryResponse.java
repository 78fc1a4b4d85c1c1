package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class HistoryResponse extends BaseResponse {
    private sxq.Q121 data;

    public sxq.Q121 getData() {
        return data;
    }

    public void setData(sxq.Q121 data) {
        this.data = data;
    }
}
