package cn.com.zenvifen.network.model.request;

public class NoticeRequest {
    private java.lang.String userId;
    private java.lang.String userToken;

    public java.lang.String getUserId() {
        return userId;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }

    public java.lang.String getUserToken() {
        return userToken;
    }

    public void setUserToken(java.lang.String userToken) {
        this.userToken = userToken;
    }
}
