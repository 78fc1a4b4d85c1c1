package com.soldemex.trafficsound.modle;

public class QuestionAllBean {
    private java.util.List<com.soldemex.trafficsound.modle.QuestionAllBean.DataBean> data;

    public java.util.List<com.soldemex.trafficsound.modle.QuestionAllBean.DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<com.soldemex.trafficsound.modle.QuestionAllBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String code;
        private int id;
        private int isAswer;
        private int interactionType;
        private java.util.List<com.soldemex.trafficsound.modle.QuestionAllBean.DataBean.SeriesBean> series;
        private java.lang.String title;
        private java.lang.String answerA;
        private java.lang.String answerB;
        private java.lang.String answerC;
        private java.lang.String answerD;
        private java.util.List<java.lang.String> userAnwer;
        private int answerANum;
        private int answerBNum;
        private int answerCNum;
        private int answerDNum;
        private java.lang.String image;
        private java.lang.String endTime;
        private java.lang.String startTime;
        private java.lang.String sendTime;
        private int type;
        private java.lang.String url;
        private java.lang.String fmImage;

        public DataBean() {
        }

        public DataBean(int interactionType, java.lang.String fmImage, java.lang.String image, int id, java.lang.String sendTime, int type, java.lang.String url, java.lang.String title) {
            this.interactionType = interactionType;
            this.fmImage = fmImage;
            this.image = image;
            this.id = id;
            this.sendTime = sendTime;
            this.type = type;
            this.url = url;
            this.title = title;
        }

        public DataBean(int interactionType, int id, java.lang.String image, java.lang.String sendTime, int type, java.lang.String title) {
            this.interactionType = interactionType;
            this.id = id;
            this.image = image;
            this.sendTime = sendTime;
            this.type = type;
            this.title = title;
        }

        public DataBean(java.lang.String code, int interactionType, int id, java.lang.String image, java.lang.String title, java.lang.String answerA, int answerANum, java.lang.String answerB, int answerBNum, java.lang.String answerC, int answerCNum, java.lang.String answerD, int answerDNum, int isAswer, java.util.List<java.lang.String> userAnwer) {
            this.code = code;
            this.interactionType = interactionType;
            this.id = id;
            this.image = image;
            this.title = title;
            this.answerA = answerA;
            this.answerANum = answerANum;
            this.answerB = answerB;
            this.answerBNum = answerBNum;
            this.answerC = answerC;
            this.answerCNum = answerCNum;
            this.answerD = answerD;
            this.answerDNum = answerDNum;
            this.isAswer = isAswer;
            this.userAnwer = userAnwer;
        }

        public DataBean(int interactionType, int id, java.util.List<com.soldemex.trafficsound.modle.QuestionAllBean.DataBean.SeriesBean> series) {
            this.interactionType = interactionType;
            this.id = id;
            this.series = series;
        }

        public java.lang.String getCode() {
            return code;
        }

        public void setCode(java.lang.String code) {
            this.code = code;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsAswer() {
            return isAswer;
        }

        public void setIsAswer(int isAswer) {
            this.isAswer = isAswer;
        }

        public int getInteractionType() {
            return interactionType;
        }

        public void setInteractionType(int interactionType) {
            this.interactionType = interactionType;
        }

        public java.util.List<com.soldemex.trafficsound.modle.QuestionAllBean.DataBean.SeriesBean> getSeries() {
            return series;
        }

        public void setSeries(java.util.List<com.soldemex.trafficsound.modle.QuestionAllBean.DataBean.SeriesBean> series) {
            this.series = series;
        }

        public java.lang.String getTitle() {
            return title;
        }

        public void setTitle(java.lang.String title) {
            this.title = title;
        }

        public java.lang.String getAnswerA() {
            return answerA;
        }

        public void setAnswerA(java.lang.String answerA) {
            this.answerA = answerA;
        }

        public java.lang.String getAnswerB() {
            return answerB;
        }

        public void setAnswerB(java.lang.String answerB) {
            this.answerB = answerB;
        }

        public java.lang.String getAnswerC() {
            return answerC;
        }

        public void setAnswerC(java.lang.String answerC) {
            this.answerC = answerC;
        }

        public java.lang.String getAnswerD() {
            return answerD;
        }

        public void setAnswerD(java.lang.String answerD) {
            this.answerD = answerD;
        }

        public java.util.List<java.lang.String> getUserAnwer() {
            return userAnwer;
        }

        public void setUserAnwer(java.util.List<java.lang.String> userAnwer) {
            this.userAnwer = userAnwer;
        }

        public int getAnswerANum() {
            return answerANum;
        }

        public void setAnswerANum(int answerANum) {
            this.answerANum = answerANum;
        }

        public int getAnswerBNum() {
            return answerBNum;
        }

        public void setAnswerBNum(int answerBNum) {
            this.answerBNum = answerBNum;
        }

        public int getAnswerCNum() {
            return answerCNum;
        }

        public void setAnswerCNum(int answerCNum) {
            this.answerCNum = answerCNum;
        }

        public int getAnswerDNum() {
            return answerDNum;
        }

        public void setAnswerDNum(int answerDNum) {
            this.answerDNum = answerDNum;
        }

        public java.lang.String getImage() {
            return image;
        }

        public void setImage(java.lang.String image) {
            this.image = image;
        }

        public java.lang.String getEndTime() {
            return endTime;
        }

        public void setEndTime(java.lang.String endTime) {
            this.endTime = endTime;
        }

        public java.lang.String getStartTime() {
            return startTime;
        }

        public void setStartTime(java.lang.String startTime) {
            this.startTime = startTime;
        }

        public java.lang.String getSendTime() {
            return sendTime;
        }

        public void setSendTime(java.lang.String sendTime) {
            this.sendTime = sendTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public java.lang.String getUrl() {
            return url;
        }

        public void setUrl(java.lang.String url) {
            this.url = url;
        }

        public java.lang.String getFmImage() {
            return fmImage;
        }

        public void setFmImage(java.lang.String fmImage) {
            this.fmImage = fmImage;
        }

        public static class SeriesBean {
            private java.lang.String answerA;
            private java.lang.String answerB;
            private java.lang.String answerC;
            private java.lang.String answerD;
            private int isAswer;
            private java.util.List<java.lang.String> userAnwer;
            private java.lang.String title;
            private int id;
            private sxq.Q741 programActivityId;
            private sxq.Q745 answerNum;
            private sxq.Q743 interactionType;

            public SeriesBean() {
            }

            public SeriesBean(java.lang.String answerA, java.lang.String answerB, java.lang.String answerC, java.lang.String answerD, sxq.Q745 answerNum, int id, sxq.Q743 interactionType, int isAswer, sxq.Q741 programActivityId, java.lang.String title, java.util.List<java.lang.String> userAnwer) {
                this.answerA = answerA;
                this.answerB = answerB;
                this.answerC = answerC;
                this.answerD = answerD;
                this.answerNum = answerNum;
                this.id = id;
                this.interactionType = interactionType;
                this.isAswer = isAswer;
                this.programActivityId = programActivityId;
                this.title = title;
                this.userAnwer = userAnwer;
            }

            public java.lang.String getAnswerA() {
                return answerA;
            }

            public void setAnswerA(java.lang.String answerA) {
                this.answerA = answerA;
            }

            public java.lang.String getAnswerB() {
                return answerB;
            }

            public void setAnswerB(java.lang.String answerB) {
                this.answerB = answerB;
            }

            public java.lang.String getAnswerC() {
                return answerC;
            }

            public void setAnswerC(java.lang.String answerC) {
                this.answerC = answerC;
            }

            public java.lang.String getAnswerD() {
                return answerD;
            }

            public void setAnswerD(java.lang.String answerD) {
                this.answerD = answerD;
            }

            public int getIsAswer() {
                return isAswer;
            }

            public void setIsAswer(int isAswer) {
                this.isAswer = isAswer;
            }

            public java.util.List<java.lang.String> getUserAnwer() {
                return userAnwer;
            }

            public void setUserAnwer(java.util.List<java.lang.String> userAnwer) {
                this.userAnwer = userAnwer;
            }

            public java.lang.String getTitle() {
                return title;
            }

            public void setTitle(java.lang.String title) {
                this.title = title;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public sxq.Q741 getProgramActivityId() {
                return programActivityId;
            }

            public void setProgramActivityId(sxq.Q741 programActivityId) {
                this.programActivityId = programActivityId;
            }

            public sxq.Q745 getAnswerNum() {
                return answerNum;
            }

            public void setAnswerNum(sxq.Q745 answerNum) {
                this.answerNum = answerNum;
            }

            public sxq.Q743 getInteractionType() {
                return interactionType;
            }

            public void setInteractionType(sxq.Q743 interactionType) {
                this.interactionType = interactionType;
            }
        }
    }
}
