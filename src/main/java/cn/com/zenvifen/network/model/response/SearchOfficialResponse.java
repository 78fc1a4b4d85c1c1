package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class SearchOfficialResponse extends BaseResponse {
    private sxq.Q118 data;

    public sxq.Q118 getData() {
        return data;
    }

    public void setData(sxq.Q118 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
