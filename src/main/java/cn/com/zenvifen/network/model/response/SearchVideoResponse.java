package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class SearchVideoResponse extends BaseResponse {
    private sxq.Q120 data;

    public sxq.Q120 getData() {
        return data;
    }

    public void setData(sxq.Q120 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
