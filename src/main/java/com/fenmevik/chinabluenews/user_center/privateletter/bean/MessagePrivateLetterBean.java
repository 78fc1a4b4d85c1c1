/*
 * Holds one page of private letters: an outer status and a list of DataDTO rows with the other
 * user's id and name, the text and the time. Nothing is converted; each value stays as received.
 */
package com.fenmevik.chinabluenews.user_center.privateletter.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of private letters received or sent (getPrivateLetterList): the other user and the text.
 */
public class MessagePrivateLetterBean implements Serializable {
    private String status;
    private List<DataDTO> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * A row has no direction field, so received and sent letters look the same here.
         */
        private String userId;
        private String name;
        private String content;
        /**
         * Time is kept as text; no parsing is done here.
         */
        private String time;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
