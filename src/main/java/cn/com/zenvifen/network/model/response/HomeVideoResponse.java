package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class HomeVideoResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.HomeVideoResponse.DataBeanX data;

    public cn.com.zenvifen.network.model.response.HomeVideoResponse.DataBeanX getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.HomeVideoResponse.DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private java.util.List<cn.com.zenvifen.network.model.response.HomeVideoResponse.DataBeanX.DataBean> data;
        private int total;

        public java.util.List<cn.com.zenvifen.network.model.response.HomeVideoResponse.DataBeanX.DataBean> getData() {
            return data;
        }

        public void setData(java.util.List<cn.com.zenvifen.network.model.response.HomeVideoResponse.DataBeanX.DataBean> data) {
            this.data = data;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class DataBean {
            private java.lang.String title;
            private java.lang.String officialNumberName;
            private java.lang.String videoCount;
            private java.lang.String publishDateFriendly;
            private java.lang.String videoLength;
            private java.lang.String headUrl;
            private java.lang.String coverImg;
            private java.lang.String isFocus;
            private int officialNumberId;
            private int id;
            private int source;

            public java.lang.String getTitle() {
                return title;
            }

            public void setTitle(java.lang.String title) {
                this.title = title;
            }

            public java.lang.String getOfficialNumberName() {
                return officialNumberName;
            }

            public void setOfficialNumberName(java.lang.String officialNumberName) {
                this.officialNumberName = officialNumberName;
            }

            public java.lang.String getVideoCount() {
                return videoCount;
            }

            public void setVideoCount(java.lang.String videoCount) {
                this.videoCount = videoCount;
            }

            public java.lang.String getPublishDateFriendly() {
                return publishDateFriendly;
            }

            public void setPublishDateFriendly(java.lang.String publishDateFriendly) {
                this.publishDateFriendly = publishDateFriendly;
            }

            public java.lang.String getVideoLength() {
                return videoLength;
            }

            public void setVideoLength(java.lang.String videoLength) {
                this.videoLength = videoLength;
            }

            public java.lang.String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(java.lang.String headUrl) {
                this.headUrl = headUrl;
            }

            public java.lang.String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(java.lang.String coverImg) {
                this.coverImg = coverImg;
            }

            public java.lang.String getIsFocus() {
                return isFocus;
            }

            public void setIsFocus(java.lang.String isFocus) {
                this.isFocus = isFocus;
            }

            public int getOfficialNumberId() {
                return officialNumberId;
            }

            public void setOfficialNumberId(int officialNumberId) {
                this.officialNumberId = officialNumberId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSource() {
                return source;
            }

            public void setSource(int source) {
                this.source = source;
            }
        }
    }
}
