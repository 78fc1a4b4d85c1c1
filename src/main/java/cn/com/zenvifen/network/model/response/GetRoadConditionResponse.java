package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class GetRoadConditionResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.GetRoadConditionResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.GetRoadConditionResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.GetRoadConditionResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<cn.com.zenvifen.network.model.response.GetRoadConditionResponse.DataBean.RoadInfoBean> roadInfo;

        public java.util.List<cn.com.zenvifen.network.model.response.GetRoadConditionResponse.DataBean.RoadInfoBean> getRoadInfo() {
            return roadInfo;
        }

        public void setRoadInfo(java.util.List<cn.com.zenvifen.network.model.response.GetRoadConditionResponse.DataBean.RoadInfoBean> roadInfo) {
            this.roadInfo = roadInfo;
        }

        public static class RoadInfoBean implements java.io.Serializable {
            private java.lang.String linkUrl;
            private java.lang.String title;
            private java.lang.String time;
            private java.lang.String content;
            private int type;
            private java.lang.String displayName;
            private java.util.List<java.lang.String> picture;
            private java.lang.String video;
            private java.lang.String lat;
            private java.lang.String log;
            private java.lang.String iconUrl;
            private int roadType;

            public java.lang.String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(java.lang.String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public java.lang.String getTitle() {
                return title;
            }

            public void setTitle(java.lang.String title) {
                this.title = title;
            }

            public java.lang.String getTime() {
                return time;
            }

            public void setTime(java.lang.String time) {
                this.time = time;
            }

            public java.lang.String getContent() {
                return content;
            }

            public void setContent(java.lang.String content) {
                this.content = content;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public java.lang.String getDisplayName() {
                return displayName;
            }

            public void setDisplayName(java.lang.String displayName) {
                this.displayName = displayName;
            }

            public java.util.List<java.lang.String> getPicture() {
                return picture;
            }

            public void setPicture(java.util.List<java.lang.String> picture) {
                this.picture = picture;
            }

            public java.lang.String getVideo() {
                return video;
            }

            public void setVideo(java.lang.String video) {
                this.video = video;
            }

            public java.lang.String getLat() {
                return lat;
            }

            public void setLat(java.lang.String lat) {
                this.lat = lat;
            }

            public java.lang.String getLog() {
                return log;
            }

            public void setLog(java.lang.String log) {
                this.log = log;
            }

            public java.lang.String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(java.lang.String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public int getRoadType() {
                return roadType;
            }

            public void setRoadType(int roadType) {
                this.roadType = roadType;
            }
        }
    }
}
