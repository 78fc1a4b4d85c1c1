package cn.com.zenvifen.network.model.request;

public class HostDynamicPraiseRequest {
    private int userId;
    private int objectId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }
}
