package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class LiveListResponse extends BaseResponse {
    private sxq.Q155 data;

    public sxq.Q155 getData() {
        return data;
    }

    public void setData(sxq.Q155 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
