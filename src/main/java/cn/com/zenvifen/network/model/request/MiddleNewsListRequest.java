package cn.com.zenvifen.network.model.request;

public class MiddleNewsListRequest {
    private int newsColumnId;
    private int pageNum;
    private int pageSize;

    public int getNewsColumnId() {
        return newsColumnId;
    }

    public void setNewsColumnId(int newsColumnId) {
        this.newsColumnId = newsColumnId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
