/*
 * Picks one page of a news column: newsColumnId names the column, and pageNum with pageSize choose
 * the page, all ints defaulting to 0.
 */
package cn.com.zenvifen.network.model.request;

public class MiddleNewsListRequest {
    private int newsColumnId;
    private int pageNum;
    private int pageSize;

    public void setNewsColumnId(int newsColumnId) {
        this.newsColumnId = newsColumnId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
