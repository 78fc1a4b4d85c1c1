/*
 * Holds the detail of one entry under data: title, image, content, shelf time, an isSign code,
 * start and end times as longs, and a list of questions. Each question carries its own type and
 * isSign codes, a title, a list of options, a userAswer string list, a subjectId and a
 * select_type. Each option has a name, an image, an id and two ints. Unlike the top level,
 * questions and options have setters for type, isSign, check, perNum and isChoose, so those values
 * can be changed in place on the loaded objects.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class WjdcDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String image;
        private int isSign;
        private String shelfTime;
        private String content;
        private List<QuestionsBean> questions;
        /**
         * Held as a long, so values above 2147483647 fit without overflow.
         */
        private long startTime;
        private long endTime;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getIsSign() {
            return isSign;
        }

        public String getShelfTime() {
            return shelfTime;
        }

        public String getContent() {
            return content;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public static class QuestionsBean {
            private int type;
            private int isSign;
            private String examTitle;
            private List<OptionsBean> options;
            /**
             * getUserAswer returns the list object as stored, so adding to it through the getter
             * changes the question itself.
             */
            private List<String> userAswer;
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

            public String getExamTitle() {
                return examTitle;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public List<String> getUserAswer() {
                return userAswer;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public int getSelect_type() {
                return select_type;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            /**
             * One option of a question. perNum and isChoose can be rewritten through their
             * setters, while optionName, optionImg and optionId can only be read.
             */
            public static class OptionsBean {
                private int perNum;
                private int isChoose;
                private String optionImg;
                private String optionName;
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

                public String getOptionImg() {
                    return optionImg;
                }

                public String getOptionName() {
                    return optionName;
                }

                public int getOptionId() {
                    return optionId;
                }
            }
        }
    }
}
