/*
 * Holds an int type and four strings: userId, userToken, hostId and id. hostId is a string here,
 * while AddfollowRequest keeps it as an int.
 */
package cn.com.zenvifen.network.model.request;

public class SetLikeForHostRequest {
    private int type;
    private String userId;
    private String userToken;
    private String hostId;
    private String id;

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
