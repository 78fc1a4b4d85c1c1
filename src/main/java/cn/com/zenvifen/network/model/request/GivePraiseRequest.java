package cn.com.zenvifen.network.model.request;

public class GivePraiseRequest {
    private int objectId;
    private java.lang.String userId;
    private java.lang.String userToken;
    private int operationType;
    private int pariseType;
    private int type;

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public java.lang.String getUserId() {
        return userId;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }

    public java.lang.String getUserToken() {
        return userToken;
    }

    public void setUserToken(java.lang.String userToken) {
        this.userToken = userToken;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public int getPariseType() {
        return pariseType;
    }

    public void setPariseType(int pariseType) {
        this.pariseType = pariseType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
