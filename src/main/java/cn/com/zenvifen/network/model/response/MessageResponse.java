package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class MessageResponse extends BaseResponse {
    private sxq.Q140 data;

    public sxq.Q140 getData() {
        return data;
    }

    public void setData(sxq.Q140 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
