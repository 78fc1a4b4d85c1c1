/*
 * Carries a login result with the same user fields as LoginPhoneCodeResponse.DataBean, plus a
 * nested ScoreBean that wraps one int. Reaching the number takes getData().getScore().getScore();
 * the first two steps can return null, and the last returns 0 when unassigned.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class LoginResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String accessToken;
        private String userToken;
        private int officialNumberId;
        private int isOfficial;
        private int ischecker;
        private String userImg;
        private String userName;
        private String phone;
        private ScoreBean score;

        public String getUserId() {
            return userId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getUserToken() {
            return userToken;
        }

        public int getOfficialNumberId() {
            return officialNumberId;
        }

        public int getIsOfficial() {
            return isOfficial;
        }

        public int getIschecker() {
            return ischecker;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public ScoreBean getScore() {
            return score;
        }

        /**
         * Wrapping the int in its own object keeps "no score object" apart from "score of zero":
         * DataBean.getScore() returns null in the first case, while this class's getScore()
         * returns 0 in the second.
         */
        public static class ScoreBean {
            private int score;

            public int getScore() {
                return score;
            }
        }
    }
}
