/*
 * Holds data directly as a list of road records; each gives lat and log as Strings, a title, name,
 * location, content, contents, time, a picture array, voice, video and videoPic Strings, and int
 * roadType, type, isBroadcast and id. It mirrors MapdefaultLocalInfo's road record but adds
 * location, contents and isBroadcast and lacks serviceType and voiceContent.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class NaviRoadInfoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int roadType;
        private int id;
        private String content;
        /**
         * Coordinates are Strings here; MarkInfo takes them as doubles, so they must be parsed
         * before setLat and setLon.
         */
        private String lat;
        private String log;
        private String voice;
        private String videoPic;
        private int type;
        private int isBroadcast;
        private String title;
        private String name;
        private String location;
        private String video;
        /**
         * getPicture returns this array itself, not a copy, and null when unset.
         */
        private String[] picture;
        private String time;
        private String contents;

        public int getRoadType() {
            return roadType;
        }

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getLat() {
            return lat;
        }

        public String getLog() {
            return log;
        }

        public String getVoice() {
            return voice;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public int getType() {
            return type;
        }

        public int getIsBroadcast() {
            return isBroadcast;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getLocation() {
            return location;
        }

        public String getVideo() {
            return video;
        }

        public String[] getPicture() {
            return picture;
        }

        public String getTime() {
            return time;
        }

        public String getContents() {
            return contents;
        }
    }
}
