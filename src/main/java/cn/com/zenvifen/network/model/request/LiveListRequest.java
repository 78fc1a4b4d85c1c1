/*
 * Holds an int type, paging values pageNum and pageSize, and a string user id. The ints read 0 and
 * the id reads null until set.
 */
package cn.com.zenvifen.network.model.request;

public class LiveListRequest {
    private int type;
    private int pageNum;
    private int pageSize;
    private String userId;

    public void setType(int type) {
        this.type = type;
    }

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
