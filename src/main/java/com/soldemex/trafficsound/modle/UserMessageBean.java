/*
 * Holds one page of user messages under data: totalPage and a list of entries. Each entry has
 * content, a createTime string, an int status, an id and a flag. Only flag can be changed after
 * loading, through setFlag.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class UserMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private List<MessageBean> message;

        public int getTotalPage() {
            return totalPage;
        }

        public List<MessageBean> getMessage() {
            return message;
        }

        public static class MessageBean {
            private String content;
            private String createTime;
            private int status;
            /**
             * Starts false until setFlag is called or the field is filled from outside. It is the
             * only field of an entry that can change.
             */
            private boolean flag;
            private int id;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getStatus() {
                return status;
            }

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }

            public int getId() {
                return id;
            }
        }
    }
}
