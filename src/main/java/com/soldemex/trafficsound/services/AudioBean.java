/*
 * Mutable record of one audio item: an int id and playNum, a voiceUrl string and a name, each set
 * through its setter. The ints start at 0 and the strings at null.
 */
package com.soldemex.trafficsound.services;

public class AudioBean {
    private int id;
    private int playNum;
    private String voiceUrl;
    private String name;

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

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
