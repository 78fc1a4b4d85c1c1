/*
 * Mutable record of one voice entry: name, id, a pick flag, playNum and a releaseDate string, each
 * with a getter and a setter.
 */
package com.soldemex.trafficsound.services;

public class VoiceBean {
    private String name;
    private int id;
    /**
     * Starts false. setPick changes it on this object only, so other VoiceBean instances keep
     * their own value.
     */
    private boolean pick;
    private int playNum;
    private String releaseDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }
}
