package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class AllCommentResponse extends BaseResponse {
    private sxq.Q153 data;

    public sxq.Q153 getData() {
        return data;
    }

    public void setData(sxq.Q153 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
