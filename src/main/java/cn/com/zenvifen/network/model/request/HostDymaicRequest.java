/*
 * Holds paging values currPage and pageSize plus objectId and an int userId; all four are
 * primitives that start at 0.
 */
package cn.com.zenvifen.network.model.request;

public class HostDymaicRequest {
    private int currPage;
    private int objectId;
    private int userId;
    private int pageSize;

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
