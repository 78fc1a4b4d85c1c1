/*
 * Wraps a string user id that can be both set and read back.
 */
package cn.com.zenvifen.network.model.request;

public class GetUserSigRequest {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
