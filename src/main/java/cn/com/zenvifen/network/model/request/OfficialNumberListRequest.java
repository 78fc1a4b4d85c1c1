/*
 * Holds an int categoryType, paging values pageSize and pageNum, and a string user id. The fields
 * are set one by one and none is checked.
 */
package cn.com.zenvifen.network.model.request;

public class OfficialNumberListRequest {
    private int categoryType;
    private int pageSize;
    private int pageNum;
    private String userId;

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
