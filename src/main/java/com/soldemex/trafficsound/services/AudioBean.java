package com.soldemex.trafficsound.services;

public class AudioBean {
    private sxq.Q110 id;
    private sxq.Q113 playNum;
    private sxq.Q162 voiceUrl;

    public sxq.Q110 getId() {
        return id;
    }

    public void setId(sxq.Q110 id) {
        this.id = id;
    }

    public sxq.Q113 getPlayNum() {
        return playNum;
    }

    public void setPlayNum(sxq.Q113 playNum) {
        this.playNum = playNum;
    }

    public sxq.Q162 getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(sxq.Q162 voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
