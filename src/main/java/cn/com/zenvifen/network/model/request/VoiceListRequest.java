/*
 * Picks one page of a voice package: voicePackageId with pageNum and pageSize, all ints that
 * default to 0.
 */
package cn.com.zenvifen.network.model.request;

public class VoiceListRequest {
    private int pageNum;
    private int pageSize;
    private int voicePackageId;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setVoicePackageId(int voicePackageId) {
        this.voicePackageId = voicePackageId;
    }
}
