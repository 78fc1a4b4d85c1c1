/*
 * Pairs a string user id with an int type that defaults to 0.
 */
package cn.com.zenvifen.network.model.request;

public class ServicePointRequest {
    private String userId;
    private int type;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
