/*
 * Holds pageNum and pageSize for paging, an int source, videoId and officialNumberId, and a string
 * user id. All int fields start at 0 until set.
 */
package cn.com.zenvifen.network.model.request;

public class VideoPlayRequest {
    private int pageNum;
    private int pageSize;
    private int source;
    private int videoId;
    private int officialNumberId;
    private String userId;

    /**
     * Only pageNum, pageSize and userId have getters; source, videoId and officialNumberId can
     * only be set.
     */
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

    public void setSource(int source) {
        this.source = source;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setOfficialNumberId(int officialNumberId) {
        this.officialNumberId = officialNumberId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
