/*
 * Holds two ints, type and voiceColumnId, the same fields as VoiceDescOutRequest; both read 0
 * until their setters run.
 */
package cn.com.zenvifen.network.model.request;

public class GetOutVoiceRequest {

    private int type;
    private int voiceColumnId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVoiceColumnId() {
        return voiceColumnId;
    }

    public void setVoiceColumnId(int voiceColumnId) {
        this.voiceColumnId = voiceColumnId;
    }
}
