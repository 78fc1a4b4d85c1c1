package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class AddPlayCountResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.AddPlayCountResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.AddPlayCountResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.AddPlayCountResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private cn.com.zenvifen.network.model.response.AddPlayCountResponse.DataBean.ScoreBean score;

        public cn.com.zenvifen.network.model.response.AddPlayCountResponse.DataBean.ScoreBean getScore() {
            return score;
        }

        public void setScore(cn.com.zenvifen.network.model.response.AddPlayCountResponse.DataBean.ScoreBean score) {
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
