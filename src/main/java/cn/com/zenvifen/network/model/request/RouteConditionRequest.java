/*
 * Collects one route condition report. content, type, mapType, lat, lon, location, userId and
 * userToken are strings, picFiles is a list of strings, and videoFile is a single string.
 */
package cn.com.zenvifen.network.model.request;

import java.util.List;

public class RouteConditionRequest {
    private String content;
    private String userId;
    private List<String> picFiles;
    private String videoFile;
    private String type;
    private String mapType;
    private String lat;
    private String lon;
    private String location;
    private String userToken;

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show up here; a null argument is kept as null.
     */
    public void setPicFiles(List<String> picFiles) {
        this.picFiles = picFiles;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
