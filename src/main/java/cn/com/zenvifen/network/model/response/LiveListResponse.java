package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class LiveListResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.LiveListResponse.DataBeanX.DataBean data;

    public cn.com.zenvifen.network.model.response.LiveListResponse.DataBeanX.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.LiveListResponse.DataBeanX.DataBean data) {
        this.data = data;
    }

    public static class DataBeanX {
        public static class DataBean {
            private int officialNumberId;
            private java.util.List<cn.com.zenvifen.network.model.response.LiveListResponse.DataBeanX.DataBean> data;
            private int total;
            private int status;
            private int verticalScreen;
            private int id;
            private java.lang.String isFocus;
            private java.lang.String coverImage;
            private java.lang.String officialNumberName;
            private java.lang.String broadcastTitle;
            private java.lang.String headUrl;
            private sxq.Q1079 displayTimes;

            public int getOfficialNumberId() {
                return officialNumberId;
            }

            public void setOfficialNumberId(int officialNumberId) {
                this.officialNumberId = officialNumberId;
            }

            public java.util.List<cn.com.zenvifen.network.model.response.LiveListResponse.DataBeanX.DataBean> getData() {
                return data;
            }

            public void setData(java.util.List<cn.com.zenvifen.network.model.response.LiveListResponse.DataBeanX.DataBean> data) {
                this.data = data;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getVerticalScreen() {
                return verticalScreen;
            }

            public void setVerticalScreen(int verticalScreen) {
                this.verticalScreen = verticalScreen;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public java.lang.String getIsFocus() {
                return isFocus;
            }

            public void setIsFocus(java.lang.String isFocus) {
                this.isFocus = isFocus;
            }

            public java.lang.String getCoverImage() {
                return coverImage;
            }

            public void setCoverImage(java.lang.String coverImage) {
                this.coverImage = coverImage;
            }

            public java.lang.String getOfficialNumberName() {
                return officialNumberName;
            }

            public void setOfficialNumberName(java.lang.String officialNumberName) {
                this.officialNumberName = officialNumberName;
            }

            public java.lang.String getBroadcastTitle() {
                return broadcastTitle;
            }

            public void setBroadcastTitle(java.lang.String broadcastTitle) {
                this.broadcastTitle = broadcastTitle;
            }

            public java.lang.String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(java.lang.String headUrl) {
                this.headUrl = headUrl;
            }

            public sxq.Q1079 getDisplayTimes() {
                return displayTimes;
            }

            public void setDisplayTimes(sxq.Q1079 displayTimes) {
                this.displayTimes = displayTimes;
            }
        }
    }
}
