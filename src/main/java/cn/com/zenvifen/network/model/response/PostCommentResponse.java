/*
 * Holds content and type at its top level, both with setters, alongside a read-only DataBean whose
 * nested ScoreBean wraps one int score. Reaching that number takes
 * getData().getScore().getScore(), and the first two steps can return null.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class PostCommentResponse extends BaseResponse {
    private String content;
    private DataBean data;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public DataBean getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class DataBean {
        private ScoreBean score;

        public ScoreBean getScore() {
            return score;
        }

        public static class ScoreBean {
            private int score;

            public int getScore() {
                return score;
            }
        }
    }
}
