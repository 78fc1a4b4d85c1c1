package cn.com.zenvifen.network.model.request;

public class SetLikeForHostRequest {
    private int type;
    private java.lang.String userId;
    private java.lang.String userToken;
    private java.lang.String hostId;
    private java.lang.String id;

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

    public java.lang.String getUserToken() {
        return userToken;
    }

    public void setUserToken(java.lang.String userToken) {
        this.userToken = userToken;
    }

    public java.lang.String getHostId() {
        return hostId;
    }

    public void setHostId(java.lang.String hostId) {
        this.hostId = hostId;
    }

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }
}
