/*
 * Holds pageNum and pageSize for paging plus a string user id; the page ints start at 0 until set.
 */
package cn.com.zenvifen.network.model.request;

public class MessageRequest {
    private int pageNum;
    private int pageSize;
    private String userId;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
