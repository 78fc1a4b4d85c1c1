/*
 * Holds an int id and type together with pageNum and pageSize; all four are ints, and no user id
 * is carried.
 */
package cn.com.zenvifen.network.model.request;

public class OfficialVideoListRequest {
    private int id;
    private int type;
    private int pageNum;
    private int pageSize;

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
