package com.soldemex.trafficsound.modle;

public class MapdefaultLocalInfo {
    private com.soldemex.trafficsound.modle.MapdefaultLocalInfo.DataBean data;

    public com.soldemex.trafficsound.modle.MapdefaultLocalInfo.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.MapdefaultLocalInfo.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<com.soldemex.trafficsound.modle.MapdefaultLocalInfo.DataBean.RoadInfoBean> roadInfo;

        public java.util.List<com.soldemex.trafficsound.modle.MapdefaultLocalInfo.DataBean.RoadInfoBean> getRoadInfo() {
            return roadInfo;
        }

        public void setRoadInfo(java.util.List<com.soldemex.trafficsound.modle.MapdefaultLocalInfo.DataBean.RoadInfoBean> roadInfo) {
            this.roadInfo = roadInfo;
        }

        public static class RoadInfoBean {
            private java.lang.String[] picture;
            private java.lang.String content;
            private java.lang.String lat;
            private java.lang.String log;
            private java.lang.String video;
            private java.lang.String voice;
            private java.lang.String voiceContent;
            private int roadType;
            private int serviceType;
            private int type;
            private sxq.Q1156 id;
            private java.lang.String time;
            private java.lang.String videoPic;
            private java.lang.String title;
            private java.lang.String name;

            public java.lang.String[] getPicture() {
                return picture;
            }

            public void setPicture(java.lang.String[] picture) {
                this.picture = picture;
            }

            public java.lang.String getContent() {
                return content;
            }

            public void setContent(java.lang.String content) {
                this.content = content;
            }

            public java.lang.String getLat() {
                return lat;
            }

            public void setLat(java.lang.String lat) {
                this.lat = lat;
            }

            public java.lang.String getLog() {
                return log;
            }

            public void setLog(java.lang.String log) {
                this.log = log;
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

            public java.lang.String getVoiceContent() {
                return voiceContent;
            }

            public void setVoiceContent(java.lang.String voiceContent) {
                this.voiceContent = voiceContent;
            }

            public int getRoadType() {
                return roadType;
            }

            public void setRoadType(int roadType) {
                this.roadType = roadType;
            }

            public int getServiceType() {
                return serviceType;
            }

            public void setServiceType(int serviceType) {
                this.serviceType = serviceType;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public sxq.Q1156 getId() {
                return id;
            }

            public void setId(sxq.Q1156 id) {
                this.id = id;
            }

            public java.lang.String getTime() {
                return time;
            }

            public void setTime(java.lang.String time) {
                this.time = time;
            }

            public java.lang.String getVideoPic() {
                return videoPic;
            }

            public void setVideoPic(java.lang.String videoPic) {
                this.videoPic = videoPic;
            }

            public java.lang.String getTitle() {
                return title;
            }

            public void setTitle(java.lang.String title) {
                this.title = title;
            }

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }
        }
    }
}
