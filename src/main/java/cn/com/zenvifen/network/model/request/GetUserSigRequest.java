package cn.com.zenvifen.network.model.request;

public class GetUserSigRequest {
    private java.lang.String userId;

    public java.lang.String getUserId() {
        return userId;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }
}
