package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class OpenScreenResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.OpenScreenResponse.DataBeanX.DataBean data;

    public cn.com.zenvifen.network.model.response.OpenScreenResponse.DataBeanX.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.OpenScreenResponse.DataBeanX.DataBean data) {
        this.data = data;
    }

    public static class DataBeanX {
        public static class DataBean {
            private java.util.List<cn.com.zenvifen.network.model.response.OpenScreenResponse.DataBeanX.DataBean> data;
            private java.lang.String pageImg;
            private java.lang.String linkUrl;

            public java.util.List<cn.com.zenvifen.network.model.response.OpenScreenResponse.DataBeanX.DataBean> getData() {
                return data;
            }

            public void setData(java.util.List<cn.com.zenvifen.network.model.response.OpenScreenResponse.DataBeanX.DataBean> data) {
                this.data = data;
            }

            public java.lang.String getPageImg() {
                return pageImg;
            }

            public void setPageImg(java.lang.String pageImg) {
                this.pageImg = pageImg;
            }

            public java.lang.String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(java.lang.String linkUrl) {
                this.linkUrl = linkUrl;
            }
        }
    }
}
