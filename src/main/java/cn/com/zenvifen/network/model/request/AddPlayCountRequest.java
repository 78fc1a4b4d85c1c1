package cn.com.zenvifen.network.model.request;

public class AddPlayCountRequest {
    private java.lang.Integer userId;

    public java.lang.Integer getUserId() {
        return userId;
    }

    public void setUserId(java.lang.Integer userId) {
        this.userId = userId;
    }
}
