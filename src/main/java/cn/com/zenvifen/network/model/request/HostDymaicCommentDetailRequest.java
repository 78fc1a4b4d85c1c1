/*
 * Carries the same six values as GetAllCommentRequest, with matching types: currPage, pageSize,
 * objectId, userId, objectType and softType. Only the order of declaration differs.
 */
package cn.com.zenvifen.network.model.request;

public class HostDymaicCommentDetailRequest {
    /**
     * The page index is named currPage, as in GetAllCommentRequest, and is 0 until set.
     */
    private int currPage;
    private int pageSize;
    private int objectId;
    private String userId;
    private int objectType;
    private int softType;

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public void setSoftType(int softType) {
        this.softType = softType;
    }
}
