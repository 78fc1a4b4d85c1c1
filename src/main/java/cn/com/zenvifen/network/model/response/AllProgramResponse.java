package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class AllProgramResponse extends BaseResponse {
    private sxq.Q125 data;

    public sxq.Q125 getData() {
        return data;
    }

    public void setData(sxq.Q125 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
