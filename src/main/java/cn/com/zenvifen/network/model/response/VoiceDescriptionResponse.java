package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class VoiceDescriptionResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.VoiceDescriptionResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.VoiceDescriptionResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.VoiceDescriptionResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String pic;
        private java.lang.String name;

        public java.lang.String getPic() {
            return pic;
        }

        public void setPic(java.lang.String pic) {
            this.pic = pic;
        }

        public java.lang.String getName() {
            return name;
        }

        public void setName(java.lang.String name) {
            this.name = name;
        }
    }
}
