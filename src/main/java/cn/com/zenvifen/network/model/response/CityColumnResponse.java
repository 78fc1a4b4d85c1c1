package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class CityColumnResponse extends BaseResponse {
    private sxq.Q135 data;

    public sxq.Q135 getData() {
        return data;
    }

    public void setData(sxq.Q135 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
