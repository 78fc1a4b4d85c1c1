/*
 * Holds a page of comments plus the total page count; each comment has a nickname and user image,
 * content, time, a reply-target name, a praise count, a comment count and two praise booleans.
 * Unlike every other field, praiseCount and praise can be changed in place through setters after
 * the bean is filled.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class HDcommentDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CommentsBean> comments;
        private int allPages;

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
            private int praiseCount;
            private boolean isPraise;
            private String userImg;
            private int id;
            private boolean praise;
            private String toUserName;
            /**
             * Comment count is a String here, though praiseCount is an int.
             */
            private String commentCount;

            public String getNickName() {
                return nickName;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public boolean isIsPraise() {
                return isPraise;
            }

            public String getUserImg() {
                return userImg;
            }

            public int getId() {
                return id;
            }

            /**
             * Writes the praise field only; isIsPraise reads the separate isPraise field, so after
             * setPraise(true) isIsPraise still returns whatever isPraise held.
             */
            public void setPraise(boolean praise) {
                this.praise = praise;
            }

            public String getToUserName() {
                return toUserName;
            }

            public String getCommentCount() {
                return commentCount;
            }
        }
    }
}
