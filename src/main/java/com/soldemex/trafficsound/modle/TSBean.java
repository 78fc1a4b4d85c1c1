package com.soldemex.trafficsound.modle;

public class TSBean {
    private com.soldemex.trafficsound.modle.TSBean.DataBean data;

    public com.soldemex.trafficsound.modle.TSBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.TSBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int hostNotice;
        private int activityNotice;
        private int newsNotice;
        private int programNotice;
        private int roadNotice;

        public int getHostNotice() {
            return hostNotice;
        }

        public void setHostNotice(int hostNotice) {
            this.hostNotice = hostNotice;
        }

        public int getActivityNotice() {
            return activityNotice;
        }

        public void setActivityNotice(int activityNotice) {
            this.activityNotice = activityNotice;
        }

        public int getNewsNotice() {
            return newsNotice;
        }

        public void setNewsNotice(int newsNotice) {
            this.newsNotice = newsNotice;
        }

        public int getProgramNotice() {
            return programNotice;
        }

        public void setProgramNotice(int programNotice) {
            this.programNotice = programNotice;
        }

        public int getRoadNotice() {
            return roadNotice;
        }

        public void setRoadNotice(int roadNotice) {
            this.roadNotice = roadNotice;
        }
    }
}
