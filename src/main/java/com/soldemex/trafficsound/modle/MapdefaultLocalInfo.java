/*
 * Holds a list of road records under a data field; each carries position as lat and log Strings, a
 * title, name, content and time, a picture array, video, voice, videoPic and voiceContent Strings,
 * an id and int codes. Coordinates are text, so callers must parse them before numeric use, and
 * every field stays null or 0 unless filled from outside the class.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class MapdefaultLocalInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RoadInfoBean> roadInfo;

        public List<RoadInfoBean> getRoadInfo() {
            return roadInfo;
        }

        public static class RoadInfoBean {
            /**
             * getPicture returns this array itself, so writing into it changes the record; it is
             * null when unset.
             */
            private String[] picture;
            private String content;
            private String lat;
            private String log;
            private String video;
            private String voice;
            private String voiceContent;
            /**
             * roadType, serviceType and type are separate int codes; none is interpreted in this
             * class.
             */
            private int roadType;
            private int serviceType;
            private int type;
            private int id;
            private String time;
            private String videoPic;
            private String title;
            private String name;

            public String[] getPicture() {
                return picture;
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

            public String getVideo() {
                return video;
            }

            public String getVoice() {
                return voice;
            }

            public String getVoiceContent() {
                return voiceContent;
            }

            public int getRoadType() {
                return roadType;
            }

            public int getServiceType() {
                return serviceType;
            }

            public int getType() {
                return type;
            }

            public int getId() {
                return id;
            }

            public String getTime() {
                return time;
            }

            public String getVideoPic() {
                return videoPic;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }
        }
    }
}
