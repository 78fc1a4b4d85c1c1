/*
 * Holds only paging values, pageNum and pageSize, with the same shape as BaseRequest.
 */
package cn.com.zenvifen.network.model.request;

public class OpenScreenRequest {
    private int pageNum;
    private int pageSize;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
