package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class SearchLiveResponse extends BaseResponse {
    private sxq.Q122 data;

    public sxq.Q122 getData() {
        return data;
    }

    public void setData(sxq.Q122 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
