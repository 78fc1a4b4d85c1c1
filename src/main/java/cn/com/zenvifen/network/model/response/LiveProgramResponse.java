package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class LiveProgramResponse extends BaseResponse {
    private sxq.Q158 data;

    public sxq.Q158 getData() {
        return data;
    }

    public void setData(sxq.Q158 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
