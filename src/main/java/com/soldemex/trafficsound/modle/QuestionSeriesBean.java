/*
 * Models one interaction item under data, with the same kinds of fields as an item of the
 * all-questions list: option texts and counts, the user's answers, an answered flag, media links,
 * type, send time, a series of sub-questions, plus a seriesId. It has no constructors or setters,
 * so every value is read-only here and keeps its default until filled from outside. Its nested
 * SeriesBean repeats the sub-question shape, and unlike the list version it exposes answerNum and
 * interactionType through getters.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class QuestionSeriesBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int interactionType;
        /**
         * The four counts give the vote spread: counts 2, 2, 1, 0 total 5 and give A and B 40%
         * each. Nothing here sums them, so a caller dividing by the total must handle a total of
         * 0.
         */
        private int answerANum;
        private int answerBNum;
        private List<String> userAnwer;
        private String answerA;
        private String answerB;
        private int answerCNum;
        private int answerDNum;
        private String answerC;
        private String answerD;
        private List<SeriesBean> series;
        private int id;
        private String image;
        private String fmImage;
        private String title;
        /**
         * isAswer is an int, not a boolean, and nothing here keeps it in step with userAnwer.
         */
        private int isAswer;
        private String sendTime;
        private int type;
        private String url;
        /**
         * seriesId is stored beside id with no check between the two.
         */
        private int seriesId;

        public int getInteractionType() {
            return interactionType;
        }

        public int getAnswerANum() {
            return answerANum;
        }

        public int getAnswerBNum() {
            return answerBNum;
        }

        public List<String> getUserAnwer() {
            return userAnwer;
        }

        public String getAnswerA() {
            return answerA;
        }

        public String getAnswerB() {
            return answerB;
        }

        public int getAnswerCNum() {
            return answerCNum;
        }

        public int getAnswerDNum() {
            return answerDNum;
        }

        public String getAnswerC() {
            return answerC;
        }

        public String getAnswerD() {
            return answerD;
        }

        public List<SeriesBean> getSeries() {
            return series;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getFmImage() {
            return fmImage;
        }

        public String getTitle() {
            return title;
        }

        public int getIsAswer() {
            return isAswer;
        }

        public String getSendTime() {
            return sendTime;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getSeriesId() {
            return seriesId;
        }

        public static class SeriesBean {
            private List<String> userAnwer;
            private String title;
            private String programActivityId;
            private int isAswer;
            /**
             * interactionType is a String in the sub-question but an int on the outer item, so
             * comparing the two needs a conversion.
             */
            private String interactionType;
            private int id;
            /**
             * answerNum is a String, so numeric use needs parsing, and Integer.parseInt throws on
             * null or non-digit text.
             */
            private String answerNum;
            private String answerD;
            private String answerC;
            private String answerB;
            private String answerA;

            public List<String> getUserAnwer() {
                return userAnwer;
            }

            public String getTitle() {
                return title;
            }

            public String getProgramActivityId() {
                return programActivityId;
            }

            public int getIsAswer() {
                return isAswer;
            }

            public String getInteractionType() {
                return interactionType;
            }

            public int getId() {
                return id;
            }

            public String getAnswerNum() {
                return answerNum;
            }

            public String getAnswerD() {
                return answerD;
            }

            public String getAnswerC() {
                return answerC;
            }

            public String getAnswerB() {
                return answerB;
            }

            public String getAnswerA() {
                return answerA;
            }
        }
    }
}
