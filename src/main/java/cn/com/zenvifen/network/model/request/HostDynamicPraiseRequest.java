/*
 * Pairs an int user id with an int object id; both default to 0.
 */
package cn.com.zenvifen.network.model.request;

public class HostDynamicPraiseRequest {
    private int userId;
    private int objectId;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }
}
