package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class SearchTravelResponse extends BaseResponse {
    private sxq.Q116 data;

    public sxq.Q116 getData() {
        return data;
    }

    public void setData(sxq.Q116 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
