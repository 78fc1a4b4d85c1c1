package com.soldemex.trafficsound.modle;

public class GoodPM {
    private com.soldemex.trafficsound.modle.GoodPM.DataBean data;

    public com.soldemex.trafficsound.modle.GoodPM.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.GoodPM.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String content;
        private int isFollow;
        private java.lang.String programName;
        private int playNum;
        private java.lang.String programImg;
        private java.lang.String play_period_time;
        private java.util.List<com.soldemex.trafficsound.modle.GoodPM.DataBean.HostBean> host;
        private java.util.List<com.soldemex.trafficsound.modle.GoodPM.DataBean.ProgramChoicesBean> programChoices;
        private int state;
        private int programType;

        public java.lang.String getContent() {
            return content;
        }

        public void setContent(java.lang.String content) {
            this.content = content;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public java.lang.String getProgramName() {
            return programName;
        }

        public void setProgramName(java.lang.String programName) {
            this.programName = programName;
        }

        public int getPlayNum() {
            return playNum;
        }

        public void setPlayNum(int playNum) {
            this.playNum = playNum;
        }

        public java.lang.String getProgramImg() {
            return programImg;
        }

        public void setProgramImg(java.lang.String programImg) {
            this.programImg = programImg;
        }

        public java.lang.String getPlay_period_time() {
            return play_period_time;
        }

        public void setPlay_period_time(java.lang.String play_period_time) {
            this.play_period_time = play_period_time;
        }

        public java.util.List<com.soldemex.trafficsound.modle.GoodPM.DataBean.HostBean> getHost() {
            return host;
        }

        public void setHost(java.util.List<com.soldemex.trafficsound.modle.GoodPM.DataBean.HostBean> host) {
            this.host = host;
        }

        public java.util.List<com.soldemex.trafficsound.modle.GoodPM.DataBean.ProgramChoicesBean> getProgramChoices() {
            return programChoices;
        }

        public void setProgramChoices(java.util.List<com.soldemex.trafficsound.modle.GoodPM.DataBean.ProgramChoicesBean> programChoices) {
            this.programChoices = programChoices;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getProgramType() {
            return programType;
        }

        public void setProgramType(int programType) {
            this.programType = programType;
        }

        public static class ProgramChoicesBean {
            private java.lang.String id;
            private int isCollect;
            private java.lang.String url;
            private java.lang.String name;
            private java.lang.String image;
            private int collectCount;
            private int playCount;
            private java.lang.String childImage;

            public ProgramChoicesBean() {
            }

            public ProgramChoicesBean(int collectCount, int isCollect, java.lang.String name, int playCount, java.lang.String url, java.lang.String id, java.lang.String childImage) {
                this.collectCount = collectCount;
                this.isCollect = isCollect;
                this.name = name;
                this.playCount = playCount;
                this.url = url;
                this.id = id;
                this.childImage = childImage;
            }

            public java.lang.String getId() {
                return id;
            }

            public void setId(java.lang.String id) {
                this.id = id;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public java.lang.String getUrl() {
                return url;
            }

            public void setUrl(java.lang.String url) {
                this.url = url;
            }

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }

            public java.lang.String getImage() {
                return image;
            }

            public void setImage(java.lang.String image) {
                this.image = image;
            }

            public int getCollectCount() {
                return collectCount;
            }

            public void setCollectCount(int collectCount) {
                this.collectCount = collectCount;
            }

            public int getPlayCount() {
                return playCount;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public java.lang.String getChildImage() {
                return childImage;
            }

            public void setChildImage(java.lang.String childImage) {
                this.childImage = childImage;
            }
        }

        public static class HostBean {
            private sxq.Q688 hostId;
            private java.lang.String hostName;

            public sxq.Q688 getHostId() {
                return hostId;
            }

            public void setHostId(sxq.Q688 hostId) {
                this.hostId = hostId;
            }

            public java.lang.String getHostName() {
                return hostName;
            }

            public void setHostName(java.lang.String hostName) {
                this.hostName = hostName;
            }
        }
    }
}
