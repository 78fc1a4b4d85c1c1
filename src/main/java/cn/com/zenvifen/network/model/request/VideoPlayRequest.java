package cn.com.zenvifen.network.model.request;

public class VideoPlayRequest {
    private int pageNum;
    private int pageSize;
    private int source;
    private int videoId;
    private int officialNumberId;
    private java.lang.String userId;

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

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getOfficialNumberId() {
        return officialNumberId;
    }

    public void setOfficialNumberId(int officialNumberId) {
        this.officialNumberId = officialNumberId;
    }

    public java.lang.String getUserId() {
        return userId;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }
}
