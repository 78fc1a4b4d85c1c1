package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class AllCommentResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.AllCommentResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.AllCommentResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.AllCommentResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<cn.com.zenvifen.network.model.response.AllCommentResponse.DataBean.CommentsBean> comments;

        public java.util.List<cn.com.zenvifen.network.model.response.AllCommentResponse.DataBean.CommentsBean> getComments() {
            return comments;
        }

        public void setComments(java.util.List<cn.com.zenvifen.network.model.response.AllCommentResponse.DataBean.CommentsBean> comments) {
            this.comments = comments;
        }

        public static class CommentsBean {
            private java.lang.String content;
            private long atTime;
            private java.lang.String nickName;

            public java.lang.String getContent() {
                return content;
            }

            public void setContent(java.lang.String content) {
                this.content = content;
            }

            public long getAtTime() {
                return atTime;
            }

            public void setAtTime(long atTime) {
                this.atTime = atTime;
            }

            public java.lang.String getNickName() {
                return nickName;
            }

            public void setNickName(java.lang.String nickName) {
                this.nickName = nickName;
            }
        }
    }
}
