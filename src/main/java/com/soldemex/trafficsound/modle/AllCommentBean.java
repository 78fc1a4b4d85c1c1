/*
 * Wraps a page of comments under data. The DataBean carries allSize, allPages and the comments
 * list, and each CommentsBean holds one comment's author, text, time and praise state. Only
 * praiseCount and isPraise have setters, so a screen can change a comment's praise locally without
 * refetching. Every other field is read-only.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class AllCommentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int allSize;
        private List<CommentsBean> comments;
        private int allPages;

        public int getAllSize() {
            return allSize;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public int getAllPages() {
            return allPages;
        }

        public static class CommentsBean {
            private String nickName;
            private String content;
            private String time;
            /**
             * commentCount is kept as a String while praiseCount is an int, so callers must treat
             * the two counts differently.
             */
            private String commentCount;
            private int praiseCount;
            private boolean isPraise;
            private String userImg;
            private int id;

            public String getNickName() {
                return nickName;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }

            public String getCommentCount() {
                return commentCount;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            /**
             * Returns the boolean isPraise field.
             */
            public boolean isIsPraise() {
                return isPraise;
            }

            public void setIsPraise(boolean isPraise) {
                this.isPraise = isPraise;
            }

            public String getUserImg() {
                return userImg;
            }

            public int getId() {
                return id;
            }
        }
    }
}
