/*
 * Holds type, user id, gift id and object_id for one gift purchase; the three int fields default
 * to 0.
 */
package cn.com.zenvifen.network.model.request;

public class GiftBuyRequest {
    private int type;
    private String userId;
    private int giftId;
    /**
     * Keeps the underscore in its name, and its setter is named setObject_id to match.
     */
    private int object_id;

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }
}
