package com.soldemex.trafficsound.modle;

public class AnchorPM {
    private java.util.List<com.soldemex.trafficsound.modle.AnchorPM.DataBean> data;

    public java.util.List<com.soldemex.trafficsound.modle.AnchorPM.DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<com.soldemex.trafficsound.modle.AnchorPM.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int programId;
        private int followNum;
        private java.lang.String introduction;
        private int isFollow;
        private java.lang.String startTime;
        private java.lang.String totalTime;
        private java.lang.String programImg;
        private java.lang.String programName;
        private int isfollow;
        private int program_id;
        private java.lang.String program_img;
        private java.lang.String program_name;
        private java.lang.String start_time;
        private java.lang.String total_time;

        public DataBean() {
        }

        public DataBean(int followNum, java.lang.String introduction, int isfollow, int program_id, java.lang.String program_img, java.lang.String program_name, java.lang.String start_time, java.lang.String total_time) {
            this.followNum = followNum;
            this.introduction = introduction;
            this.isfollow = isfollow;
            this.program_id = program_id;
            this.program_img = program_img;
            this.program_name = program_name;
            this.start_time = start_time;
            this.total_time = total_time;
        }

        public int getProgramId() {
            return programId;
        }

        public void setProgramId(int programId) {
            this.programId = programId;
        }

        public int getFollowNum() {
            return followNum;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public java.lang.String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(java.lang.String introduction) {
            this.introduction = introduction;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public java.lang.String getStartTime() {
            return startTime;
        }

        public void setStartTime(java.lang.String startTime) {
            this.startTime = startTime;
        }

        public java.lang.String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(java.lang.String totalTime) {
            this.totalTime = totalTime;
        }

        public java.lang.String getProgramImg() {
            return programImg;
        }

        public void setProgramImg(java.lang.String programImg) {
            this.programImg = programImg;
        }

        public java.lang.String getProgramName() {
            return programName;
        }

        public void setProgramName(java.lang.String programName) {
            this.programName = programName;
        }

        public int getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }

        public int getProgram_id() {
            return program_id;
        }

        public void setProgram_id(int program_id) {
            this.program_id = program_id;
        }

        public java.lang.String getProgram_img() {
            return program_img;
        }

        public void setProgram_img(java.lang.String program_img) {
            this.program_img = program_img;
        }

        public java.lang.String getProgram_name() {
            return program_name;
        }

        public void setProgram_name(java.lang.String program_name) {
            this.program_name = program_name;
        }

        public java.lang.String getStart_time() {
            return start_time;
        }

        public void setStart_time(java.lang.String start_time) {
            this.start_time = start_time;
        }

        public java.lang.String getTotal_time() {
            return total_time;
        }

        public void setTotal_time(java.lang.String total_time) {
            this.total_time = total_time;
        }
    }
}
