/*
 * Pairs a news id with a status; both ints default to 0 if never set.
 */
package cn.com.zenvifen.network.model.request;

public class ApproveNewsRequest {
    private int newsId;
    private int status;

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
