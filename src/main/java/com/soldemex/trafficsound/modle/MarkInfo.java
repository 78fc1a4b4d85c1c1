/*
 * Mutable map-marker record: every field has a getter and a setter, so callers build it step by
 * step rather than through a constructor. It joins position as double lat and lon with display
 * text (title, content, contents, time, fromName), media (picture array, video, voice,
 * voiceContent, vedioFirst) and int codes kind, type, serviceType, isBroadcast and id. Because
 * nothing is set at creation, a marker whose coordinates were never set sits at 0.0, 0.0.
 */
package com.soldemex.trafficsound.modle;

public class MarkInfo {
    /**
     * Coordinates are doubles here, so String values such as those held by the road-info beans
     * have to be parsed to double before they can be passed to setLat and setLon.
     */
    private double lat;
    private double lon;
    private String content;
    private int kind;
    private String contents;
    /**
     * Int flag with no range check; setIsBroadcast accepts any int.
     */
    private int isBroadcast;
    private int type;
    private int id;
    private String time;
    private String[] picture;
    private String vedioFirst;
    private String title;
    private String fromName;
    private String video;
    private String voice;
    private int serviceType;
    private String voiceContent;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String[] getPicture() {
        return picture;
    }

    /**
     * Stores the caller's array itself, so later writes to that array show through getPicture.
     */
    public void setPicture(String[] picture) {
        this.picture = picture;
    }

    public String getVedioFirst() {
        return vedioFirst;
    }

    public void setVedioFirst(String vedioFirst) {
        this.vedioFirst = vedioFirst;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getVoiceContent() {
        return voiceContent;
    }

    public void setVoiceContent(String voiceContent) {
        this.voiceContent = voiceContent;
    }
}
