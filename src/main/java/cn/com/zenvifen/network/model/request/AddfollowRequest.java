/*
 * Carries a host id, a user id, a user token and a type. The three int fields read 0 and the token
 * reads null until their setters run.
 */
package cn.com.zenvifen.network.model.request;

public class AddfollowRequest {
    private int hostId;
    private int userId;
    private String userToken;
    private int type;

    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setType(int type) {
        this.type = type;
    }
}
