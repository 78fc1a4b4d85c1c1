package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class OfficialNumberListResponse extends BaseResponse {
    private sxq.Q154 data;

    public sxq.Q154 getData() {
        return data;
    }

    public void setData(sxq.Q154 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
