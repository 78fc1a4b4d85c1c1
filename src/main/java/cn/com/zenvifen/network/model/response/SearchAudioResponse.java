package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class SearchAudioResponse extends BaseResponse {
    private sxq.Q115 data;

    public sxq.Q115 getData() {
        return data;
    }

    public void setData(sxq.Q115 data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}
