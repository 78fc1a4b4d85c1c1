package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class UnCheckNewsResponse extends BaseResponse {
    private sxq.Q142 data;

    public sxq.Q142 getData() {
        return data;
    }

    public void setData(sxq.Q142 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
