package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class SearchNewsResponse extends BaseResponse {
    private sxq.Q117 data;

    public sxq.Q117 getData() {
        return data;
    }

    public void setData(sxq.Q117 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
