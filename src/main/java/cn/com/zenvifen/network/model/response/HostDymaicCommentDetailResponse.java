package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class HostDymaicCommentDetailResponse extends BaseResponse {
    private sxq.Q132 data;

    public sxq.Q132 getData() {
        return data;
    }

    public void setData(sxq.Q132 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
