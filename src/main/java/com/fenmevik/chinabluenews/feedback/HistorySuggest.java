/*
 * Serializable model of a feedback list response: a status string and a list of entries, each with
 * the user's content, its creation time and the reply.
 */
package com.fenmevik.chinabluenews.feedback;

import java.io.Serializable;
import java.util.List;

/**
 * A page of my feedback (getSuggestList); feedbackReply is the editors' answer, empty while none.
 */
public class HistorySuggest implements Serializable {
    private String status;
    /**
     * Stays null until set; nothing here substitutes an empty list.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Nothing here turns a null reply into an empty string, so readers should treat null like
         * empty.
         */
        private String feedbackReply;
        private String content;
        /**
         * Kept as the server's string; never parsed here.
         */
        private String createTime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFeedbackReply() {
            return feedbackReply;
        }

        public void setFeedbackReply(String feedbackReply) {
            this.feedbackReply = feedbackReply;
        }
    }
}
