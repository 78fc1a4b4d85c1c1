package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class VoiceColumnListResponse extends BaseResponse {
    private java.util.List<cn.com.zenvifen.network.model.response.VoiceColumnListResponse.DataBean> data;

    public java.util.List<cn.com.zenvifen.network.model.response.VoiceColumnListResponse.DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<cn.com.zenvifen.network.model.response.VoiceColumnListResponse.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String columname;
        private sxq.Q402 id;

        public java.lang.String getColumname() {
            return columname;
        }

        public void setColumname(java.lang.String columname) {
            this.columname = columname;
        }

        public sxq.Q402 getId() {
            return id;
        }

        public void setId(sxq.Q402 id) {
            this.id = id;
        }
    }
}
