package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class VideoPlayResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.VideoPlayResponse.DataBeanX.DataBean data;

    public cn.com.zenvifen.network.model.response.VideoPlayResponse.DataBeanX.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.VideoPlayResponse.DataBeanX.DataBean data) {
        this.data = data;
    }

    public static class DataBeanX {
        public static class DataBean {
            private int isFocus;
            private int officialNumberId;
            private java.util.List<cn.com.zenvifen.network.model.response.VideoPlayResponse.DataBeanX.DataBean> data;
            private int total;
            private java.lang.String title;
            private java.lang.String videoIntro;
            private int id;
            private int source;
            private java.lang.String officialNumberName;
            private sxq.Q1089 videoCount;
            private sxq.Q1090 commentCount;
            private java.lang.String publishDateFriendly;
            private java.lang.String videoUrl;
            private java.lang.String headUrl;
            private java.lang.String coverImg;
            private boolean showDanmu;

            public int getIsFocus() {
                return isFocus;
            }

            public void setIsFocus(int isFocus) {
                this.isFocus = isFocus;
            }

            public int getOfficialNumberId() {
                return officialNumberId;
            }

            public void setOfficialNumberId(int officialNumberId) {
                this.officialNumberId = officialNumberId;
            }

            public java.util.List<cn.com.zenvifen.network.model.response.VideoPlayResponse.DataBeanX.DataBean> getData() {
                return data;
            }

            public void setData(java.util.List<cn.com.zenvifen.network.model.response.VideoPlayResponse.DataBeanX.DataBean> data) {
                this.data = data;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public java.lang.String getTitle() {
                return title;
            }

            public void setTitle(java.lang.String title) {
                this.title = title;
            }

            public java.lang.String getVideoIntro() {
                return videoIntro;
            }

            public void setVideoIntro(java.lang.String videoIntro) {
                this.videoIntro = videoIntro;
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

            public java.lang.String getOfficialNumberName() {
                return officialNumberName;
            }

            public void setOfficialNumberName(java.lang.String officialNumberName) {
                this.officialNumberName = officialNumberName;
            }

            public sxq.Q1089 getVideoCount() {
                return videoCount;
            }

            public void setVideoCount(sxq.Q1089 videoCount) {
                this.videoCount = videoCount;
            }

            public sxq.Q1090 getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(sxq.Q1090 commentCount) {
                this.commentCount = commentCount;
            }

            public java.lang.String getPublishDateFriendly() {
                return publishDateFriendly;
            }

            public void setPublishDateFriendly(java.lang.String publishDateFriendly) {
                this.publishDateFriendly = publishDateFriendly;
            }

            public java.lang.String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(java.lang.String videoUrl) {
                this.videoUrl = videoUrl;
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

            public boolean getShowDanmu() {
                return showDanmu;
            }

            public boolean isShowDanmu() {
                return showDanmu;
            }

            public void setShowDanmu(boolean showDanmu) {
                this.showDanmu = showDanmu;
            }
        }
    }
}
