/*
 * Models a list of interaction items under data. An item may be a single four-option question with
 * per-option counts and the user's answers, a series holding several sub-questions, or a media
 * item with image, cover image, URL, type and send time. Each constructor except the empty one
 * sets interactionType and fills only the fields its kind uses, leaving the rest null or 0. Option
 * texts, counts, the isAswer flag, userAnwer and the series list have setters, so they can be
 * changed in place; other fields are fixed once built.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class QuestionAllBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * code is set only by the fifteen-argument constructor; the others leave it null.
         */
        private String code;
        private int id;
        private int isAswer;
        private int interactionType;
        private List<SeriesBean> series;
        private String title;
        private String answerA;
        private String answerB;
        private String answerC;
        private String answerD;
        /**
         * userAnwer holds the user's picks as Strings; it is null unless given to a constructor or
         * setter, which is distinct from an empty list.
         */
        private List<String> userAnwer;
        /**
         * No total is stored, so a share must be computed from the four counts: counts 3, 1, 0, 0
         * give A 3 of 4. The share is undefined when all four are 0.
         */
        private int answerANum;
        private int answerBNum;
        private int answerCNum;
        private int answerDNum;
        private String image;
        /**
         * startTime and endTime are set by no constructor and read null unless filled from
         * outside.
         */
        private String endTime;
        private String startTime;
        private String sendTime;
        private int type;
        private String url;
        private String fmImage;

        public DataBean() {
        }

        /**
         * Media-style constructor: sets interactionType, fmImage, image, id, sendTime, type, url
         * and title, while code, options, counts and series stay null or 0.
         */
        public DataBean(int interactionType, String fmImage, String image, int id, String sendTime, int type, String url, String title) {
            this.interactionType = interactionType;
            this.fmImage = fmImage;
            this.image = image;
            this.id = id;
            this.sendTime = sendTime;
            this.type = type;
            this.url = url;
            this.title = title;
        }

        /**
         * Same as the eight-argument form without fmImage and url, which stay null.
         */
        public DataBean(int interactionType, int id, String image, String sendTime, int type, String title) {
            this.interactionType = interactionType;
            this.id = id;
            this.image = image;
            this.sendTime = sendTime;
            this.type = type;
            this.title = title;
        }

        /**
         * Question constructor whose option texts and counts alternate: answerA, answerANum,
         * answerB, answerBNum and so on. The compiler rejects a text swapped with a count, but not
         * two texts or two counts swapped.
         */
        public DataBean(String code, int interactionType, int id, String image, String title, String answerA, int answerANum, String answerB, int answerBNum, String answerC, int answerCNum, String answerD, int answerDNum, int isAswer, List<String> userAnwer) {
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

        /**
         * Series constructor: only interactionType, id and series are set, so title and image read
         * null for such an item.
         */
        public DataBean(int interactionType, int id, List<SeriesBean> series) {
            this.interactionType = interactionType;
            this.id = id;
            this.series = series;
        }

        public String getCode() {
            return code;
        }

        public int getId() {
            return id;
        }

        public int getIsAswer() {
            return isAswer;
        }

        /**
         * Stores any int and touches neither userAnwer nor the counts, so marking an item
         * answered, recording the pick and updating the tally take separate calls.
         */
        public void setIsAswer(int isAswer) {
            this.isAswer = isAswer;
        }

        public int getInteractionType() {
            return interactionType;
        }

        public List<SeriesBean> getSeries() {
            return series;
        }

        /**
         * Replaces the whole series list reference without copying.
         */
        public void setSeries(List<SeriesBean> series) {
            this.series = series;
        }

        public String getTitle() {
            return title;
        }

        public String getAnswerA() {
            return answerA;
        }

        public void setAnswerA(String answerA) {
            this.answerA = answerA;
        }

        public String getAnswerB() {
            return answerB;
        }

        public void setAnswerB(String answerB) {
            this.answerB = answerB;
        }

        public String getAnswerC() {
            return answerC;
        }

        public void setAnswerC(String answerC) {
            this.answerC = answerC;
        }

        public String getAnswerD() {
            return answerD;
        }

        public void setAnswerD(String answerD) {
            this.answerD = answerD;
        }

        public List<String> getUserAnwer() {
            return userAnwer;
        }

        public void setUserAnwer(List<String> userAnwer) {
            this.userAnwer = userAnwer;
        }

        public int getAnswerANum() {
            return answerANum;
        }

        /**
         * Count setters overwrite rather than add: to record one more vote, read the count and set
         * it plus 1, so a getAnswerBNum of 4 becomes setAnswerBNum(5).
         */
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

        public String getImage() {
            return image;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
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

        public String getFmImage() {
            return fmImage;
        }

        /**
         * One sub-question of a series. Unlike the outer item, its interactionType and answerNum
         * are Strings, and it has no setters, so its answered state can only change by replacing
         * the bean, for instance through the eleven-argument constructor.
         */
        public static class SeriesBean {
            private String answerA;
            private String answerB;
            private String answerC;
            private String answerD;
            private int isAswer;
            private List<String> userAnwer;
            private String title;
            private int id;
            private String programActivityId;
            private String answerNum;
            private String interactionType;

            public SeriesBean() {
            }

            /**
             * Arguments run alphabetically, not in field order. The four option texts and
             * answerNum are five adjacent Strings, so a misplaced one still compiles.
             */
            public SeriesBean(String answerA, String answerB, String answerC, String answerD, String answerNum, int id, String interactionType, int isAswer, String programActivityId, String title, List<String> userAnwer) {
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

            public String getAnswerA() {
                return answerA;
            }

            public String getAnswerB() {
                return answerB;
            }

            public String getAnswerC() {
                return answerC;
            }

            public String getAnswerD() {
                return answerD;
            }

            public int getIsAswer() {
                return isAswer;
            }

            public List<String> getUserAnwer() {
                return userAnwer;
            }

            public String getTitle() {
                return title;
            }

            public int getId() {
                return id;
            }

            public String getProgramActivityId() {
                return programActivityId;
            }
        }
    }
}
