/*
 * Holds a page of comments under data: allPages and a comments list. Each entry carries avatar,
 * nickname, text, time, reply count, praise count and praise flag. All fields are getter-only, so
 * praise changes cannot be written back into these objects.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class AllHDCommentBean {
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
            private String nickName;
            private String content;
            private String time;
            /**
             * commentCount is a String while praiseCount is an int.
             */
            private String commentCount;
            private int praiseCount;
            /**
             * isPraise is an int here, unlike the boolean of the same name in AllCommentBean and
             * AllSubcommentBean, so callers compare it as a number.
             */
            private int isPraise;
            private int id;

            public String getUserImg() {
                return userImg;
            }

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

            public int getIsPraise() {
                return isPraise;
            }

            public int getId() {
                return id;
            }
        }
    }
}
