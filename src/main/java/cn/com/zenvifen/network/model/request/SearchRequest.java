/*
 * Holds an int type, a string user id, a keyword, and pageNum with pageSize for paging. The
 * keyword is stored as given, so null or empty text is not rejected here.
 */
package cn.com.zenvifen.network.model.request;

public class SearchRequest {
    private int type;
    private String userId;
    private String keyword;
    private int pageNum;
    private int pageSize;

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
