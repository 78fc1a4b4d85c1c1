package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class OfficialVideoListResponse extends BaseResponse {
    private sxq.Q102 data;

    public sxq.Q102 getData() {
        return data;
    }

    public void setData(sxq.Q102 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
