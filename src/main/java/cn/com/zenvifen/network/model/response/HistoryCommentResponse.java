package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class HistoryCommentResponse extends BaseResponse {
    private sxq.Q101 data;

    public sxq.Q101 getData() {
        return data;
    }

    public void setData(sxq.Q101 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
