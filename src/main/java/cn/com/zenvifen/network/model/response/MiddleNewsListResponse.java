package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class MiddleNewsListResponse extends BaseResponse {
    private sxq.Q139 data;

    public sxq.Q139 getData() {
        return data;
    }

    public void setData(sxq.Q139 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
