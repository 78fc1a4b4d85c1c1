/*
 * Holds the same two int fields as GetOutVoiceRequest, declared in the opposite order. Each reads
 * 0 until it is set.
 */
package cn.com.zenvifen.network.model.request;

public class VoiceDescOutRequest {
    /**
     * voiceColumnId : 11
     * type : 2
     */

    private int voiceColumnId;
    private int type;

    public int getVoiceColumnId() {
        return voiceColumnId;
    }

    public void setVoiceColumnId(int voiceColumnId) {
        this.voiceColumnId = voiceColumnId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
