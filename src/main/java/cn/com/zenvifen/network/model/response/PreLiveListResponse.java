package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class PreLiveListResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.PreLiveListResponse.DataBeanX.DataBean data;

    public cn.com.zenvifen.network.model.response.PreLiveListResponse.DataBeanX.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.PreLiveListResponse.DataBeanX.DataBean data) {
        this.data = data;
    }

    public static class DataBeanX {
        public static class DataBean {
            private java.util.List<cn.com.zenvifen.network.model.response.PreLiveListResponse.DataBeanX.DataBean> data;
            private java.lang.String broadcastTitle;
            private int status;
            private java.lang.String startTime;
            private java.lang.String coverImage;
            private sxq.Q1078 id;

            public java.util.List<cn.com.zenvifen.network.model.response.PreLiveListResponse.DataBeanX.DataBean> getData() {
                return data;
            }

            public void setData(java.util.List<cn.com.zenvifen.network.model.response.PreLiveListResponse.DataBeanX.DataBean> data) {
                this.data = data;
            }

            public java.lang.String getBroadcastTitle() {
                return broadcastTitle;
            }

            public void setBroadcastTitle(java.lang.String broadcastTitle) {
                this.broadcastTitle = broadcastTitle;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public java.lang.String getStartTime() {
                return startTime;
            }

            public void setStartTime(java.lang.String startTime) {
                this.startTime = startTime;
            }

            public java.lang.String getCoverImage() {
                return coverImage;
            }

            public void setCoverImage(java.lang.String coverImage) {
                this.coverImage = coverImage;
            }

            public sxq.Q1078 getId() {
                return id;
            }

            public void setId(sxq.Q1078 id) {
                this.id = id;
            }
        }
    }
}
