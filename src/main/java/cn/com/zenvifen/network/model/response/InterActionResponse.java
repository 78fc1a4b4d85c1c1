package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class InterActionResponse extends BaseResponse {
    private java.util.List<cn.com.zenvifen.network.model.response.InterActionResponse.DataBean> data;

    public java.util.List<cn.com.zenvifen.network.model.response.InterActionResponse.DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<cn.com.zenvifen.network.model.response.InterActionResponse.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String image;
        private java.lang.String url;

        public java.lang.String getImage() {
            return image;
        }

        public void setImage(java.lang.String image) {
            this.image = image;
        }

        public java.lang.String getUrl() {
            return url;
        }

        public void setUrl(java.lang.String url) {
            this.url = url;
        }
    }
}
