package cn.com.zenvifen.network.model.request;

public class AccountUserInfoRequest {
    private java.lang.String userToken;
    private java.lang.String userId;

    public java.lang.String getUserToken() {
        return userToken;
    }

    public void setUserToken(java.lang.String userToken) {
        this.userToken = userToken;
    }

    public java.lang.String getUserId() {
        return userId;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }
}
