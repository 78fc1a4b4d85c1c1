package com.soldemex.trafficsound.modle;

public class UserBean {
    private com.soldemex.trafficsound.modle.UserBean.DataBean data;

    public com.soldemex.trafficsound.modle.UserBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.UserBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String userToken;
        private int userId;

        public java.lang.String getUserToken() {
            return userToken;
        }

        public void setUserToken(java.lang.String userToken) {
            this.userToken = userToken;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
