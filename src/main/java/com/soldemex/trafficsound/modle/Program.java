package com.soldemex.trafficsound.modle;

public class Program {
    private java.util.List<com.soldemex.trafficsound.modle.Program.DataBean> data;

    public java.util.List<com.soldemex.trafficsound.modle.Program.DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<com.soldemex.trafficsound.modle.Program.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int programId;
        private java.lang.String time;
        private java.util.List<com.soldemex.trafficsound.modle.Program.DataBean.HostBean> host;
        private java.lang.String programName;
        private java.lang.String programImg;
        private int playNum;
        private int isFollow;
        private java.lang.String content;

        public DataBean() {
        }

        public DataBean(java.lang.String content, int isFollow, int playNum, int programId, java.lang.String programImg, java.lang.String programName, java.util.List<com.soldemex.trafficsound.modle.Program.DataBean.HostBean> host, java.lang.String time) {
            this.content = content;
            this.isFollow = isFollow;
            this.playNum = playNum;
            this.programId = programId;
            this.programImg = programImg;
            this.programName = programName;
            this.host = host;
            this.time = time;
        }

        public int getProgramId() {
            return programId;
        }

        public void setProgramId(int programId) {
            this.programId = programId;
        }

        public java.lang.String getTime() {
            return time;
        }

        public void setTime(java.lang.String time) {
            this.time = time;
        }

        public java.util.List<com.soldemex.trafficsound.modle.Program.DataBean.HostBean> getHost() {
            return host;
        }

        public void setHost(java.util.List<com.soldemex.trafficsound.modle.Program.DataBean.HostBean> host) {
            this.host = host;
        }

        public java.lang.String getProgramName() {
            return programName;
        }

        public void setProgramName(java.lang.String programName) {
            this.programName = programName;
        }

        public java.lang.String getProgramImg() {
            return programImg;
        }

        public void setProgramImg(java.lang.String programImg) {
            this.programImg = programImg;
        }

        public int getPlayNum() {
            return playNum;
        }

        public void setPlayNum(int playNum) {
            this.playNum = playNum;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public java.lang.String getContent() {
            return content;
        }

        public void setContent(java.lang.String content) {
            this.content = content;
        }

        public static class HostBean {
            private sxq.Q775 hostName;

            public sxq.Q775 getHostName() {
                return hostName;
            }

            public void setHostName(sxq.Q775 hostName) {
                this.hostName = hostName;
            }
        }
    }
}
