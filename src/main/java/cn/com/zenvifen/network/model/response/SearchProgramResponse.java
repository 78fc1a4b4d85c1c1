package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class SearchProgramResponse extends BaseResponse {
    private sxq.Q119 data;

    public sxq.Q119 getData() {
        return data;
    }

    public void setData(sxq.Q119 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
