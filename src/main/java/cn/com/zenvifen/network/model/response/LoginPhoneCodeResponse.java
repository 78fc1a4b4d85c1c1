package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class LoginPhoneCodeResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.LoginPhoneCodeResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.LoginPhoneCodeResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.LoginPhoneCodeResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private sxq.Q573 userId;
        private java.lang.String accessToken;
        private java.lang.String userToken;
        private int officialNumberId;
        private int isOfficial;
        private int ischecker;
        private java.lang.String userImg;
        private java.lang.String userName;
        private java.lang.String phone;

        public sxq.Q573 getUserId() {
            return userId;
        }

        public void setUserId(sxq.Q573 userId) {
            this.userId = userId;
        }

        public java.lang.String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(java.lang.String accessToken) {
            this.accessToken = accessToken;
        }

        public java.lang.String getUserToken() {
            return userToken;
        }

        public void setUserToken(java.lang.String userToken) {
            this.userToken = userToken;
        }

        public int getOfficialNumberId() {
            return officialNumberId;
        }

        public void setOfficialNumberId(int officialNumberId) {
            this.officialNumberId = officialNumberId;
        }

        public int getIsOfficial() {
            return isOfficial;
        }

        public void setIsOfficial(int isOfficial) {
            this.isOfficial = isOfficial;
        }

        public int getIschecker() {
            return ischecker;
        }

        public void setIschecker(int ischecker) {
            this.ischecker = ischecker;
        }

        public java.lang.String getUserImg() {
            return userImg;
        }

        public void setUserImg(java.lang.String userImg) {
            this.userImg = userImg;
        }

        public java.lang.String getUserName() {
            return userName;
        }

        public void setUserName(java.lang.String userName) {
            this.userName = userName;
        }

        public java.lang.String getPhone() {
            return phone;
        }

        public void setPhone(java.lang.String phone) {
            this.phone = phone;
        }
    }
}
