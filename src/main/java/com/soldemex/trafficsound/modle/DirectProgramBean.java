package com.soldemex.trafficsound.modle;

public class DirectProgramBean {
    private com.soldemex.trafficsound.modle.DirectProgramBean.DataBean data;

    public com.soldemex.trafficsound.modle.DirectProgramBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.DirectProgramBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int isFollow;
        private int hostId;
        private int programId;
        private java.lang.String programName;
        private java.lang.String programImg;
        private int isHate;
        private int isPraise;
        private int shareCount;
        private int isShare;
        private int praiseCount;
        private java.lang.String hostImg;
        private java.lang.String hostName;
        private java.lang.String programIntroduction;
        private int isFocus;
        private int focusNum;
        private sxq.Q523 count;

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getHostId() {
            return hostId;
        }

        public void setHostId(int hostId) {
            this.hostId = hostId;
        }

        public int getProgramId() {
            return programId;
        }

        public void setProgramId(int programId) {
            this.programId = programId;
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

        public int getIsHate() {
            return isHate;
        }

        public void setIsHate(int isHate) {
            this.isHate = isHate;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public int getIsShare() {
            return isShare;
        }

        public void setIsShare(int isShare) {
            this.isShare = isShare;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public java.lang.String getHostImg() {
            return hostImg;
        }

        public void setHostImg(java.lang.String hostImg) {
            this.hostImg = hostImg;
        }

        public java.lang.String getHostName() {
            return hostName;
        }

        public void setHostName(java.lang.String hostName) {
            this.hostName = hostName;
        }

        public java.lang.String getProgramIntroduction() {
            return programIntroduction;
        }

        public void setProgramIntroduction(java.lang.String programIntroduction) {
            this.programIntroduction = programIntroduction;
        }

        public int getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(int isFocus) {
            this.isFocus = isFocus;
        }

        public int getFocusNum() {
            return focusNum;
        }

        public void setFocusNum(int focusNum) {
            this.focusNum = focusNum;
        }

        public sxq.Q523 getCount() {
            return count;
        }

        public void setCount(sxq.Q523 count) {
            this.count = count;
        }
    }
}
