/*
 * Models a page of comments: data gives the total page count and a list of top-level comments,
 * each with author, text, media links, praise state and its own replies. Only praiseUsers,
 * isPraise and childComment have setters, so a comment's praise state and reply list can be
 * changed in place while everything else stays read-only. Replies can also be built directly
 * through the three-argument constructor.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class OpinionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private List<CommentBean> comment;

        public int getTotalPage() {
            return totalPage;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class CommentBean {
            private int id;
            private String praiseUsers;
            /**
             * isPraise is an int flag, not a boolean; setIsPraise stores whatever int is passed
             * without checking it.
             */
            private int isPraise;
            /**
             * getPictures returns this array itself, so writes to its elements change the comment.
             */
            private String[] pictures;
            private List<ChildCommentBean> childComment;
            private String video;
            private String userImg;
            private String userName;
            private String content;
            private String createTime;
            private String voice;
            private String videoPic;
            /**
             * praiseCount has no setter, so changing isPraise or praiseUsers leaves it as it was.
             */
            private int praiseCount;

            public int getId() {
                return id;
            }

            public String getPraiseUsers() {
                return praiseUsers;
            }

            public void setPraiseUsers(String praiseUsers) {
                this.praiseUsers = praiseUsers;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public String[] getPictures() {
                return pictures;
            }

            public List<ChildCommentBean> getChildComment() {
                return childComment;
            }

            /**
             * Replaces the reply list reference without copying or merging. To add one reply,
             * either change the list from getChildComment or pass a new list here.
             */
            public void setChildComment(List<ChildCommentBean> childComment) {
                this.childComment = childComment;
            }

            public String getVideo() {
                return video;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getUserName() {
                return userName;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getVoice() {
                return voice;
            }

            public String getVideoPic() {
                return videoPic;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public static class ChildCommentBean {
                private String userName;
                private String content;
                private int id;

                /**
                 * Leaves userName and content null and id 0.
                 */
                public ChildCommentBean() {
                }

                /**
                 * Arguments come as content, id, userName, not in field order; swapping the two
                 * Strings still compiles but stores each in the wrong field.
                 */
                public ChildCommentBean(String content, int id, String userName) {
                    this.content = content;
                    this.id = id;
                    this.userName = userName;
                }

                public String getUserName() {
                    return userName;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
