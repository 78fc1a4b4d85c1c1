/*
 * Gathers objectId, userId, userToken and three int codes (operationType, pariseType and type) for
 * one praise action; the class only stores them.
 */
package cn.com.zenvifen.network.model.request;

public class GivePraiseRequest {
    private int objectId;
    private String userId;
    private String userToken;
    /**
     * All three codes are ints with no checks, so any value, including an unset 0, is kept as is.
     */
    private int operationType;
    private int pariseType;
    private int type;

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setPariseType(int pariseType) {
        this.pariseType = pariseType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
