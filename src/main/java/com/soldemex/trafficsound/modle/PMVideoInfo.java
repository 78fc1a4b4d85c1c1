/*
 * Wraps one playback result under data: an int isPlay flag, an int videoType code and the video
 * URL, all read-only and at their defaults unless filled from outside.
 */
package com.soldemex.trafficsound.modle;

public class PMVideoInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isPlay;
        private int videoType;
        private String videoUrl;

        public int getIsPlay() {
            return isPlay;
        }

        public int getVideoType() {
            return videoType;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
