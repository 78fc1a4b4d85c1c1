package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class HistoryCommentResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.HistoryCommentResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.HistoryCommentResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.HistoryCommentResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String wxNickName;
        private java.lang.String createTime;
        private java.lang.String content;
        private int type;
        private java.util.List<cn.com.zenvifen.network.model.response.HistoryCommentResponse.DataBean> data;
        private java.lang.String nickName;
        private java.lang.String userAvatar;
        private java.lang.String wxUserAvatar;
        private java.lang.String picture;
        private java.lang.String voice;
        private java.lang.String video;
        private int userId;

        public java.lang.String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(java.lang.String wxNickName) {
            this.wxNickName = wxNickName;
        }

        public java.lang.String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(java.lang.String createTime) {
            this.createTime = createTime;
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

        public java.util.List<cn.com.zenvifen.network.model.response.HistoryCommentResponse.DataBean> getData() {
            return data;
        }

        public void setData(java.util.List<cn.com.zenvifen.network.model.response.HistoryCommentResponse.DataBean> data) {
            this.data = data;
        }

        public java.lang.String getNickName() {
            return nickName;
        }

        public void setNickName(java.lang.String nickName) {
            this.nickName = nickName;
        }

        public java.lang.String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(java.lang.String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public java.lang.String getWxUserAvatar() {
            return wxUserAvatar;
        }

        public void setWxUserAvatar(java.lang.String wxUserAvatar) {
            this.wxUserAvatar = wxUserAvatar;
        }

        public java.lang.String getPicture() {
            return picture;
        }

        public void setPicture(java.lang.String picture) {
            this.picture = picture;
        }

        public java.lang.String getVoice() {
            return voice;
        }

        public void setVoice(java.lang.String voice) {
            this.voice = voice;
        }

        public java.lang.String getVideo() {
            return video;
        }

        public void setVideo(java.lang.String video) {
            this.video = video;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
