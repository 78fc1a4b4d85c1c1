/*
 * Pairs a string user id with a string user token; both are null until set.
 */
package cn.com.zenvifen.network.model.request;

public class NoticeRequest {
    private String userId;
    private String userToken;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
