/*
 * Holds an int id and a string user id, each with both a getter and a setter, unlike most requests
 * here.
 */
package cn.com.zenvifen.network.model.request;

public class LiveDescRequest {
    private int id;
    private String userId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
