package com.soldemex.trafficsound.modle;

public class WjdcDetailBean {
    private com.soldemex.trafficsound.modle.WjdcDetailBean.DataBean data;

    public com.soldemex.trafficsound.modle.WjdcDetailBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.WjdcDetailBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String title;
        private java.lang.String image;
        private int isSign;
        private java.lang.String shelfTime;
        private java.lang.String content;
        private java.util.List<com.soldemex.trafficsound.modle.WjdcDetailBean.DataBean.QuestionsBean> questions;
        private long startTime;
        private long endTime;

        public java.lang.String getTitle() {
            return title;
        }

        public void setTitle(java.lang.String title) {
            this.title = title;
        }

        public java.lang.String getImage() {
            return image;
        }

        public void setImage(java.lang.String image) {
            this.image = image;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public java.lang.String getShelfTime() {
            return shelfTime;
        }

        public void setShelfTime(java.lang.String shelfTime) {
            this.shelfTime = shelfTime;
        }

        public java.lang.String getContent() {
            return content;
        }

        public void setContent(java.lang.String content) {
            this.content = content;
        }

        public java.util.List<com.soldemex.trafficsound.modle.WjdcDetailBean.DataBean.QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(java.util.List<com.soldemex.trafficsound.modle.WjdcDetailBean.DataBean.QuestionsBean> questions) {
            this.questions = questions;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public static class QuestionsBean {
            private int type;
            private int isSign;
            private java.lang.String examTitle;
            private java.util.List<com.soldemex.trafficsound.modle.WjdcDetailBean.DataBean.QuestionsBean.OptionsBean> options;
            private java.util.List<java.lang.String> userAswer;
            private int subjectId;
            private int select_type;
            private boolean check;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getIsSign() {
                return isSign;
            }

            public void setIsSign(int isSign) {
                this.isSign = isSign;
            }

            public java.lang.String getExamTitle() {
                return examTitle;
            }

            public void setExamTitle(java.lang.String examTitle) {
                this.examTitle = examTitle;
            }

            public java.util.List<com.soldemex.trafficsound.modle.WjdcDetailBean.DataBean.QuestionsBean.OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(java.util.List<com.soldemex.trafficsound.modle.WjdcDetailBean.DataBean.QuestionsBean.OptionsBean> options) {
                this.options = options;
            }

            public java.util.List<java.lang.String> getUserAswer() {
                return userAswer;
            }

            public void setUserAswer(java.util.List<java.lang.String> userAswer) {
                this.userAswer = userAswer;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public int getSelect_type() {
                return select_type;
            }

            public void setSelect_type(int select_type) {
                this.select_type = select_type;
            }

            public boolean getCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public static class OptionsBean {
                private int perNum;
                private int isChoose;
                private java.lang.String optionImg;
                private java.lang.String optionName;
                private int optionId;

                public int getPerNum() {
                    return perNum;
                }

                public void setPerNum(int perNum) {
                    this.perNum = perNum;
                }

                public int getIsChoose() {
                    return isChoose;
                }

                public void setIsChoose(int isChoose) {
                    this.isChoose = isChoose;
                }

                public java.lang.String getOptionImg() {
                    return optionImg;
                }

                public void setOptionImg(java.lang.String optionImg) {
                    this.optionImg = optionImg;
                }

                public java.lang.String getOptionName() {
                    return optionName;
                }

                public void setOptionName(java.lang.String optionName) {
                    this.optionName = optionName;
                }

                public int getOptionId() {
                    return optionId;
                }

                public void setOptionId(int optionId) {
                    this.optionId = optionId;
                }
            }
        }
    }
}
