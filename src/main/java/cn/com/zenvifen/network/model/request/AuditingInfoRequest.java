package cn.com.zenvifen.network.model.request;

public class AuditingInfoRequest {
    private int type;
    private java.lang.String userId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public java.lang.String getUserId() {
        return userId;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }
}
