package cn.com.zenvifen.network.model.request;

public class ServicePointRequest {
    private java.lang.String userId;
    private int type;

    public java.lang.String getUserId() {
        return userId;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
