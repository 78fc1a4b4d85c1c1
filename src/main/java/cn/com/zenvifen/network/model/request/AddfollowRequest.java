package cn.com.zenvifen.network.model.request;

public class AddfollowRequest {
    private int hostId;
    private int userId;
    private java.lang.String userToken;
    private int type;

    public int getHostId() {
        return hostId;
    }

    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public java.lang.String getUserToken() {
        return userToken;
    }

    public void setUserToken(java.lang.String userToken) {
        this.userToken = userToken;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
