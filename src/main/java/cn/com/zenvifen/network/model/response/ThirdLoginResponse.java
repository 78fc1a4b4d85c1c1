/*
 * Login response whose data reports whether the account still needs binding, along with the user's
 * ids, two tokens and profile fields. Every field is read-only from outside. Reading starts at
 * getData(), which is null when the payload has no data.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.io.Serializable;

public class ThirdLoginResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Defaults to false, so a payload that omits it reads as needing no binding.
         */
        private boolean needBind;
        private String thirdPartId;
        private String userId;
        private String accessToken;
        private String userToken;
        /**
         * The ids are mixed: this one and the two flags below are int, while thirdPartId and
         * userId are String.
         */
        private int officialNumberId;
        private int isOfficial;
        private int ischecker;
        /**
         * Declared only as Serializable, so a caller must cast it to a concrete type before
         * reading anything from it.
         */
        private Serializable thirdPartUserInfo;
        private String userImg;
        private String userName;
        private String phone;

        public boolean isNeedBind() {
            return needBind;
        }

        public String getThirdPartId() {
            return thirdPartId;
        }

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

        public Serializable getThirdPartUserInfo() {
            return thirdPartUserInfo;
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
    }
}
