package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class GetRoadConditionResponse extends BaseResponse {
    private sxq.Q161 data;

    public sxq.Q161 getData() {
        return data;
    }

    public void setData(sxq.Q161 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
