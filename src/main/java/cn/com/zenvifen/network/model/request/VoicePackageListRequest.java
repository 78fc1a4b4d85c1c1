/*
 * Holds a voice column id, a page number and a page size for a voice package list request. It only
 * has setters, and any field left unset stays 0.
 */
package cn.com.zenvifen.network.model.request;

public class VoicePackageListRequest {
    private int voiceColumnId;
    private int pageNum;
    private int pageSize;

    public void setVoiceColumnId(int voiceColumnId) {
        this.voiceColumnId = voiceColumnId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
