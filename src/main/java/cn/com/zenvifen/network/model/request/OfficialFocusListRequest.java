/*
 * Holds an int user id with pageNum and pageSize; since userId is an int here, an unset id reads
 * 0, not null.
 */
package cn.com.zenvifen.network.model.request;

public class OfficialFocusListRequest {
    private int userId;
    private int pageNum;
    private int pageSize;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
