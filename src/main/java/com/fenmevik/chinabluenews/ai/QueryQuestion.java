/*
 * Entries are read in order by NewRequestLogsCallback, which decides from ai and labels how each
 * is shown.
 */
package com.fenmevik.chinabluenews.ai;

import java.util.List;

/**
 * The log of an AI talk (getUserAiConversationMsg), one entry per reported question: a model answer
 * (ai, with question, answer and thinking) or a quick-question label (labels).
 */
public class QueryQuestion {
    /**
     * Kept as a string; "0" is the only value NewRequestLogsCallback accepts as success.
     */
    private String status;
    private List<DataDTO> data;

    public String getStatus() {
        return status;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String question;
        private String answer;
        private String thought;
        private String thoughtTime;
        private String time;
        /**
         * False together with non-null labels marks a quick-question entry; any other combination
         * is shown as question and answer.
         */
        private boolean ai;
        /**
         * Reuses the quick-question item type, so a label entry carries the same label, desc and
         * extra fields.
         */
        private AiLabelsBean.DataDTO labels;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public String getThought() {
            return thought;
        }

        public String getThoughtTime() {
            return thoughtTime;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isAi() {
            return ai;
        }

        public void setAi(boolean ai) {
            this.ai = ai;
        }

        public AiLabelsBean.DataDTO getLabels() {
            return labels;
        }

        public void setLabels(AiLabelsBean.DataDTO labels) {
            this.labels = labels;
        }
    }
}
