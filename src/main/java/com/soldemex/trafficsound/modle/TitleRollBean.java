/*
 * Holds a list of rolling messages under data, each with a content text and a newId, plus an int
 * time. All fields are read through getters only.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class TitleRollBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MessagesBean> messages;
        /**
         * Reads as 0 when no value was filled in, because an int field defaults to 0.
         */
        private int time;

        public List<MessagesBean> getMessages() {
            return messages;
        }

        public int getTime() {
            return time;
        }

        public static class MessagesBean {
            private String content;
            private String newId;

            public String getContent() {
                return content;
            }

            public String getNewId() {
                return newId;
            }
        }
    }
}
