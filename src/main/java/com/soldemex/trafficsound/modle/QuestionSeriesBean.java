package com.soldemex.trafficsound.modle;

public class QuestionSeriesBean {
    private com.soldemex.trafficsound.modle.QuestionSeriesBean.DataBean data;

    public com.soldemex.trafficsound.modle.QuestionSeriesBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.QuestionSeriesBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int interactionType;
        private int answerANum;
        private int answerBNum;
        private java.util.List<java.lang.String> userAnwer;
        private java.lang.String answerA;
        private java.lang.String answerB;
        private int answerCNum;
        private int answerDNum;
        private java.lang.String answerC;
        private java.lang.String answerD;
        private java.util.List<com.soldemex.trafficsound.modle.QuestionSeriesBean.DataBean.SeriesBean> series;
        private int id;
        private java.lang.String image;
        private java.lang.String fmImage;
        private java.lang.String title;
        private int isAswer;
        private java.lang.String sendTime;
        private int type;
        private java.lang.String url;
        private int seriesId;

        public int getInteractionType() {
            return interactionType;
        }

        public void setInteractionType(int interactionType) {
            this.interactionType = interactionType;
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

        public java.util.List<java.lang.String> getUserAnwer() {
            return userAnwer;
        }

        public void setUserAnwer(java.util.List<java.lang.String> userAnwer) {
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

        public java.util.List<com.soldemex.trafficsound.modle.QuestionSeriesBean.DataBean.SeriesBean> getSeries() {
            return series;
        }

        public void setSeries(java.util.List<com.soldemex.trafficsound.modle.QuestionSeriesBean.DataBean.SeriesBean> series) {
            this.series = series;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public java.lang.String getImage() {
            return image;
        }

        public void setImage(java.lang.String image) {
            this.image = image;
        }

        public java.lang.String getFmImage() {
            return fmImage;
        }

        public void setFmImage(java.lang.String fmImage) {
            this.fmImage = fmImage;
        }

        public java.lang.String getTitle() {
            return title;
        }

        public void setTitle(java.lang.String title) {
            this.title = title;
        }

        public int getIsAswer() {
            return isAswer;
        }

        public void setIsAswer(int isAswer) {
            this.isAswer = isAswer;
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

        public int getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(int seriesId) {
            this.seriesId = seriesId;
        }

        public static class SeriesBean {
            private java.util.List<java.lang.String> userAnwer;
            private java.lang.String title;
            private sxq.Q741 programActivityId;
            private int isAswer;
            private sxq.Q743 interactionType;
            private int id;
            private sxq.Q745 answerNum;
            private java.lang.String answerD;
            private java.lang.String answerC;
            private java.lang.String answerB;
            private java.lang.String answerA;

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

            public sxq.Q741 getProgramActivityId() {
                return programActivityId;
            }

            public void setProgramActivityId(sxq.Q741 programActivityId) {
                this.programActivityId = programActivityId;
            }

            public int getIsAswer() {
                return isAswer;
            }

            public void setIsAswer(int isAswer) {
                this.isAswer = isAswer;
            }

            public sxq.Q743 getInteractionType() {
                return interactionType;
            }

            public void setInteractionType(sxq.Q743 interactionType) {
                this.interactionType = interactionType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public sxq.Q745 getAnswerNum() {
                return answerNum;
            }

            public void setAnswerNum(sxq.Q745 answerNum) {
                this.answerNum = answerNum;
            }

            public java.lang.String getAnswerD() {
                return answerD;
            }

            public void setAnswerD(java.lang.String answerD) {
                this.answerD = answerD;
            }

            public java.lang.String getAnswerC() {
                return answerC;
            }

            public void setAnswerC(java.lang.String answerC) {
                this.answerC = answerC;
            }

            public java.lang.String getAnswerB() {
                return answerB;
            }

            public void setAnswerB(java.lang.String answerB) {
                this.answerB = answerB;
            }

            public java.lang.String getAnswerA() {
                return answerA;
            }

            public void setAnswerA(java.lang.String answerA) {
                this.answerA = answerA;
            }
        }
    }
}
