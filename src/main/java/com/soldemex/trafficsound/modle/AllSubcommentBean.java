/*
 * Holds a page of replies under data: allPages and a comments list. Each entry carries avatar,
 * text, nickname, praise count, a boolean praise flag, toUserName, time and id. Every field is
 * read through getters only.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class AllSubcommentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int allPages;
        private List<CommentsBean> comments;

        public int getAllPages() {
            return allPages;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public static class CommentsBean {
            private String userImg;
            private String content;
            private String nickName;
            private int praiseCount;
            private boolean isPraise;
            /**
             * toUserName is the field these reply entries have beyond the comment entries of
             * AllCommentBean and AllHDCommentBean.
             */
            private String toUserName;
            private String time;
            private int id;

            public String getUserImg() {
                return userImg;
            }

            public String getContent() {
                return content;
            }

            public String getNickName() {
                return nickName;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            /**
             * Returns the boolean isPraise field.
             */
            public boolean isIsPraise() {
                return isPraise;
            }

            public String getToUserName() {
                return toUserName;
            }

            public String getTime() {
                return time;
            }

            public int getId() {
                return id;
            }
        }
    }
}
