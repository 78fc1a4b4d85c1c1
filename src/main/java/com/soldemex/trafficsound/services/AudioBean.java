package com.soldemex.trafficsound.services;

public class AudioBean {
    private int id;
    private int playNum;
    private java.lang.String voiceUrl;
    private java.lang.String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public java.lang.String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(java.lang.String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }
}
