package cn.com.zenvifen.network.model.request;

public class VoiceListRequest {
    private int pageNum;
    private int pageSize;
    private int voicePackageId;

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

    public int getVoicePackageId() {
        return voicePackageId;
    }

    public void setVoicePackageId(int voicePackageId) {
        this.voicePackageId = voicePackageId;
    }
}
