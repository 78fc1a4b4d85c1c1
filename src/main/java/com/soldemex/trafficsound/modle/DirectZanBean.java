/*
 * Holds a response whose data part carries an int praise flag and count, a praise-user String and
 * a list of child comments, each with an id, content and user name. Every field is private and
 * only read through getters; nothing in these classes sets a field, so an unfilled bean returns
 * null or 0.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class DirectZanBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isPraise;
        private String praiseUsers;
        /**
         * getChildComment returns this list itself, not a copy, so changes a caller makes to it
         * show in this bean.
         */
        private List<ChildCommentBean> childComment;
        private int praiseCount;

        public int getIsPraise() {
            return isPraise;
        }

        public String getPraiseUsers() {
            return praiseUsers;
        }

        public List<ChildCommentBean> getChildComment() {
            return childComment;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public static class ChildCommentBean {
            private String content;
            private int id;
            private String userName;

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
