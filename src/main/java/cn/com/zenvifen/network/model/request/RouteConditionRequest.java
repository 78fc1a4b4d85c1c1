package cn.com.zenvifen.network.model.request;

public class RouteConditionRequest {
    private java.lang.String content;
    private java.lang.String userId;
    private java.util.List<java.lang.String> picFiles;
    private java.lang.String videoFile;
    private java.lang.String type;
    private java.lang.String mapType;
    private java.lang.String lat;
    private java.lang.String lon;
    private java.lang.String location;
    private java.lang.String userToken;

    public java.lang.String getContent() {
        return content;
    }

    public void setContent(java.lang.String content) {
        this.content = content;
    }

    public java.lang.String getUserId() {
        return userId;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }

    public java.util.List<java.lang.String> getPicFiles() {
        return picFiles;
    }

    public void setPicFiles(java.util.List<java.lang.String> picFiles) {
        this.picFiles = picFiles;
    }

    public java.lang.String getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(java.lang.String videoFile) {
        this.videoFile = videoFile;
    }

    public java.lang.String getType() {
        return type;
    }

    public void setType(java.lang.String type) {
        this.type = type;
    }

    public java.lang.String getMapType() {
        return mapType;
    }

    public void setMapType(java.lang.String mapType) {
        this.mapType = mapType;
    }

    public java.lang.String getLat() {
        return lat;
    }

    public void setLat(java.lang.String lat) {
        this.lat = lat;
    }

    public java.lang.String getLon() {
        return lon;
    }

    public void setLon(java.lang.String lon) {
        this.lon = lon;
    }

    public java.lang.String getLocation() {
        return location;
    }

    public void setLocation(java.lang.String location) {
        this.location = location;
    }

    public java.lang.String getUserToken() {
        return userToken;
    }

    public void setUserToken(java.lang.String userToken) {
        this.userToken = userToken;
    }
}
