/*
 * Pairs an int id with a string user id; only setters are declared.
 */
package cn.com.zenvifen.network.model.request;

public class OfficialNumberDetailRequest {
    private int id;
    private String userId;

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
