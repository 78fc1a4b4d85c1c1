package com.soldemex.trafficsound.modle;

public class MarkInfo {
    private double lat;
    private double lon;
    private java.lang.String content;
    private int kind;
    private java.lang.String contents;
    private int isBroadcast;
    private int type;
    private int id;
    private java.lang.String time;
    private java.lang.String[] picture;
    private java.lang.String vedioFirst;
    private java.lang.String title;
    private java.lang.String fromName;
    private java.lang.String video;
    private java.lang.String voice;
    private int serviceType;
    private java.lang.String voiceContent;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public java.lang.String getContent() {
        return content;
    }

    public void setContent(java.lang.String content) {
        this.content = content;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public java.lang.String getContents() {
        return contents;
    }

    public void setContents(java.lang.String contents) {
        this.contents = contents;
    }

    public int getIsBroadcast() {
        return isBroadcast;
    }

    public void setIsBroadcast(int isBroadcast) {
        this.isBroadcast = isBroadcast;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public java.lang.String getTime() {
        return time;
    }

    public void setTime(java.lang.String time) {
        this.time = time;
    }

    public java.lang.String[] getPicture() {
        return picture;
    }

    public void setPicture(java.lang.String[] picture) {
        this.picture = picture;
    }

    public java.lang.String getVedioFirst() {
        return vedioFirst;
    }

    public void setVedioFirst(java.lang.String vedioFirst) {
        this.vedioFirst = vedioFirst;
    }

    public java.lang.String getTitle() {
        return title;
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
    }

    public java.lang.String getFromName() {
        return fromName;
    }

    public void setFromName(java.lang.String fromName) {
        this.fromName = fromName;
    }

    public java.lang.String getVideo() {
        return video;
    }

    public void setVideo(java.lang.String video) {
        this.video = video;
    }

    public java.lang.String getVoice() {
        return voice;
    }

    public void setVoice(java.lang.String voice) {
        this.voice = voice;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public java.lang.String getVoiceContent() {
        return voiceContent;
    }

    public void setVoiceContent(java.lang.String voiceContent) {
        this.voiceContent = voiceContent;
    }
}
