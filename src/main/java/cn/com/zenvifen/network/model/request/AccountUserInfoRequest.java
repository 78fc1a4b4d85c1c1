/*
 * Holds a user token and a user id as strings; each can be read back through its getter and is
 * null until set.
 */
package cn.com.zenvifen.network.model.request;

public class AccountUserInfoRequest {
    private String userToken;
    private String userId;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
