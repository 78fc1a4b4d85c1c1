package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class NewsBannerAndTopListResponse extends BaseResponse {
    private sxq.Q138 data;

    public sxq.Q138 getData() {
        return data;
    }

    public void setData(sxq.Q138 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
