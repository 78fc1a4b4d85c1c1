package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class LiveShoppingResponse extends BaseResponse {
    private sxq.Q150 data;

    public sxq.Q150 getData() {
        return data;
    }

    public void setData(sxq.Q150 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
