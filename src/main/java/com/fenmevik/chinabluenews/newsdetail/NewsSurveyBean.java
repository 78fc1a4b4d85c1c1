/*
 * Holds the survey reply for one article: status and msg wrap a DataDTO with the question, two
 * flags and a list of options, with pubId stored alongside. Each option keeps its colours as a
 * JSON string in extra, and getExtraBean parses that string with Gson on demand. Every level is
 * Serializable, so the survey can be passed between screens.
 */
package com.fenmevik.chinabluenews.newsdetail;

import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

/**
 * An article's survey (Cztv.getNewsSurvey): the question, its options with their share of the votes,
 * and whether the reader has voted and for what. pubId is set by the client.
 */
public class NewsSurveyBean implements Serializable {

    private String status;
    private String msg;
    /**
     * Not part of the reply body; stays null until the caller sets it.
     */
    private String pubId;
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPubId() {
        return pubId;
    }

    public void setPubId(String pubId) {
        this.pubId = pubId;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        /**
         * Primitive booleans, so a reply without enabled or isJoin reads both as false.
         */
        private boolean enabled;
        private boolean isJoin;
        private String questionTitle;
        /**
         * Null when the reply has no options; nothing here sorts the options or checks their
         * rates.
         */
        private List<NewsSurveyOptionsDTO> newsSurveyOptions;

        public boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(boolean isJoin) {
            this.isJoin = isJoin;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public List<NewsSurveyOptionsDTO> getNewsSurveyOptions() {
            return newsSurveyOptions;
        }

        public void setNewsSurveyOptions(List<NewsSurveyOptionsDTO> newsSurveyOptions) {
            this.newsSurveyOptions = newsSurveyOptions;
        }

        /**
         * extra is a JSON text with the option's colours ({"color","textColor"}).
         */
        public static class NewsSurveyOptionsDTO implements Serializable {

            private String id;
            private String name;
            /**
             * An int, so a share is a whole number and a missing value reads as 0; the rates are
             * not checked to add up to any total.
             */
            private int optionSupportRate;
            /**
             * Defaults to false when absent.
             */
            private boolean isChooseOption;
            private String extra;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getOptionSupportRate() {
                return optionSupportRate;
            }

            public void setOptionSupportRate(int optionSupportRate) {
                this.optionSupportRate = optionSupportRate;
            }

            public boolean getIsChooseOption() {
                return isChooseOption;
            }

            public void setIsChooseOption(boolean isChooseOption) {
                this.isChooseOption = isChooseOption;
            }

            public String getExtra() {
                return extra;
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }

            /**
             * The colours parsed from extra; null when extra is empty or not valid JSON.
             */
            public ExtraBean getExtraBean() {
                // Parses anew on every call with a fresh Gson, so code binding a list may want to
                // keep the result. For example, extra {"color":"red"} gives color red and
                // textColor null, while a null or empty extra returns null without parsing.
                try {
                    return extra == null || extra.isEmpty() ? null : new Gson().fromJson(extra, ExtraBean.class);
                } catch (Exception e) {
                    // Malformed JSON throws inside fromJson and is turned into null here, the same
                    // result as an empty extra.
                    return null;
                }
            }

            /**
             * Has getters only: Gson fills color and textColor directly through their fields, so
             * no setters are needed for parsing.
             */
            public static class ExtraBean implements Serializable {
                private String color;
                private String textColor;

                public String getColor() {
                    return color;
                }

                public String getTextColor() {
                    return textColor;
                }
            }
        }
    }
}
