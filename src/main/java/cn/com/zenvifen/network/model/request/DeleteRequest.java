/*
 * Holds an int object_id and a String userId for one delete call; object_id reads 0 and userId
 * reads null until set.
 */
package cn.com.zenvifen.network.model.request;

public class DeleteRequest {

    /**
     * object_id : 18
     * userId : 3
     */

    private int object_id;
    private String userId;

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
