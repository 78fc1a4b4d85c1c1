package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class OpenScreenResponse extends BaseResponse {
    private sxq.Q143 data;

    public sxq.Q143 getData() {
        return data;
    }

    public void setData(sxq.Q143 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
