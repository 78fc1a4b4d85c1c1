package cn.com.zenvifen.network.model.request;

public class VoicePackageListRequest {
    private int voiceColumnId;
    private int pageNum;
    private int pageSize;

    public int getVoiceColumnId() {
        return voiceColumnId;
    }

    public void setVoiceColumnId(int voiceColumnId) {
        this.voiceColumnId = voiceColumnId;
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
