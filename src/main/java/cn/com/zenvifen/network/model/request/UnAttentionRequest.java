/*
 * Holds an int id, an int user id, a string user token and an int type; since userId is an int
 * here, it never reads null.
 */
package cn.com.zenvifen.network.model.request;

public class UnAttentionRequest {
    private int id;
    private int userId;
    private String userToken;
    private int type;

    public void setId(int id) {
        this.id = id;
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
