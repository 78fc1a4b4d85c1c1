/*
 * Describes one page of comments on an object. currPage and pageSize choose the page, objectType
 * and objectId the target, and softType and userId add further values.
 */
package cn.com.zenvifen.network.model.request;

public class GetAllCommentRequest {
    /**
     * The page index is named currPage here, while several other requests in this package call it
     * pageNum; both start at 0 until set.
     */
    private int currPage;
    private int objectType;
    private int pageSize;
    private int softType;
    private String userId;
    private int objectId;

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSoftType(int softType) {
        this.softType = softType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }
}
