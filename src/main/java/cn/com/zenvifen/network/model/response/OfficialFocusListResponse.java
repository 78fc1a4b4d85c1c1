package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class OfficialFocusListResponse extends BaseResponse {
    private sxq.Q134 data;

    public sxq.Q134 getData() {
        return data;
    }

    public void setData(sxq.Q134 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
