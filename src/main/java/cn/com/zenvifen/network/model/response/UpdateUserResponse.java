/*
 * Same data, score, int nesting as ServicePointResponse: getData().getScore().getScore() reads it,
 * the first two levels may be null, and the int is 0 when missing.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class UpdateUserResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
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
