/*
 * Response of a quiz round fetch: status and msg, plus a DataBean with the round rules, the
 * opponent and the question list. QuestionsBean carries the server's fields and, once the user
 * answers, one of two client-side answer beans. UserSelectBean records a single pick by position.
 * UserNewSelectBean records picks or filled-in text as sorted maps. Everything is Serializable, so
 * a question can travel as a route extra, and the same question objects are kept in
 * AnswersStoreEntity while the round is played.
 */
package com.fenmevik.chinabluenews.answers.data;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

/**
 * A quiz round: its rules (qaType: type 2 speed match, 3 single player..., time limits, top score,
 * look), the opponent (answer) and the questions. A question has up to six options A-F; key is the
 * set of right options as a base-31 number (see BinaryUtil), parse the answer of a fill-in question
 * (questionType 3). userSelectBean / userNewSelectBean hold the user's answer, filled on the client.
 */
public class AnswersEntity implements Serializable {
    /**
     * The outer classes have getters only, so their values are set solely by tools that write
     * fields directly, such as reflection-based JSON parsing or Java deserialization.
     */
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String activityId;
        private String answerId;
        private String qaTypeId;
        /**
         * May be null; AnswersViewpagerAdapter then uses type 0 for every page.
         */
        private QaTypeBean qaType;
        private AnswerBean answer;
        /**
         * When null, AnswersViewpagerAdapter reports zero pages.
         */
        private List<QuestionsBean> questions;

        public String getActivityId() {
            return activityId;
        }

        public String getAnswerId() {
            return answerId;
        }

        public String getQaTypeId() {
            return qaTypeId;
        }

        public QaTypeBean getQaType() {
            return qaType;
        }

        public AnswerBean getAnswer() {
            return answer;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public static class QaTypeBean implements Serializable {
            private int type;
            private int timeType;
            private int timeConsume;
            /**
             * A long, unlike the other int rule values.
             */
            private long waitTime;
            private int highestScore;
            private int showAnswer;
            private String backgroundColor;
            private String androidCoverPic;
            private String detail;

            public int getType() {
                return type;
            }

            public int getTimeType() {
                return timeType;
            }

            public int getTimeConsume() {
                return timeConsume;
            }

            public long getWaitTime() {
                return waitTime;
            }

            public int getHighestScore() {
                return highestScore;
            }

            public int getShowAnswer() {
                return showAnswer;
            }

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public String getAndroidCoverPic() {
                return androidCoverPic;
            }

            public String getDetail() {
                return detail;
            }
        }

        public static class AnswerBean implements Serializable {
            private String avatar;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }

        /**
         * Unlike its parents, this class has setters, so the client can build or edit questions
         * and attach the user's answer. Both answer beans are null until the client sets one.
         */
        public static class QuestionsBean implements Serializable {
            private String id;
            private String question;
            private String questionPic;
            private int questionType;
            private int optionType;
            /**
             * The option count is a string, while the option texts sit in six fixed fields, A to
             * F.
             */
            private String optionNum;
            private String optionA;
            private String optionB;
            private String optionC;
            private String optionD;
            private String optionE;
            private String optionF;
            /**
             * Integer.parseInt with radix 31 accepts digits 0-9 and letters a-u. For example, key
             * "10" is 31, which BinaryUtil turns into "11111" before the callers pad it. A key
             * outside that alphabet makes parseInt throw NumberFormatException.
             */
            private String key;
            private String keyText;
            private String parse;
            private int figure;
            /**
             * The opponent's time, kept as text; getCustomMachineTime parses it.
             */
            private String time;
            private String value;
            private String optionUsing;
            /**
             * A plain boolean, so it is false unless the data or a setter says otherwise.
             */
            private boolean machineAddMark;
            private UserSelectBean userSelectBean;
            private UserNewSelectBean userNewSelectBean;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getQuestionPic() {
                return questionPic;
            }

            public void setQuestionPic(String questionPic) {
                this.questionPic = questionPic;
            }

            public int getQuestionType() {
                return questionType;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public int getOptionType() {
                return optionType;
            }

            public void setOptionType(int optionType) {
                this.optionType = optionType;
            }

            public String getOptionNum() {
                return optionNum;
            }

            public void setOptionNum(String optionNum) {
                this.optionNum = optionNum;
            }

            public String getOptionA() {
                return optionA;
            }

            public void setOptionA(String optionA) {
                this.optionA = optionA;
            }

            public String getOptionB() {
                return optionB;
            }

            public void setOptionB(String optionB) {
                this.optionB = optionB;
            }

            public String getOptionC() {
                return optionC;
            }

            public void setOptionC(String optionC) {
                this.optionC = optionC;
            }

            public String getOptionD() {
                return optionD;
            }

            public void setOptionD(String optionD) {
                this.optionD = optionD;
            }

            public String getOptionE() {
                return optionE;
            }

            public void setOptionE(String optionE) {
                this.optionE = optionE;
            }

            public String getOptionF() {
                return optionF;
            }

            public void setOptionF(String optionF) {
                this.optionF = optionF;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getKeyText() {
                return keyText;
            }

            public String getParse() {
                return parse;
            }

            public void setParse(String parse) {
                this.parse = parse;
            }

            public int getFigure() {
                return figure;
            }

            public void setFigure(int figure) {
                this.figure = figure;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getValue() {
                return value;
            }

            public String getOptionUsing() {
                return optionUsing;
            }

            public void setOptionUsing(String optionUsing) {
                this.optionUsing = optionUsing;
            }

            public boolean isMachineAddMark() {
                return machineAddMark;
            }

            public void setMachineAddMark(boolean machineAddMark) {
                this.machineAddMark = machineAddMark;
            }

            public UserSelectBean getUserSelectBean() {
                return userSelectBean;
            }

            public void setUserSelectBean(UserSelectBean userSelectBean) {
                this.userSelectBean = userSelectBean;
            }

            public UserNewSelectBean getUserNewSelectBean() {
                return userNewSelectBean;
            }

            public void setUserNewSelectBean(UserNewSelectBean userNewSelectBean) {
                this.userNewSelectBean = userNewSelectBean;
            }

            /** The letter of the option at a position, "A" for 0. */
            public String getOptionByPosition(int position) {
                // Pure character arithmetic that reads no field of the question: 0 gives A and 5
                // gives F. Nothing bounds the input, so 6 yields G and -1 yields '@'.
                return String.valueOf((char) ('A' + position));
            }

            /**
             * The seconds the opponent takes for this question in the speed mode: its recorded
             * time, or 3 seconds when there is none.
             */
            public double getCustomMachineTime(int index) {
                // A null time makes Double.parseDouble throw NullPointerException, and text such
                // as "" or "abc" throws NumberFormatException. The catch on Exception turns both
                // into the 3-second fallback, while "2.5" returns 2.5.
                try {
                    return Double.parseDouble(time);
                } catch (Exception e) {
                    return 3;
                }
            }

            /**
             * One pick, recorded by option position. Because an int field starts at 0, a fresh
             * bean already counts as answered (option A). A caller that records a timeout must
             * therefore set optionPosition to a negative value such as -1.
             */
            public static class UserSelectBean implements Serializable {
                private int optionPosition;
                private int rightPosition;
                /**
                 * Set as a string but read back as a boolean; only "1" counts as right.
                 */
                private String isRightUser;
                private double useredTime;

                public int getOptionPosition() {
                    return optionPosition;
                }

                public void setOptionPosition(int optionPosition) {
                    this.optionPosition = optionPosition;
                }

                public int getRightPosition() {
                    return rightPosition;
                }

                public void setRightPosition(int rightPosition) {
                    this.rightPosition = rightPosition;
                }

                public void setIsRightUser(String isRightUser) {
                    this.isRightUser = isRightUser;
                }

                public double getUseredTime() {
                    return useredTime;
                }

                public void setUseredTime(double useredTime) {
                    this.useredTime = useredTime;
                }

                /** True when the user's pick was right. */
                public boolean getIsRightUser() {
                    return "1".equals(isRightUser);
                }

                /** True once the user picked an option (a timed-out question has none). */
                public boolean isExistUserOpera() {
                    return optionPosition >= 0;
                }
            }

            /**
             * Picks are kept in TreeMaps, so they come back in sorted key order whatever order
             * they were made in. For example, keys added as "C" and then "A" iterate as "A", "C".
             */
            public static class UserNewSelectBean implements Serializable {
                private String isRightUser;
                private TreeMap<String, String> selectedMap;
                /**
                 * Has a setter only, so only tools that read fields directly see it.
                 */
                private TreeMap<String, String> rightMap;
                /**
                 * A float here, while UserSelectBean keeps its time as a double.
                 */
                private float useredTime;

                /**
                 * Returned as the raw string, unlike UserSelectBean, which turns it into a
                 * boolean.
                 */
                public String getIsRightUser() {
                    return isRightUser;
                }

                public void setIsRightUser(String isRightUser) {
                    this.isRightUser = isRightUser;
                }

                public TreeMap<String, String> getSelectedMap() {
                    return selectedMap;
                }

                public void setSelectedMap(TreeMap<String, String> selectedMap) {
                    this.selectedMap = selectedMap;
                }

                public void setRightMap(TreeMap<String, String> rightMap) {
                    this.rightMap = rightMap;
                }

                public float getUseredTime() {
                    return useredTime;
                }

                public void setUseredTime(float useredTime) {
                    this.useredTime = useredTime;
                }

                /** True once the user picked or filled in something. */
                public boolean isExistUserOpera() {
                    // A null map and an empty map both mean nothing was entered yet.
                    return selectedMap != null && !selectedMap.isEmpty();
                }
            }
        }
    }
}
