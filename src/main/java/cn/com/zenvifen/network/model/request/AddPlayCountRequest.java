/*
 * Pairs a user id with an id; only setters are declared.
 */
package cn.com.zenvifen.network.model.request;

public class AddPlayCountRequest {
    /**
     * Integer rather than int, so it stays null until set, while id starts at 0.
     */
    private Integer userId;
    private int id;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setId(int id) {
        this.id = id;
    }
}
