package cn.com.zenvifen.network.model.request;

public class ApproveNewsRequest {
    private int newsId;
    private int status;

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
