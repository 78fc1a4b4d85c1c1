/*
 * Groups a media URL with a MEDIATYPE mode and a VIDEOSTATE value. With no constructor, all three
 * start null and are filled through the setters, and same-package code can also write the
 * package-private fields directly.
 */
package com.soldemex.trafficsound.modle;

public class PlayerInfo {
    String mediaUrl;
    MEDIATYPE mediaMode;
    VIDEOSTATE videostate;

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public MEDIATYPE getMediaMode() {
        return mediaMode;
    }

    public void setMediaMode(MEDIATYPE mediaMode) {
        this.mediaMode = mediaMode;
    }

    public VIDEOSTATE getVideostate() {
        return videostate;
    }

    public void setVideostate(VIDEOSTATE videostate) {
        this.videostate = videostate;
    }
}
