package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class PostCommentResponse extends BaseResponse {
    private java.lang.String content;
    private cn.com.zenvifen.network.model.response.PostCommentResponse.DataBean data;
    private int type;

    public java.lang.String getContent() {
        return content;
    }

    public void setContent(java.lang.String content) {
        this.content = content;
    }

    public cn.com.zenvifen.network.model.response.PostCommentResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.PostCommentResponse.DataBean data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class DataBean {
        private cn.com.zenvifen.network.model.response.PostCommentResponse.DataBean.ScoreBean score;

        public cn.com.zenvifen.network.model.response.PostCommentResponse.DataBean.ScoreBean getScore() {
            return score;
        }

        public void setScore(cn.com.zenvifen.network.model.response.PostCommentResponse.DataBean.ScoreBean score) {
            this.score = score;
        }

        public static class ScoreBean {
            private int score;

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }
    }
}
