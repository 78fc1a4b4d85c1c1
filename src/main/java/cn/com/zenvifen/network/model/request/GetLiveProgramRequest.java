/*
 * Pairs an int type with a string user id; only setters exist for either.
 */
package cn.com.zenvifen.network.model.request;

public class GetLiveProgramRequest {
    private int type;
    private String userId;

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
