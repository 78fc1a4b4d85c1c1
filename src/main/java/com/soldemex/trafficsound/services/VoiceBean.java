package com.soldemex.trafficsound.services;

public class VoiceBean {
    private java.lang.String name;
    private int id;
    private boolean pick;
    private int playNum;
    private java.lang.String releaseDate;

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getPick() {
        return pick;
    }

    public boolean isPick() {
        return pick;
    }

    public void setPick(boolean pick) {
        this.pick = pick;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public java.lang.String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(java.lang.String releaseDate) {
        this.releaseDate = releaseDate;
    }
}
